package app.player;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The player's episode/channel list adapter under the name the row click (ClickHandler kind 12)
 * casts to: EpisodeAdapter is one, and hands its row callback up here.
 */
@SuppressWarnings("rawtypes")
public abstract class PlayerEpisodeAdapter extends RecyclerView.Adapter {
    public y3.b_2 onEpisodeClick;
}
