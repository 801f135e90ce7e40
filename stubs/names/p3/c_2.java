// Names kotlin.coroutines.Continuation.
package p3;

public interface c_2<T> extends kotlin.coroutines.Continuation<T> {
}
