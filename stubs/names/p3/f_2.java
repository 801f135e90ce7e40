// Names kotlin.coroutines.CoroutineContext.Element.
package p3;

public interface f_2 extends kotlin.coroutines.CoroutineContext.Element {
}
