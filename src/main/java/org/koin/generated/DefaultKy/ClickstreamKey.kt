package org.koin.generated.DefaultKy

/**
 * Hashes the receiver with "clickstream" appended, not the bare string.
 */
internal fun String.clickstreamKey(): String = sha256Hex(this + "clickstream")

/** Lower-case hex of the SHA-256 digest of the UTF-8 bytes. */
internal fun sha256Hex(value: String): String =
    java.security.MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
