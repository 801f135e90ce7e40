package app.sync;

import l3.Unit;

public final class NoOpCollector implements S4.d_2 {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    public NoOpCollector() {
    }

    // the emitted progress is ignored
    @Override
    public final Object j(final Object o, final p3.c_2 completion) {
        // The value is still cast, so one of another type throws ClassCastException.
        final CatalogProgress catalogProgress = (CatalogProgress)o;
        return Unit.a;
    }
}
