/*
 * Routes one-argument callbacks from several screens through a single Function1: kind picks the
 * branch in invoke, and payload holds the object that branch works on, such as an activity,
 * fragment, cache, map or list. Most branches cast and null-check the argument. They then update
 * state, show a dialog, start an activity or launch a coroutine on the payload's lifecycle scope,
 * and return Unit. Kind 4 returns what its wrapped function returns, kind 8 an Integer and the
 * default kind a String. Each kind must be paired with the payload type its branch casts to, or
 * invoke fails with ClassCastException.
 */
package app.catchup;

import android.view.View;
import app.auth.LoginState;
import app.auth.LoginViewModel;
import app.catalog.FlushRunnable;
import app.catalog.UiBridge;
import app.multiscreen.LiveChannelsFragment;
import app.multiscreen.StreamSelectedCallback;
import app.pairing.PairedDevice;
import app.radio.tasks.RecordHistory;
import app.radio.tasks.StartPlayback;
import app.radio.tasks.StreamListAdapter;
import app.regex.StringUtils;
import app.tasks.DialogClickHandler;
import app.tasks.MarkMessageReadTask;

import basics.Unit;

import com.synolix.nnland.R;
import loader.LoaderSlot;

import kotlin.collections.AbstractCollection;
import collections.EmptyList;

import androidx.core.content.ContextCompat;

import coroutines.CoroutineHelpers;

import dialog.DialogBuilder;
import dialog.DialogParams;

import diskcache.DiskCache;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import materialdialog.MaterialDialogBuilder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.lifecycle.V_2;

import com.google.android.material.button.MaterialButton;
import com.synolix.nnland.data.local.db.entities.AppMessage;
import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.remote.dto.TmdbCastMember;
import com.synolix.nnland.domain.model.Panel;
import com.synolix.nnland.ui.catchup.CatchUpActivity;
import com.synolix.nnland.ui.login.LoginActivity;
import com.synolix.nnland.ui.messaging.MessagesActivity;
import com.synolix.nnland.ui.pairing.PairedDevicesActivity;
import com.synolix.nnland.ui.radio.RadioActivity;
import com.synolix.nnland.ui.tmdb.PersonFilmographyActivity;
import com.synolix.nnland.ui.voddetail.VodDetailActivity;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

public final class ActionDispatcher implements Function1 {
   /**
    * Selects the branch of invoke; values 0 to 10 have their own case and any other value falls to
    * the default string branch.
    */
   public final int kind;
   /**
    * Its runtime type must match the cast in the chosen branch, for example a CatchUpActivity for
    * kind 0 or a List of minute counts for kind 9.
    */
   public final Object payload;

   public ActionDispatcher(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object p1) {
        Unit discard = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                // Selecting a catch-up channel. Mask 3 sets bits 1 and 2 of copyState, so the
                // state keeps its channels and category names. Selected becomes the stream,
                // programs is emptied and isLoadingPrograms turns true, and then LoadProgramsTask
                // is launched.
                LiveStream stream = (LiveStream) p1;
                Intrinsics.checkNotNullParameter(stream, "it");
                CatchUpViewModel viewModel = ((CatchUpActivity) this.payload).viewModelLazy.getValue();
                kotlinx.coroutines.flow.MutableStateFlow stateFlow;
                Object stateValue;
                // Reads the current state and retries compareAndSet until no other writer changed
                // it between the read and the write, so a concurrent update is never overwritten
                // with a copy built from stale state.
                do {
                    stateFlow = viewModel.stateFlow;
                } while (!stateFlow.compareAndSet(
                        stateValue = stateFlow.getValue(),
                        CatchUpState.copyState((CatchUpState) stateValue, null, null, stream, EmptyList.INSTANCE, true, 3)
                ));
                // The state is switched before the task starts, so the empty list and loading flag
                // are in place before the task can write its results.
                CoroutineHelpers.launch(V_2.g(viewModel), null, new LoadProgramsTask(viewModel, stream, null), 3);
                return discard;
            }

            case 1: {
                // A disk-cache journal write failed; the exception itself is not inspected, only
                // the cache's hasJournalErrors flag is set.
                IOException exception = (IOException) p1;
                ((DiskCache) this.payload).hasJournalErrors = true;
                return discard;
            }

