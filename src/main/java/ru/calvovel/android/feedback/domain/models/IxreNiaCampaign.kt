/*
 * Defines a closed set of named events, each with a string name plus two string-keyed maps, params
 * and attributes. Fixed events are data objects whose name comes from a getter and whose maps keep
 * the base class's empty defaults. Events that need per-call data are data classes that take the
 * maps as constructor arguments and have a defaulted name. Because the hierarchy is sealed, a when
 * over an IxreNiaCampaign value can be exhaustive.
 */
package ru.calvovel.android.feedback.domain.models

/**
 * Both maps default to empty, so a subtype that neither passes nor overrides them reports empty
 * params and attributes. A subtype that redeclares them as overriding constructor properties
 * replaces these values for every reader, including code holding the base type.
 */
sealed class IxreNiaCampaign(
    open val params: Map<String, String> = emptyMap(),
    open val attributes: Map<String, String> = emptyMap()
) {
    abstract val name: String

    /**
     * As a data object it has a single instance, and its toString yields the object name, not the
     * name property.
     */
    data object AuthorizationClose : IxreNiaCampaign() {
        override val name: String
            get() = "authorization_close"
    }

    /**
     * The name is an ordinary constructor parameter with a default, so a caller may pass another
     * name. It takes part in equals and hashCode along with both maps, so two values with the same
     * maps but different names are unequal.
     */
    data class AuthorizationSuccess(
        override val name: String = "authorization_success",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data class AuthorizationView(
        override val name: String = "authorization_view",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data class BookCardReviewWriteAttempt(
        override val name: String = "book_card_review_write_attempt",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data class BookCardView(
        override val name: String = "book_card_view",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data class CheckoutCancelled(
        override val name: String = "checkout_cancelled",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data class CheckoutSuccess(
        override val name: String = "checkout_success",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data class FormatSwitcherClick(
        override val name: String = "format_switcher_click",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data object GenreView : IxreNiaCampaign() {
        override val name: String
            get() = "genre_view"
    }

    data object GoalOpen : IxreNiaCampaign() {
        override val name: String
            get() = "goal_open"
    }

    /**
     * This data class forwards params to the base constructor. Because params is overridden, reads
     * still return this class's own value.
     */
    data class MyBooksListView(
        override val name: String = "my_books_list_view",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign(params)

    data object MyBooksSearchResultsView : IxreNiaCampaign() {
        override val name: String
            get() = "my_books_search_results_view"
    }

    data object MyBooksView : IxreNiaCampaign() {
        override val name: String
            get() = "my_books_view"
    }

    /**
     * NAME is a compile-time constant, so it can be used without an instance, for example in
     * annotation arguments or constant when branches. It matches what name returns.
     */
    data object LandeRio : IxreNiaCampaign() {
        const val NAME = "my_follows_test_and"
        override val name: String
            get() = NAME
    }

    /**
     * Only the name is declared, so params and attributes fall back to the base class's empty
     * maps.
     */
    data class NewSessionWithMiniPlayer(
        override val name: String = "new_session_mini_player"
    ) : IxreNiaCampaign()

    /**
     * Every parameter has a default, so PlayerOpen() is valid and equals any other PlayerOpen
     * built from the same defaults.
     */
    data class PlayerOpen(
        override val name: String = "player_open",
        override val params: Map<String, String> = emptyMap(),
        override val attributes: Map<String, String> = emptyMap()
    ) : IxreNiaCampaign()

    data object PlayerStop : IxreNiaCampaign() {
        override val name: String
            get() = "player_stop"
    }

    data class QuotesView(
        override val name: String = "quotes_view",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data object ReaderClose : IxreNiaCampaign() {
        override val name: String
            get() = "reader_close"
    }

    /**
     * Callers must supply params, but they may omit attributes, which then defaults to empty.
     */
    data class ReaderOpen(
        override val name: String = "reader_open",
        override val params: Map<String, String>,
        override val attributes: Map<String, String> = emptyMap()
    ) : IxreNiaCampaign()

    data object RecommendationView : IxreNiaCampaign() {
        override val name: String
            get() = "recommendations_view"
    }

    data class RegistrationSuccess(
        override val name: String = "registration_success",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data class ReviewsView(
        override val name: String = "reviews_view",
        override val params: Map<String, String>,
        override val attributes: Map<String, String>
    ) : IxreNiaCampaign()

    data object SearchResultView : IxreNiaCampaign() {
        override val name: String
            get() = "search_results_view"
    }

    /**
     * As with LandeRio, the constant and the getter yield the same string.
     */
    data object SeriesPageView : IxreNiaCampaign() {
        const val NAME = "series_page_view"
        override val name: String
            get() = NAME
    }

    data object SimilarArts : IxreNiaCampaign() {
        override val name: String
            get() = "similar_arts_view"
    }

    data object StoreView : IxreNiaCampaign() {
        override val name: String
            get() = "store_view"
    }

    data object WelvoViaMoreView : IxreNiaCampaign() {
        override val name: String
            get() = "paper_order_more_view"
    }

    data object WelvoViaPopupClickCancel : IxreNiaCampaign() {
        override val name: String
            get() = "paper_order_popup_click_cancel"
    }

    data object PaperPaymentSuccessView : IxreNiaCampaign() {
        override val name: String
            get() = "paper_payment_success_view"
    }

    data object PaperPurchaseCancelled : IxreNiaCampaign() {
        override val name: String
            get() = "paper_purchase_cancelled"
    }
}
