/*
 * Shows a placeholder screen. It inflates activity_soon and checks that five required views exist.
 * It keeps the root, back button and title in binding, puts the root on screen and optionally
 * replaces the title text from a string-resource extra. Pressing back finishes the activity.
 */
package com.synolix.nnland.ui.soon

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synolix.nnland.R
import com.synolix.nnland.ui.widget.BrandLoaderView
import app.ui.common.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import screens.ActivityRetainedBuilder
import util.CursorUtils
import app.ui.HiltScreenActivity

/**
 * Placeholder screen with an optional title and a back button.
 */
@AndroidEntryPoint
class SoonActivity : HiltScreenActivity(24) {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRetainedBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_soon, null, false)
        // Each lookup is cast to a nullable type, so an absent view reaches the elvis operator and
        // throws with the resource name. Loader, subtitle and text are only checked, not kept.
        val backButton = CursorUtils.findChildViewById(R.id.back_button, view) as ImageButton?
            ?: throw missingView(view, R.id.back_button)
        CursorUtils.findChildViewById(R.id.loader, view) as BrandLoaderView?
            ?: throw missingView(view, R.id.loader)
        CursorUtils.findChildViewById(R.id.subtitle, view) as TextView?
            ?: throw missingView(view, R.id.subtitle)
        CursorUtils.findChildViewById(R.id.text, view) as TextView?
            ?: throw missingView(view, R.id.text)
        val titleView = CursorUtils.findChildViewById(R.id.title, view) as TextView?
            ?: throw missingView(view, R.id.title)
        // The cast assumes the layout's root is a ConstraintLayout, and throws ClassCastException
        // otherwise.
        val root = view as ConstraintLayout
        binding = ActivityRetainedBuilder(root, backButton, titleView, 24)
        setContentView(root)

        // A missing extra yields ZERO, which takeIf turns into null, so the layout's own title
        // text stays. Android never issues 0 as a valid resource ID.
        intent.getIntExtra(EXTRA_TITLE_RES, ZERO)
            .takeIf { it != ZERO }
            ?.let { (binding.titleText as TextView).setText(it) }

        (binding.backButton as ImageButton).setOnClickListener { finish() }
    }

    /**
     * getResourceName resolves the ID to its package:type/name form for the message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    private companion object {
        private const val ZERO = 0
        private const val EXTRA_TITLE_RES = "title_res"
    }
}
