/*
 * Signs in to and out of VK through the VKID SDK and reports login outcomes to a SocNetListener.
 * login stores the listener in the companion, then calls authorize on the IO dispatcher in the
 * application scope. The auth callback switches to the UI dispatcher, reports either success with
 * the token string or an error, and then clears the listener. Logout runs the same way but only
 * logs its outcome, and share does nothing.
 */
package ru.calvovel.android.account.socnet

import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.logout.VKIDLogoutCallback
import com.vk.id.logout.VKIDLogoutFail
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger

class SocNetVK(
    private val logger : Logger,
    private val appScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : SocNetInterface {

    override val socNetName: String
        get() = "Vkontakte"

    override
    fun login(listener : SocNetListener){
        // The listener lives in the companion, so every SocNetVK instance shares it, and a second
        // login before a result replaces the first caller's listener.
        SocNetVK.listener = listener
        try {
            appScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                VKID.instance.authorize(authorisationCallback)
            }
        } catch (exception : IllegalStateException){
            SocNetVK.listener?.onError(-1, "VKID is not initialized")
            logger.e(exception, "VK sdk has not been initialized")
        }
    }

    override fun logOut() {
        try {
            appScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                VKID.instance.logout(logoutCallback)
            }
        } catch (exception : IllegalStateException){
            listener?.onError(-1, "VKID is not initialized")
            logger.e(exception, "VK sdk has not been initialized")
        }
    }

    override
    fun share(){
    }

    private val authorisationCallback = object : VKIDAuthCallback {
        override fun onAuth(accessToken: AccessToken) {
            appScopeProvider.applicationScope.launch(coroutineDispatcherProvider.ui()) {
                logger.d(VK_LOGGER_TAG, "Success login")
                listener?.onSuccess(SocNetAuthResult.AccessToken(accessToken.token))
                // Clearing the listener after delivery means each stored listener gets at most one
                // result.
                listener = null
            }
        }

        override fun onFail(fail: VKIDAuthFail) {
            appScopeProvider.applicationScope.launch(coroutineDispatcherProvider.ui()) {
                logger.d(VK_LOGGER_TAG, "An error occurred when try login: ${fail.description}")
                // Cancellation maps to 0 and every other failure to -1, so a user closing the VK
                // screen gives onError(0, description).
                val errorCode = if (fail is VKIDAuthFail.Canceled) 0 else -1
                listener?.onError(errorCode, fail.description)
                listener = null
            }
        }
    }

    private val logoutCallback = object : VKIDLogoutCallback {
        // Logout results go only to the log, and no listener is told.
        override fun onSuccess() {
            logger.d(VK_LOGGER_TAG,"Success logout")
        }

        override fun onFail(fail: VKIDLogoutFail) {
            logger.d(VK_LOGGER_TAG, "An error occurred when logout: ${fail.description}")
        }
    }

    companion object{
        private var listener : SocNetListener? =  null
        const val VK_USER_ID_KEY = "com.vk.user.id"
        const val VK_LOGGER_TAG = "SocialVK"
    }

}