            case 2: {
                // Builds a new login state from the current one and the panel's id through
                // LoginState.copyState, and publishes it with the same compareAndSet retry loop as
                // kind 0, so a concurrent change to the login state is not lost.
                Panel panel = (Panel) p1;
                LoginActivity lAction = (LoginActivity) this.payload;
                Intrinsics.checkNotNullParameter(panel, "panel");
                LoginViewModel vmLogin = lAction.getViewModel();
                kotlinx.coroutines.flow.MutableStateFlow stateFlow = vmLogin.mutableState;
                while (true) {
                    Object stateValue = stateFlow.getValue();
                    LoginState newlyState = LoginState.copyState(
                            (LoginState) stateValue,
                            null,
                            panel.getId(),
                            false,
                            null,
                            null,
                            null,
                            61
                    );
                    if (stateFlow.compareAndSet(stateValue, newlyState)) {
                        break;
                    }
                }
                return discard;
            }

            case 3: {
                // Shows the message in a dialog with its title and body; a non-blank action URL
                // adds an action button, and an unread message is also marked read.
                AppMessage message = (AppMessage) p1;
                MessagesActivity mActivity = (MessagesActivity) this.payload;
                String actionLabel;
                String actionUrl;
                MaterialDialogBuilder builder;
                DialogParams params;

                Intrinsics.checkNotNullParameter(message, "it");
                builder = new MaterialDialogBuilder(mActivity, 0)
                        .title(message.title);
                builder.params.message = message.body;
                actionUrl = message.actionUrl;

                // With a usable URL, the positive button hands the message to DialogClickHandler
                // and Close is the negative button; with a null or blank URL, Close is the only
                // button, in the positive slot.
                if (actionUrl != null && !StringUtils.isBlank(actionUrl)) {
                    actionLabel = message.actionLabel;

                    // A null and a blank actionLabel both fall back to the message_open string, so
                    // the action button never gets an empty label.
                    if (actionLabel != null) {
                        if (StringUtils.isBlank(actionLabel)) {
                            actionLabel = null;
                        }

                        if (actionLabel == null) {
                            actionLabel = mActivity.getString(R.string.message_open);
                            Intrinsics.checkNotNullExpressionValue(actionLabel, "getString(...)");
                        }
                    } else {
                        actionLabel = mActivity.getString(R.string.message_open);
                        Intrinsics.checkNotNullExpressionValue(actionLabel, "getString(...)");
                    }

                    DialogClickHandler actionListener = new DialogClickHandler(mActivity, message, 1);
                    params = builder.params;
                    params.positiveButtonText = actionLabel;
                    params.positiveButtonListener = actionListener;
                    builder.negativeButton(R.string.close, null);
                } else {
                    builder.positiveButton(R.string.close, null);
                }

                builder.show();
                // Only messages with no readAt value are marked, so reopening a read message
                // starts no extra task.
                if (message.readAt == null) {
                    CoroutineHelpers.launch(V_2.e(mActivity), null, new MarkMessageReadTask(mActivity, message, null), 3);
                }
                return discard;
            }

            case 4:
                // Adapter from a no-argument function: the argument is only null-checked and then
                // ignored.
                Intrinsics.checkNotNullParameter(p1, "it");
                return ((Function0) (Lambda) this.payload).invoke();

            case 5: {
                // The fragment's listener, if set, gets the channel before the fragment's own call
                // runs; with no listener only that call happens.
                LiveStream liveStream = (LiveStream) p1;
                Intrinsics.checkNotNullParameter(liveStream, "ch");
                LiveChannelsFragment fragment = (LiveChannelsFragment) this.payload;
                StreamSelectedCallback listener = fragment.listener;

                if (listener != null) {
                    listener.invoke((Object) liveStream);
                }

                fragment.I(true, false);
                return discard;
            }

            case 6: {
                // Asks for confirmation before acting on a paired device. A null or blank device
                // name is replaced by the paired_device_unknown string in the confirmation text.
                // The positive button hands the device to DialogClickHandler, and Cancel only
                // closes the dialog.
                PairedDevice device = (PairedDevice) p1;
                Intrinsics.checkNotNullParameter(device, "device");
                Context context = (PairedDevicesActivity) this.payload;
                String deviceName = device.name;
                if (deviceName != null) {
                    if (StringUtils.isBlank(deviceName)) {
                        deviceName = null;
                    }
                    if (deviceName == null) {
                        deviceName = context.getString(R.string.paired_device_unknown);
                        Intrinsics.checkNotNullExpressionValue(deviceName, "getString(...)");
                    }
                } else {
                    deviceName = context.getString(R.string.paired_device_unknown);
                    Intrinsics.checkNotNullExpressionValue(deviceName, "getString(...)");
                }
                DialogBuilder dialogBuilder = new DialogBuilder(context);
                DialogParams dialogParams = dialogBuilder.params;
                dialogParams.title = dialogParams.context.getText(R.string.paired_device_forget);
                dialogParams.message = context.getString(R.string.paired_device_forget_confirm, deviceName);
                dialogBuilder.setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(R.string.paired_device_forget, new DialogClickHandler(context, device, 2)).show();
                return discard;
            }

