/*
 * Coroutine body that hands a fixed list to the activity's primary observer through
 * showCategories. invoke uses create to build a fresh instance bound to the given continuation,
 * runs invokeSuspend on it at once and returns that result: Unit when the observer exists, null
 * when it does not.
 */
package app.backdrops;

import com.synolix.nnland.ui.categories.CategoriesActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class CategoriesDeliveryJobPrimary extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CategoriesActivity activity;
    public final ArrayList list;

    public CategoriesDeliveryJobPrimary(CategoriesActivity categoriesActivity, ArrayList arrayList, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.activity = categoriesActivity;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoriesDeliveryJobPrimary) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoriesDeliveryJobPrimary(this.activity, this.list, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The observer is read when the body runs, not when the job is built, so one set on the
        // activity in between is the one used.
        CategoriesLifecycleObserver categoriesLifecycleObserver = this.activity.primaryObserver;
        // No observer yet: the job yields null instead of Unit
        if (categoriesLifecycleObserver == null) {
            return null;
        }
        categoriesLifecycleObserver.showCategories(this.list);
        return Unit.INSTANCE;
    }
}
