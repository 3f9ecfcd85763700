/*
 * Models creating a checkout for a product as a sealed hierarchy with an idle state, progress
 * states and terminal states. Both progress states carry the StartCheckoutInfo.Product, and the
 * terminal states hold either a failure or the created CheckoutItem. Progress and Terminal are
 * sealed too, so a when can match a whole group at once.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.models

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo

sealed interface CreateCheckoutProductState {
    /**
     * A plain object would print its class name with a hash code, so toString is overridden to
     * give a fixed name.
     */
    object None : CreateCheckoutProductState {
        override fun toString() = "CreateCheckoutProductState.None"
    }
    sealed interface Progress : CreateCheckoutProductState {
        data class Preparing(
            val info: StartCheckoutInfo.Product,
            val step: PrepareCheckoutProductStep,
        ) : CreateCheckoutProductState.Progress {
            // Only the step is shown; the product info is left out
            override fun toString() = "CreateCheckoutProductState.Progress.Preparing(step=$step)"
        }
        data class Creating(
            val info: StartCheckoutInfo.Product
        ) : CreateCheckoutProductState.Progress {
            /**
             * Unlike Preparing, this output includes the full product info.
             */
            override fun toString() = "CreateCheckoutProductState.Progress.Creating(info=$info)"
        }
    }
    /**
     * A state in this group is either an Error wrapping a CreateCheckoutProductFailure or
     * Completed with the created item.
     */
    sealed interface Terminal : CreateCheckoutProductState {
        data class Error(
            val failure: CreateCheckoutProductFailure
        ) : CreateCheckoutProductState.Terminal
        data class Completed(val createdItem: CheckoutItem) : CreateCheckoutProductState.Terminal
    }
}
