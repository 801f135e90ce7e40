/*
 * Holds the suspended state of PlayerActivity.fetchEpisodePlot. The L$ and I$ fields keep its
 * locals across a suspension. n stores the resumed result, sets the top bit of label, and
 * re-enters that method with this object.
 */
package app.player;

import com.synolix.nnland.ui.player.PlayerActivity;

public final class ActivityContinuation extends r3.c_2
{
    public PlayerActivity L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final PlayerActivity this$0;
    
    public ActivityContinuation(final PlayerActivity this$0, final r3.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Object n(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PlayerActivity.fetchEpisodePlot(this.this$0, 0, 0, this);
    }
}
