/*
 * Holds one immutable snapshot of the login screen: the panel list, the chosen panel id,
 * submission progress, an error text, a pending navigation session and the sign-up URL. A change
 * is made by building a new instance through copy, whose bit mask says which values to keep from
 * the old snapshot, so a state flow can swap whole snapshots. Value equality over the six stored
 * values lets observers tell when a snapshot really changed.
 */
package app.auth;

import com.synolix.nnland.domain.model.Panel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable UI state of the login screen.
 */
public final class LoginState {
    public final List<Panel> panels;
    public final String selectedId;
    public final boolean isSubmitting;
    public final String error;
    public final Session navigateTo;
    public final String signupUrl;
    /** The session to go on with, under the name the login renderer reads. */
    public final Session session;

    public LoginState(List<Panel> panels, String selectedId, boolean isSubmitting, String error, Session navigateTo, String signupUrl) {
        // Only panels is null-checked; every other value may be null.
        Intrinsics.checkNotNullParameter(panels, "panels");
        this.panels = panels;
        this.selectedId = selectedId;
        this.isSubmitting = isSubmitting;
        this.error = error;
        this.navigateTo = navigateTo;
        this.signupUrl = signupUrl;
        // session always equals navigateTo, and copy keeps them paired because it builds through
        // this constructor.
        this.session = navigateTo;
    }

    /** {@link #copy} under the names its callers use. */
    public static LoginState copyState(LoginState copy, ArrayList<Panel> panels, String selectedId, boolean isSubmitting, String error, Session navigateTo, String signupUrl, int mask) {
        return copy(copy, panels, selectedId, isSubmitting, error, navigateTo, signupUrl, mask);
    }

    /**
     * Forwards unchanged to copy, just as copyState does.
     */
    public static LoginState copy$default(LoginState copy, ArrayList<Panel> panels, String selectedId, boolean isSubmitting, String error, Session navigateTo, String signupUrl, int mask) {
        return copy(copy, panels, selectedId, isSubmitting, error, navigateTo, signupUrl, mask);
    }

    /** Copies {@code copy}, taking each value whose bit is set in {@code mask} from {@code copy}. */
    public static LoginState copy(LoginState copy, ArrayList<Panel> panels, String selectedId, boolean isSubmitting, String error, Session navigateTo, String signupUrl, int mask) {
        // Each set mask bit keeps one old value: 1 panels, 2 selectedId, 4 isSubmitting, 8 error,
        // 16 navigateTo, 32 signupUrl. For example, mask 59 (32+16+8+2+1) takes only isSubmitting
        // from the arguments. When bit 1 is clear, panels must be non-null or the constructor
        // throws.
        List<Panel> panelList = panels;
        if ((mask & 1) != 0) panelList = copy.panels;
        if ((mask & 2) != 0) selectedId = copy.selectedId;
        if ((mask & 4) != 0) isSubmitting = copy.isSubmitting;
        if ((mask & 8) != 0) error = copy.error;
        if ((mask & 16) != 0) navigateTo = copy.navigateTo;
        if ((mask & 32) != 0) signupUrl = copy.signupUrl;
        return new LoginState(panelList, selectedId, isSubmitting, error, navigateTo, signupUrl);
    }

    /**
     * Compares the six stored values; session is left out because it always mirrors navigateTo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginState)) return false;
        LoginState other = (LoginState) o;
        if (!Intrinsics.areEqual(panels, other.panels)) return false;
        if (!Intrinsics.areEqual(selectedId, other.selectedId)) return false;
        if (isSubmitting != other.isSubmitting) return false;
        if (!Intrinsics.areEqual(error, other.error)) return false;
        if (!Intrinsics.areEqual(navigateTo, other.navigateTo)) return false;
        if (!Intrinsics.areEqual(signupUrl, other.signupUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = panels.hashCode();
        result = result * 31 + (selectedId != null ? selectedId.hashCode() : 0);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = result * 31 + (isSubmitting ? 1231 : 1237);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        result = result * 31 + (navigateTo != null ? navigateTo.hashCode() : 0);
        result = result * 31 + (signupUrl != null ? signupUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints under the name State and leaves out session.
        return "State(panels=" +
            panels +
            ", selectedId=" +
            selectedId +
            ", isSubmitting=" +
            isSubmitting +
            ", error=" +
            error +
            ", navigateTo=" +
            navigateTo +
            ", signupUrl=" +
            signupUrl +
            ")";
    }
}
