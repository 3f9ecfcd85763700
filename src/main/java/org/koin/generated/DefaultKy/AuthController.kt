package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import android.widget.Toast
import sid.sdk.auth.R
import sid.sdk.global.models.TypeAuthModel
import sid.sdk.init.SID

/**
 * Starts login flows from caller-supplied URIs and records state, nonce and auth type for the
 * later redirect.
 */
internal class AuthController(
    private val authRamStorage: AuthStorage,
    private val generalRamStorage: GeneralRamStorage,
    private val sidUriCreator: SIDUriCreator,
    private val configInteractor: ApiConfigInteractor,
    private val authAnalytic: AuthAnalytic
) : LoginLauncher {

    /**
     * Lazy, so the coordinator is resolved from the root container only when phone login first
     * needs it.
     */
    private val loginManager by lazy {
        val container = ScopeProvider.rootContainer()
        logAdd<AuthActionsCoordinator>()
        dependencyProvider.fromContainer<AuthActionsCoordinator>(container)
    }

    /**
     * Throws IllegalStateException when the URI lacks state or nonce, before anything is stored.
     */
    fun handleRedirect(context: Context, uri: Uri) {
        val state = uri.getQueryParameter("state")
            ?: error("state \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
        val nonce = uri.getQueryParameter("nonce")
            ?: error("nonce \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
        // Saved before any activity starts, so a fast redirect back finds the state and nonce.
        authRamStorage.saveState(state, nonce)

        // If the app-to-app path returns false, the flow falls back to OIDC in a browser or
        // WebView.
        val type = if (LinkRedirectValidator.openSidLogin2(uri)) {
            TypeAuthModel.APP_2_APP
        } else {
            startOidcLogin(context, sidUriCreator.createUri(uri))
            TypeAuthModel.APP_2_WEB
        }
        authRamStorage.authType = type
        Logger2.log(
            tag = "SIDLogin",
            message = "SID start login with uri: $this"
        )
        // Runs after the new state is saved and the flow has been started.
        SID.Login.logout()
        authAnalytic.sendButtonEvent(type)
    }

    /**
     * Tries the branches in order and returns false only when none can open the URI and a toast is
     * shown.
     */
    fun startOidcLogin(context: Context, uri: Uri): Boolean {
        Logger2.log(
            tag = "SIDLogin",
            message = "SID start OIDC with uri: $uri"
        )
        val opened = when {
            // The in-app WebView is preferred only when the remote configs are initialized and the
            // URI origin passes validation.
            WebViewAvailabilityChecker.isWebViewAvailable() &&
                    configInteractor.globalState.configs.isInitialized &&
                    WebAuthOriginValidator.isValid(uri) -> {
                Logger2.logMessage("LOGIN_CONTEXT", ElkMessage2(uri = uri))
                context.startActivity(
                    SidIntentFactory.createIntent(
                        context,
                        uri
                    )
                )
                true
            }

            // Custom tabs come before the WebView fallback below, which skips the config check.
            CustomTabsAvailabilityChecker.canOpenCustomTab(context, uri) -> {
                Logger2.logMessage("LOGIN_CONTEXT", AppTabState(uri = uri))
                SidLifecycleHandler.complete()
                true
            }

            WebViewAvailabilityChecker.isWebViewAvailable() && WebAuthOriginValidator.isValid(uri) -> {
                Logger2.logMessage(
                    "LOGIN_CONTEXT",
                    AppTabMessage(uri = uri)
                )
                context.startActivity(
                    SidIntentFactory.createIntent(
                        context,
                        uri
                    )
                )
                true
            }

            // Returns true without starting anything here, since the check is trusted to have
            // opened the tab.
            CustomTabsAvailabilityChecker.canOpenLoginTab(context, uri) -> {
                Logger2.logMessage("LOGIN_CONTEXT", ComponentState(uri = uri))
                true
            }

            else -> {
                Logger2.logMessage("LOGIN_CONTEXT", AccountToastState2(uri = uri))
                Toast.makeText(
                    context,
                    context.getString(R.string.sid_browser_not_found_toast).decodeBase64OrEmpty(),
                    Toast.LENGTH_SHORT
                ).show()
                false
            }
        }
        return opened
    }

    /**
     * Marks the flow APP_2_WEB before opening, so analytics report that type.
     */
    fun startPhoneLogin(context: Context, uri: Uri): Boolean {
        val state = uri.getQueryParameter("state")
            ?: error("state \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
        val nonce = uri.getQueryParameter("nonce")
            ?: error("nonce \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
        authRamStorage.saveState(state, nonce)
        authRamStorage.authType = TypeAuthModel.APP_2_WEB

        val opened = startOidcLogin(context, sidUriCreator.createUri(uri))
        // Read back from storage rather than using the local constant.
        val type = authRamStorage.authType
        Logger2.log(
            tag = "SIDLogin",
            message = "SID start login with phone uri: $this"
        )
        // Runs whether or not the login screen actually opened.
        loginManager.deleteAppTokenAuth()
        authAnalytic.sendButtonEvent(type)
        return opened
    }
}
