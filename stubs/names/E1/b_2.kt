// Names com.google.android.play.core.ktx AppUpdateManagerKtx.requestAppUpdateInfo (P): the manager's update info, awaited;
// and kotlin.text's RegexKt.findNext (e): the next match of a matcher at or after an index.
package E1

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object b_2 {
    @JvmStatic
    fun e(matcher: java.util.regex.Matcher, from: Int, input: CharSequence): MatchResult? =
        if (!matcher.find(from)) null else matcher.pattern().toRegex().find(input, from)

    suspend fun P(manager: e_2): a_2 = suspendCancellableCoroutine { continuation ->
        manager.appUpdateInfo
            .addOnSuccessListener { info -> continuation.resume(a_2(info)) }
            .addOnFailureListener { error -> continuation.resumeWithException(error) }
    }
}
