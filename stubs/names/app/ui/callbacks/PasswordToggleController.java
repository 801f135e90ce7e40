// Names com.google.android.material.textfield.PasswordToggleEndIconDelegate (package-private in Material; the show/hide password end icon of a TextInputLayout).
package app.ui.callbacks;

public abstract class PasswordToggleController {
    /** The layout's edit text; null until the delegate is attached. */
    public android.widget.EditText editText;

    /** Sets the icon's checked state from whether the text is currently masked. */
    public abstract void refreshIconState();
}
