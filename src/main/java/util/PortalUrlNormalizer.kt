package util

import app.regex.StringUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** The shrinker's merged helper as the pairing screens call it. */
object PortalUrlNormalizer {
    /** The QR matrix of [text], 512 × 512 modules' worth of pixels, written by ZXing with [hints]. */
    @JvmStatic
    fun encodeQrCode(text: String, hints: Map<EncodeHintType, *>): BitMatrix =
        QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, hints)

    /**
     * The account key a user's pairings are listed by: the same key the phone sends with each
     * pairing (StringUtils.sha of the panel URL and the username).
     */
    @JvmStatic
    fun buildUserUrl(panelUrl: String, username: String): String = StringUtils.sha(panelUrl, username)
}
