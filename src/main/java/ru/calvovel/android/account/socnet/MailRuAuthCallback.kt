/*
 * Passes a Mail.ru login activity result to MailRuAuthSdk, supplying the SDK's own login request
 * code because the ActivityResult API carries none, with a SocNetMailRu callback receiving the
 * outcome.
 */
package ru.calvovel.android.account.socnet

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ru.mail.auth.sdk.MailRuAuthSdk

class MailRuActivityResultCallback (private val socNetMailRu: SocNetMailRu) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        MailRuAuthSdk.getInstance().handleAuthResult(
            MailRuAuthSdk.getInstance().loginRequestCode, result.resultCode,
            result.data, socNetMailRu.MailRuAuthCallback()
        )
    }
}
