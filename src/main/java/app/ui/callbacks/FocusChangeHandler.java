/*
 * Focus-change counterpart of the click adapter: each instance holds a kind and a target, and
 * onFocusChange casts target by kind and updates visuals. Kind 0 drives a search field's icon,
 * kind 1 a dropdown chip's popup state, and kind 2 the player's seek bar. Any other kind treats
 * target as a cast-member card that grows and lifts while focused.
 */
package app.ui.callbacks;

import android.content.res.ColorStateList;
import android.view.View;

import app.catalog.AppUtils;
import app.databinding.PlayerBinding;
import app.rating.CastMemberViewHolder;

import com.synolix.nnland.ui.player.PlayerActivity;

import z3.Intrinsics;

/** Generic {@link View.OnFocusChangeListener} adapter that dispatches on {@code kind}. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
  public final int kind;
  public final Object target;

  public FocusChangeHandler(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onFocusChange(final View p0, final boolean hasFocus) {
    switch (kind) {
      case 0:
        {
          final SearchFieldController controller = (SearchFieldController) target;
          // Shows or hides the icon by the controller's own shouldIconBeShown rule, not directly
          // by hasFocus.
          controller.animateIcon(controller.shouldIconBeShown());
          return;
        }
      case 1:
        {
          final ChipClickListener listener = (ChipClickListener) target;
          listener.editTextHasFocus = hasFocus;
          listener.refreshIconState();
          // Losing focus also unchecks the end icon and marks the popup hidden, so the next focus
          // starts from a closed state.
          if (!hasFocus) {
            listener.setEndIconChecked(false);
            listener.popupShown = false;
          }
          return;
        }
      case 2:
        {
          final PlayerActivity activity = (PlayerActivity) target;
          final float targetScale;
          // Focused seek bar is stretched vertically to 1.7 times its height over 120 ms and
          // returns to normal height when focus leaves.
          if (hasFocus) {
            targetScale = 1.7f;
          } else {
            targetScale = 1.0f;
          }
          PlayerBinding binding = activity.binding;
          if (binding == null) {
            Intrinsics.h("binding");
            throw null;
          }
          binding.seekBar.animate().scaleY(targetScale).setDuration(120).start();
          final int colour;
          if (hasFocus) {
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, used while focused; unfocused, the bar
            // returns to the theme's colorPrimary.
            colour = -1;
          } else {
            colour = AppUtils.resolveThemeColor(activity, com.synolix.nnland.R.attr.colorPrimary);
          }
          final ColorStateList tint = ColorStateList.valueOf(colour);
          Intrinsics.d(tint, "valueOf(...)");
          // binding is read again before each use, with the same null check each time.
          binding = activity.binding;
          if (binding == null) {
            Intrinsics.h("binding");
            throw null;
          }
          binding.seekBar.setThumbTintList(tint);
          binding = activity.binding;
          if (binding == null) {
            Intrinsics.h("binding");
            throw null;
          }
          binding.seekBar.setProgressTintList(tint);
          return;
        }
      default:
        {
          final CastMemberViewHolder holder = (CastMemberViewHolder) target;
          int spriteVisibility;
          if (hasFocus) {
            // INVISIBLE, not GONE, keeps the outline's layout space, so focus changes do not shift
            // neighbouring views.
            spriteVisibility = View.VISIBLE;
          } else {
            spriteVisibility = View.INVISIBLE;
          }
          holder.focusOutline.setVisibility(spriteVisibility);
          // Focused cards scale to 1.12 and lift to translationZ 12. Card and outline run
          // identical 160 ms animations so the outline stays aligned with the card.
          final float targetScale = hasFocus ? 1.12f : 1.0f;
          final float targetTranslation = hasFocus ? 12f : 0f;
          holder
              .card
              .animate()
              .scaleX(targetScale)
              .scaleY(targetScale)
              .translationZ(targetTranslation)
              .setDuration(160)
              .start();
          holder
              .focusOutline
              .animate()
              .scaleX(targetScale)
              .scaleY(targetScale)
              .translationZ(targetTranslation)
              .setDuration(160)
              .start();
          return;
        }
    }
  }
}
