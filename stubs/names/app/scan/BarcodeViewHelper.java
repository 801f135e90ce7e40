// Names com.journeyapps.barcodescanner.BarcodeView's internal refresh (the scanner preview's state change posted by its lifecycle holder); not public in zxing-android-embedded.
package app.scan;

public final class BarcodeViewHelper {
    private BarcodeViewHelper() {
    }

    /** Restarts the decoder on the current preview (BarcodeView.decodeSingle/decodeContinuous keep their callback). */
    public static void refresh(com.journeyapps.barcodescanner.BarcodeView view) {
        view.pause();
        view.resume();
    }
}
