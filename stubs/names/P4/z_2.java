// Names kotlinx.coroutines.CoroutineScope.
package P4;

public interface z_2 extends kotlinx.coroutines.CoroutineScope {
}
