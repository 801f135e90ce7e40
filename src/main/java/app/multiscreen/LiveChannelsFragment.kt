/*
 * Hilt-injected dialog fragment for choosing a live channel. `onCreateView` inflates the layout
 * and builds `binding`, and `onViewCreated` attaches one shared stream adapter to the category
 * callbacks and the search watcher, then starts loading categories. Choosing a category goes
 * through `selectCategory` to `searchStreams`, which cancels any earlier load before starting
 * `loadStreams`. `binding` is non-null only while the view exists. The component manager and
 * context wrapper are created lazily, and the attach callbacks inject both DAOs once.
 */
package app.multiscreen

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catchup.ActionDispatcher
import app.data.dao.LiveCategoryDao
import app.data.dao.LiveStreamDao
import app.data.dao.SeriesStyleHolder
import app.di.SingletonComponentImpl
import app.di.ViewWithFragmentComponentImpl
import com.synolix.nnland.R
import com.synolix.nnland.data.local.db.entities.LiveCategory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Full-screen dialog listing live channels: a search field, a stream list and a
 * category list. Selecting a category loads its streams into the stream list
 * unless a search query has been entered.
 */
@AndroidEntryPoint
class LiveChannelsFragment : DialogFragment(), GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first read in `componentManager()` sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: ContextWrapper? = null

    /**
     * Both `onAttach` overloads call `inject`, and this flag turns every call after the first into
     * a no-op.
     */
    private var injected = false
    private val lock = Any()
    /**
     * When this is true, `getContext` returns the wrapper even after `super.getContext()` has
     * become null.
     */
    private var disableContextFix = false

    // ------------------------------------------------------------------
    // Dependencies
    // ------------------------------------------------------------------

    @Inject lateinit var liveStreamDao: LiveStreamDao

    @Inject lateinit var liveCategoryDao: LiveCategoryDao

    // ------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------

    @JvmField var listener: StreamSelectedCallback? = null
    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so the `!!` reads elsewhere throw if
     * they run while no view exists.
     */
    @JvmField var binding: SeriesStyleHolder? = null

    /** ID of the currently selected category, or null. */
    @JvmField var selectedCategoryId: String? = null

    @JvmField var enterJob: Job? = null

    /** In-flight stream load; cancelled before a new one starts. */
    var searchJob: Job? = null

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with the cloned inflater get the Hilt context wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val streamDispatcher = ActionDispatcher(5, this)
        // The same adapter goes to the category callbacks and the search watcher, so both fill one
        // stream list.
        val streamAdapter = StreamAdapter(streamDispatcher)

        val boundBinding = this.binding!!
        boundBinding.streamList.layoutManager = LinearLayoutManager(requireContext())
        boundBinding.streamList.adapter = streamAdapter

        val categoryCallbacks = CategoryCallback(this, streamAdapter)
        val categoryAdapter = CategoryAdapter(categoryCallbacks)
        boundBinding.categoryList.layoutManager = LinearLayoutManager(requireContext())
        boundBinding.categoryList.adapter = categoryAdapter

        boundBinding.searchField.addTextChangedListener(SearchTextWatcher(this, streamAdapter))

        // The load runs in the view's lifecycle scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadCategories(categoryAdapter, streamAdapter) }
    }

    /**
     * The string goes to `loadStreams` as a category ID. Because the previous job is cancelled
     * first, only the newest request fills the list; picking category A and then B quickly cancels
     * A's load.
     */
    fun searchStreams(query: String, adapter: StreamAdapter) {
        searchJob?.cancel()
        // A name search still running would otherwise fill the list after this load.
        enterJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch { loadStreams(adapter, query) }
    }

    /**
     * Notifications are sent only when `position` differs from the current selection. An old index
     * of -1 is skipped because no row was selected.
     */
    fun selectCategory(category: LiveCategory, position: Int, adapter: StreamAdapter) {
        selectedCategoryId = category.id
        val boundBinding = this.binding!!
        (boundBinding.categoryList.adapter as? CategoryAdapter)?.let { categoryAdapter ->
            if (position != categoryAdapter.selectedIndex) {
                val oldIndex = categoryAdapter.selectedIndex
                categoryAdapter.selectedIndex = position
                if (oldIndex >= 0) categoryAdapter.notifyItemChanged(oldIndex)
                categoryAdapter.notifyItemChanged(position)
            }
        }
        // While the search field holds non-blank text, the stream list is left alone, so picking a
        // category does not overwrite the search results.
        if (this.binding!!.searchField.text.isNullOrBlank()) searchStreams(category.id, adapter)
    }

    /** Closes the picker once a stream is chosen ([allowStateLoss]: also after the state is saved). */
    @Suppress("UNUSED_PARAMETER")
    fun I(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // `fromOnDismiss` is ignored.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(1)
        return dialog
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun componentManager(): FragmentComponentManager {
        // Double-checked locking: the fast path reads without the lock. The field is read again
        // inside the lock so that two threads cannot both create a manager.
        return componentManager ?: run {
            synchronized(lock) {
                val localRef = componentManager
                return (localRef ?: FragmentComponentManager(this).also { newComponentManager ->
                    componentManager = newComponentManager
                })
            }
        }
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // Runs once, because it is guarded by the null check. `disableContextFix` is read at
            // the same moment.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            // Both DAOs are taken from the singleton component of the generated fragment
            // component.
            val entryPoint = generatedComponent() as FragmentEntryPoint
            val fragment = UnsafeCasts.unsafeCast<LiveChannelsFragment>(this)
            val singletonComponent = (entryPoint as ViewWithFragmentComponentImpl).singletonComponent
            fragment.liveStreamDao = SingletonComponentImpl.providePlaylistDao(singletonComponent)
            fragment.liveCategoryDao = SingletonComponentImpl.provideFavoriteDao(singletonComponent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_live_channels, container, false)

        // `missingId` always holds the ID being looked up. If `search_field` is absent, for
        // example, the exception names `search_field`.
        var missingId = R.id.stream_list
        val streamList = view.findViewById<RecyclerView>(missingId)
        if (streamList != null) {
            missingId = R.id.search_field
            val searchField = view.findViewById<EditText>(missingId)
            if (searchField != null) {
                missingId = R.id.category_list
                val categoryList = view.findViewById<RecyclerView>(missingId)
                if (categoryList != null) {
                    // The layout root must be a `LinearLayout`; otherwise this cast throws.
                    val root = view as LinearLayout
                    binding = SeriesStyleHolder(root, streamList, searchField, categoryList)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val existingWrapper = this.contextWrapper
        // Attaching again to a different activity than the one the existing wrapper was built for
        // fails this check.
        Preconditions.checkState(
            existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    override fun getContext(): Context? {
        // Returns null while the fragment is detached, unless the context fix is disabled.
        if (super.getContext() == null && !disableContextFix) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override fun onStart() {
        super.onStart()
        // -1 is `MATCH_PARENT` in both directions, so the dialog window fills the screen.
        dialog?.window?.setLayout(-1, -1)
    }

}
