// Names kotlinx.coroutines.CoroutineDispatcher (the `element as? CoroutineDispatcher` of its context key).
package P4;

public abstract class w_2 extends kotlinx.coroutines.CoroutineDispatcher {
}
