// Names com.google.android.material.textfield.ClearTextEndIconDelegate (package-private in Material; the clear-text end icon of a TextInputLayout).
package app.ui.callbacks;

public abstract class SearchFieldController {
    /** The layout's edit text; null until the delegate is attached. */
    public android.widget.EditText editText;

    /** Shows or hides the end icon to match the current text and focus. */
    public abstract void refreshIconState();

    /** Fades and scales the end icon in (true) or out (false). */
    public abstract void animateIcon(boolean show);

    /** True when the field has focus (or the icon is forced) and its text is not empty. */
    public abstract boolean shouldIconBeShown();
}
