// Stand-in for the Mail.ru sign-in SDK's login screen (see MailRuAuthSdk): it ends at once as cancelled.
package ru.mail.auth.sdk

import android.app.Activity
import android.os.Bundle

class MailRuSdkServiceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
