package org.koin.generated.DefaultKy

import androidx.activity.result.ActivityResult

import com.google.android.gms.auth.api.phone.SmsRetriever

object SmsCodeExtractor : (ActivityResult?) -> Unit {

    /**
     * A null result, missing extra or message without digits leaves the callback uncalled.
     */
    override fun invoke(result: ActivityResult?) {
        val message = result?.data?.getStringExtra(
            SmsRetriever.EXTRA_SMS_MESSAGE,
        )
        // The first run of digits in the SMS is taken as the code
        val code = if (message == null) {
            ""
        } else {
            // For "Code 4821, valid 5 min" this gives "4821".
            Regex("\\d+").find(message)?.groupValues?.firstOrNull().orEmpty()
        }
        if (code.isNotBlank()) {
            codeCallback(code)
        }
    }
}
