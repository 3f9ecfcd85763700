/*
 * Adds a cookie built from the account's current sid to each request. On a 403 it asks the account
 * manager to log in again, waits for the outcome and retries once. The account manager reports
 * outcomes through the delegate callbacks, and each callback sends a Boolean into the channel that
 * intercept reads.
 */
package ru.calvovel.android.network.foundation.interceptors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import okhttp3.Interceptor
import okhttp3.Response
import ru.calvovel.android.account.managers.AccountManager
import timber.log.Timber

class AuthCookieInterceptor(val accountManager: AccountManager, bgDispatcher: CoroutineDispatcher) : Interceptor, AccountManager.ActualizeSidDelegate {

    /**
     * This channel has no buffer, so each callback's send suspends until intercept receives the
     * value or drains it.
     */
    private val loginStateChannel = Channel<Boolean>()
    private val job = Job()

    init {
        accountManager.addDelegate(this)
    }

    private var scope = CoroutineScope(bgDispatcher + job)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authenticatedRequest =
            request.newBuilder().addHeader(COOKIE_HEADER, "$SID_TEMPLATE${accountManager.getUser()?.sid}").build()
        var response = chain.proceed(authenticatedRequest)
        if (response.code == 403) {
            Timber.d("Forbidden error on request for foundation %s %s", response.request.url, response.request.method)
            // This takes values only from sends that are already suspended, so stale results are
            // dropped and cannot be read as the outcome of this relogin.
            while (loginStateChannel.tryReceive().isSuccess) {
                // Drop results that arrived while no 403 was waiting
            }
            accountManager.reloginOrCreateAutoUser()
            // Block until the relogin result arrives, then retry the request once on success
            runBlocking {
                scope.launch {
                    Timber.d("Wait for authorization")
                    val loginResult = loginStateChannel.receive()
                    Timber.d("Authorization is succeed %s", loginResult)
                    if (loginResult) {
                        // A false result keeps the 403 response, which is what gets
                        // returned.
                        response.close()
                        // The request is rebuilt from the original, not from authenticatedRequest,
                        // so it carries only the sid read after relogin.
                        response = chain.proceed(
                            request.newBuilder()
                                .addHeader(COOKIE_HEADER, "$SID_TEMPLATE${accountManager.getUser()?.sid}").build()
                        )
                        Timber.e("Result code after relogin %d", response.code)
                    }
                }.join()
            }
        }
        return response
    }

    /**
     * A failed login sends false, so intercept returns the 403.
     */
    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) {
        scope.launch {
            loginStateChannel.send(false)
        }
    }

    override fun sidActualizeComplete(success: Boolean) {
        scope.launch {
            loginStateChannel.send(success)
        }
    }

    override fun userDidLogout() {
        scope.launch {
            loginStateChannel.send(false)
        }
    }

    override fun userDidLogin() {
        scope.launch {
            loginStateChannel.send(true)
        }
    }

    companion object {
        const val COOKIE_HEADER = "Cookie"
        const val SID_TEMPLATE = "SID="
    }
}
