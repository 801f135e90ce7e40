// Names com.google.android.material.sidesheet.SideSheetBehavior.StateSettlingTracker (package-private in Material): the sheet, its drag helper, the target state and whether a run is posted.
package app.guide;

public abstract class SheetSettler {
    public boolean posted;
    public Object behavior;
    public app.drag.DragHelper dragHelper;
    public int targetState;

    /** Posts another settle step toward state. */
    public abstract void settle(int state);
}
