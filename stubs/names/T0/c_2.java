// Names coil.transform.Transformation.
package T0;

import coil.transform.Transformation;

public interface c_2 extends Transformation {
}
