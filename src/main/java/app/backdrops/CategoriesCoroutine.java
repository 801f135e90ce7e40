/*
 * Runs PortalLauncher.launch for the given CategoriesActivity as a suspendable block with a resume
 * point. invoke creates a fresh instance for each run, so label starts at 0. The first pass calls
 * launch and, if it suspends, returns the suspension marker. The resume pass only rethrows a
 * failure and then finishes with Unit.
 */
package app.backdrops;

import com.synolix.nnland.ui.categories.CategoriesActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The home header's content-update action (CategoriesClickListener 4): PortalLauncher starts the
 * content update for the saved session, or tells that its credentials are missing.
 */
public final class CategoriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoriesActivity activity;
    /**
     * The label is 0 before launch and 1 after it. It is set to 1 before the call so that a resume
     * lands in case 1.
     */
    private int label;

    public CategoriesCoroutine(CategoriesActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CategoriesCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CategoriesCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (new PortalLauncher(activity).launch(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the instance was resumed without being started through
                // invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
