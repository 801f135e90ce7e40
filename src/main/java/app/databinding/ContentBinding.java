package app.databinding;

/**
 * A screen binding as the shared runnables (RunnableAction kinds 3 and 17) name it: the home's
 * header (databinding.CategoriesBinding) or the movie detail's backdrop view (VodDetailBinding).
 * Each binding fills the part it has; the other is null.
 */
public abstract class ContentBinding {
    public final Object header;
    public final Object backdrop;

    protected ContentBinding(Object header, Object backdrop) {
        this.header = header;
        this.backdrop = backdrop;
    }
}
