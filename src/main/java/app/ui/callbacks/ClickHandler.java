/*
 * Routes clicks from many screens through one listener class. The constructor stores an integer
 * kind and a target object, and onClick switches on kind, casts target to the type that branch
 * expects and acts on it. Most kinds close an activity, toggle a switch, or pass a bound item to a
 * stored callback. A few clear or unmask a text field, or start an update request. The kind and
 * the target type must agree when the handler is built, because a mismatched pair is only caught
 * by the cast, as a ClassCastException at click time.
 */
package app.ui.callbacks;

import app.backdrops.PrimaryTile;
import app.backdrops.SecondaryTile;
import app.functions.Action;
import app.guide.GuideCategory;
import app.guide.InvokeHolder;
import app.parental.SwitchHolder;
import app.radio.tasks.LiveStreamHolder;
import app.rating.CastMemberViewHolder;
import app.settings.SettingsTile;
import app.settings.TileViewHolder;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.ui.adapters.RowViewHolder;
import app.update.ServiceTask;
import app.update.ShareOptions;
import app.update.ShareProcessor;
import app.updateservice.UpdateTaskProvider;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.remote.dto.TmdbCastMember;
import com.synolix.nnland.ui.catchup.CatchUpActivity;
import com.synolix.nnland.ui.categories.CategoriesActivity;
import com.synolix.nnland.ui.categoriesvisibility.HideCategoriesActivity;
import com.synolix.nnland.ui.favorites.FavoritesActivity;
import com.synolix.nnland.ui.guide.GuideActivity;
import com.synolix.nnland.ui.messaging.MessagesActivity;
import com.synolix.nnland.ui.pairing.PairedDevicesActivity;
import com.synolix.nnland.ui.reminder.RemindersActivity;
import com.synolix.nnland.ui.search.SearchActivity;
import com.synolix.nnland.ui.seriesdetail.SeriesDetailActivity;
import com.synolix.nnland.ui.settings.PlayerSettingsActivity;
import com.synolix.nnland.ui.settings.SettingsActivity;
import com.synolix.nnland.ui.soon.SoonActivity;
import com.synolix.nnland.ui.tmdb.PersonFilmographyActivity;

/** Generic {@link View.OnClickListener} adapter that dispatches on {@code kind}. */
public final class ClickHandler implements View.OnClickListener {
  /**
   * Chooses the branch of onClick and never changes after construction, so one instance performs
   * the same action on every click.
   */
  public final int kind;
  /**
   * Object the chosen branch acts on; its runtime type must be the one that branch casts to, or
   * the click fails with a ClassCastException.
   */
  public final Object target;

