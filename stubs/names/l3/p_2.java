// Names kotlin.Unit (a = Unit.INSTANCE).
package l3;

public final class p_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private p_2() {
    }
}
