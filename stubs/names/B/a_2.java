// Names play-core's internal component of the app-update DI graph (e = its context module).
package B;

public class a_2 {
    public final Object e;

    public a_2(Object contextModule) {
        this.e = contextModule;
    }
}
