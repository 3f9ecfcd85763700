/*
 * Defines the closed set of navigation destinations as one sealed hierarchy of Navigation 3 keys.
 * Each key can be encoded with kotlinx.serialization and, where annotated, written to a Parcel, so
 * a back stack can be saved and restored. Every subclass passes two fixed flags to the base
 * constructor: whether the bottom navigation bar is shown and whether the destination is usable
 * under a proxy, the latter defaulting to false. Destinations with arguments are mostly data
 * classes whose generated equals, hashCode and toString cover their properties, while
 * argument-free destinations are data objects or plain classes that fall back to the base
 * overrides at the end, which key identity on the concrete class alone.
 */
package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.models.dravazo.ShortennedFlowOfferListArgs
import ru.calvovel.android.core.models.filters.FilterLanguagesArgs
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.redirect.OtsidDialogArgs
import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.models.review.WriteReplyForCommentArgs
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.dravazo.DravaZoListArgs
import ru.calvovel.android.core.models.player.PlayerChaptersAndBookmarksArgs
import ru.calvovel.android.core.models.proxy.ProxyScreenArgs
import ru.calvovel.android.core.models.purchase.PurchaseProcessingArgs
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.core.models.reader.ReaderScreenArgs
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.models.stories.StoriesArgs
import ru.calvovel.android.core.models.subscription.BriviToArgs
import ru.calvovel.android.core.models.subscription.ChangeSubscriptionPlanArgs
import ru.calvovel.android.core.models.subscription.ConfirmChangeSubscriptionPlanArgs
import ru.calvovel.android.core.models.subscription.LitresSubscriptionUpsellArgs
import ru.calvovel.android.core.models.subscription.freeze.FreezeSubscriptionArgs
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs

