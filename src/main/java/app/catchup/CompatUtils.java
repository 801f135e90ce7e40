package app.catchup;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class CompatUtils {
   public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint paint) {
      return new PrecomputedText.Params.Builder(paint);
   }

   public static void buildPrecomputed(PrecomputedText.Params.Builder b) {
      b.build();
   }

   /**
    * Value 1 is the platform's short-edges cutout mode, so the window may extend into a display
    * cutout.
    */
   public static void enableCutoutMode(WindowManager.LayoutParams lp) {
      lp.layoutInDisplayCutoutMode = 1;
   }

   /** enableCutoutMode under the names the live TV and radio screens call. */
   public static void enableCutoutLandscape(WindowManager.LayoutParams lp) {
      enableCutoutMode(lp);
   }

   public static void adjustWindowAttributes(WindowManager.LayoutParams lp) {
      enableCutoutMode(lp);
   }

   /** enableCutoutMode under the name the reminders screen calls. */
   public static void applyDisplayCutoutMode(WindowManager.LayoutParams lp) {
      enableCutoutMode(lp);
   }
}
