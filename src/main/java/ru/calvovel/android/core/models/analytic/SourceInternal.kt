/*
 * Defines the closed set of analytics source tags, each object or class carrying the string
 * reported for it in nameParam, with a few data classes that build that string from their own
 * fields. Every tag is serializable and parcelable, so it can travel in bundles or serialized
 * navigation arguments. Tags chain into a SourceInternalHistory through asHistory, which puts the
 * receiver in front of an older chain. findInHistory then walks that chain from newest to oldest
 * to recover the latest tag of a given subtype, as set by an earlier screen in the chain.
 */
package ru.calvovel.android.core.models.analytic

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

@SuppressLint("UnsafeOptInUsageError")
@Parcelize
@Serializable
sealed class SourceInternal(val nameParam: String) : Parcelable {

    /**
     * Plain objects print nameParam through this override. Data objects and data classes generate
     * their own toString, which replaces this one because it is not final, so they print their
     * Kotlin name instead. Read nameParam directly when the reported string is needed.
     */
    override fun toString(): String {
        return nameParam
    }

    /**
     * A data object gets equals, hashCode and toString from the compiler. A plain object keeps
     * identity equality and the toString above. Both kinds are singletons, so comparing them with
     * == behaves the same.
     */
    @Serializable
    data object All : SourceInternal("all")
    @Serializable
    object AllOffers : SourceInternal("all_offers")
    @Serializable
    object SearchResults : SourceInternal("search_results")
    @Serializable
    object Search : SourceInternal("search")
    @Serializable
    object SearchResultsPromos : SourceInternal("search_results_promos")
    @Serializable
    object Library : SourceInternal("library")
    @Serializable
    object Bookshelf : SourceInternal("bookshelf")
    @Serializable
    object MyBooks : SourceInternal("my_books")
    @Serializable
    object HomePage : SourceInternal("homepage")
    @Serializable
    object Catalog : SourceInternal("catalog")
    @Serializable
    object Upsell : SourceInternal("upsell")
    @Serializable
    object Genre : SourceInternal("genre")
    @Serializable
    object Notifications : SourceInternal("notifications")
    @Serializable
    object Promotion : SourceInternal("promotion")
    @Serializable
    object QuoteShare : SourceInternal("quote_share")
    @Serializable
    data object AppOnboarding : SourceInternal("app_onboarding")
    @Serializable
    object DravaZoList : SourceInternal("art_offer_list")
    @Serializable
    object BelverexExclusives : SourceInternal("belverex_exclusives")
    @Serializable
    object BelverexSet : SourceInternal("belverex_set")
    @Serializable
    object BelverexLanding : SourceInternal("belverex_landing")

    /**
     * Only listName becomes the reported name; promoId is carried along for callers and takes part
     * in equality, so two instances with the same list but different promos are not equal.
     */
    @Serializable
    data class AdvertisingArt(
        val promoId: Int,
        val listName: String
    ) : SourceInternal(listName)

    @Serializable
    object LiveArt : SourceInternal("live_art")

    @Serializable
    object InAppNoti : SourceInternal("in_app_noti")
    @Serializable
    object Battle : SourceInternal("battles_browse")
    @Serializable
    object BattleDraft : SourceInternal("battles_draft")
    @Serializable
    object BattleMy : SourceInternal("battles_my")
    /**
     * The genre list name itself is the reported name, so each genre produces a different string
     * under the same subtype.
     */
    @Serializable
    data class BattleDraftGenre(val listName: String) : SourceInternal(listName)
    @Serializable
    object BnrStartBattle : SourceInternal("bnr_start_battle")

    @Serializable
    object BnrChooseArtBattle : SourceInternal("bnr_choose_art_battle")

    /**
     * The reported name is built from authorId at construction, for example authorId 42 gives
     * "ca_series_42".
     */
    @Serializable
    data class BnrChooseBookBattle(val authorId: Int) : SourceInternal("ca_series_$authorId")

    @Serializable
    object BnrChooseBookFiction : SourceInternal("fiction")

    @Serializable
    data object Fiction : SourceInternal("bnr_fiction")

    /**
     * The whole url is used as the reported name, so the string varies per list and cannot be
     * matched against a fixed value.
     */
    @Serializable
    data class QuotesList(val url: String) : SourceInternal(url)

    @Serializable
    object QuotesModule : SourceInternal("quotes_module")

    @Serializable
    data object StoryReader : SourceInternal("story_reader")

    @Serializable
    object PendingAudioBook : SourceInternal("audiobook_queue")

    @Serializable
    object Purchases : SourceInternal("purchases")

    @Serializable
    object Subscriptions : SourceInternal("subscriptions")

    @Serializable
    object DebugMenuBiblioNewPush : SourceInternal("android-debug-menu")

    @Serializable
    object InReselectedTab : SourceInternal("in_reselected_tab")

    @Serializable
    object BelverexGraceBanner : SourceInternal("fail_belverex_prolongation_banner")

    @Serializable
    data object Curiosity : SourceInternal("curiosity")

