/*
 * RecyclerView holder whose whole row is one TextView, kept in label for binding.
 */
package app.multiscreen;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public LabelViewHolder(TextView textView) {
        super(textView);
        this.label = textView;
    }
}
