// Names kotlin.Unit (INSTANCE: the value a Unit-returning function gives back; kotlin.Unit itself is final, so this is its stand-in object).
package basics;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
