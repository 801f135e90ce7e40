package app.auth;

import P4.B_2;

import S4.v_2;
import S4.y_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.V_2;

import com.synolix.nnland.data.remote.dto.ServerInfoDto;

import j$.time.LocalDateTime;
import j$.time.ZoneOffset;
import j$.time.format.DateTimeFormatter;

import m3.t_2;

import app.api.ApiService;

import settings.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

import O4.i;

import l3.j_2;

import app.errors.ErrorReporter;

/** ViewModel of the login screen. */
public final class LoginViewModel extends AndroidViewModel {
    public final ApiService xtream;
    public final SettingsStore prefs;
    /**
     * Start state: panels from t_2.d, nothing selected, not submitting, no error, no navigation
     * and no sign-up URL.
     */
    public final y_2 _state = new y_2(
            new LoginState(
                    t_2.d,
                    null,
                    false,
                    null,
                    null,
                    null
            )
    );
    public final v_2 state = new v_2(_state);

    public LoginViewModel(Application app, ApiService xtream, SettingsStore prefs) {
        super(app);
        // All three dependencies must be non-null.
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(xtream, "xtream");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.xtream = xtream;
        this.prefs = prefs;

        B_2.n(
            
            V_2.g(this),
            null,
            new FilterLambda(this, null),
            3
        );
    }

    public static final SettingsStore getPrefs(LoginViewModel viewModel) {
        return viewModel.prefs;
    }

    public static final y_2 getMutableState(LoginViewModel viewModel) {
        return viewModel._state;
    }

    /**
     * Seconds between the server's wall-clock time (read as UTC) and its timestamp, or null when
     * either value is missing or unreadable.
     */
    public static final Integer computeServerOffset(LoginViewModel viewModel, ServerInfoDto info) {
        Integer offset = null;
        String timeNow;
        String serverTime;
        // A missing info or time text becomes the empty string, which skips the calculation below.
        if (info != null && (timeNow = info.getTimeNow()) != null) {
            serverTime = i.S0(timeNow).toString();
        } else {
            serverTime = null;
        }
        if (serverTime == null) {
            serverTime = "";
        }

        if (info != null) {
            Long timestampNow = info.getTimestampNow();
            if (timestampNow != null) {
                long timestamp = timestampNow;
                // Both values are required, and the timestamp must be positive.
                if (serverTime.length() != 0 && timestamp > 0L) {
                    Object result;
                    // Parsing runs inside try, so a malformed time string does not throw out of
                    // this method.
                    try {
                        // The text must match "yyyy-MM-dd HH:mm:ss" exactly and is read as UTC.
                        // For example, if it reads 90 seconds later than timestampNow, the offset
                        // is 90, and -90 if it reads earlier.
                        result = LocalDateTime.parse(serverTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                                .toInstant(ZoneOffset.UTC).getEpochSecond() - timestamp;
                    } catch (Throwable th) {
                        result = ErrorReporter.createFailure(th);
                    }
                    Long difference = (Long) (result instanceof j_2 ? null : result);
                    if (difference != null) {
                        // The difference is narrowed to int.
                        offset = (int) difference.longValue();
                    }
                }
            }
        }
        return offset;
    }
}
