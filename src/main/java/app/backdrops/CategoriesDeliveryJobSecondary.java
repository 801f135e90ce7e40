/*
 * Coroutine body that hands a fixed list to the activity's secondary observer through
 * showCategories. Unlike the primary job, invoke discards invokeSuspend's result and always
 * returns Unit, and a missing observer just skips delivery. create puts the same activity and list
 * references into an instance bound to the new continuation.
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

public final class CategoriesDeliveryJobSecondary extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CategoriesActivity activity;
    public final ArrayList list;

    public CategoriesDeliveryJobSecondary(CategoriesActivity categoriesActivity, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.activity = categoriesActivity;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CategoriesDeliveryJobSecondary job = (CategoriesDeliveryJobSecondary) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it runs to completion before invoke returns.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoriesDeliveryJobSecondary(this.activity, this.list, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed into this body carries a failure, before any observer is
        // touched.
        ResultKt.throwOnFailure(obj);
        CategoriesLifecycleObserver categoriesLifecycleObserver = this.activity.secondaryObserver;
        if (categoriesLifecycleObserver != null) {
            categoriesLifecycleObserver.showCategories(this.list);
        }
        return Unit.INSTANCE;
    }
}
