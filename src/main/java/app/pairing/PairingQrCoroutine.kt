/*
 * Starts TV pairing by sending this device's public key to the pairing service and showing the
 * returned display code both as text and as a QR image of a pairing link. It then launches a
 * polling coroutine and stores it in the activity's pollJob. A failed request shows an error and
 * returns before any of the pairing UI is touched. A failed QR render only leaves the image
 * hidden, because the text code is already shown.
 */
package app.pairing

import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import applog.LogHolder
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.synolix.nnland.R
import com.synolix.nnland.ui.pairing.TVPairingActivity
import crypto.KeyHolder
import di.ServiceLocator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.PortalUrlNormalizer

suspend fun CoroutineScope.startPairingQr(activity: TVPairingActivity, serviceLocator: ServiceLocator) {
    val logger = LogHolder.logger
    val ticket: app.pairing.PairingTicket
    try {
        val client = activity.pairingClient
        val bytes = (serviceLocator.keys as KeyHolder).keyPair().publicKey.encoded
        val publicKey = Base64.encodeToString(bytes, Base64.NO_WRAP)
        ticket = client.createPairing("androidtv", publicKey)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine ends normally instead of showing a pairing
        // error.
        if (e is CancellationException) throw e
        logger.log()
        activity.showError(activity.getString(R.string.tv_pair_request_failed))
        return
    }

    val binding = activity.binding
    binding.code.text = ticket.displayCode
    val pairingUrl = "https://pairing.example/pair?code=" + ticket.displayCode
    val bitmap: Bitmap? = try {
        val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M, EncodeHintType.MARGIN to 1)
        val bitMatrix = PortalUrlNormalizer.encodeQrCode(pairingUrl, hints)
        val width = 512
        val height = 512
        // Each pixel takes the matrix cell at the same x and y, with set cells drawn black and
        // clear cells drawn white.
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                b.setPixel(x, y, if (bitMatrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
            }
        }
        b
    } catch (e: Throwable) {
        logger.log()
        null
    }

    if (bitmap != null) {
        binding.qrImage.setImageBitmap(bitmap)
        binding.qrImage.visibility = View.VISIBLE
    }
    binding.progress.visibility = View.VISIBLE
    binding.statusText.text = activity.getString(R.string.tv_pair_waiting)

    // Polling runs as a child of this scope, so cancelling the scope also stops it.
    activity.pollJob = launch(block = TvPairingStarter(activity, ticket))
}
