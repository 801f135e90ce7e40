// Names coil.map.Mapper (a component registered with ComponentRegistry.Builder.add).
package N0;

public interface a_2 extends coil.map.Mapper<Object, Object> {
}
