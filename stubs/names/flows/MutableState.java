// Names kotlinx.coroutines.flow.MutableStateFlow. Only imported (app/catchup/ActionDispatcher declares its two state variables with kotlinx's own type, since the view models hand out kotlinx flows); a Java interface cannot extend MutableStateFlow (clashing collect() erasures).
package flows;

public interface MutableState<T> {
}
