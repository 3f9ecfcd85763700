/*
 * Builds a log string on each call: decodes the input from hex, then base64, and reports the
 * decoded value with how long that decoding took.
 */
package org.koin.generated.DefaultKy

import kotlin.time.TimeSource

/**
 * Форматирует сообщение с временем декодирования и декодированным значением
 */
private class ElapsedTimeMessage(
    private val input: String
) : () -> String {
    override fun invoke(): String {
        val now = TimeSource.Monotonic.markNow()

        val value = input.hexToBytes().decodeToString().decodeBase64()
        return "FROM - time -${now.elapsedNow()} value - $value"
    }
}
