/*
 * Sends an authentication log event through the analytics collector, carrying the stored log UID
 * together with stand, platform, OIDC stand and session identifiers.
 */
package org.koin.generated.DefaultKy

suspend fun AuthDependencies.sendLogUid() {
    // When no log UID is stored, nothing is sent.
    authSharedPreferencesStorage.getLogUid()?.let { uid ->
        authAnalytic.analyticCollector.send(
            LogUidAuth(
                reporter = "SID",
                app = "app",
                type = "AUTH",
                stand = authAnalytic.generalRamStorage.standText,
                platform = AppInfo.appId,
                version = "android_1.8.17",
                oidcStandId = authAnalytic.generalRamStorage.getOidcStandId(),
                sessionId = authRamStorage.sessionId,
                logUid = uid
            )
        )
    }
}
