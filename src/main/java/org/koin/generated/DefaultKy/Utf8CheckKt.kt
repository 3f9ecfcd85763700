package org.koin.generated.DefaultKy

import java.io.EOFException
import okio.Buffer

/**
 * Best-effort check whether the buffer holds human-readable UTF-8 text.
 * Peeks at up to 64 bytes (or the entire buffer if smaller) and decodes at most 16 code points.
 * Rules:
 *  - Running out of bytes in the middle of a code point means not text.
 *  - Any control character other than whitespace means binary.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    return try {
        val peek = Buffer()
        // Copying into a separate buffer leaves this buffer's bytes unread.
        copyTo(peek, 0, this.size.coerceAtMost(64))

        // Try decoding a slice of bytes as UTF-8
        repeat(16) {
            // Fewer than 16 code points that all decode cleanly still count as text, and an empty
            // buffer does too.
            if (peek.exhausted()) return true
            val cp = peek.readUtf8CodePoint()
            // reject obvious binary control chars (except common whitespace)
            if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) return false
        }
        true
    } catch (_: EOFException) {
        false
    }
}
