// Names play-core's internal provider interface (its generated DI factories; B = get).
package F1;

public interface c_2 {
    Object B();
}
