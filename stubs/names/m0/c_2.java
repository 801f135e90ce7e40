// Names androidx.lifecycle.viewmodel.CreationExtras.
package m0;

public abstract class c_2 extends androidx.lifecycle.viewmodel.CreationExtras {
}
