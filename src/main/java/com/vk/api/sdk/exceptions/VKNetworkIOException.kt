package com.vk.api.sdk.exceptions

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Общая ошибка ввода/вывода многих операций при общении с сервером ВК.
 *
 * @param detailMessage описание ошибки
 * @param throwable породившее ошибку исключение
 *
 * @see InterruptedIOException
 */
open class VKNetworkIOException @JvmOverloads constructor(
    detailMessage: String = "",
    throwable: Throwable? = null
) : IOException(detailMessage, throwable) {

    /**
     * The cause becomes the message source too, so toString reports the cause even when no text is
     * given.
     */
    constructor(throwable: Throwable?) : this("", throwable)

    override fun toString(): String = buildString {
        append("NetworkIO(")
        append("noNetwork=")
        // An unknown host or socket failure is flagged as noNetwork=1, anything else as 0.
        append(if (cause is UnknownHostException || cause is SocketException) 1 else 0)
        append(",interrupted=")
        append(if (cause is InterruptedIOException || cause is InterruptedException) 1 else 0)
        append(',')
        // With no cause this appends the text "null".
        append(cause?.toString())
        append(')')
    }

    companion object {
        const val serialVersionUID = -2758493010294573829L
    }
}
