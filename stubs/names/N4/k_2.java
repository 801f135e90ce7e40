// Names kotlin.sequences.Sequence.
package N4;

public interface k_2<T> extends kotlin.sequences.Sequence<T> {
}
