/*
 * Hosts a Compose web sign-in screen in an Activity that expects the Intent built by newInstance,
 * which puts the target URI as a string extra. onCreate reads that extra, logs an error and
 * finishes if it is missing, and otherwise renders WebAuthView.Content with a set of callbacks.
 * Most callbacks send an AuthAnalytic event. The password-change, cancel, post-success and back
 * paths also finish the Activity; cancel first pushes a WebViewReject event into AuthRamStorage,
 * and password-change hands the same URL to a Custom Tab login.
 */
package zaltafen.sdk.ui.screens.view.webview

import webauth.WebAuthView
import analytics.AuthAnalytic
import storage.AuthRamStorage
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import di.inject
import zaltafen.sdk.auth.utils.events.AuthEvents
import zaltafen.sdk.init.SID

internal class SIDWebAuthActivity: AppCompatActivity() {
    private val authAnalytic: AuthAnalytic by inject()
    private val authRamStorage: AuthRamStorage by inject()
    /**
     * Holds the extra read in onCreate, so the password-change callback can reopen the same
     * address in a Custom Tab; it stays empty if the extra is missing.
     */
    var url : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra's key is the same constant used as the log tag, so only an Intent that stores
        // its string under that key passes this check.
        val string = intent.getStringExtra(SID_WEB_TAG)

        // With no URL there is nothing to load, so the Activity finishes and returns before
        // setContent and no screen is composed.
        if (string == null) {
            finish()
            Log.e(SID_WEB_TAG, SID_WEB_ERROR)
            return
        }
        url = string
        // The "Show" analytic call sits inside the composable content, so it runs when this
        // content is composed rather than at a fixed point in onCreate.
        setContent {
            // аналитика при открытие экрана
            authAnalytic.sendNativeWebViewForAuth(event = "nativeScreen", actionResult = "Show")
            WebAuthView.Content(url,
                modifier = Modifier.fillMaxSize(),
                onClickChangelPassword = {
                    // аналитика и открытие ссылки в Custom Tab
                    authAnalytic.sendNativeWebViewForAuth(event = "webViewNotAllow", actionResult = "Show")

                    SID.Login.loginWithIDToCustomTab(this, url.toUri())
                    finish()
                },
                onClickCancel = {
                    // отправляем событие отказа от веб окна
                    authRamStorage.sendWebViewReject(AuthEvents.WebViewReject)
                    // аналитика отказа
                    authAnalytic.sendNativeWebViewForAuth(action = "reject", actionResult = "Show")
                    finish()
                },
                onClickCloseAfterSuccessWebView = { deeplinkUri ->
                    if (SID.Login.isSuccessResultWebView(deeplinkUri)) {
                        // аналитика успех авторизации и закрытие нативного окна
                        authAnalytic.sendNativeWebViewForAuth(action = "success", actionResult = "Close")
                    } else {
                        // аналитика падение авторизации и закрытие нативного окна
                        authAnalytic.sendNativeWebViewForAuth(event = "nativeScreen", action = "fail", actionResult = "Close")
                    }
                    finish()
                },
                onShowErrorChange = {
                    // аналитика показ экрана ошибки
                    authAnalytic.sendNativeWebViewErrorForAuth(actionResult = "Show")
                },
                onClickErrorChange = {
                    // аналитика нажатия на экране ошибки
                    authAnalytic.sendNativeWebViewErrorForAuth(actionResult = "Click")
                },
                backClick = {
                    // закрываем нативное окно
                    finish()
                }
            )
        }
    }

    internal companion object {
        private const val SID_WEB_TAG = "SIDWebAuthActivity"
        private const val SID_WEB_ERROR = "Используйте SIDWebAuthActivity.newInstance()" +
                " для открытия Activity."

        /**
         * Создает экземпляр интента [Intent] для запуска [SIDWebAuthActivity]
         * 1. [activityContext] - контекст приложения
         * 2. [uri] - ссылка для открытия веб окна
         *
         *  [Intent] - экземпляр интента
         */
        fun newInstance(activityContext: Context, uri: Uri): Intent =
            Intent(activityContext, SIDWebAuthActivity::class.java).apply {
                // Stores the URI as a string because onCreate reads it back with getStringExtra
                // under the same key.
                putExtra(SID_WEB_TAG, uri.toString())
            }
    }
}
