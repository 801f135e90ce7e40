// Names androidx.appcompat.app.AppCompatDelegate's static locale sync (applyPending = apply the stored application locales).
package app.theme;

public final class ThemeDelegates {
    private ThemeDelegates() {
    }

    public static void applyPending(app.support.ContextHolder holder) {
        androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.appcompat.app.AppCompatDelegate.getApplicationLocales());
    }
}
