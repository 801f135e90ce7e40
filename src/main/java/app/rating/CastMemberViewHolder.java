package app.rating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synolix.nnland.data.remote.dto.TmdbCastMember;

/**
 * A cast card as the shared click and focus handlers see it (app.ui.callbacks.ClickHandler kind 24,
 * FocusChangeHandler's default kind): the member last clicked, the click callback, and the card and
 * focus outline that grow together on focus.
 */
public class CastMemberViewHolder extends RecyclerView.ViewHolder {
    public TmdbCastMember castMember;
    public final y3.b_2 onClick;
    public final View card;
    public final View focusOutline;

    public CastMemberViewHolder(View itemView, y3.b_2 onClick, View card, View focusOutline) {
        super(itemView);
        this.onClick = onClick;
        this.card = card;
        this.focusOutline = focusOutline;
    }
}
