package view.tree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

/**
 * Yields root first. A ViewGroup then adds all its descendants; other views yield only
 * themselves.
 */
suspend fun SequenceScope<View>.collectDescendants(root: View) {
    yield(root)
    if (root !is ViewGroup) return

    yieldAll(root.descendants)
}
