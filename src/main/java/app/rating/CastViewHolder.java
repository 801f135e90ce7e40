package app.rating;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.synolix.nnland.R;
import com.synolix.nnland.data.remote.dto.TmdbCastMember;

import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.FocusChangeHandler;

/**
 * One cast member of the detail screens (app.ui.adapters.ItemAdapter type 5, layout
 * item_cast_member): a round photo and the name. A click opens the person (owner callback); focus
 * grows the card and shows its outline. {@code provider} is the adapter's state, kept as given.
 */
public final class CastViewHolder extends CastMemberViewHolder {
    /** The member bound last (set by ItemAdapter on every bind). */
    public TmdbCastMember member;
    public final TextView nameView;
    public final ShapeableImageView photo;
    public final y3.a_2 provider;

    public CastViewHolder(View itemView, y3.b_2 owner, y3.a_2 provider) {
        super(itemView, owner, itemView.findViewById(R.id.card), itemView.findViewById(R.id.focus_outline));
        this.provider = provider;
        this.nameView = itemView.findViewById(R.id.name);
        this.photo = itemView.findViewById(R.id.photo);
        photo.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
        itemView.setOnClickListener(v -> {
            castMember = member;
            new ClickHandler(24, this).onClick(v);
        });
        itemView.setOnFocusChangeListener(new FocusChangeHandler(3, this));
    }
}
