// Names androidx.lifecycle.ViewModelProvider.Factory.
package androidx.lifecycle;

public interface c0_2 extends ViewModelProvider.Factory {
}
