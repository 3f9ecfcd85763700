/*
 * Starts the SMS Retriever and registers the shared receiver for retrieved-SMS broadcasts, then
 * clears the pending-registration flag. The start task is not awaited.
 */
package org.koin.generated.DefaultKy

import android.content.ContextWrapper
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsRetrieverStartAction(val context: ContextWrapper) : () -> Unit {
    override fun invoke() {
        SmsRetriever.getClient(context)
            .startSmsRetriever()
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The receiver is exported so the broadcast can come from another app. It only accepts
        // senders holding SmsRetriever.SEND_PERMISSION.
        ContextCompat.registerReceiver(
            context,
            ConstantsHolder.smsReceiver,
            filter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        ConstantsHolder.smsRegistrationPending = false
    }
}
