/*
 * Models the One-Click Loader screen as a closed set of states, so a `when` over it can be
 * exhaustive without an else branch. Loading carries no data, while the two Loaded variants share
 * book, price, bonus, mask and payment fields through Loaded. Code that reads only those shared
 * fields needs no cast to Waiting or Reserve.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel

import ru.calvovel.android.subscription.common.presentation.model.PaymentSystemUiModel

/** State of the One-Click Loader screen. */
sealed interface OneClickLoaderUiState {

    data object Loading : OneClickLoaderUiState

    /** Fields common to both [Loaded] sub-states. */
    sealed interface Loaded : OneClickLoaderUiState {
        /**
         * These are abstract properties that each variant overrides in its constructor, so adding
         * one here means adding it to both Waiting and Reserve.
         */
        val book: OneClickLoaderBookUiModel

        val priceText: String
        val earnedBonuses: Int
        val availableBonuses: Int
        val rebillMask: String
        val paymentSystem: PaymentSystemUiModel

        /** Loaded state that additionally exposes a [title]. */
        data class Waiting(
            override val priceText: String,
            override val book: OneClickLoaderBookUiModel,
            override val earnedBonuses: Int,
            override val availableBonuses: Int,
            override val rebillMask: String,
            override val paymentSystem: PaymentSystemUiModel,
            val title: WaitingTitle,
        ) : Loaded

        /** Loaded state that additionally exposes the remaining [secondsLeft]. */
        data class Reserve(
            override val priceText: String,
            override val book: OneClickLoaderBookUiModel,
            override val earnedBonuses: Int,
            override val availableBonuses: Int,
            override val rebillMask: String,
            override val paymentSystem: PaymentSystemUiModel,
            val secondsLeft: Int,
        ) : Loaded
    }
}
