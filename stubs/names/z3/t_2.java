// Names kotlin.jvm.internal.Ref.ObjectRef (a compiled lambda's shared var; no member is called).
package z3;

public final class t_2 {
}
