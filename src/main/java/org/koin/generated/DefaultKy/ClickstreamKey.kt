package org.koin.generated.DefaultKy

/**
 * Hashes the receiver with "clickstream" appended, not the bare string.
 */
internal fun String.clickstreamKey(): String = sha256Hex(this + "clickstream")
