package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.synolix.nnland.data.remote.dto.ServerInfoDto;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import api.ApiService;

import settings.SettingsStore;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** ViewModel of the login screen. */
public final class LoginViewModel extends AndroidViewModel {
    /** Log of the login steps (rejections, errors). */
    public static final LoginLog log = new LoginLog();
    public final ApiService xtream;
    public final SettingsStore prefs;
    /**
     * Start state: no panels, nothing selected, not submitting, no error, no navigation
     * and no sign-up URL.
     */
    public final MutableStateFlow<LoginState> _state = StateFlowKt.MutableStateFlow(
            new LoginState(
                    CollectionsKt.emptyList(),
                    null,
                    false,
                    null,
                    null,
                    null
            )
    );
    public final MutableStateFlow<LoginState> state = _state;
    /** The same state under the names other callers use. */
    public final MutableStateFlow<LoginState> mutableState = _state;

    public final StateFlow<LoginState> getUiState() {
        return FlowKt.asStateFlow(_state);
    }

    public LoginViewModel(Application app, ApiService xtream, SettingsStore prefs) {
        super(app);
        // All three dependencies must be non-null.
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(xtream, "xtream");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.xtream = xtream;
        this.prefs = prefs;

        // Loads the sign-up URL into the state.
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(this),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> SignupUrlLoaderKt.signupUrlLoader(this, continuation)
        );
    }

    /** Selects the panel with this id; every other field of the state stays. */
    public final void selectPanel(String id) {
        LoginState current;
        // Mask 61 (binary 111101) leaves only bit 1 clear, the position that receives the id.
        do {
            current = _state.getValue();
        } while (!_state.compareAndSet(current, LoginState.copy(current, null, id, false, null, null, null, 61)));
    }

    public static final SettingsStore getPrefs(LoginViewModel viewModel) {
        return viewModel.prefs;
    }

    public static final MutableStateFlow<LoginState> getMutableState(LoginViewModel viewModel) {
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
            serverTime = StringsKt.trim((CharSequence) timeNow).toString();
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
                        result = ResultKt.createFailure(th);
                    }
                    Long difference = (Long) (result instanceof Result.Failure ? null : result);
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
