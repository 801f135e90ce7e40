/*
 * Runnable counterpart of the click and focus adapters, used for work posted to a handler or view
 * queue. Each instance holds a kind and a target, and run casts target by kind. Kinds include
 * focusing the first row of a list once it exists, cycling a backdrop slideshow, recreating an
 * activity, loading emoji font metadata, painting a gradient on text and settling a side sheet.
 * Several branches consume state their poster left behind and clear it, such as a pending
 * runnable, saved state or a posted flag.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.H_2;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.ActivityDispatcher;
import app.activity.PendingRunner;
import app.backdrops.CategoriesLifecycleObserver;
import app.cache.ImageLoaderProvider;
import app.cache.PictureLoader;
import app.catalog.AppUtils;
import app.data.dao.CsaStatsHelper;
import app.data.dao.SeriesStyleHolder;
import app.databinding.ChannelListBinding;
import app.databinding.GuideBinding;
import app.databinding.HeaderBinding;
import app.drag.DragHelper;
import app.effects.ImageEffects;
import app.emoji.FontMetadataLoader;
import app.fontprovider.FontProviderHelper;
import app.fonts.FontResult;
import app.fragment.ListenerRegistry;
import app.fragment.ScreenPart;
import app.fragment.StateManager;
import app.guide.SheetSettler;
import app.loading.CursorUtils;
import app.multiscreen.LiveChannelsFragment;
import app.refresh.RefreshScheduler;
import app.refresh.RefreshTrigger;
import app.reporting.ErrorReporter;
import app.request.PictureRequestBuilder;
import app.scan.BarcodeViewHelper;
import app.support.ContextHolder;
import app.theme.ThemeDelegates;
import app.typeface.TypefaceFactory;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.BarcodeView;
import com.synolix.nnland.ui.categories.CategoriesActivity;
import com.synolix.nnland.ui.channellist.ChannelListActivity;
import com.synolix.nnland.ui.contentupdate.ContentUpdateActivity;
import com.synolix.nnland.ui.guide.GuideActivity;
import com.synolix.nnland.ui.multi.MultiScreenActivity;
import com.synolix.nnland.ui.voddetail.VodDetailActivity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;

import z3.Intrinsics;

/** Generic {@link Runnable} adapter that dispatches on {@code kind}. */
public final class RunnableAction implements Runnable {
  /**
   * Chooses the branch of run; fixed at construction.
   */
  public final int kind;
  /**
   * Object the chosen branch acts on; its runtime type must match that branch's cast.
   */
  public final Object target;

