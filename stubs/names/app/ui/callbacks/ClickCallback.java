// Names a library click listener (View.OnClickListener) that app/catchup/ClickHandler's default kind wraps; the library class is not identified.
package app.ui.callbacks;

public interface ClickCallback extends android.view.View.OnClickListener {
}
