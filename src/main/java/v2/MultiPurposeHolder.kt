/*
 * Holds one of five roles, chosen by the constructor and recorded in kind, with three untyped
 * fields whose contents depend on that role. Only kind 3 holds a ViewModelStore, a factory and
 * CreationExtras, which getViewModel casts back to look up or create a view model by key. Kind 1
 * keeps a name and a chain of ValueNode objects, which toString prints as name{v1, v2}. Any other
 * kind falls back to the default toString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v2

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.Y_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.synolix.nnland.data.local.db.UserDataDatabase_Impl
import java.util.Arrays
import java.util.UUID
import kotlin.reflect.KClass
import okhttp3.MultipartBody
import okio.ByteString.Companion.encodeUtf8

class MultiPurposeHolder {

    // Selects which role this instance plays; the other fields hold that role's data.
    @JvmField
    val kind: Int

    @JvmField
    val store: Any?

    @JvmField
    var factory: Any?

    @JvmField
    var extras: Any?

    constructor(layout: FrameLayout, button: ImageButton, textView: TextView, recyclerView: RecyclerView) {
        kind = 4
        store = button
        factory = textView
        extras = recyclerView
    }

    /**
     * getViewModel works only on instances built here, because any other kind fails the casts to
     * ViewModelStore and ViewModelProvider.Factory.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 3
        this.store = store
        this.factory = factory
        this.extras = extras
    }

    constructor(database: UserDataDatabase_Impl) {
        kind = 0
        store = database
        factory = DatabaseAdapter(database, 4)
        extras = DatabaseStatement(database, 6)
    }

    /**
     * Both fields start at the same head node, whose own value toString never prints, because
     * printing starts at head.next.
     */
    constructor(name: String) {
        kind = 1
        val head = ValueNode(8, false)
        factory = head
        extras = head
        store = name
    }

    constructor() {
        kind = 2
        // A random UUID serves as the boundary text, stored as UTF-8 bytes, alongside okhttp's
        // multipart/mixed type and an empty list.
        val boundary = UUID.randomUUID().toString()
        store = boundary.encodeUtf8()
        factory = MultipartBody.MIXED
        extras = ArrayList<Any?>()
    }

    /**
     * A missing key gives null, which fails isInstance and so leads to creation. A stored model of
     * the wrong class is also replaced by a new one.
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModelStore = store as ViewModelStore
        val viewModels = viewModelStore.a
        val viewModel = viewModels.get(key) as ViewModel?
        val isInstance = modelClass.isInstance(viewModel)
        val viewModelFactory = factory as ViewModelProvider.Factory
        if (isInstance) {
            if (viewModelFactory is Y_2) {
                val requeried = viewModel!!
                val registry = viewModelFactory.d
                if (registry != null) {
                    val lifecycle = viewModelFactory.e!!
                    V_2.a(requeried, lifecycle, registry)
                }
            }

            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        // Copies the caller's extras and adds the key, so the factory can read the key without
        // changing the original extras.
        val viewModelCreationExtras = MutableCreationExtras(extras as CreationExtras)
        viewModelCreationExtras.a.put(ViewModelProvider.VIEW_MODEL_KEY, key)

        // Each AbstractMethodError means the factory lacks that overload, so the call drops to the
        // next older one: the KClass form, then Class with extras, then Class alone.
        val createdViewModel: T = try {
            viewModelFactory.create(modelClass, viewModelCreationExtras)
        } catch (e: AbstractMethodError) {
            try {
                viewModelFactory.create(modelClass.java, viewModelCreationExtras)
            } catch (e: AbstractMethodError) {
                viewModelFactory.create(modelClass.java)
            }
        }
        // put returns whatever model was stored under the key before, and that model is cleared
        // once it has been replaced.
        val oldViewModel = viewModels.put(key, createdViewModel) as ViewModel?
        oldViewModel?.clear()
        return createdViewModel
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                val builder = StringBuilder(32)
                builder.append(store as String?)
                builder.append('{')
                var holder = (factory as ValueNode).next as ValueNode?
                var separator = ""
                while (holder != null) {
                    val value = holder.value
                    builder.append(separator)
                    // Wrapping the array lets deepToString print its contents, and the outer
                    // brackets are cut off. For example, an int array holding 1 and 2 becomes
                    // "[[1, 2]]", which is then trimmed to "[1, 2]".
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.next as ValueNode?
                    separator = ", "
                }
                // For example, the name "Foo" with values 1 and "a" gives "Foo{1, a}".
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }
}