    @Serializable
    object QuotesRelatedBooks : SourceInternal("quotes_relational")

    /**
     * This reports "quotes", the same string as Quotes further down, so the reported name alone
     * does not tell the two apart; match on the type when that matters.
     */
    @Serializable
    object QuotesRelatedAuthors : SourceInternal("quotes")

    @Serializable
    object Unknown : SourceInternal("unknown")

    @Serializable
    object CombinedWithAudio : SourceInternal("combined_with_audio")

    @Serializable
    data object StoryQuotesShare : SourceInternal("story_end")

    @Serializable
    data object StoreQuotesLiked : SourceInternal("story_end_liked")

    /**
     * Like QuotesList, the url passed in is the reported name verbatim.
     */
    @Serializable
    data class Books(val url: String) : SourceInternal(url)

    @Serializable
    data object Example : SourceInternal("example")


    @Serializable
    data object RalvaNo : SourceInternal("attach_phone")

    @Serializable
    object AudiobookTrialUpgrade : SourceInternal("audiobook_trial_upgrade")

    @Serializable
    object AudiobookUpsale : SourceInternal("audiobook_upsale")

    @Serializable
    data object AuthorScreen : SourceInternal("author_screen")

    /**
     * The reported name is always "banner" whatever bannerId holds; bannerId may be null and only
     * distinguishes instances by equality and by what is written when the tag is parcelled or
     * serialized.
     */
    @Serializable
    @SuppressLint("UnsafeOptInUsageError")
    @Parcelize
    data class Banner(
        val bannerId: Int?
    ) : SourceInternal(
        nameParam = "banner"
    )

    @Serializable
    data object BonusAnnounce : SourceInternal("bonus_announce")

    @Serializable
    data object BonusFourth : SourceInternal("bonus_4th")

    @Serializable
    data object TalleZa : SourceInternal("book_as_gift")

    /**
     * The book card; bookId is the book it shows, -1 when the caller does not know it.
     */
    @Serializable
    @SuppressLint("UnsafeOptInUsageError")
    @Parcelize
    data class BookCard(
        val bookId: Long = -1L
    ) : SourceInternal("book_card")


    @Parcelize
    @Serializable
    object Drafts : SourceInternal("drafts")

    @Parcelize
    @Serializable
    data object DraftCard : SourceInternal("draft_card")

    @Parcelize
    @Serializable
    object Goal : SourceInternal("goal")

    @Parcelize
    @Serializable
    object GoalRead : SourceInternal("goal_read")

    @Parcelize
    @Serializable
    object EditoralSet : SourceInternal("editoral_set")

    @Parcelize
    @Serializable
    object Factoids : SourceInternal("factoids")

    @Parcelize
    @Serializable
    object GridCollection : SourceInternal("grid_collection")

    @Parcelize
    @Serializable
    object Deeplink : SourceInternal("deeplink")

    @Parcelize
    @Serializable
    object Deffered : SourceInternal("deffered")

    @Parcelize
    @Serializable
    object EbookTrialUpsale : SourceInternal("ebook_trial_upsale")

    @Parcelize
    @Serializable
    object EbookTrialUpgrade : SourceInternal("ebook_trial_upgrade")

    @Parcelize
    @Serializable
    object EditorChoice : SourceInternal("editor_choice")

    @Parcelize
    @Serializable
    object EmptySearch : SourceInternal("empty_search")

    @Parcelize
    @Serializable
    data object Gallery : SourceInternal("gallery")

    @Serializable
    object New : SourceInternal("new")

    @Serializable
    object Notification : SourceInternal("notification")

    @Serializable
    data object NoveltyPage : SourceInternal("homepage_books_new")

    @Serializable
    object OrderDone : SourceInternal("thaks_order_done")

    @Serializable
    object PersonCard : SourceInternal("person_card")

    @Serializable
    object PersonalRecommendations : SourceInternal("personal_recommendations")

    @Serializable
    object Player : SourceInternal("player")

    @Serializable
    data object PodcastBookCard : SourceInternal("podcast_card")

    @Serializable
    object Podcasts : SourceInternal("podcasts")

    @Serializable
    object Popular : SourceInternal("popular")

    @Serializable
    object Preorder : SourceInternal("preorder")

    @Serializable
    object Profile : SourceInternal("profile")

    @Serializable
    object Push : SourceInternal("push")

    @Serializable
    object Quote : SourceInternal("quote")

    /**
     * Shares the reported string "quotes" with QuotesRelatedAuthors above.
     */
    @Serializable
    object Quotes : SourceInternal("quotes")

