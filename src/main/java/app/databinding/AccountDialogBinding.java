/*
 * Wraps the account dialog's root LinearLayout and its five info rows, each bound as an
 * InfoRowBinding. inflate builds the view tree and hands it to bind. bind looks up every row by id
 * in a fixed order and fails on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.dialog_account, written as the binding generator would. */
public final class AccountDialogBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Each row is held as an InfoRowBinding over the included row view, not as the raw view.
     */
    public final InfoRowBinding activeConnectionsRow;
    public final InfoRowBinding expiresRow;
    public final InfoRowBinding maxConnectionsRow;
    public final InfoRowBinding statusRow;
    public final InfoRowBinding usernameRow;

    private AccountDialogBinding(LinearLayout root, InfoRowBinding activeConnectionsRow, InfoRowBinding expiresRow, InfoRowBinding maxConnectionsRow, InfoRowBinding statusRow, InfoRowBinding usernameRow) {
        this.root = root;
        this.activeConnectionsRow = activeConnectionsRow;
        this.expiresRow = expiresRow;
        this.maxConnectionsRow = maxConnectionsRow;
        this.statusRow = statusRow;
        this.usernameRow = usernameRow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AccountDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation, and attaching is done afterwards by
     * hand. So parent must be non-null when attachToParent is true.
     */
    public static AccountDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_account, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static AccountDialogBinding bind(View rootView) {
        // id keeps the last id tried, so when a lookup breaks out of the block, id names the view
        // that was missing.
        int id = 0;
        missingId: {
            id = R.id.active_connections_row;
            View activeConnectionsRowView = ViewBindings.findChildViewById(rootView, id);
            // Checks run in field order: active connections, expires, max connections, status,
            // username. If both status and username are absent, only status is reported.
            if (activeConnectionsRowView == null) break missingId;
            InfoRowBinding activeConnectionsRow = InfoRowBinding.bind(activeConnectionsRowView);
            id = R.id.expires_row;
            View expiresRowView = ViewBindings.findChildViewById(rootView, id);
            if (expiresRowView == null) break missingId;
            InfoRowBinding expiresRow = InfoRowBinding.bind(expiresRowView);
            id = R.id.max_connections_row;
            View maxConnectionsRowView = ViewBindings.findChildViewById(rootView, id);
            if (maxConnectionsRowView == null) break missingId;
            InfoRowBinding maxConnectionsRow = InfoRowBinding.bind(maxConnectionsRowView);
            id = R.id.status_row;
            View statusRowView = ViewBindings.findChildViewById(rootView, id);
            if (statusRowView == null) break missingId;
            InfoRowBinding statusRow = InfoRowBinding.bind(statusRowView);
            id = R.id.username_row;
            View usernameRowView = ViewBindings.findChildViewById(rootView, id);
            if (usernameRowView == null) break missingId;
            InfoRowBinding usernameRow = InfoRowBinding.bind(usernameRowView);
            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new AccountDialogBinding((LinearLayout) rootView, activeConnectionsRow, expiresRow, maxConnectionsRow, statusRow, usernameRow);
        }
        // getResourceName gives the package:type/entry form, so for a missing expires row the
        // message ends in id/expires_row.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
