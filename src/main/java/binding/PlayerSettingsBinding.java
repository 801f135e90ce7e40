/*
 * Binds the player settings layout: a ScrollView root holding a back button and seven settings
 * rows, each row wrapped in its own row binding. inflate builds the view tree and hands it to
 * bind. bind looks up every required child by id in a fixed order and stops at the first one that
 * is absent. It then throws with that id's resource name. Every field is final, so one binding
 * describes one inflated tree for its whole lifetime.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;
import views.PlayerSettingsRowBinding;

/** View binding of R.layout.activity_player_settings, written as the binding generator would. */
public final class PlayerSettingsBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it typed as ScrollView.
     */
    private final ScrollView rootView;
    public final ImageButton btnBack;
    public final PlayerSettingsRowBinding hwAccelRow;
    public final PlayerSettingsRowBinding bufferRow;
    public final PlayerSettingsRowBinding audioRow;
    public final PlayerSettingsRowBinding subRow;
    public final PlayerSettingsRowBinding autoplayRow;
    public final PlayerSettingsRowBinding pipRow;
    public final PlayerSettingsRowBinding backgroundRow;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found.
     */
    private PlayerSettingsBinding(ScrollView rootView, ImageButton btnBack, PlayerSettingsRowBinding hwAccelRow, PlayerSettingsRowBinding bufferRow, PlayerSettingsRowBinding audioRow, PlayerSettingsRowBinding subRow, PlayerSettingsRowBinding autoplayRow, PlayerSettingsRowBinding pipRow, PlayerSettingsRowBinding backgroundRow) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.hwAccelRow = hwAccelRow;
        this.bufferRow = bufferRow;
        this.audioRow = audioRow;
        this.subRow = subRow;
        this.autoplayRow = autoplayRow;
        this.pipRow = pipRow;
        this.backgroundRow = backgroundRow;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PlayerSettingsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static PlayerSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand afterwards. Inflating with attach
        // true would return the parent, but bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_player_settings, parent, false);
        // When attachToParent is true, parent must be non-null because it is used directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PlayerSettingsBinding bind(View rootView) {
        // id always holds the id currently being looked up, so the throw after the labelled block
        // names the view that was missing.
        int id;
        // Any "break missingId" jumps past the return to the throw below. The normal path leaves
        // the block only through the return.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.hwAccelRow;
            View hwAccelRowView = ViewBindings.findChildViewById(rootView, id);
            if (hwAccelRowView == null) break missingId;
            // A row's binding is built only after its view has been found. A missing row therefore
            // stops the lookup before any later row is touched.
            PlayerSettingsRowBinding hwAccelRow = PlayerSettingsRowBinding.bind(hwAccelRowView);
            id = R.id.bufferRow;
            View bufferRowView = ViewBindings.findChildViewById(rootView, id);
            if (bufferRowView == null) break missingId;
            PlayerSettingsRowBinding bufferRow = PlayerSettingsRowBinding.bind(bufferRowView);
            id = R.id.audioRow;
            View audioRowView = ViewBindings.findChildViewById(rootView, id);
            if (audioRowView == null) break missingId;
            PlayerSettingsRowBinding audioRow = PlayerSettingsRowBinding.bind(audioRowView);
            id = R.id.subRow;
            View subRowView = ViewBindings.findChildViewById(rootView, id);
            if (subRowView == null) break missingId;
            PlayerSettingsRowBinding subRow = PlayerSettingsRowBinding.bind(subRowView);
            id = R.id.autoplayRow;
            View autoplayRowView = ViewBindings.findChildViewById(rootView, id);
            if (autoplayRowView == null) break missingId;
            PlayerSettingsRowBinding autoplayRow = PlayerSettingsRowBinding.bind(autoplayRowView);
            id = R.id.pipRow;
            View pipRowView = ViewBindings.findChildViewById(rootView, id);
            if (pipRowView == null) break missingId;
            PlayerSettingsRowBinding pipRow = PlayerSettingsRowBinding.bind(pipRowView);
            id = R.id.backgroundRow;
            View backgroundRowView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundRowView == null) break missingId;
            PlayerSettingsRowBinding backgroundRow = PlayerSettingsRowBinding.bind(backgroundRowView);
            // The root must be a ScrollView, otherwise this cast fails with ClassCastException.
            return new PlayerSettingsBinding((ScrollView) rootView, btnBack, hwAccelRow, bufferRow, audioRow, subRow, autoplayRow, pipRow, backgroundRow);
        }
        // If, for example, pipRow is absent, id still equals R.id.pipRow and the message ends with
        // that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