/**
 * The two flags are constructor properties of the base, so a subclass sets them only through its
 * super constructor call; a positional call such as ComposeScreen(false) sets showBottomNavBar and
 * leaves usableUnderProxy at false.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(
    open val showBottomNavBar: Boolean,
    open val usableUnderProxy: Boolean = false
) : NavKey, Parcelable {
    /**
     * Data objects are singletons whose generated equals matches only their own type and whose
     * toString is the object name, so this key prints as BookShelf.
     */
    @Serializable
    @Parcelize
    data object BookShelf: ComposeScreen(
        showBottomNavBar = true
    )

    @Serializable
    @Parcelize
    data object Genres: ComposeScreen(
        showBottomNavBar = true
    )

    @Serializable
    @Parcelize
    data object CategoryList: ComposeScreen(
        showBottomNavBar = true
    )

    @Serializable
    @Parcelize
    data object Discounts: ComposeScreen(
        showBottomNavBar = true
    )

    /**
     * A plain class with no properties: every call creates a new instance, yet the base equals
     * makes any two AudioBookUpdateDialog instances equal with the same hashCode, so they behave
     * as one key.
     */
    @Serializable
    @Parcelize
    class AudioBookUpdateDialog: ComposeScreen(
        showBottomNavBar = true
    )

    @Serializable
    @Parcelize
    class AttachLibrary: ComposeScreen(
        showBottomNavBar = false
    )

    /** The proxy notice; it stays reachable while the network goes through a proxy. */
    @Serializable
    @Parcelize
    data class ProxyScreen(val args: ProxyScreenArgs) : ComposeScreen(
        showBottomNavBar = false,
        usableUnderProxy = true
    )

    @Serializable
    @Parcelize
    data class DravaZoList(val args: DravaZoListArgs) : ComposeScreen(
        showBottomNavBar = false
    )

    /**
     * As a data class, two keys are equal only when both artId and episodesCount match;
     * AudioSerialEpisodes(5, 10) and AudioSerialEpisodes(5, 11) are different keys.
     */
    @Serializable
    @Parcelize
    data class AudioSerialEpisodes(
        val artId: Long,
        val episodesCount: Int,
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class AudioSerialEpisodeUpsell(
        val artId: Long,
        val fromChapterId: Long,
        val isBackwardDirection: Boolean,
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    data class Auth(val startAuthArgs: StartAuthArgs) : ComposeScreen(false)

    @Parcelize
    @Serializable
    data class AuthorDescriptionFullScreen(
        val authorId: String
    ) : ComposeScreen(false)

    @Parcelize
    @Serializable
    data class AuthorScreen(
        val authorId: String,
        val extraArtQueriesFromDeeplink: ExtraDataFromDeeplinkArgs
    ) : ComposeScreen(showBottomNavBar = true)

    @Parcelize
    @Serializable
    data class AuthorsListScreen(
        val sequenceId: Long,
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class BookCardWhatIsBottomSheet(
        @StringRes val titleResId: Int?,
        @StringRes val descriptionResId: Int
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class ChangeSubscriptionPlan(
        val args: ChangeSubscriptionPlanArgs,
    ) : ComposeScreen(showBottomNavBar = false)

    @Parcelize
    @Serializable
    data class ChooseChapterBottomSheet(
        val bookId: Long,
        val screenId: String,
        val selectedChapterId: Long,
        val contentType: CommentsContentType
    ) : ComposeScreen(false)

    @Parcelize
    @Serializable
    class CloudInfoScreen : ComposeScreen(true)

    @Serializable
    data class ConfirmChangeSubscriptionPlan(
        val args: ConfirmChangeSubscriptionPlanArgs
    ) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    class CreateBigReadReportsScreen : ComposeScreen(showBottomNavBar = true)

    @Serializable
    class VelbeTecDialog : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    class DebugLogsScreen: ComposeScreen(true)

    @Serializable
    @Parcelize
    class DebugCrashDialog: ComposeScreen(false)

    @Serializable
    @Parcelize
    class DeleteAllBooksFilesDialog: ComposeScreen(showBottomNavBar = true)

    /**
     * Equality compares both bookId and isAudio, so the audio-file and text-file dialogs for the
     * same book are distinct keys.
     */
    @Serializable
    @Parcelize
    data class DeleteBookFileDialog(val bookId: Long, val isAudio: Boolean) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class DownloadNewDraftFileDialog(val bookId: Long) : ComposeScreen(showBottomNavBar = true)

    /**
     * This screen turns off the bottom nav bar and is usable under a proxy.
     */
    @Serializable
    data class DownloadNewFileScreen(
        val bookId: Long,
        val theme: String
    ) : ComposeScreen(showBottomNavBar = false, usableUnderProxy = true)

    /**
     * One of the destinations that set usableUnderProxy to true, alongside ProxyScreen, PdfReader,
     * Player and Webtoon.
     */
    @Serializable
    data class DraftChapters(
        val artId: Long,
        val chaptersCount: Int,
    ) : ComposeScreen(showBottomNavBar = true, usableUnderProxy = true)

    @Serializable
    @Parcelize
    class Follows : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    class FreePeriodAlreadyActivated : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class FreezeSubscription(val args: FreezeSubscriptionArgs) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    class HardUpdateScreen : ComposeScreen(showBottomNavBar = false)

    /**
     * sourceInternal takes part in the generated equality, so the same tab opened from two
     * different sources yields two different keys.
     */
    @Serializable
    @Parcelize
    data class HomepageContentBlocks(
        val tabName: String,
        val tabTitle: String,
        val sourceInternal: SourceInternal
    ) : ComposeScreen(showBottomNavBar = true)

    /**
     * A plain class carrying args: the base equals and hashCode look only at the class, so two
     * instances with different args compare equal, and toString prints just the class name without
     * the args.
     */
    @Serializable
    class LitresSubscriptionPurchaseUpsell(
        val args: LitresSubscriptionUpsellArgs
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    class InfoForLogin : ComposeScreen(showBottomNavBar = true)

    companion object {
    }

    @Parcelize
    @Serializable
    data class PdfReader(
        val args: PdfBookData
    ) : ComposeScreen(showBottomNavBar = false, usableUnderProxy = true)

    /**
     * Player has no arguments and sets both flags to true, so it keeps the bottom bar and stays
     * reachable under a proxy.
     */
    @Parcelize
    @Serializable
    class Player : ComposeScreen(showBottomNavBar = true, usableUnderProxy = true)

    @Parcelize
    @Serializable
    data class PlayerChaptersAndBookmark(
        val args: PlayerChaptersAndBookmarksArgs,
    ) : ComposeScreen(showBottomNavBar = true, usableUnderProxy = true)

    @Serializable
    class PlayerSettings : ComposeScreen(
        showBottomNavBar = true,
        usableUnderProxy = true
    )

    @Serializable
    data class BriviTo(
        val briviToArgs: BriviToArgs,
    ) : ComposeScreen(
        showBottomNavBar = false
    )

    /**
     * PurchaseGraph is itself a key that shows the bottom bar; the classes nested in it extend
     * ComposeScreen directly, not PurchaseGraph, so nesting only scopes their names and a type
     * check for PurchaseGraph does not match them.
     */
    @Serializable
    @Parcelize
    class PurchaseGraph : ComposeScreen(showBottomNavBar = true) {
        /**
         * Like the other plain classes, Processing compares equal to any other Processing
         * regardless of args, and its toString is the bare simple name Processing, with no outer
         * class prefix.
         */
        @Serializable
        @Parcelize
        class Processing(val args: PurchaseProcessingArgs) :
            ComposeScreen(showBottomNavBar = false)

        @Serializable
        @Parcelize
        class WebViewPayment : ComposeScreen(showBottomNavBar = false)

        @Serializable
        @Parcelize
        data class Checkout(val args: CheckoutArgs) : ComposeScreen(showBottomNavBar = false)

        @Serializable
        @Parcelize
        class PhonePayment : ComposeScreen(showBottomNavBar = false)
    }

    @Serializable
    @Parcelize
    class PushGenerationScreen : ComposeScreen(showBottomNavBar = true)

    /**
     * A plain class, not data class, so every instance is a distinct key; two SelveNixMainScreen
     * entries never compare equal.
     */
    @Serializable
    class SelveNixMainScreen : ComposeScreen(showBottomNavBar = true)
    /**
     * Reader hides the bottom bar and keeps the default usableUnderProxy of false, unlike
     * PdfReader and Webtoon.
     */
    @Serializable
    data class Reader(val args: ReaderScreenArgs) : ComposeScreen(showBottomNavBar = false)
    @Serializable
    class ReaderContentSettingsScreen : ComposeScreen(showBottomNavBar = true)

    /**
     * couponCode may be null; as a data class, RedeemCoupon(null) and RedeemCoupon with a code are
     * different keys.
     */
    @Serializable
    @Parcelize
    data class RedeemCoupon(
        val couponCode: String?
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class RecommendationsSurveyScreen(val sourceInternal: SourceInternal) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    data class Stories(val storiesArgs: StoriesArgs) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    class SoftUpdateScreen : ComposeScreen(showBottomNavBar = false)
    @Serializable
    class SplashYearReview : ComposeScreen(showBottomNavBar = false)

    /**
     * shouldFixPreselectedSubject defaults to false, so callers may omit it, and a serialized form
     * without that field decodes to false.
     */
    @Serializable
    @Parcelize
    data class Support(
        val preSelectedTitle: String?,
        val shouldFixPreselectedSubject: Boolean = false
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class UnfreezeSubscription(
        val args: UnfreezeSubscriptionArgs
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    class ExperimentsScreen : ComposeScreen(true)

    @Serializable
    data class DrugRelatedContentWarningBottomSheet(
        val text: String
    ) : ComposeScreen(true)

    @Serializable
    class EinkDebugInfoScreen : ComposeScreen(true)

    @Serializable
    @Parcelize
    data class BookAsAGiftPopup(val giftId: String) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class BookBecamePaidDialog(val bookId: Long) : ComposeScreen(showBottomNavBar = true)

    /**
     * All six properties, including the nullable originalSourceInternalHistory, take part in
     * equality, so lists that differ only in title or hasFacets are separate entries.
     */
    @Serializable
    @Parcelize
    data class BooksList(
        val artsUrlData: ArtListUrlData,
        val title: String,
        val listName: String,
        val hasFacets: Boolean,
        val contentType: ListContentType,
        val originalSourceInternalHistory: SourceInternalHistory?
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class SolnoVioScreen(
        val artId: Long,
        val chapterId: Long,
        val commentsCount: Int?,
        val sourceInternal: SourceInternal,
        val commentsContentType: CommentsContentType
    ) : ComposeScreen(showBottomNavBar = false)

    /**
     * artId, orderId and earnedBonuses are nullable and landingBannerName defaults to null;
     * purchaseTraceId and sourceInternal are required, and every field feeds the generated
     * equality.
     */
    @Serializable
    @Parcelize
    data class CheckoutCompletion(
        val artId: Long?,
        val orderId: Int?,
        val earnedBonuses: Float?,
        val purchaseTraceId: String,
        val sourceInternal: SourceInternal,
        val landingBannerName: String? = null
    ) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    @Parcelize
    data class FilterLanguages(
        val filterLanguagesArgs: FilterLanguagesArgs
    ) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    class FirstSessionOnboarding : ComposeScreen(showBottomNavBar = false)

    @Serializable
    @Parcelize
    class FollowPersons : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class NextBookInSeriesUpsellScreen(
        val bookId: Long,
        val isAudio: Boolean,
        val sourceInternal: SourceInternal
    ) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    @Parcelize
    data class OtsidRedirectDialog(val args: OtsidDialogArgs) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class PaywallBottomSheet(val paywallType: PaywallType) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class PdfBookmarkList(val bookId: Long) : ComposeScreen(showBottomNavBar = false, usableUnderProxy = true)

    @Serializable
    @Parcelize
    data class PurchaseCongratulation(
        val purchaseItemType: PurchaseItemType
    ) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    @Parcelize
    data class SequenceScreen(val sequenceId: Long) : ComposeScreen(showBottomNavBar = true)

    @Serializable
    @Parcelize
    data class ShortennedFlowOfferList(
        val args: ShortennedFlowOfferListArgs
    ) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    @Parcelize
    data class UpsellViewScreen(
        val artId: Long,
        val sourceInternal: SourceInternal
    ) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    @Parcelize
    class UrlDecoderScreen : ComposeScreen(showBottomNavBar = true)

    /**
     * The main graph's web-view route (MainBelveToGraph); it carries no arguments.
     */
    @Serializable
    @Parcelize
    class WebView : ComposeScreen(showBottomNavBar = false)

    /**
     * Attaching an e-mail or a phone to the account; both hide the bottom bar.
     */
    @Serializable
    @Parcelize
    sealed class UserAttach : ComposeScreen(showBottomNavBar = false) {
        // Mail and Phone inherit showBottomNavBar = false through UserAttach(); because UserAttach
        // is sealed, a when over it needs only these two branches.
        @Serializable
        @Parcelize
        data class Mail(val args: AttachMailArgs) : UserAttach()

        @Serializable
        @Parcelize
        data class Phone(val args: RalvaNoArgs) : UserAttach()
    }

    /**
     * bookId and chapterId together identify the key, so opening another chapter of the same
     * webtoon creates a new entry rather than matching the old one.
     */
    @Serializable
    @Parcelize
    data class Webtoon(
        val bookId: Long,
        val chapterId: Long
    ) : ComposeScreen(showBottomNavBar = false, usableUnderProxy = true)

    @Serializable
    @Parcelize
    data class WebtoonChapters(
        val webtoonId: Long,
        val chaptersCount: Int
    ) : ComposeScreen(showBottomNavBar = true, usableUnderProxy = true)

    @Serializable
    @Parcelize
    data class WriteReplyForCommentScreen(
        val args: WriteReplyForCommentArgs
    ) : ComposeScreen(showBottomNavBar = false)

    @Serializable
    @Parcelize
    data class WriteReviewBottomSheet(
        val reviewableObject: ReviewableObject
    ) : ComposeScreen(showBottomNavBar = true)

    /**
     * Equality depends only on the concrete class, so two separate AudioBookUpdateDialog instances
     * count as the same key. Data subclasses such as DravaZoList generate their own equals and
     * hashCode, which also compare args.
     */
    override fun equals(other: Any?): Boolean {
        /**
         * Identity short-circuits first; otherwise the KClass of both sides must match exactly,
         * and a null other gives false. Plain subclasses such as SelveNixMainScreen,
         * HardUpdateScreen or PurchaseGraph.Processing inherit this, so any two instances of one
         * of them compare equal.
         */
        return this === other ||
                (other != null && this::class == other::class)
    }

    /**
     * Derived from the same KClass that equals compares, which keeps the contract that equal keys
     * share a hash; every instance of one plain subclass, whatever its args, gets the same hash.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * Only plain subclasses reach this, since data classes and data objects generate their own
     * toString; PurchaseGraph.PhonePayment prints as PhonePayment, and orEmpty covers the null
     * simpleName Kotlin gives anonymous classes.
     */
    override fun toString(): String {
        return this::class.simpleName.orEmpty()
    }
}
