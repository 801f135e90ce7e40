package app.catchup;

import android.view.View;

/**
 * The name CatchUpEventHandler's series-detail render gives to the shared click dispatcher
 * app.catchup.ClickHandler (kind 18 = season chip, 19 = resume button): it hands each click on to
 * a ClickHandler of the same target, argument and kind.
 */
public final class ScreenClickListener implements View.OnClickListener {
    private final ClickHandler handler;

    public ScreenClickListener(Object target, Object argument, int kind) {
        this.handler = new ClickHandler(target, argument, kind);
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view);
    }
}