  public ClickHandler(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(final View p0) {
    switch (kind) {
      case 0:
        {
          // Clears the field through its Editable, so the same text object is emptied rather than
          // replaced. The icon is then refreshed to match the empty field. Nothing happens when
          // the controller has no field.
          final SearchFieldController controller = (SearchFieldController) target;
          final android.widget.EditText input = controller.editText;
          if (input != null) {
            final Editable _text = input.getText();
            if (_text != null) _text.clear();
            controller.refreshIconState();
          }
          return;
        }
      case 1:
        ((ChipClickListener) target).showHideDropdown();
        return;
      case 2:
        {
          final PasswordToggleController controller = (PasswordToggleController) target;
          TextView editText = controller.editText;
          if (editText != null) {
            // Cursor position is read before the transformation method is swapped, because
            // swapping it can move the cursor. For example, with the cursor at 5, it is put back
            // at 5 afterwards. A negative value (no selection) is not restored.
            int selection = editText.getSelectionEnd();
            // Toggles the mask. A PasswordTransformationMethod is removed to show plain text. Any
            // other method, including none, is replaced by the shared password instance.
            if (controller.editText != null
                && (controller.editText.getTransformationMethod()
                    instanceof PasswordTransformationMethod)) {
              controller.editText.setTransformationMethod(null);
            } else {
              controller.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (selection >= 0) {
              controller.editText.setSelection(selection);
            }
            // Icon refresh runs after the toggle so the icon reflects the new masked or plain
            // state.
            controller.refreshIconState();
          }
          return;
        }
      case 3:
        {
          // Kinds 3, 7, 8, 9, 12, 13, 16 to 19, 21, 23 and 25 only finish their target activity,
          // closing that screen.
          final CatchUpActivity activity = (CatchUpActivity) target;
          activity.finish();
          return;
        }
      case 4:
        {
          final SecondaryTile tile = (SecondaryTile) target;
          // Runs the tile's stored no-argument callback; kind 5 does the same for the other tile
          // type.
          tile.onClick.invoke();
          return;
        }
      case 5:
        {
          final PrimaryTile tile = (PrimaryTile) target;
          tile.onClick.invoke();
          return;
        }
      case 6:
        {
          ((RowViewHolder) target).binding.switchView.toggle();
          return;
        }
      case 7:
        {
          final HideCategoriesActivity activity = (HideCategoriesActivity) target;
          activity.finish();
          return;
        }
      case 8:
        {
          final FavoritesActivity activity = (FavoritesActivity) target;
          activity.finish();
          return;
        }
      case 9:
        {
          final GuideActivity activity = (GuideActivity) target;
          activity.finish();
          return;
        }
      case 10:
        {
          final InvokeHolder holder = (InvokeHolder) target;
          final GuideCategory _item = holder.item;
          // Callback runs only when the holder has an item bound, so a click on an unbound holder
          // is ignored; kinds 15, 22 and 24 follow the same rule.
          if (_item != null) {
            ((holder.callback)).invoke(_item);
          }
          return;
        }
      case 11:
        {
          final ShareProcessor processor = (ShareProcessor) target;
          // Requests update completion for this app's own package. The package name is logged,
          // then wrapped in a ServiceTask for the share options. That task is wrapped in a second
          // ServiceTask for the update service and posted to that service's handler. Both tasks
          // share one TaskCompletionSource, whose task is not read here.
          String packageName = processor.context.getPackageName();
          final ShareOptions shareOptions = processor.service;
          final UpdateTaskProvider updateService = shareOptions.connection;
          if (updateService != null) {
            Object[] objArr = {packageName};
            ShareOptions.logger.info("completeUpdate(%s)", objArr);
            final TaskCompletionSource source = new TaskCompletionSource();
            ServiceTask task = new ServiceTask(shareOptions, source, source, packageName, 1);
            task = new ServiceTask(updateService, source, source, task, 2);
            updateService.getHandler().post(task);
          } else {
            // With no service connection, nothing is posted and only the unavailability is
            // reported.
            ShareOptions.reportUnavailable();
          }
          return;
        }
      case 12:
        {
          final MessagesActivity activity = (MessagesActivity) target;
          activity.finish();
          return;
        }
      case 13:
        {
          final PairedDevicesActivity activity = (PairedDevicesActivity) target;
          activity.finish();
          return;
        }
      case 14:
        {
          ((SwitchHolder) target).binding.switchView.toggle();
          return;
        }
      case 15:
        {
          final LiveStreamHolder holder = (LiveStreamHolder) target;
          final LiveStream _stream = holder.stream;
          if (_stream != null) {
            ((holder.callback)).invoke(_stream);
          }
          return;
        }
      case 16:
        {
          final RemindersActivity activity = (RemindersActivity) target;
          activity.finish();
          return;
        }
      case 17:
        {
          final SearchActivity activity = (SearchActivity) target;
          activity.finish();
          return;
        }
      case 18:
        {
          final SeriesDetailActivity activity = (SeriesDetailActivity) target;
          activity.finish();
          return;
        }
      case 19:
        {
          final PlayerSettingsActivity activity = (PlayerSettingsActivity) target;
          activity.finish();
          return;
        }
      case 20:
        {
          final Action action = (Action) target;
          action.invoke();
          return;
        }
      case 21:
        {
          final SettingsActivity activity = (SettingsActivity) target;
          activity.finish();
          return;
        }
      case 22:
        {
          final TileViewHolder holder = (TileViewHolder) target;
          final SettingsTile _tile = holder.tile;
          if (_tile != null) {
            ((holder.onClick)).invoke(_tile);
          }
          return;
        }
      case 23:
        {
          final SoonActivity activity = (SoonActivity) target;
          activity.finish();
          return;
        }
      case 24:
        {
          final CastMemberViewHolder holder = (CastMemberViewHolder) target;
          final TmdbCastMember _person = holder.castMember;
          if (_person != null) {
            ((holder.onClick)).invoke(_person);
          }
          return;
        }
      case 25:
        {
          final PersonFilmographyActivity activity = (PersonFilmographyActivity) target;
          activity.finish();
          return;
        }
      default:
        {
          final com.google.android.material.datepicker.m_2 picker =
              (com.google.android.material.datepicker.m_2) target;
          picker.K();
          throw null;
        }
    }
  }
}
