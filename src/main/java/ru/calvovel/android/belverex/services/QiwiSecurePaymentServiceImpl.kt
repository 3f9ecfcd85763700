/*
 * Launches a 3-D Secure activity for a card payment and suspends the caller until that activity
 * returns, then turns its result into an integer. The launcher is registered when the service is
 * constructed. A single callback object holds the deferred: start creates it, and onActivityResult
 * completes it. The result is 200 when the activity finished with RESULT_OK and -200 otherwise.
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

import ru.calvovel.android.core.di.subscription.QiwiSecurePaymentService
import ru.calvovel.android.core.models.subscription.CardPayment
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.ui.activities.QiwiThreedSecureActivity

class QiwiSecurePaymentServiceImpl(
    private val activity: AppCompatActivity,
) : QiwiSecurePaymentService {
    private val resultCallback = QiwiResultCallback()
    /**
     * The activity result API accepts this registration only before the activity is started, so
     * the service must be created early in the activity's lifecycle.
     */
    val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), resultCallback
    )

    override suspend fun start(
        processing: CardProcessing,
        payment: CardPayment,
    ): Int {
        val intent = QiwiThreedSecureActivity.createIntent(
            activity,
            payment.ascUrl,
            payment.paReq,
            payment.md,
            processing.notificationUrl,
            processing.orderId,
            0L
        )

        // If two calls overlap, the later one waits on the pending deferred instead of launching
        // the screen again.
        resultCallback.deferred?.takeIf { it.isActive }?.let { return it.await() }
        val deferred = CompletableDeferred<Int>()
        resultCallback.deferred = deferred
        launcher.launch(intent!!)
        // Suspends until onActivityResult completes this deferred.
        return deferred.await()
    }

    private class QiwiResultCallback : ActivityResultCallback<ActivityResult> {

        var deferred: CompletableDeferred<Int>? = null

        override fun onActivityResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                // complete does nothing on an already completed deferred, so a repeated result is
                // ignored.
                deferred?.complete(200)
            } else {
                deferred?.complete(-200)
            }
        }
    }
}
