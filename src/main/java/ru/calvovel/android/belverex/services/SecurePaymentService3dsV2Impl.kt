/*
 * Runs the version 2 3-D Secure screen for a card payment and suspends the caller until it
 * returns, mapping the activity result into CardSubscriptionCodes. The constructor registers the
 * launcher. start builds the intent from the payment's HTML form, the notification URL and the
 * order id, then stores a fresh deferred in the shared callback, launches the screen and awaits.
 * The callback reads two int extras from the returned intent to build the module and detailed
 * codes.
 */
package ru.calvovel.android.belverex.services

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CompletableDeferred

import ru.calvovel.android.core.di.subscription.SecurePaymentService3dsV2
import ru.calvovel.android.core.models.subscription.CardPayment
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.models.subscription.CardSubscriptionCodes
import ru.calvovel.android.ui.activities.ThreedSecureActivityV2

class SecurePaymentService3dsV2Impl(
    private val activity: AppCompatActivity,
) : SecurePaymentService3dsV2 {
    private val resultCallback = ThreeDsV2ResultCallback()
    /**
     * The activity result API allows this registration only before the activity reaches the
     * started state, so the service must be constructed early.
     */
    val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), resultCallback
    )

    override suspend fun start(
        processing: CardProcessing,
        payment: CardPayment,
    ): CardSubscriptionCodes {
        val intent = ThreedSecureActivityV2.createIntent(
            activity,
            payment.htmlForm,
            processing.notificationUrl,
            processing.orderId
        )

        // A single callback holds only one deferred, so an overlapping start call waits on the
        // pending one instead of launching the screen again.
        resultCallback.deferred?.takeIf { it.isActive }?.let { return it.await() }
        // A new deferred is created only after the previous one has completed, so replacing it
        // never strands a waiting caller.
        val deferred = CompletableDeferred<CardSubscriptionCodes>()
        resultCallback.deferred = deferred
        launcher.launch(intent!!)
        return deferred.await()
    }

    private class ThreeDsV2ResultCallback : ActivityResultCallback<ActivityResult> {

        var deferred: CompletableDeferred<CardSubscriptionCodes>? = null

        override fun onActivityResult(result: ActivityResult) {
            // -200: the 3DS screen was cancelled or returned no data
            if (result.resultCode != Activity.RESULT_OK || result.data == null) {
                deferred?.complete(CardSubscriptionCodes(-200))
                return
            }

            // -15 when no result code was passed back, 200 means success
            val moduleCode = result.data?.getIntExtra(
                "ru.calvovel.android.ThreedSecureActivityV2.EXTRA_RESULT_CODE",
                -15
            ) ?: -15

            // Defaults to 200 when the extra is absent, so a result carrying only a module code
            // still gets a detailed code.
            val detailedCode = result.data?.getIntExtra(
                "ru.calvovel.android.ThreedSecureActivityV2.EXTRA_DETAILED_RESULT_CODE",
                200
            ) ?: 200

            // For example, a module code of 7 with no detailed extra completes with codes 7 and
            // 200, and a module code of 200 with detailed 5 completes with 200 and 5.
            if (moduleCode == 200) {
                deferred?.complete(
                    CardSubscriptionCodes(
                        200,
                        detailedCode
                    )
                )
            } else {
                deferred?.complete(
                    CardSubscriptionCodes(
                        moduleCode,
                        detailedCode
                    )
                )
            }
        }
    }
}
