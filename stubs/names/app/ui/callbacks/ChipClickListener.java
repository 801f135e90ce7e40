// Names com.google.android.material.textfield.DropdownMenuEndIconDelegate (package-private in Material; the exposed-dropdown end icon of a TextInputLayout).
package app.ui.callbacks;

public abstract class ChipClickListener {
    public android.widget.AutoCompleteTextView autoCompleteTextView;
    public boolean editTextHasFocus;
    /** Whether the dropdown popup was last seen showing. */
    public boolean popupShown;

    /** Opens the dropdown when it is closed, closes it when it is open. */
    public abstract void showHideDropdown();

    public abstract void refreshIconState();

    /** Turns the arrow icon to its open (true) or closed (false) state. */
    public abstract void setEndIconChecked(boolean checked);
}
