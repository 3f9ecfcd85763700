/*
 * Decides whether the stored session can still be used and reports one of four markers through
 * onResult. It first waits for any job on source's coroutine scopes, then reads the enabled flag
 * and token.
 */
package org.koin.generated.DefaultKy

import java.util.Date

//<editor-fold desc="Check Expiry">
internal suspend fun CacheHolder.checkExpiry(onResult: (ResolvePromiseAction) -> Unit) {
    (source.coroutineScopes as ConfigRepository).job?.join()
    val isEnabled = repository.isEnabled()
    val accessToken = repository.getToken()
    // expireDays is converted from days to milliseconds
    val isExpired = isEnabled && accessToken != null &&
        Date().time > (accessToken.timestamp + source.getConfig().expireDays * 86400000L)

    // The branches are checked in order, so a disabled repository gives RequireReloginMarker even
    // when there is no token. For example, with expireDays 30 a token expires 2,592,000,000 ms
    // after its timestamp.
    val isValid = when {
        !isEnabled ->  RequireReloginMarker
        accessToken == null ->  ServiceUnavailableMarker
        isExpired ->  HasExpireMarker
        else ->  IsValidMarker
    }
    onResult(isValid)
}
