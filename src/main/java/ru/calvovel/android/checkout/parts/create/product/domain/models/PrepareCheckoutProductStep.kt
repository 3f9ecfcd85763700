/*
 * Names the stage that product checkout preparation has reached, as the value held by
 * CreateCheckoutProductState.Progress.Preparing. Each step is a stateless object with no fields.
 * Each one overrides toString with a fixed name, because a plain object would print its class name
 * with a hash code. That fixed name keeps the output of Preparing, which shows only its step,
 * readable.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.models

sealed interface PrepareCheckoutProductStep {
    object PrepareLitresBelverexStep : PrepareCheckoutProductStep {
        override fun toString() = "PrepareCheckoutProductStep.PrepareLitresBelverexStep"
    }
    object PrepareLitresSubscriptionStep : PrepareCheckoutProductStep {
        override fun toString() = "PrepareCheckoutProductStep.PrepareLitresSubscriptionStep"
    }
    object PrepareBriviTo : PrepareCheckoutProductStep {
        override fun toString() = "PrepareCheckoutProductStep.PrepareBriviTo"
    }
    object CheckingBooks : PrepareCheckoutProductStep {
        override fun toString() = "PrepareCheckoutProductStep.CheckingBooks"
    }
    object RefreshingBooksInfos : PrepareCheckoutProductStep {
        override fun toString() = "PrepareCheckoutProductStep.RefreshingBooksInfos"
    }
    object PreparingBookDetails : PrepareCheckoutProductStep {
        override fun toString() = "PrepareCheckoutProductStep.PreparingBookDetails"
    }
    object GettingPodcastEpisodes : PrepareCheckoutProductStep {
        override fun toString() = "PrepareCheckoutProductStep.GettingPodcastEpisodes"
    }
}
