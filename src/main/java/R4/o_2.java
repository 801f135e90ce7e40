package R4;

import kotlinx.coroutines.CoroutineScope;

/**
 * Joins CoroutineScope with the sending methods of q_2; n_2 implements it.
 */
public interface o_2 extends CoroutineScope, q_2 {
}
