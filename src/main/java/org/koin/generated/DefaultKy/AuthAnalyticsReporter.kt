/*
 * Builds authorization analytics events and passes each one to AnalyticsCollector.insertEvent. The
 * button and auth events share the same context fields, all read fresh on every call: the partner
 * id from getOidcStandId, the app id, the session id from the auth storage, a decoded platform
 * value, the stand text and a "1"/"0" loaded flag. The auth-check event reads the stand and
 * partner id directly and takes a message and result from the caller. Every method casts the
 * storages to their RAM implementations, so other implementations cannot be passed in.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.TypeAuthModel

/**
 * Отвечает за отправку событий аналитики, связанных с авторизацией
 */
class AuthAnalyticsReporter(
    private val analyticCollector: AnalyticsCollector,
    private val generalRamStorage: GeneralRamStorage,
    private val authRamStorage: AuthStorage
) {
    /**
     * Отправляет событие о нажатии кнопки
     */
    fun sendButtonEvent(model: TypeAuthModel?) {
        // This throws ClassCastException unless the storage is GeneralRamStorageImpl, and the auth
        // storage cast below has the same requirement.
        val partnerId = (generalRamStorage as GeneralRamStorageImpl).getOidcStandId()
        val appId = AppInfo.getAppId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId

        // One of two fixed encoded strings is chosen by whether Intents.canOpenSidLogin() returns
        // true, and decodeString turns it into the reported platform value.
        val platform = if (Intents.canOpenSidLogin()) {
            "63324a7662413d3d"
        } else {
            "626d39755a513d3d"
        }

        val platformValue = decodeString(platform)
        val storage = generalRamStorage as GeneralRamStorageImpl
        val standValue = storage.standText
        // The flag is sent as a string, so a loaded storage gives "1" and any other state gives
        // "0".
        val standLoadedValue = if (storage.loaded) "1" else "0"

        analyticCollector.insertEvent(
            ButtonClickEvent(
                sdkVersion = "android_1.8.17",
                partnerId = partnerId,
                appId = appId,
                sessionId = sessionId,
                platform = platformValue,
                standValue = standValue,
                standLoaded = standLoadedValue,
                provider = model?.type,
                event = "BUTTON",
            )
        )
    }

    /**
     * Отправляет событие аналитики авторизации
     * @param message сообщение об ошибке, null или пустое, если авторизация успешна
     */
    fun sendAuthEvent(message: String?) {
        val partnerId = (generalRamStorage as GeneralRamStorageImpl).getOidcStandId()
        val appId = AppInfo.getAppId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId

        val platform = if (Intents.canOpenSidLogin()) {
            "63324a7662413d3d"
        } else {
            "626d39755a513d3d"
        }

        val platformValue = decodeString(platform)
        val storage = generalRamStorage as GeneralRamStorageImpl
        val standValue = storage.standText
        val standLoadedValue = if (storage.loaded) "1" else "0"
        // A null, empty or whitespace-only message counts as success, so sendAuthEvent(" ")
        // reports "success" with error " ".
        val authValue = if (message.isNullOrBlank()) "success" else "fail"

        analyticCollector.insertEvent(
            AuthAnalyticsEvent(
                sdkVersion = "android_1.8.17",
                partnerId = partnerId,
                appId = appId,
                sessionId = sessionId,
                platform = platformValue,
                standValue = standValue,
                standLoaded = standLoadedValue,
                auth = authValue,
                error = message,
                provider = "AUTH"
            )
        )
    }

    /**
     * Passing null makes the blank check in sendAuthEvent report "success" with a null error.
     */
    fun sendAuthSuccess() = sendAuthEvent(null)

    /**
     * With the defaults this reports a failed check with no message, and unlike the other methods
     * it sends no session or platform.
     */
    fun sendAuthCheck(message: String? = null, result: Boolean = false) {
        analyticCollector.insertEvent(
            WebViewErrorForAuth(
                partner = "SID",
                device = "app",
                provider = "AUTH",
                standName = (generalRamStorage as GeneralRamStorageImpl).standText,
                appId = AppInfo.getAppId(),
                sdkVersion = "android_1.8.17",
                oidc = (generalRamStorage as GeneralRamStorageImpl).getOidcStandId(),
                message = message,
                result = result
            )
        )
    }
}
