// Names kotlinx.coroutines.BuildersKt (n = launch$default: null context = EmptyCoroutineContext, mask 3 = default context and start).
package P4;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class B_2 {
    private B_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job n(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Ignores the mask, whereas launch$default applies defaults only for its set bits.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
