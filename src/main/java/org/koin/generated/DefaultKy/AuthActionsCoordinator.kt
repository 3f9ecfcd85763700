package org.koin.generated.DefaultKy

import sid.sdk.global.models.TypeAuthModel

/**
 * Thin facade over the auth use cases; each method forwards to one use case.
 */
class AuthActionsCoordinator(
    val subscribeToAuthEventsUseCase: SubscribeToAuthEventsUseCase,
    val restoreAuthDataUseCase: RestoreAuthDataUseCase,
    val clearAuthDataUseCase: ClearAuthDataUseCase,
    val setAuthUIDUseCase: SetAuthUIDUseCase,
    val createLoginUriUseCase: CreateLoginUriUseCase,
    val isSuccessAuthResultWebViewUseCase: IsSuccessAuthResultWebViewUseCase,
    val setStandUseCase: SetStandUseCase,
    val loginWithIDUseCase: LoginWithIDUseCase,
    val getSeamlessUriSchemeUseCase: GetSeamlessUriSchemeUseCase,
    val loginWithNativeWebViewUseCase: LoginWithNativeWebViewUseCase,
    val reLoginAuthELKLiteUseCase: ReLoginAuthELKLiteUseCase,
    val loginWithSBOnlineUseCase: LoginWithSBOnlineELKLiteUseCase,
    val loginWithSIDToCustomTabsUseCase: LoginWithSIDToCustomTabsUseCase,
    val getSIDAuthResultUseCase: GetSIDAuthResultUseCase,
    val sendOtherAuthUseCase: SendOtherAuthUseCase,
    val loginWithPhoneNumberUseCase: LoginWithPhoneNumberUseCase,
    val loginApp2App: LoginApp2AppUseCase,
    val setUserIDUseCase: SetUserIDUseCase,
    val updateAppTokenCallInformationUseCase: UpdateAppTokenCallInformationUseCase,
    val saveAppTokenUseCase: SaveAppTokenUseCase,
    val deleteAppTokenAuthUseCase: DeleteAppTokenAuthUseCase,
) {

    // --- Методы UseCase ---

    fun saveAppToken(appToken: String, model: TypeAuthModel?) {
        // The logged tag reads "safeAppToken" while the method is saveAppToken, so searching logs
        // needs that spelling.
        SdkLogger.log("APP_TOKEN", "safeAppToken", false, 12)
        saveAppTokenUseCase.invoke(appToken, model)
    }

    /**
     * Logs before delegating, so the entry appears even if the use case throws.
     */
    fun updateAppTokenCallInformation() {
        SdkLogger.log("APP_TOKEN", "updateAppTokenCallInformation", false, 12)
        updateAppTokenCallInformationUseCase.invoke()
    }

    /**
     * Delegates without logging, unlike the app token methods above.
     */
    fun setAuthUID() {
        setAuthUIDUseCase.invoke()
    }

    /**
     * Delegates without logging; the deletion behaviour lives in the use case.
     */
    fun deleteAppTokenAuth() {
        deleteAppTokenAuthUseCase.invoke()
    }
}
