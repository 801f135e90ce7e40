/*
 * Draws each login state on the login activity: rebuilds the panel list with the selected panel
 * marked, locks the login button and swaps its label and icon while a submit runs, and hides the
 * progress view. An error is shown once in a dialog and then cleared in the view model's state
 * flow. A session is cleared the same way, then the content update screen starts with its
 * credentials. Clearing these fields means a state collected again does not repeat the dialog or
 * the navigation.
 */
package app.auth;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import android.view.View;
import androidx.core.content.ContextCompat;

import app.ui.common.DialogHelper;

import com.synolix.nnland.R;
import com.synolix.nnland.domain.model.Panel;
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity;
import com.synolix.nnland.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Renders the login state (CatchUpEventHandler kind 5): panels, the button, an error once, then the next screen. */
public final class LoginRenderer implements FlowCollector<LoginState> {
    public final LoginActivity activity;

    public LoginRenderer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object emit(LoginState loginState, Continuation<? super Unit> continuation) {
        ArrayList<PanelItem> panelItems = new ArrayList<>(loginState.panels.size());
        for (Panel panel : loginState.panels) {
            // Objects.equals avoids a null dereference; a panel with a null id counts as selected
            // when selectedId is null too.
            boolean selected = Objects.equals(panel.getId(), loginState.selectedId);
            panelItems.add(new PanelItem(panel, selected));
        }
        activity.panelAdapter.submitList(panelItems);
        boolean isSubmitting = loginState.isSubmitting;
        activity.binding.loginButton.setEnabled(!isSubmitting);
        String buttonText = isSubmitting ? activity.getString(R.string.login_in_progress) : activity.getString(R.string.login);
        activity.binding.loginButton.setText(buttonText);
        // While submitting, the button shows no icon.
        Drawable icon = isSubmitting ? null : ContextCompat.getDrawable(activity, R.drawable.ic_login);
        activity.binding.loginButton.setIcon(icon);
        // Hidden on every emission, whether or not a submit is running.
        activity.binding.progress.setVisibility(View.GONE);
        // The renderer writes the view model's mutable flow directly to consume one-shot fields.
        MutableStateFlow<LoginState> stateFlow = activity.getViewModel()._state;
        LoginState current;
        String error = loginState.error;
        if (error != null) {
            String title = activity.getString(R.string.login_error_title);
            String buttonLabel = activity.getString(R.string.ok);
            DialogHelper.showMessageDialog(activity, title, error, buttonLabel, null);
            // Clear the shown error, retrying until the state update succeeds.
            do {
                // The copy is built from the latest value, not from loginState, so a concurrent
                // update is kept and the loop simply retries.
                current = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(current, LoginState.copy(current, null, null, false, null, null, null, 55)));
        }
        Session session = loginState.navigateTo;
        if (session != null) {
            // Clear the consumed session, retrying until the state update succeeds.
            do {
                current = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(current, LoginState.copy(current, null, null, false, null, null, null, 47)));
            Intent intent = new Intent(activity, ContentUpdateActivity.class).putExtra("username", session.username)
                    .putExtra("password", session.password).putExtra("portal_url", session.portalBaseUrl);
            activity.startActivity(intent);
            // Finishing removes the login screen, so Back from the next screen does not return to
            // it.
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
