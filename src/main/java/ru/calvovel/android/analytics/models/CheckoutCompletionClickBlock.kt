/*
 * Models the blocks a user can click after checkout completes, each carrying the string sent as an
 * analytics parameter value. Two data classes carry a book id and the rest are singleton objects.
 * bookIdIfNeeded turns each block into its book id or null.
 */
package ru.calvovel.android.analytics.models

/**
 * Because the interface is sealed, the when in bookIdIfNeeded lists every subtype with no else
 * branch, so a new block must be added there or the getter stops compiling.
 */
sealed interface CheckoutCompletionClickBlock {
    /**
     * Fixed per subtype, for example MyBooks gives "my_books".
     */
    val paramValue: String

    // Only blocks tied to a specific book report its id
    val bookIdIfNeeded: Long?
        get() = when (this) {
            is PersonalRecommendations -> bookId
            is UserLastViewed -> bookId
            is ActivateSecond20,
            is AddPhoneNumber,
            is Discount,
            is ForthBookTerms,
            is LandingAppsReader,
            is LandingAppsTv,
            is MyBooks,
            is SelectBook -> null
        }

    /**
     * Being a data class, two instances are equal only when their bookId matches too.
     */
    data class UserLastViewed(val bookId: Long) : CheckoutCompletionClickBlock {
        override val paramValue: String
            get() = "user_last_viewed"
    }

    data class PersonalRecommendations(val bookId: Long) : CheckoutCompletionClickBlock {
        override val paramValue: String
            get() = "personal_recommendations"
    }

    data object Discount : CheckoutCompletionClickBlock {
        override val paramValue = "discount"
    }

    data object LandingAppsReader : CheckoutCompletionClickBlock {
        override val paramValue = "landing_apps_reader"
    }

    data object LandingAppsTv : CheckoutCompletionClickBlock {
        override val paramValue = "landing_apps_tv"
    }

    data object SelectBook : CheckoutCompletionClickBlock {
        override val paramValue = "select_book"
    }

    data object MyBooks : CheckoutCompletionClickBlock {
        override val paramValue = "my_books"
    }

    data object AddPhoneNumber : CheckoutCompletionClickBlock {
        override val paramValue = "add_phone_number"
    }

    data object ActivateSecond20 : CheckoutCompletionClickBlock {
        override val paramValue = "activate_second_20"
    }

    data object ForthBookTerms : CheckoutCompletionClickBlock {
        override val paramValue = "forth_book_terms"
    }
}
