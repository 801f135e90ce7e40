package R4;

/**
 * Sending side: a takes an extra p3.c_2 frame argument, b does not.
 */
public interface q_2 {
    Object a(Object element, p3.c_2 frame);

    Object b(Object element);
}
