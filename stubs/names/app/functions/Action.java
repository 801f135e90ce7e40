// Names kotlin.jvm.functions.Function0 (a settings row's no-argument action, app.ui.callbacks.ClickHandler kind 20).
package app.functions;

public interface Action extends kotlin.jvm.functions.Function0<Object> {
}
