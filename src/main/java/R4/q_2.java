package R4;

/**
 * Sending side: a takes an extra kotlin.coroutines.Continuation frame argument, b does not.
 */
public interface q_2 {
    Object a(Object element, kotlin.coroutines.Continuation frame);

    Object b(Object element);
}
