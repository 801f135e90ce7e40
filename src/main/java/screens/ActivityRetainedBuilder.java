package screens;

/**
 * The shrinker's three-view holder as SoonActivity uses it (kind 24): the view binding of
 * activity_soon, holding its root, back button and title.
 */
public final class ActivityRetainedBuilder {
    public final Object root;
    public final Object backButton;
    public final Object titleText;
    public final int kind;

    public ActivityRetainedBuilder(Object root, Object backButton, Object titleText, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.kind = kind;
    }
}