    /**
     * A home tab; the tab's name is the reported name.
     */
    @Serializable
    data class Main(val tabName: String) : SourceInternal(tabName)
    @Serializable
    object LitresSubscriptionLanding : SourceInternal("subscription_landing")
    @Serializable
    object Reader : SourceInternal("reader")
    @Serializable
    object Series : SourceInternal("series")
    @Serializable
    object SynchroReader : SourceInternal("synchro_reader")
    @Serializable
    object UserReview : SourceInternal("user_review")
    @Serializable
    object UpsellRead : SourceInternal("upsell_read")
    @Serializable
    object ReadAndListen : SourceInternal("read_and_listen")
    @Serializable
    object PaperBookWindow : SourceInternal("paper_book_window")
    @Serializable
    object LitresSubscriptionUpsell : SourceInternal("subscription_purchase_upsell")
    @Serializable
    object LitresMagazine : SourceInternal("magazine")
    /**
     * Inside the body of SourceInternal an unqualified List refers to this object rather than to
     * the collection interface, so code added in this scope must write kotlin.collections.List to
     * mean the interface.
     */
    @Serializable
    object List : SourceInternal("list")
    @Serializable
    object Coupon : SourceInternal("coupon")
    @Serializable
    object UpsellPlayer : SourceInternal("upsell_player")
    @Serializable
    object SynchroPlayer : SourceInternal("synchro_player")
    @Serializable
    object SynchroBookCard : SourceInternal("synchro_book_card")
    @Serializable
    object SubscriptionUpsell : SourceInternal("subscription_upsell")
    @Serializable
    object SubscriptionRenew : SourceInternal("subscription_renew")
    @Serializable
    object UserProfileSubscription : SourceInternal("user_profile_subscription")
    @Serializable
    object UpsellFinishReadingButton : SourceInternal("upsell_finish_reading_button")
    @Serializable
    object UpSalePurchase : SourceInternal("upsale_purchase")
    @Serializable
    object SubscriptionPlanChange : SourceInternal("subscription_plan_change")
    @Serializable
    object SubscriptionManagement : SourceInternal("subscription_management")
    @Serializable
    object SaleBlock : SourceInternal("sale_block")
    @Serializable
    object Reviews : SourceInternal("reviews")
    @Serializable
    object RecommendationsOnboarding : SourceInternal("recommendations_onboarding")
    @Serializable
    object MyBooksRemoved : SourceInternal("my_books_removed")
    @Serializable
    object ChapterReviews : SourceInternal("chapter_reviews")
    @Serializable
    object CatalogBookList : SourceInternal("catalog_book_list")
    @Serializable
    object BookShelf : SourceInternal("book_shelf")
    @Serializable
    object UpsalePurchaseSuccess : SourceInternal("upsale_purchase_success")
    @Serializable
    object SubscriptionPurchaseSuccess : SourceInternal("subscription_purchase_success")
    @Serializable
    object Settings : SourceInternal("settings")
    @Serializable
    object SelveNixMain : SourceInternal("selvenix_main")
    @Serializable
    object SearchHint : SourceInternal("search_hint")
    @Serializable
    object PaperBookBanner : SourceInternal("paper_book_banner")
    @Serializable
    object MiniReader : SourceInternal("mini_reader")
    @Serializable
    object LitresSubscriptionGraceBanner : SourceInternal("subscription_grace_banner")
    @Serializable
    object CollectionPage : SourceInternal("collection_page")
    @Serializable
    object CartPage : SourceInternal("cart_page")
    @Serializable
    object ByLibrary : SourceInternal("by_library")
    @Serializable
    object BottomBarPlayer : SourceInternal("bottom_bar_player")
}

const val SOURCE_INTERNAL_PARAM = "source_internal"
const val PREVIOUS_SOURCE_INTERNAL_PARAM = "previous_source_internal"
const val SOURCE_EXTERNAL_PARAM = "source_external"

/**
 * Makes the receiver the newest entry of a history whose older part is previous; with the default
 * null the history holds just this one tag. For example Search.asHistory(Catalog.asHistory())
 * yields Search followed by Catalog.
 */
fun SourceInternal.asHistory(previous: SourceInternalHistory? = null) =
    SourceInternalHistory(this, previous)

/**
 * The reified type lets callers write findInHistory<BookCard>() without a class literal; it
 * forwards S::class to the overload below, which does the walk.
 */
inline fun <reified S : SourceInternal> SourceInternalHistory.findInHistory(): S? {
    return findInHistory(S::class)
}

/**
 * Walks the chain from this entry through each previous link until it reaches null. It returns the
 * first tag that is an instance of kClass, which is the most recent one, and it returns null when
 * the chain holds none. isInstance also accepts subtypes, so passing SourceInternal::class returns
 * this entry's own tag. For a chain BookCard(5), then Search, then BookCard(7),
 * findInHistory<BookCard>() returns BookCard(5).
 */
fun <S : SourceInternal> SourceInternalHistory.findInHistory(kClass: KClass<S>): S? {
    var history: SourceInternalHistory? = this
    while (history != null) {
        if (kClass.isInstance(history.sourceInternal)) {
            // The cast cannot fail here because isInstance has just confirmed the type.
            return history.sourceInternal as S
        }
        // Moving to previous is the only step that ends the loop, by reaching an entry whose
        // previous is null.
        history = history.previous
    }
    return null
}
