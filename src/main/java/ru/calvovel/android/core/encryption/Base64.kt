package ru.calvovel.android.core.encryption

import android.util.Base64 as AndroidBase64

/**
 * Base64 text of the purchase data that the app sends to the server: the standard alphabet, with
 * padding and without line breaks.
 */
object Base64 {

    @JvmStatic
    fun encode(source: ByteArray): String = AndroidBase64.encodeToString(source, AndroidBase64.NO_WRAP)
}