  public RunnableAction(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public final void run() {
    switch (kind) {
      case 0:
        {
          final SearchFieldController controller = (SearchFieldController) target;
          // Animates the icon into view unconditionally, unlike the focus handler, which asks
          // shouldIconBeShown.
          controller.animateIcon(true);
          return;
        }
      case 1:
        {
          final ChipClickListener listener = (ChipClickListener) target;
          // Reads whether the popup is showing at run time, after any pending open or dismiss has
          // taken effect. The end icon and popupShown flag are then set to match.
          final boolean shouldBeShown = listener.autoCompleteTextView.isPopupShowing();
          listener.setEndIconChecked(shouldBeShown);
          listener.popupShown = shouldBeShown;
          return;
        }
      case 2:
        {
          final TextInputLayout layout = (TextInputLayout) target;
          layout.getEditText().requestLayout();
          return;
        }
      case 3:
        {
          final CategoriesActivity activity = (CategoriesActivity) target;
          databinding.CategoriesBinding categoryPickBinding = activity.binding;
          if (categoryPickBinding == null) {
            Intrinsics.h("binding");
            throw null;
          }
          categoryPickBinding.header.focusView.requestFocus();
          return;
        }
      case 4:
        {
          final CategoriesLifecycleObserver observer = (CategoriesLifecycleObserver) target;
          final int previous = observer.visibility;
          // Advances the slideshow index with wraparound; with 3 items, index 2 becomes 0. An
          // empty items list makes the modulo throw ArithmeticException.
          observer.visibility = (previous + 1) % observer.items.size();

          // Crossfade logic
          final ImageView active =
              (observer.active) ? observer.placeholder : observer.thumbnail;
          final ImageView inactive =
              !(observer.active) ? observer.placeholder : observer.thumbnail;

          // The view picked as active starts fully transparent and visible before its new image
          // loads.
          active.setAlpha(0f);
          active.setVisibility(View.VISIBLE);

          final Object url = observer.items.get(observer.visibility);
          final PictureLoader loader = ImageLoaderProvider.getImageLoader(active.getContext());
          final PictureRequestBuilder request = new PictureRequestBuilder(active.getContext());
          request.data = url;
          request.target(active);
          request.crossfade(false);
          // The listener receives both views and the observer, so what happens after the load is
          // left to it rather than to the loader's crossfade.
          request.listener = new CsaStatsHelper(active, inactive, observer);
          loader.enqueue(request.build());

          // Removing before reposting keeps at most one pending tick, so the next advance comes
          // 6000 ms after this run, however often this branch runs.
          observer.handler.removeCallbacks(observer.pendingTask);
          observer.handler.postDelayed(observer.pendingTask, 6000);
          return;
        }
      case 5:
        {
          final ChannelListActivity activity = (ChannelListActivity) target;
          ChannelListBinding channelBinding = activity.binding;
          if (channelBinding == null) {
            Intrinsics.h("binding");
            throw null;
          }
          // Focuses the first row only if position 0 already has a view holder; before layout, or
          // with an empty list, nothing is focused. Kinds 7 and 8 do the same for their lists.
          final RecyclerView.ViewHolder holder = channelBinding.channelList.findViewHolderForAdapterPosition(0);
          if (holder != null) {
            final View v = holder.itemView;
            if (v != null) {
              v.requestFocus();
            }
          }
          return;
        }
      case 6:
        {
          final ContentUpdateActivity activity = (ContentUpdateActivity) target;
          // Opens the categories screen and then finishes, so going back from categories does not
          // return to the update screen.
          activity.startActivity(new Intent(activity, CategoriesActivity.class));
          activity.finish();
          return;
        }
      case 7:
        {
          final GuideActivity activity = (GuideActivity) target;
          GuideBinding guideBinding = activity.binding;
          if (guideBinding == null) {
            Intrinsics.h("binding");
            throw null;
          }
          final RecyclerView.ViewHolder holder = guideBinding.list.findViewHolderForAdapterPosition(0);
          if (holder != null) {
            final View v = holder.itemView;
            if (v != null) {
              v.requestFocus();
            }
          }
          return;
        }
      case 8:
        {
          final LiveChannelsFragment fragment = (LiveChannelsFragment) target;
          final SeriesStyleHolder _b = fragment.binding;
          Intrinsics.b(_b);
          final RecyclerView.ViewHolder holder = ((RecyclerView) _b.list).findViewHolderForAdapterPosition(0);
          if (holder != null) {
            final View v = holder.itemView;
            if (v != null) {
              v.requestFocus();
            }
          }
          return;
        }
      case 9:
        {
          final ImageButton button = (ImageButton) target;
          button.requestFocus();
          return;
        }
      case 10:
        {
          // Recreates the activity unless it is already finishing. On API 28 and later this is a
          // plain recreate(). On older levels a reflective path is tried first, and any null
          // lookup, missing member or thrown Throwable falls back to recreate().
          final Activity activity = (Activity) target;
          if (!activity.isFinishing()) {
            final int i = android.os.Build.VERSION.SDK_INT;
            if (i >= 28) {
              activity.recreate();
            } else {
              // For API 26 and 27 the reflective method must be present to go further. Other older
              // levels continue without it and end in recreate() inside the try.
              final boolean isMPlus = i == 26 || i == 27;
              final Method commitTransitionMethod =
                  androidx.core.app.e_2.f;
              if (!isMPlus || commitTransitionMethod != null) {
                if (androidx.core.app.e_2.e != null ||
                    androidx.core.app.e_2.d != null) {
                  try {
                    final Object token =
                        androidx.core.app.e_2.c.get(activity);
                    if (token == null) {
                      activity.recreate();
                    } else {
                      final Object mainThreadHandler =
                          androidx.core.app.e_2.b.get(activity);
                      if (mainThreadHandler == null) {
                        activity.recreate();
                      } else {
                        final Application application = activity.getApplication();
                        final androidx.core.app.d_2 activityLifecycleCallbacks =
                            new androidx.core.app.d_2(
                                activity);
                        // Callbacks are registered on the application before the restart, and a
                        // task carrying them is posted to the handler. The finally block posts a
                        // second task with the application and callbacks even when the invoke
                        // throws.
                        application.registerActivityLifecycleCallbacks(
                            activityLifecycleCallbacks);
                        final Handler handler = androidx.core.app.e_2.g;
                        handler.post(
                            new com.google.common.util.concurrent.z_2(
                                activityLifecycleCallbacks, token, 8));
                        try {
                          if (isMPlus) {
                            commitTransitionMethod.invoke(
                                mainThreadHandler,
                                new Object[] {
                                  token, null, null, Integer.valueOf(0), Boolean.FALSE,
                                  null, null, Boolean.FALSE, Boolean.FALSE
                                });
                          } else {
                            activity.recreate();
                          }
                        } finally {
                          handler.post(
                              new com.google.common.util.concurrent.z_2(
                                  application, activityLifecycleCallbacks, 9));
                        }
                      }
                    }
                  } catch (final Throwable t) {
                    activity.recreate();
                  }
                } else {
                  activity.recreate();
                }
              } else {
                activity.recreate();
              }
            }
          }
          return;
        }
      case 11:
        {
          final H_2 owner = (H_2) target;
          Intrinsics.e(owner, "this$0");
          final int i = owner.e;
          final androidx.lifecycle.x_2 lifecycleOwner = owner.i_2;
          if (i == 0) {
            owner.f = true;
            lifecycleOwner.Q0(androidx.lifecycle.n_2.ON_PAUSE);
          }
          if (owner.d == 0 && owner.f) {
            lifecycleOwner.Q0(androidx.lifecycle.n_2.ON_STOP);
            owner.g = true;
          }
          return;
        }
      case 12:
        {
          final DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) target;
          collector.release();
          return;
        }
      case 13:
        {
          final AdsMediaSource source = (AdsMediaSource) target;
          java.util.Objects.requireNonNull(source); // d: a private lambda of AdsMediaSource, no public counterpart
          return;
        }
      case 14:
        {
          final PendingRunner runner = (PendingRunner) target;
          Intrinsics.e(runner, "this$0");
          final java.lang.Runnable currentRunnable = runner.pending;
          // Runs the stored runnable once, then clears it, so another post with nothing new stored
          // does nothing. If run throws, pending stays set.
          if (currentRunnable != null) {
            currentRunnable.run();
            runner.pending = null;
          }
          return;
        }
      case 15:
        {
          final ActivityDispatcher dispatcher = (ActivityDispatcher) target;
          ActivityDispatcher.dispatch(dispatcher);
          return;
        }
      case 16:
        {
          final com.google.android.material.timepicker.e_2 picker = (com.google.android.material.timepicker.e_2) target;
          picker.m();
          return;
        }
      case 17:
        {
          final VodDetailActivity activity = (VodDetailActivity) target;
          app.databinding.VodDetailBinding vodBinding = activity.binding;
          if (vodBinding == null) {
            Intrinsics.h("binding");
            throw null;
          }
          ImageEffects.animate(vodBinding.backdrop);
          return;
        }
      case 18:
        {
          final FontMetadataLoader loader = (FontMetadataLoader) target;
          // Returns early when no callback is registered, checking under the same lock that guards
          // later delivery.
          synchronized (loader.lock) {
            if (loader.callback == null) return;
          }
          try {
            final FontResult result = loader.fetchFont();
            final int resultCode = result.resultCode;
            if (resultCode == 2) {
              synchronized (loader.lock) {
              }
            }
            // Any non-zero result code becomes an exception, which the outer catch reports through
            // onFailed; code 1 gives "fetchFonts result is not OK. (1)".
            if (resultCode != 0) {
              throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }

            final FavoriteDao metadataRepo;
            try {
              // Trace sections nest, and each endSection sits in a finally, so begin and end stay
              // paired even when building fails.
              Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
              final FontResult[] fonts = {result};
              final FontProviderHelper fontFamily = loader.fontProvider;
              final Context context = loader.context;
              fontFamily.getClass();
              final Typeface typeface = TypefaceFactory.impl.create(context, fonts, 0);
              final MappedByteBuffer buffer = ErrorReporter.mapBuffer(loader.context, result.uri);
              // Both the mapped font file and the typeface are needed; if either is missing, the
              // failure is "Unable to open file.".
              if (buffer != null && typeface != null) {
                try {
                  Trace.beginSection("EmojiCompat.MetadataRepo.create");
                  metadataRepo = new FavoriteDao(typeface, android.support.v4.media.session.b_2.P(buffer));
                } finally {
                  Trace.endSection();
                }
              } else {
                throw new RuntimeException("Unable to open file.");
              }
            } finally {
              Trace.endSection();
            }

            // Callback is read again under the lock at delivery, so a callback cleared during
            // loading receives nothing. cleanUp runs on both the success and the failure path.
            synchronized (loader.lock) {
              CursorUtils loaderCallbacks = loader.callback;
              if (loaderCallbacks != null) {
                loaderCallbacks.onLoaded(metadataRepo);
              }
            }
            loader.cleanUp();
          } catch (final Throwable t) {
            synchronized (loader.lock) {
              CursorUtils loaderCallbacks = loader.callback;
              if (loaderCallbacks != null) {
                loaderCallbacks.onFailed(t);
              }
            }
            loader.cleanUp();
          }
          return;
        }
      case 19:
        {
          final TextView textView = (TextView) target;
          // Gradient spans the wider of the view width and the measured text width, so text wider
          // than its view still gets the full sweep. For example, width 200 with text measuring
          // 260 gives a gradient 260 pixels long. Null text is measured as the empty string.
          float width = textView.getWidth();
          final Paint paint = textView.getPaint();
          final CharSequence text = textView.getText();
          final String s = (text != null) ? text.toString() : null;
          float textWidth = paint.measureText((s != null) ? s : "");
          width = Math.max(width, textWidth);
          // Width stays 0 only when the view has no width and the text measures nothing; then no
          // shader is set.
          if (width > 0f) {
            final int colorStart =
                AppUtils.resolveThemeColor(
                    textView.getContext(), com.synolix.nnland.R.attr.colorPrimary);
            final int colorEnd =
                AppUtils.resolveThemeColor(
                    textView.getContext(), 2130969128);
            // Colours run primary, the second theme colour, then primary again, with stop
            // positions from AppUtils.alphaSteps. CLAMP repeats the edge colours beyond the
            // gradient's ends.
            textView
                .getPaint()
                .setShader(
                    new LinearGradient(
                        0f,
                        0f,
                        width,
                        0f,
                        new int[] {colorStart, colorEnd, colorStart},
                        app.catalog.AppUtils.alphaSteps,
                        Shader.TileMode.CLAMP));
            textView.invalidate();
          }
          return;
        }
      case 20:
        {
          final CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
          layoutManager.requestLayout();
          return;
        }
      case 21:
        {
          final ScreenPart part = (ScreenPart) target;
          StateManager registry = part.manager;
          Bundle bundle = part.savedState;
          // Saved state is handed to the controller, then the reference is dropped so the bundle
          // is not kept afterwards.
          registry.savedStateController.restore(bundle);
          part.savedState = null;
          return;
        }
      case 22:
        {
          final ListenerRegistry registry = (ListenerRegistry) target;
          final Iterator iterator = registry.listeners.iterator();
          if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new java.lang.ClassCastException();
          }
          return;
        }
      case 23:
        {
          final androidx.lifecycle.G_2 holder = (androidx.lifecycle.G_2) target;
          BarcodeView barcodeView = (BarcodeView) holder.e;
          BarcodeViewHelper.refresh(barcodeView);
          return;
        }
      case 24:
        {
          final RefreshTrigger trigger = (RefreshTrigger) target;
          final RefreshScheduler helper = trigger.scheduler;
          // Pending is cleared before execute, so a refresh requested during execute sets it again
          // instead of being lost.
          helper.pending = false;
          helper.execute();
          return;
        }
      case 25:
        {
          final ContextHolder holder = (ContextHolder) target;
          ThemeDelegates.applyPending(holder);
          return;
        }
      default:
        {
          final SheetSettler settler = (SheetSettler) target;
          // posted is cleared first, so another settle can be posted while this one runs. While
          // the drag helper still has movement left, settle is called again for the same target
          // state. Once it stops, a sheet still in state 2, SideSheetBehavior's settling state, is
          // moved to targetState.
          settler.posted = false;
          final SideSheetBehavior behavior = (SideSheetBehavior) settler.behavior;
          DragHelper dragHelper = settler.dragHelper;
          if (dragHelper != null && dragHelper.continueSettling()) {
            settler.settle(settler.targetState);
          } else if (behavior.getState() == 2) {
            behavior.setState(settler.targetState);
          }
          return;
        }
    }
  }
}
