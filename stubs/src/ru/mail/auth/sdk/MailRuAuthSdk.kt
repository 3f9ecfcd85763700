// Stand-in for the Mail.ru sign-in SDK (ru.mail.auth.sdk), which no registry here serves. Sign-in is not
// rebuilt: the login screen (MailRuSdkServiceActivity) hands back the tokens of the device's Mail.ru user, who
// confirms; a result without them (the screen left) is reported to the callback as cancelled.
package ru.mail.auth.sdk

import android.content.Context
import android.content.Intent
import ru.mail.auth.sdk.api.OAuthRequestErrorCodes
import ru.mail.auth.sdk.api.token.OAuthTokensResult

class MailRuAuthSdk private constructor(val context: Context) {

    val loginRequestCode: Int = LOGIN_REQUEST_CODE

    /** Returns whether the result was this SDK's; its tokens go to the callback, or a cancel when it has none. */
    fun handleAuthResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: MailRuCallback<OAuthTokensResult, Int>
    ): Boolean {
        if (requestCode != loginRequestCode) return false
        val access = data?.getStringExtra(MailRuSdkServiceActivity.EXTRA_ACCESS_TOKEN)
        val refresh = data?.getStringExtra(MailRuSdkServiceActivity.EXTRA_REFRESH_TOKEN)
        if (resultCode == android.app.Activity.RESULT_OK && access != null && refresh != null) callback.onResult(OAuthTokensResult(access, refresh))
        else callback.onError(OAuthRequestErrorCodes.CANCELLED)
        return true
    }

    companion object {
        private const val LOGIN_REQUEST_CODE = 4001
        private var instance: MailRuAuthSdk? = null

        @JvmStatic
        fun initialize(context: Context) {
            if (instance == null) instance = MailRuAuthSdk(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): MailRuAuthSdk =
            instance ?: throw IllegalStateException("MailRuAuthSdk is not initialized")
    }
}
