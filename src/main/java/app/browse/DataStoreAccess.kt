@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.browse

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * DataStoreImpl's private cache and read (UpdateCollector kind 5, DataStore's own loop merged in by
 * the shrinker): Kotlin can't reach a library class's private members, so these hand on through
 * reflection to the same members.
 */

internal val DataStoreImpl<*>.inMemoryCache: DataStoreInMemoryCache<*>
    get() = DataStoreImpl::class.java.getDeclaredField("inMemoryCache").apply { isAccessible = true }.get(this) as DataStoreInMemoryCache<*>

internal suspend fun DataStoreImpl<*>.readDataAndUpdateCache(requireLock: Boolean): Any? =
    suspendCoroutineUninterceptedOrReturn { cont ->
        DataStoreImpl::class.java.declaredMethods.first { it.name == "readDataAndUpdateCache" }
            .apply { isAccessible = true }.invoke(this, requireLock, cont)
    }
