// Names a shrinker-merged helper chosen by kind (e = the object it holds). Kind used by app.ui.callbacks.RunnableAction 23: zxing-android-embedded's BarcodeView lifecycle holder (e = the BarcodeView). Other kinds (a Coil listener, a network observer) are added by their users.
package androidx.lifecycle;

public class G_2 implements coil.request.ImageRequest.Listener {
    public final int kind;
    public final Object e;

    public G_2(int kind, Object e) {
        this.kind = kind;
        this.e = e;
    }

    /**
     * Kind 8: the movie or series detail's TMDB logo request (e = the activity). Once the logo shows, the
     * text title steps aside; if it fails, the logo view is hidden and the title stays.
     */
    @Override
    public void onSuccess(coil.request.ImageRequest request, coil.request.SuccessResult result) {
        if (kind == 8) setVisible("title_text", false);
    }

    @Override
    public void onError(coil.request.ImageRequest request, coil.request.ErrorResult result) {
        if (kind == 8) {
            setVisible("logo_image", false);
            setVisible("title_text", true);
        }
    }

    private void setVisible(String idName, boolean visible) {
        android.app.Activity activity = (android.app.Activity) e;
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        android.view.View view = id != 0 ? activity.findViewById(id) : null;
        if (view != null) view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
