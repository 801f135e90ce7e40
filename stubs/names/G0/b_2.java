// Names coil.ComponentRegistry (a..e = interceptors, mappers, keyers, fetcher factories, decoder factories).
package G0;

import java.util.List;

/**
 * Only stores the five lists, without the builder or lookup methods of Coil's ComponentRegistry.
 */
public final class b_2 {
    public final List a;
    public final List b;
    public final List c;
    public final List d;
    public final List e;

    public b_2(List interceptors, List mappers, List keyers, List fetcherFactories, List decoderFactories) {
        this.a = interceptors;
        this.b = mappers;
        this.c = keyers;
        this.d = fetcherFactories;
        this.e = decoderFactories;
    }
}
