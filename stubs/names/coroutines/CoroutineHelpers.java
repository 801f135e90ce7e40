// Names kotlinx.coroutines.BuildersKt (launch = launch$default: null context = EmptyCoroutineContext, mask 3 = default context and start).
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return P4.B_2.n(scope, context, block, defaults);
    }
}
