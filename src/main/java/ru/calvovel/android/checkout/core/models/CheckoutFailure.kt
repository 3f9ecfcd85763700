/*
 * Models checkout failures as a closed set of cases, so a `when` over them must handle every case.
 * Most cases wrap the failure type of one checkout step; `Payment` holds a string resource and
 * `Unexpected` a plain message. With `@Parcelize`, every wrapped value must be a type Parcelize
 * can write.
 */
package ru.calvovel.android.checkout.core.models

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.checkout.domain.scenario.CheckBeforePurchaseScenario
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure
import ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductFailure
import ru.calvovel.android.checkout.parts.savestate.usecase.RestoreCheckoutSavedStateScenario

@Parcelize
sealed class CheckoutFailure : Parcelable {
    data class CheckOrder(val failure: CheckOrderFailure) : CheckoutFailure()
    data class CreateCheckoutItem(val failure: CreateCheckoutProductFailure) : CheckoutFailure()
    /**
     * Holds a string resource id, not resolved text.
     */
    data class Payment(@StringRes val stringRes: Int) : CheckoutFailure() {
        /**
         * Replaces the generated toString, so printing this case shows only its name and never the
         * resource id.
         */
        override fun toString(): String = "CheckoutFailure.Payment"
    }

    data class RestorePayment(
        val failure: RestoreCheckoutSavedStateScenario.Result.Failure
    ) : CheckoutFailure()

    data class PreparePaymentMethod(val failure: CheckBeforePurchaseScenario.Failure) :
        CheckoutFailure()

    data class RequestUserInfo(val failure: RefreshUserInfoFailure) : CheckoutFailure()

    data class Unexpected(val message: String) : CheckoutFailure()
}
