/*
 * Packs many small jobs into one Runnable: run switches on kind and casts target and argument to
 * the types that job needs, so the caller must pair each kind with matching objects or the cast
 * throws ClassCastException. The jobs hide a header subtitle that no longer fits, pass a typeface
 * on, show the soft keyboard, scroll the player's category chips, restart a MediaEngine stream,
 * run a command and then call b() on its owner, schedule a delayed task for
 * ProfileInstallerInitializer, and turn a barcode scan into a result intent. Kinds 5 to 17 only
 * log a warning.
 */
package app.backdrops;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.os.HandlerCompat;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.player2.MediaEngine;


import com.journeyapps.barcodescanner.CaptureActivity;
import com.synolix.nnland.data.local.db.entities.LiveCategory;
import com.synolix.nnland.ui.categories.CategoriesActivity;
import com.synolix.nnland.ui.player.PlayerActivity;

import databinding.AccountRepository;
import databinding.CategoriesBinding;
import databinding.PlayerBinding;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class RunnableTask implements Runnable {
    /**
     * Selects the job; any value outside 0 to 20, negatives included, runs the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object _argument = this.argument;
        Object _target = this.target;
        switch (kind) {
            case 0:
                CategoriesActivity categoriesActivity = (CategoriesActivity) _target;
                // The gap kept between the logo and the actions is 36 dp in pixels, truncated; at
                // density 2.0 that is 72.
                int margin = (int) (36 * categoriesActivity.getResources().getDisplayMetrics().density);
                CategoriesBinding categoriesBinding = categoriesActivity.binding;
                // A null binding ends in the throw after z3.i.h, so this job must not run before
                // binding is set.
                if (categoriesBinding == null) {
                    z3.i.h("binding");
                    throw null;
                }
                int actionsLeft = categoriesBinding.topActions.getLeft();
                CategoriesBinding categoriesBinding2 = categoriesActivity.binding;
                if (categoriesBinding2 == null) {
                    z3.i.h("binding");
                    throw null;
                }
                // The width left free for the account card. For example, actions left 900, logo
                // right 300 and margin 72 give 900 - 300 - 72 = 528.
                int left = (actionsLeft - categoriesBinding2.logo.getRight()) - margin;
                AccountRepository accountRepository = (AccountRepository) _argument;
                View root = accountRepository.root;
                int heightSpec = View.MeasureSpec.makeMeasureSpec(root.getHeight(), 1073741824);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                // The card is remeasured with a height spec built from its current height and a
                // width spec of size 0 and mode 0; getMeasuredWidth then gives the width it asks
                // for.
                root.measure(widthSpec, heightSpec);
                // Hide the secondary text when the card no longer fits between the header views.
                if (root.getMeasuredWidth() > left) {
                    // A measured width of 600 against 528 hides the subtitle. Nothing here makes
                    // it visible again, so once hidden it stays hidden on later runs.
                    accountRepository.subtitle.setVisibility(View.GONE);
                    break;
                }
                break;
            case 1:
                ((F.b_2) _target).i((Typeface) _argument);
                break;
            case 2:
                Object systemService = ((Activity) _target).getSystemService("input_method");
                // A missing or unexpected service gives null, and the keyboard request is then
                // skipped.
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput((EditText) _argument, 1);
                }
                break;
            case 3:
                Iterator categoryIterator = ((List) _target).iterator();
                PlayerActivity playerActivity = (PlayerActivity) _argument;
                int position = -1;
                int index = 0;
                // Finds the first category whose id matches categoryId by z3.i.a; position stays
                // -1 if none does.
                while (categoryIterator.hasNext()) {
                    if (z3.i.a(((LiveCategory) categoryIterator.next()).id, playerActivity.categoryId)) {
                        position = index;
                        break;
                    }
                    index++;
                }
                if (position >= 0) {
                    PlayerBinding playerBinding = playerActivity.binding;
                    if (playerBinding == null) {
                        z3.i.h("binding");
                        throw null;
                    }
                    // The index into the list is used as the child index among the chips, so both
                    // must be in the same order. A missing child skips the scroll.
                    View child = playerBinding.categoryChips.getChildAt(position);
                    if (child != null) {
                        // Scrolls so the chip's left edge sits 32 px in from the start, clamped at
                        // 0: a left of 200 gives 168, and a left of 20 gives 0.
                        int scrollX = child.getLeft() - 32;
                        if (scrollX < 0) {
                            scrollX = 0;
                        }
                        PlayerBinding playerBinding2 = playerActivity.binding;
                        if (playerBinding2 != null) {
                            playerBinding2.categoryScroll.smoothScrollTo(scrollX, 0);
                        } else {
                            z3.i.h("binding");
                            throw null;
                        }
                    }
                }
                break;
            case 4:
                MediaEngine mediaEngine = (MediaEngine) _target;
                String url = (String) _argument;
                // A stopped engine ignores the retry. Otherwise the old player is released, and
                // sourceType and lastPosition are reset before the url is started again.
                if (!mediaEngine.stopped) {
                    mediaEngine.retryTask = null;
                    mediaEngine.release();
                    mediaEngine.sourceType = "";
                    mediaEngine.lastPosition = 0;
                    // Only the exact string vlc selects startVlc; every other engine value goes to
                    // startExo.
                    if (mediaEngine.engine.equals("vlc")) {
                        mediaEngine.startVlc(url);
                        break;
                    } else {
                        mediaEngine.startExo(url);
                        break;
                    }
                }
                break;
            // Kinds 5 to 17 do no work here beyond one warning each in the log.
            case 5:
                Log.w("RunnableTask", "kind 5 is media3's own callback, which the library runs itself");
                break;
            case 6:
                Log.w("RunnableTask", "kind 6 is media3's own callback, which the library runs itself");
                break;
            case 7:
                Log.w("RunnableTask", "kind 7 is media3's own callback, which the library runs itself");
                break;
            case 8:
                Log.w("RunnableTask", "kind 8 is media3's own callback, which the library runs itself");
                break;
            case 9:
                Log.w("RunnableTask", "kind 9 is media3's own callback, which the library runs itself");
                break;
            case 10:
                Log.w("RunnableTask", "kind 10 is media3's own callback, which the library runs itself");
                break;
            case 11:
                Log.w("RunnableTask", "kind 11 is media3's own callback, which the library runs itself");
                break;
            case 12:
                Log.w("RunnableTask", "kind 12 is media3's own callback, which the library runs itself");
                break;
            case 13:
                Log.w("RunnableTask", "kind 13 is media3's own callback, which the library runs itself");
                break;
            case 14:
                Log.w("RunnableTask", "kind 14 is media3's own callback, which the library runs itself");
                break;
            case 15:
                Log.w("RunnableTask", "kind 15 is media3's own callback, which the library runs itself");
                break;
            case 16:
                Log.w("RunnableTask", "kind 16 is androidx.activity's own callback, which the library runs itself");
                break;
            case 17:
                Log.w("RunnableTask", "kind 17 is guava's own future callback, which the library runs itself");
                break;
            case 18:
                Runnable runnable = (Runnable) _argument;
                h.p_2 executor = (h.p_2) _target;
                executor.getClass();
                // b() runs after the command whether it returns or throws, and a throwable is
                // rethrown only after b() has run, so b() is called once per run.
                try {
                    runnable.run();
                    executor.b();
                } catch (Throwable th) {
                    executor.b();
                    throw th;
                }
                break;
            case 19:
                ((ProfileInstallerInitializer) _target).getClass();
                // An async Handler (createAsync) on API 28 and later; older versions use a plain
                // main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999, and the h.m_2 task is
                // posted 5000 to 5999 ms after this call.
                handler.postDelayed(new h.m_2((Context) _argument, 2), new Random().nextInt(Math.max(1000, 1)) + 5000);
                break;
            case 20:
                q2.i captureManager = (q2.i) ((q2.h_2) _target).d;
                // When d is false no image is saved and imagePath stays null, so the image path
                // extra is left out.
                boolean saveImage = captureManager.d;
                q2.a_2 scanResult = (q2.a_2) _argument;
                CaptureActivity captureActivity = captureManager.a;
                String imagePath = null;
                if (saveImage) {
                    q2.v_2 sourceData = scanResult.b;
                    W1.c_2 frame = sourceData.a;
                    // frame.b and frame.c are the width and height given to YuvImage, and the rect
                    // covers the whole frame.
                    Rect rect = new Rect(0, 0, frame.b, frame.c);
                    YuvImage yuvImage = new YuvImage(frame.a, sourceData.b, frame.b, frame.c, null);
                    ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                    // Encoded at JPEG quality 90, then decoded with inSampleSize 2, which halves
                    // each side: 1280x720 becomes 640x360.
                    yuvImage.compressToJpeg(rect, 90, jpegStream);
                    byte[] jpegBytes = jpegStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                    int rotation = sourceData.c;
                    // sourceData.c is the rotation in degrees; at 0 the decoded bitmap is written
                    // as it is.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        // The file goes in the capture activity's cache directory and is written
                        // at quality 100. On IOException only a warning is logged, and imagePath
                        // stays null.
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException ioException) {
                        Log.w("i", "Unable to create temporary file and store bitmap! " + ioException);
                    }
                }
                // The result intent uses the ZXing SCAN action, and callers read each value by
                // these extra keys.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra("SCAN_RESULT", scanResult.a.a);
                Q1.n_2 result = scanResult.a;
                intent.putExtra("SCAN_RESULT_FORMAT", result.d.toString());
                byte[] rawBytes = result.b;
                // Raw bytes are added only when they are present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = result.e;
                // With no metadata map, only the text, the format, the bytes and the image path go
                // out.
                if (metadata != null) {
                    Q1.o_2 extensionKey = Q1.o_2.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                    }
                    Number number = (Number) metadata.get(Q1.o_2.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String str = (String) metadata.get(Q1.o_2.ERROR_CORRECTION_LEVEL);
                    if (str != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", str);
                    }
                    Iterable iterable = (Iterable) metadata.get(Q1.o_2.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int segmentIndex = 0;
                        for (Object segment : iterable) {
                            // Segments become numbered extras from 0 in iteration order:
                            // SCAN_RESULT_BYTE_SEGMENTS_0, _1 and so on.
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, (byte[]) segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // setResult runs before captureManager.a(), so the intent with result code -1 is
                // already attached when a() runs.
                captureActivity.setResult(-1, intent);
                captureManager.a();
                break;
            default:
                // Same as kind 18, but with target and argument swapped: here target is the
                // command and argument the h.p_2 owner, and both go through z3.i.e first.
                Runnable command = (Runnable) _target;
                z3.i.e(command, "$command");
                h.p_2 owner = (h.p_2) _argument;
                z3.i.e(owner, "this$0");
                try {
                    command.run();
                    owner.b();
                } catch (Throwable th2) {
                    owner.b();
                    throw th2;
                }
                break;
        }
    }
}
