package com.synolix.nnland.ui.soon

import android.os.Bundle
import app.ui.HiltScreenActivity
import databinding.ActivitySoonBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Placeholder screen with an optional title and a back button.
 */
@AndroidEntryPoint
class SoonActivity : HiltScreenActivity(24) {

    lateinit var binding: ActivitySoonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558451, null, false)
        // bind throws if a view of the layout is missing, naming the missing view's resource.
        binding = ActivitySoonBinding.bind(view)
        val root = binding.root
        setContentView(root)

        // A title resource id of 0 means none was passed, so the layout's own title text stays; 0
        // is never handed to setText.
        intent.getIntExtra(EXTRA_TITLE_RES, ZERO)
            .takeIf { it != ZERO }
            ?.let { binding.title.setText(it) }

        binding.backButton.setOnClickListener { finish() }
    }

    private companion object {
        private const val ZERO = 0
        private const val EXTRA_TITLE_RES = "title_res"
    }
}
