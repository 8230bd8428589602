/*
 * Turns a string into a square QR bitmap with ZXing, using one pixel per matrix position.
 */
package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Draws [qrData] as a black-on-white QR code of [size] pixels square. */
class QrBitmapEncoder(private val qrData: String, private val size: Int = 512) {

    /**
     * encode always sets bitmap, because ZXing throws on failure instead of giving null.
     */
    class Result(val bitmap: Bitmap?)

    fun encode(): Result {
        val matrix = QRCodeWriter().encode(qrData, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        /**
         * Pixels are row-major: index i is column i % size and row i / size. With size 512, i =
         * 1025 is column 1, row 2.
         */
        val pixels = IntArray(size * size) { i -> if (matrix.get(i % size, i / size)) Color.BLACK else Color.WHITE }
        return Result(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888))
    }
}