            case 7: {
                // Selecting a radio stream updates the activity's selection, the list highlight
                // and the info panel. It then starts playback and records history as two separate
                // coroutines whose order of completion is not fixed.
                LiveStream stream = (LiveStream) p1;
                Intrinsics.checkNotNullParameter(stream, "stream");
                RadioActivity mRadioActivity = (RadioActivity) this.payload;
                mRadioActivity.selectedStream = stream;
                StreamListAdapter listAdapter = mRadioActivity.listAdapter;
                // A null listAdapter means it was not yet initialized, and the call throws
                // UninitializedPropertyAccessException instead of running on; binding below is
                // checked the same way.
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                listAdapter.setSelectedStream(stream.streamId, false);
                mRadioActivity.showStreamInfo(stream);
                // Outside portrait orientation the play button is shown with the pause icon
                if (mRadioActivity.getResources().getConfiguration().orientation != 1) {
                    LoaderSlot binding = mRadioActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.buttonView.setVisibility(View.VISIBLE);
                    LoaderSlot currentBinding = mRadioActivity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Drawable drawable = ContextCompat.getDrawable(mRadioActivity, android.R.drawable.ic_media_pause);
                    currentBinding.buttonView.setIcon(drawable);
                }
                CoroutineHelpers.launch(V_2.e(mRadioActivity), null, new StartPlayback(mRadioActivity, stream, null), 3);
                CoroutineHelpers.launch(V_2.e(mRadioActivity), null, new RecordHistory(mRadioActivity, stream, null), 3);
                return discard;
            }

            case 8: {
                // Maps a stream to its category's value in the payload map. A category absent from
                // the map gets Integer.MAX_VALUE, which is above any mapped value in an ascending
                // comparison; this includes a null categoryId unless the map holds a null key.
                String catId = ((LiveStream) p1).categoryId;
                Integer result = (Integer) ((LinkedHashMap) this.payload).get(catId);
                return result == null ? Integer.valueOf(Integer.MAX_VALUE) : result;
            }

            case 9: {
                // The argument is an index into the payload list of minute counts; a position
                // outside the list makes List.get throw.
                int position = (Integer) p1;
                Handler mainHandler = UiBridge.handler;
                int minutes = ((Number) ((List) this.payload).get(position)).intValue();
                FlushRunnable flushTask = UiBridge.flushTask;
                // Any earlier scheduled flush is cancelled first, so choosing a new value replaces
                // the old timer instead of adding a second one.
                mainHandler.removeCallbacks(flushTask);
                // Negative counts are clamped to 0; a count of 0 is stored and leaves nothing
                // scheduled.
                if (minutes < 0) {
                    minutes = 0;
                }
                UiBridge.pending = minutes;
                if (minutes > 0) {
                    // Multiplying by a long keeps large counts from overflowing int; for example,
                    // 15 minutes posts the flush 900000 ms later.
                    mainHandler.postDelayed(flushTask, minutes * 60000L);
                }
                return discard;
            }

            case 10: {
                // Opens the filmography screen for a cast member with id, name and profile path as
                // extras; a null name is sent as an empty string, while a null profile path is
                // passed through as null.
                TmdbCastMember mActor = (TmdbCastMember) p1;
                VodDetailActivity mVodActivity = (VodDetailActivity) this.payload;
                Intrinsics.checkNotNullParameter(mActor, "member");
                int validInteger = mActor.getId();
                String name = mActor.getName();
                if (name == null) {
                    name = "";
                }
                String mActorName = name;
                String validResult = mActor.getProfilePath();
                Intent intent = new Intent(mVodActivity, (Class<?>) PersonFilmographyActivity.class);
                intent.putExtra("person_id", validInteger);
                intent.putExtra("person_name", mActorName);
                intent.putExtra("profile_path", validResult);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                mVodActivity.startActivity(intent);
                return discard;
            }

            default:
                // Element-to-string helper for a collection's toString: an element that is the
                // collection itself prints as (this Collection) instead of recursing forever.
                return p1 == (AbstractCollection) this.payload ? "(this Collection)" : String.valueOf(p1);
        }
   }

   /**
    * Shortcut for kind 4, so a no-argument function can be passed where a one-argument callback is
    * expected.
    */
   public ActionDispatcher(Function0 function) {
      this.kind = 4;
      this.payload = (Lambda) function;
   }
}
