// Names kotlin.Unit (INSTANCE = Unit.INSTANCE).
package l3;

public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
