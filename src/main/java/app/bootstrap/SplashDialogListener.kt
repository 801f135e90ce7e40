package app.bootstrap

import android.content.DialogInterface
import com.synolix.nnland.ui.splash.SplashActivity

/** Buttons of the splash error dialog: kind 0 retries the start-up, kind 1 leaves the app. */
class SplashDialogListener(private val activity: SplashActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        when (kind) {
            0 -> activity.viewModel.start()
            else -> activity.finish()
        }
    }
}
