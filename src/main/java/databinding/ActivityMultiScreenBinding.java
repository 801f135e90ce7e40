/*
 * Binds the multi-screen layout's views. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id in a fixed order. bind either returns a binding holding all
 * of them or throws, naming the first id it could not find. Each of the four slot children is
 * wrapped by LoaderSlot.bind. Four of the found views are also handed to the FavoritesBinding
 * base, so they can be read under either set of field names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of layout activity_multi_screen, written as the binding generator would. */
public final class ActivityMultiScreenBinding extends FavoritesBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageButton backButton;
    public final android.widget.Button btnBottom;
    public final android.widget.Button btnLeft;
    public final android.widget.Button btnRight;
    public final android.widget.Button btnTop;
    public final android.widget.LinearLayout overlay;
    public final slots.LoaderSlot slot0;
    public final slots.LoaderSlot slot1;
    public final slots.LoaderSlot slot2;
    public final slots.LoaderSlot slot3;

    public ActivityMultiScreenBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageButton backButton, android.widget.Button btnBottom, android.widget.Button btnLeft, android.widget.Button btnRight, android.widget.Button btnTop, android.widget.LinearLayout overlay, slots.LoaderSlot slot0, slots.LoaderSlot slot1, slots.LoaderSlot slot2, slots.LoaderSlot slot3) {
        // The base takes the overlay and three of the four buttons in the order panel,
        // one-plus-three, 2x2 grid, two-equal. So btnLeft is also onePlusThreeButton, btnRight is
        // grid2x2Button and btnTop is twoEqualButton, while btnBottom has no base-class name.
        super(overlay, btnLeft, btnRight, btnTop);
        this.root = root;
        this.backButton = backButton;
        this.btnBottom = btnBottom;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnTop = btnTop;
        this.overlay = overlay;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityMultiScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMultiScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while telling the inflater not to attach lets the parent's layout params
        // be applied to the root; attaching, when asked, is done separately below. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_multi_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup writes its id into id before searching, so a break leaves id holding the first
     * missing view in this order. For example, if both btn_left and overlay are absent, the
     * message names btn_left.
     */
    public static ActivityMultiScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            android.widget.ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.btn_bottom;
            android.widget.Button btnBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnBottom == null) {
                break missingId;
            }
            id = R.id.btn_left;
            android.widget.Button btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }
            id = R.id.btn_right;
            android.widget.Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }
            id = R.id.btn_top;
            android.widget.Button btnTop = ViewBindings.findChildViewById(rootView, id);
            if (btnTop == null) {
                break missingId;
            }
            id = R.id.overlay;
            android.widget.LinearLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            id = R.id.slot0;
            View slot0View = ViewBindings.findChildViewById(rootView, id);
            if (slot0View == null) {
                break missingId;
            }
            // Each slot view is bound into its own LoaderSlot as soon as it is found, before the
            // next slot is looked up.
            slots.LoaderSlot slot0 = slots.LoaderSlot.bind(slot0View);
            id = R.id.slot1;
            View slot1View = ViewBindings.findChildViewById(rootView, id);
            if (slot1View == null) {
                break missingId;
            }
            slots.LoaderSlot slot1 = slots.LoaderSlot.bind(slot1View);
            id = R.id.slot2;
            View slot2View = ViewBindings.findChildViewById(rootView, id);
            if (slot2View == null) {
                break missingId;
            }
            slots.LoaderSlot slot2 = slots.LoaderSlot.bind(slot2View);
            id = R.id.slot3;
            View slot3View = ViewBindings.findChildViewById(rootView, id);
            if (slot3View == null) {
                break missingId;
            }
            slots.LoaderSlot slot3 = slots.LoaderSlot.bind(slot3View);
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityMultiScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, btnBottom, btnLeft, btnRight, btnTop, overlay, slot0, slot1, slot2, slot3);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
