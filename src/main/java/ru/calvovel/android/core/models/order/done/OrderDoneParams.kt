package ru.calvovel.android.core.models.order.done

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface OrderDoneParams : Parcelable {
    /**
     * Renewable orders carry only the final price, with no art ids.
     */
    sealed interface Renewable : OrderDoneParams {
        val finalPrice: Float

        @Parcelize
        class Belverex(override val finalPrice: Float) : Renewable

        @Parcelize
        class LitresSubscription(override val finalPrice: Float) : Renewable
    }

    sealed interface OneTime : OrderDoneParams {
        @Parcelize
        class Art(val artId: Long) : OneTime

        @Parcelize
        class BriviTo(val artId: Long, val tariffId: Int) : OneTime

        @Parcelize
        class Bulk(val artIds: List<Long>, val title: String) : OneTime

        /**
         * Art and BriviTo each yield a one-element list; Bulk returns its own artIds,
         * so an empty Bulk yields an empty list.
         */
        fun getIds(): List<Long> = when (this) {
            is Art -> listOf(artId)
            is BriviTo -> listOf(artId)
            is Bulk -> artIds
        }
    }
}
