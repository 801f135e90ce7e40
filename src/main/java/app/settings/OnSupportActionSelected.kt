package app.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.ui.common.SupportItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the support dialog does with the row the user picked (app.ui.common.ActionClickListener
 * kind 0 dismisses the dialog, then calls [invoke]): opens the item's url (a web, telegram,
 * whatsapp or mailto link) in whatever app handles it, from a coroutine on [scope], so the dialog
 * is gone before the other app comes up.
 */
class OnSupportActionSelected(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
) : (SupportItem) -> Unit {
    override fun invoke(item: SupportItem) {
        scope.launch {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
            // Started from a non-activity context the intent needs a task of its own.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app on the box opens this kind of link: say so instead of crashing.
                Toast.makeText(context, item.url, Toast.LENGTH_LONG).show()
            }
        }
    }
}
