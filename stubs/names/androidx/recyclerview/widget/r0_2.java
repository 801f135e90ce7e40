// Names androidx.recyclerview.widget.RecyclerView.ViewHolder.
package androidx.recyclerview.widget;

public abstract class r0_2 extends RecyclerView.ViewHolder {
    public r0_2(android.view.View itemView) {
        super(itemView);
    }
}
