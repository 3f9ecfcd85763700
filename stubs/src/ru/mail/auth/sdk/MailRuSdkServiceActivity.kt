// Stand-in for the Mail.ru sign-in SDK's login screen (see MailRuAuthSdk): the device's Mail.ru user confirms at
// once, and the screen ends with new tokens for that user (each the user's id, a dot, then its own random part); the
// user's id is made on the first login and kept in the app's preferences.
package ru.mail.auth.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.security.SecureRandom

class MailRuSdkServiceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("mailru_auth_stand_in", Context.MODE_PRIVATE)
        val user = prefs.getLong("user_id", 0L).takeIf { it > 0 }
            ?: (SecureRandom().nextInt(Int.MAX_VALUE).toLong() + 1).also { prefs.edit().putLong("user_id", it).apply() }
        fun token() = "$user." + ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ACCESS_TOKEN, token()).putExtra(EXTRA_REFRESH_TOKEN, token()))
        finish()
    }

    companion object {
        const val EXTRA_ACCESS_TOKEN = "ru.mail.auth.sdk.EXTRA_ACCESS_TOKEN"
        const val EXTRA_REFRESH_TOKEN = "ru.mail.auth.sdk.EXTRA_REFRESH_TOKEN"
    }
}
