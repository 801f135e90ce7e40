// Names androidx.viewbinding.ViewBindings (q = findChildViewById, arguments swapped: id first).
package F3;

public final class D_2 {
    private D_2() {
    }

    public static <T extends android.view.View> T q(int id, android.view.View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
