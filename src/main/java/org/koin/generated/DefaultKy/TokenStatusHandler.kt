/*
 * Callback that passes each SidEventsBridge status it receives to sendEvent on the holder's
 * appTokenRamStorage.
 */
package org.koin.generated.DefaultKy

internal class TokenStatusHandler(private val holder: AppTokenChecker) : (SidEventsBridge) -> Unit {
    override fun invoke(tokenStatus: SidEventsBridge) {
        holder.appTokenRamStorage.sendEvent(tokenStatus)
    }
}
