// Stand-in for the Yandex auth SDK 3.x sign-in API (YandexAuthSdk.create(...).contract, YandexAuthOptions(Context),
// YandexAuthLoginOptions, YandexAuthResult, YandexAuthToken, YandexAuthException), which Maven Central does not
// serve (it has 2.1.0 only, with other forms of these classes). Sign-in is not rebuilt: the device's Yandex user
// confirms every login at once, without opening any screen, and gets a new OAuth token (the user's id, a dot, then
// the token's own random part); the user's id is made on the first login and kept in the app's preferences.
package com.yandex.authsdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** The app's sign-in settings, made from the app's context. */
class YandexAuthOptions(@Suppress("UNUSED_PARAMETER") context: Context)

/** Options of one login request; this stand-in needs none. */
class YandexAuthLoginOptions

/** An OAuth token of the signed-in user. */
class YandexAuthToken(val value: String)

/** A failed sign-in, with the SDK's error codes. */
class YandexAuthException(val errors: Array<String>) : Exception(errors.joinToString())

sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()
    class Failure(val exception: YandexAuthException) : YandexAuthResult()
    object Cancelled : YandexAuthResult()
}

class YandexAuthSdk private constructor() {

    /** Answers every login at once with a token for the device's user; no activity is started. */
    val contract: ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult> =
        object : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
            override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent = Intent()

            override fun getSynchronousResult(
                context: Context,
                input: YandexAuthLoginOptions,
            ): SynchronousResult<YandexAuthResult> {
                val prefs = context.getSharedPreferences("yandex_auth_stand_in", Context.MODE_PRIVATE)
                val user = prefs.getLong("user_id", 0L).takeIf { it > 0 }
                    ?: (java.security.SecureRandom().nextInt(Int.MAX_VALUE).toLong() + 1).also { prefs.edit().putLong("user_id", it).apply() }
                val secret = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
                return SynchronousResult(YandexAuthResult.Success(YandexAuthToken("$user.$secret")))
            }

            override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult = YandexAuthResult.Cancelled
        }

    companion object {
        fun create(@Suppress("UNUSED_PARAMETER") options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk()
    }
}
