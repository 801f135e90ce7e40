// Names androidx.appcompat.app.AppCompatDelegate's pending-locales holder (the context whose application locales are applied on the main thread).
package app.support;

public class ContextHolder {
    public final android.content.Context context;

    public ContextHolder(android.content.Context context) {
        this.context = context;
    }
}
