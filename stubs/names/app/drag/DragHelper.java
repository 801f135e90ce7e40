// Names androidx.customview.widget.ViewDragHelper (continueSettling = continueSettling(true)).
package app.drag;

public class DragHelper {
    public final androidx.customview.widget.ViewDragHelper helper;

    public DragHelper(androidx.customview.widget.ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean continueSettling() {
        // deferCallbacks is fixed at true, so the idle state gets posted rather than set.
        return helper.continueSettling(true);
    }
}
