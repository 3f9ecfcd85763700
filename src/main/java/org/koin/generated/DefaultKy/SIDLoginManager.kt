/*
 * Drives a SID sign-in and reads back its result. startLogin or startTelephoneLogin store the
 * state and nonce found in the incoming uri and set authType. On the web path they rewrite the uri
 * with buildAuthUri and pass it to launchAuth, which tries, in order, a WebView activity, Custom
 * Tabs, a default WebView and a fallback browser. parseAuthResult must run afterwards on the same
 * instance, because it compares the returned state with the stored one and then clears state and
 * nonce. Storage, settings and token helpers are lazy singletons; the companion ones are shared by
 * all instances.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import android.widget.Toast
import java.util.Calendar
import sid.sdk.auth.R
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.global.models.StandName
import sid.sdk.global.models.TypeAuthModel
import sid.sdk.init.SID
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

/**
 * Запускает вход через SID и разбирает результат авторизации.
 */
class SIDLoginManager(
    val standName: StandName,
) {
    /**
     * Copied from the start uri and reset to null by parseAuthResult; while it is null, no result
     * can count as a success.
     */
    var state: String? = null

    var nonce: String? = null

    /**
     * Set to APP_2_APP or APP_2_WEB by the start methods and passed to saveAppToken; it stays null
     * if a result is parsed before any start call.
     */
    var authType: TypeAuthModel? = null

    init {
        Logger.info(
            "SIDLoginManager",
            "SIDLoginManager - Создан, standName - $standName"
        )
    }

    fun buildAuthUri(uri: Uri): Uri {
        val standUri = Uri.parse(webConfig.configStorage.authUrl).buildUpon().build()
        return uri.buildUpon()
            .scheme(standUri.scheme) // Меняем scheme (Схему)
            .encodedAuthority(standUri.authority) // Меняем authority (Хост)
            .encodedPath(standUri.path) // Меняем path (Путь)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("auth_type", TypeAuthModel.APP_2_WEB.type)
            .appendQueryParameter("authApp", "626d39755a513d3d")
            .appendQueryParameter("channel", getSettings().standText)
            .appendQueryParameter("personalization", getSettings().isLoaded.toString())
            .build()
    }

    /**
     * Returns true as soon as one branch matches; false only when nothing could open the uri,
     * after a toast is shown.
     */
    fun launchAuth(context: Context, uri: Uri): Boolean {
        Logger.debug("SIDLoginManager", "SID start OIDC with uri: $uri")
        return when {
            //WebView работает?
            WebViewAvailability.isWebViewAvailable() && getSessionStore().configRamStorage.isEnabled && UriHostChecker.isAllowed(uri) -> {
                Logger.logContext("LOGIN_CONTEXT") {
                    "Есть PM и добавлен Link и WebView установлен (uri - $uri)"
                }
                context.startActivity(SIDWebAuthActivity.createIntent(context, uri))
                true
            }
            //Custom Tabs работает?
            CustomTabsChecker.canLaunch(context, uri) -> {
                Logger.logContext("LOGIN_CONTEXT") {
                    "Есть PM и Custom Tabs установлен запускаем Custom Tabs (uri - $uri)"
                }
                LoginCompletionHandler.handle()
                true
            }
            //Custom Tabs не работает
            WebViewAvailability.isWebViewAvailable() && UriHostChecker.isAllowed(uri) -> {
                Logger.logContext("LOGIN_CONTEXT") {
                    "Нет PM запускаем WebView c настройками по умолчанию (uri - $uri)"
                }
                context.startActivity(SIDWebAuthActivity.createIntent(context, uri))
                true
            }
            // Если WebView не работает, функция пытается открыть обычный браузер
            CustomTabsChecker.canLaunchFallback(context, uri) -> {
                Logger.logContext("LOGIN_CONTEXT") {
                    "Нет PM (без Link) запускаем браузер (uri - $uri)"
                }
                true
            }
            else -> {
                Logger.logContext("LOGIN_CONTEXT") {
                    "Ничего не запущено (uri - $uri)"
                }
                val message = context.getString(R.string.sid_browser_not_found_toast)
                Toast.makeText(context, StringFormatter.format(message), Toast.LENGTH_SHORT).show()
                false
            }
        }
    }

    /**
     * Success needs a code parameter and a stored state equal to the returned one; e.g. stored "s"
     * with ?code=c&state=s succeeds, while ?code=c&state=t fails.
     */
    fun parseAuthResult(uri: Uri): SIDResultModel {
        val res = SIDResultModel()
        val stateParam = uri.getQueryParameter("state")
        //Проверка на успешность
        res.isSuccess = uri.getQueryParameter("code") != null && state != null && state.equals(stateParam)
        //Если успешно
        if (res.isSuccess == true) {
            res.state = stateParam
            res.nonce = nonce
            res.authCode = uri.getQueryParameter("code")
            // These token, analytics, storage and timestamp side effects run only on success,
            // before state and nonce are reset below.
            appTokenManager.updateAppTokenCallInformation()
            getLoginLogger().sendAuthSuccess()
            uri.getQueryParameter("app_token")?.let {
                appTokenManager.saveAppToken(it, authType)
            }
            //Чистим переменные в Token Storage
            getTokenStorage().clear()
            val calendar: Calendar = Calendar.getInstance()
            appState.setTimestamp(calendar.timeInMillis)
        }
        //Если не успешно
        else {
            // The error parameter is compared to a missing value, so an absent error parameter
            // falls through to a state-based description.
            res.errorDescription =
                if (uri.getQueryParameter("error") != null) uri.getQueryParameter("error") else {
                    // With no error parameter, equal states (for example a missing code) give
                    // internal_error, and differing ones give invalid_state; String?.equals treats
                    // two nulls as equal, so a null stored state with no returned state gives
                    // internal_error.
                    if (state.equals(uri.getQueryParameter("state"))) "internal_error" else "invalid_state"
                }
            res.errorCode = uri.getQueryParameter("error_code")
            getLoginLogger().sendAuthEvent(res.errorCode?.plus("_") + res.errorDescription)
        }
        //Сбрасываем данные после запроса для проверки в дальнейшем
        state = null
        nonce = null
        return res
    }

    fun startLogin(context: Context, uri: Uri) {
        state = uri.getQueryParameter("state")
        nonce = uri.getQueryParameter("nonce")
        // When the extension returns true, only authType is set here; no launch happens in this
        // method.
        if (uri.openDeferredLoginLink()) {
            // Можно: следуем ссылке
            authType = TypeAuthModel.APP_2_APP
        } else {
            // Конвертируем ссылку в web вариант
            val webUri = buildAuthUri(uri)
            // authType is set before launchAuth so the button event sent below reports the web
            // path.
            authType = TypeAuthModel.APP_2_WEB
            launchAuth(context, webUri)
        }
        Logger.debug(
            "SIDLoginManager",
            "SID start login with uri: $this"
        )
        // Logout and the analytics event run on both paths, after the launch attempt.
        SID.Login.logout()
        getLoginLogger().sendButtonEvent(authType)
    }

    //Для телефонной авторизации
    fun startTelephoneLogin(context: Context, uri: Uri) {
        state = uri.getQueryParameter("state")
        nonce = uri.getQueryParameter("nonce")
        val webUri = buildAuthUri(uri)
        authType = TypeAuthModel.APP_2_WEB
        launchAuth(context, webUri)
        Logger.debug(
            "SIDLoginManager",
            "SID start login with telephone uri: $this"
        )
        appTokenManager.deleteAppTokenAuth()
        getLoginLogger().sendButtonEvent(authType)
    }

    companion object {
        /**
         * SYNCHRONIZED lazies create each singleton reference once, on first use from any thread.
         */
        private val appState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppDelegate.instance() }
        private val webConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebConfigStorage.getInstance() }
        private val deviceInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceInfoUtils.getInstance() }
    }

    /**
     * Session storage
     * */
    private val sessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SIDSessionStore.instance }

    private fun getSessionStore() = sessionStore

    /**
     * Token storage
     * */
    private val tokenStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SIDTokenStorage.instance }

    private fun getTokenStorage() = tokenStorage

    /**
     * Логирование
     */
    fun getLoginLogger(): AuthAnalyticsReporter = loginLogger
    private val loginLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AuthAnalyticsReporter() }

    /**
     * Setting
     * */
    private val settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SIDSettings.instance }

    private fun getSettings() = settings

    /**
     * Control
     * */
    private val appTokenManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AuthNavigation.instance }
}
