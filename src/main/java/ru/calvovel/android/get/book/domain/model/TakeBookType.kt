/*
 * Names the ways a book can be taken. ByToken carries an offer id and a monetization type, and the
 * other three are stateless singletons. Every variant overrides toString with a short fixed
 * phrase, so printing any value yields only that label.
 */
package ru.calvovel.android.get.book.domain.model

import ru.calvovel.android.get.book.domain.analytics.AnalyticsMonetizationType

sealed interface TakeBookType {
    data class ByToken(
        val offerId: Long,
        val analyticsMonetizationType: AnalyticsMonetizationType
    ) : TakeBookType {
        /**
         * ByToken labels itself "by belverex"; offerId and the monetization type are kept out of
         * the text.
         */
        override fun toString(): String {
            return "by belverex"
        }
    }

    object ByBelverexCollection : TakeBookType {
        override fun toString(): String {
            return "by belverex collection"
        }
    }

    object AsFree : TakeBookType {
        override fun toString(): String {
            return "as free"
        }
    }

    object AsFourBookPresent : TakeBookType {
        override fun toString(): String {
            return "as four book present"
        }
    }
}
