// Names kotlin.jvm.functions.Function0 as the dialog helpers' "after dismiss" callback (call = invoke); of() hands a Function0 on under this name.
package app.dialogs;

public interface DialogCallback {
    void call();

    static DialogCallback of(kotlin.jvm.functions.Function0<?> action) {
        return action == null ? null : action::invoke;
    }
}
