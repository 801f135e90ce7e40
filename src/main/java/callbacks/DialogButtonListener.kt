package callbacks

import android.app.AlertDialog
import android.view.View

/**
 * The confirm dialog's OK button: app.catchup.ClickHandler kind 20 runs the action (a y3.a_2), then
 * dismisses the dialog. A Kotlin action is handed on as that type.
 */
@Suppress("FunctionName")
fun DialogButtonListener(onOk: (() -> Unit)?, dialog: AlertDialog, kind: Int): View.OnClickListener =
    app.catchup.ClickHandler(onOk?.let { action -> y3.a_2 { action(); kotlin.Unit } }, dialog, kind)

/** PlayerSettingsActivity registers its injector under this name (ActivityInjector case 21). */
typealias ActivityCallback = app.catchup.ActivityInjector
