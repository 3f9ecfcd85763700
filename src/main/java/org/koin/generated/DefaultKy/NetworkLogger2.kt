package org.koin.generated.DefaultKy

/**
 * Accepts any message and keeps nothing.
 */
internal class NetworkLogger2 {
    // No-op: messages are discarded.
    fun log(message: String) {}
}
