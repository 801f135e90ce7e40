package R4;

import P4.z_2;

/**
 * Joins z_2 with the sending methods of q_2; n_2 implements it.
 */
public interface o_2 extends z_2, q_2 {
}
