// Names kotlin.Unit (INSTANCE is kotlin.Unit.INSTANCE itself).
package app.kotlin;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
