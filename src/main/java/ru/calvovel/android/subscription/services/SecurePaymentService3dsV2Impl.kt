/*
 * Launches ThreedSecureActivityV2 with the payment's HTML form and the processing's notification
 * URL and order id, then suspends until that activity returns and reports 200 or -200. The
 * launcher is registered when this object is built. start stores a CompletableDeferred in a
 * private callback, and that callback completes it with the mapped result.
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
import ru.calvovel.android.subscription.data.SecurePaymentService3dsV2
import ru.calvovel.android.subscription.data.models.CardPayment
import ru.calvovel.android.subscription.data.models.CardProcessing
import ru.calvovel.android.ui.activities.ThreedSecureActivityV2

class SecurePaymentService3dsV2Impl(
    private val activity: AppCompatActivity
) : SecurePaymentService3dsV2 {

    /**
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED, so this object must be created early.
     */
    private val resultCallback = ThreedSecureResultCallback()
    val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            resultCallback
        )

    override suspend fun start(processing: CardProcessing, payment: CardPayment): Int {
        val intent = ThreedSecureActivityV2.createIntent(
            activity,
            payment.htmlForm,
            processing.notificationUrl,
            processing.orderId
        )
        // One shared slot: a second start before the first result arrives waits on the pending
        // deferred instead of launching the screen again.
        resultCallback.deferred?.takeIf { it.isActive }?.let { return it.await() }
        // A finished deferred stays in the slot but is no longer active, so a new one replaces it
        // here.
        val deferred = CompletableDeferred<Int>()
        resultCallback.deferred = deferred
        launcher.launch(intent)
        return deferred.await()
    }

    private class ThreedSecureResultCallback : ActivityResultCallback<ActivityResult> {

        /**
         * Null until the first start; a result that arrives with nothing set is dropped.
         */
        var deferred: CompletableDeferred<Int>? = null

        override fun onActivityResult(result: ActivityResult) {
            deferred?.complete(
                result?.let {
                    // Only an OK result carrying an intent can succeed, and the extra must be
                    // exactly 200. A missing extra reads as the -15 default, which is not 200, so
                    // it maps to -200.
                    if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                        val resultCode = it.data?.getIntExtra("ru.calvovel.android.ThreedSecureActivityV2.EXTRA_RESULT_CODE", -15)
                        if (resultCode == 200) {
                            200
                        } else {
                            -200
                        }
                    } else {
                        -200
                    }
                } ?: -200
            )
        }
    }

}
