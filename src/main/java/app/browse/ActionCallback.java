package app.browse;

import android.content.Intent;

import app.databinding.ChannelListBinding;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import com.synolix.nnland.ui.settings.BackupActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Deferred actions with the same first/second/mode layout as ChannelListCallback. invoke() runs the
 * action that mode selects. (A find-next lambda of kotlin.text.Regex had been folded in as another
 * mode; the library keeps its own.)
 */
public final class ActionCallback implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public ActionCallback(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.mode) {
            case 0:
                ((ChannelListActivity) first).getViewModel().selectCategory((String) second);
                return unit;
            case 1: {
                BrowseViewModel viewModel = ((ChannelListActivity) first).getViewModel();
                FavoriteItem item = (FavoriteItem) second;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteItemCoroutine(viewModel, item));
                return unit;
            }
            case 2: {
                ChannelListActivity activity = (ChannelListActivity) first;
                BrowseViewModel viewModel = activity.getViewModel();
                CategoryUi cat = (CategoryUi) second;
                // The selection changes before the binding check, so if binding is unset the
                // category is already selected when this throws.
                viewModel.selectCategory(cat.id);
                ChannelListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.categoryTitle.setText(cat.name);
                return unit;
            }
            default: {
                BackupActivity activity = (BackupActivity) first;
                Intent intent = (Intent) second;
                try {
                    // Any failure to start the chooser is caught, and the activity finishes
                    // in every case.
                    activity.startActivity(Intent.createChooser(intent, activity.getString(2131886129)));
                } catch (Throwable t) {
                    ResultKt.createFailure(t);
                }
                activity.finish();
                return unit;
            }
        }
    }

}
