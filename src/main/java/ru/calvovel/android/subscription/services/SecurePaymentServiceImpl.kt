/*
 * Launches ThreedSecureActivity with the payment's ascUrl, paReq and md plus the processing's
 * termUrl and orderId, then suspends until the activity returns and reports 200 or -200. The
 * launcher is registered at construction. A private callback completes the CompletableDeferred
 * that start places in its slot.
 */
package ru.calvovel.android.subscription.services

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CompletableDeferred
import ru.calvovel.android.subscription.data.SecurePaymentService
import ru.calvovel.android.subscription.data.models.CardPayment
import ru.calvovel.android.subscription.data.models.CardProcessing
import ru.calvovel.android.ui.activities.ThreedSecureActivity

class SecurePaymentServiceImpl(
    private val activity: AppCompatActivity
) : SecurePaymentService {

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this object has
     * to be built early.
     */
    private val resultCallback = SecurePaymentResultCallback()
    val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            resultCallback
        )

    override suspend fun start(processing: CardProcessing, payment: CardPayment): Int {
        val intent = ThreedSecureActivity.createIntent(
            activity,
            payment.ascUrl,
            payment.paReq,
            payment.md,
            processing.termUrl,
            processing.orderId,
            0L
        )
        // A single shared slot: a second start before a result waits on the pending deferred
        // instead of launching the screen again.
        resultCallback.deferred?.takeIf { it.isActive }?.let { return it.await() }
        // The last deferred stays in the slot after completing but is inactive, so a fresh one
        // replaces it.
        val deferred = CompletableDeferred<Int>()
        resultCallback.deferred = deferred
        launcher.launch(intent)
        return deferred.await()
    }

    private class SecurePaymentResultCallback : ActivityResultCallback<ActivityResult> {

        var deferred: CompletableDeferred<Int>? = null

        override fun onActivityResult(result: ActivityResult) {
            deferred?.complete(
                result?.let {
                    // Only the result code decides success here; unlike the V2 callback, the
                    // returned intent is never read.
                    if (it.resultCode == Activity.RESULT_OK) {
                        200
                    } else {
                        -200
                    }
                } ?: -200
            )
        }
    }

}
