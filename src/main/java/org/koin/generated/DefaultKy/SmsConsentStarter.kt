/*
 * Registers the fragment's activity-result launcher into shared holder state with the stored
 * extractor callback, then starts SMS user consent for the sender read from resources.
 */
package org.koin.generated.DefaultKy

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import sid.sdk.auth.R

/**
 * Запускает SMS Retriever API, а также инициализирует launcher для ActivityResultContracts
 */
private class SmsConsentStarter(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        // Registration comes before consent starts so that the launcher exists when the result
        // arrives; Fragment requires registration before it reaches STARTED.
        ConstantsHolder.SMS_CODE_LAUNCHER = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ConstantsHolder.SMS_EXTRACTOR
        )

        // With no attached activity, no consent is started, but the launcher stays registered.
        fragment.activity?.let { activity ->
            SmsRetriever.getClient(activity).startSmsUserConsent(activity.getString(R.string.sms_sender).decodeBase64OrEmpty())
        }
    }
}
