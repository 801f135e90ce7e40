/*
 * Builds a dialog of support contact rows, each with an icon, a title and an optional subtitle,
 * and opens the chosen row's target with a view intent. The rows are a list of SupportOption
 * values that are inflated one by one into the dialog's container. A row click dismisses the
 * dialog, then launches the intent in the given scope. When no row is built, only a toast is
 * shown.
 */
package app.settings

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.support.SupportOption
import com.google.android.material.button.MaterialButton
import com.synolix.nnland.R
import com.synolix.nnland.ui.settings.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun SettingsActivity.showSupportDialog(scope: CoroutineScope) {
    val support = settingsStore().getString("urls.support").orEmpty().trim()
    val telegram = settingsStore().getString("urls.telegram").orEmpty().trim()
    val whatsapp = settingsStore().getString("urls.whatsapp").orEmpty().trim()
    settingsStore().getString("urls.website").orEmpty().trim()
    // The website value is decoded from a Base64 constant with default flags and turned into a
    // string as UTF-8.
    val website = String(Base64.decode("bm9ubGFuZC5uZXQ=", Base64.DEFAULT))

    // Only the website entry has a value; the other entries are built from empty strings.
    val rows = buildList {
        if ("".isNotBlank()) {
            add(
                SupportOption(
                    drawableResId = R.drawable.ic_support_telegram,
                    title = getString(R.string.settings_support_telegram_label),
                    subtitle = withoutScheme(""),
                    target = withScheme(""),
                )
            )
        }
        if ("".isNotBlank()) {
            add(
                SupportOption(
                    drawableResId = R.drawable.ic_support_whatsapp,
                    title = getString(R.string.settings_support_whatsapp_label),
                    subtitle = withoutScheme(""),
                    target = withScheme(""),
                )
            )
        }
        // A row is added only for a non-blank website, and its subtitle and target both come from
        // that same address, through withoutScheme and withScheme.
        if (website.isNotBlank()) {
            add(
                SupportOption(
                    drawableResId = R.drawable.launcher_icon,
                    title = getString(R.string.settings_support_website_label),
                    subtitle = withoutScheme(website),
                    target = withScheme(website),
                )
            )
        }
        if ("".isNotBlank()) {
            add(
                SupportOption(
                    drawableResId = R.drawable.ic_support_email,
                    title = getString(R.string.settings_support_email_label),
                    subtitle = "".removePrefix("mailto:"),
                    target = "mailto:${"".removePrefix("mailto:")}",
                )
            )
        }
    }

    // With nothing to list, the method stops after the toast, so an empty dialog never appears.
    if (rows.isEmpty()) {
        Toast.makeText(this, R.string.settings_session_missing, Toast.LENGTH_SHORT).show()
        return
    }

    // Click listeners are not suspending contexts, so the view intent is started in a coroutine of
    // the passed scope.
    val onOptionSelected: (SupportOption) -> Unit = { option ->
        scope.launch {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(option.target)))
        }
    }

    // Inflated without a parent because the dialog attaches the view itself through setView.
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_support_apps, null)
    val optionsContainer = dialogView.findViewById<LinearLayout>(R.id.supportOptionsContainer)!!
    val dialog = AlertDialog.Builder(this)
        .setView(dialogView)
        .create()
    // Removes the default window background so only what the inflated layout draws is visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Converts 8 dp to pixels with truncation; at density 1.33, 10.64 becomes 10.
    val itemSpacing = (8 * resources.displayMetrics.density).toInt()

    val inflater = LayoutInflater.from(this)
    var firstRow: View? = null
    rows.forEachIndexed { index, row ->
        val itemView = inflater.inflate(R.layout.dialog_support_app_item, optionsContainer, false)
        itemView.findViewById<ImageView>(R.id.supportItemIcon)!!.setImageResource(row.drawableResId)
        itemView.findViewById<TextView>(R.id.supportItemTitle)!!.text = row.title
        itemView.findViewById<TextView>(R.id.supportItemSubtitle)!!.apply {
            text = row.subtitle
            // A blank subtitle is hidden so the row keeps no empty line.
            isVisible = row.subtitle.isNotBlank()
        }
        // The dialog is dismissed before the intent is launched.
        itemView.setOnClickListener {
            dialog.dismiss()
            onOptionSelected(row)
        }
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only gaps between rows get spacing: three rows get top margins of 0, 8 dp and 8 dp.
        layoutParams.topMargin = if (index == 0) 0 else itemSpacing
        optionsContainer.addView(itemView, layoutParams)
        if (index == 0) {
            firstRow = itemView
        }
    }

    dialogView.findViewById<MaterialButton>(R.id.cancelButton)!!.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
    // Focus is requested only after show, once the rows are attached to the dialog's window.
    firstRow?.requestFocus()
}
