/*
 * Turns an integer kind, fixed when the object is built, into a value produced by one no-argument
 * function object. Most kinds yield kotlinx.serialization serializers: one for the sealed
 * SourceInternal hierarchy, list serializers for Long and TopArts values, and object serializers
 * for two singletons. The rest yield a RecyclerView PagerSnapHelper, a Compose string state, a
 * FragmentState, or plain Unit or null. The Suppress annotation lets the code here use
 * declarations that Kotlin visibility would otherwise hide, such as those imported from the
 * kotlinx.serialization internal package. The only state is kind, so an instance always yields the
 * same sort of value, and callers receive Any? and must cast it to the type that matches the kind
 * they picked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.initializers

import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.PagerSnapHelper
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ObjectSerializer
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.network.foundation.models.books.card.TopArts
import ru.calvovel.android.network.foundation.models.editorial.description.json.UnknownEditorialBlock
import ru.calvovel.android.reader.upsale.compose.FragmentState

/**
 * Shared no-argument factory; [kind] selects which value (serializer, state holder or Unit) is produced.
 */
class LazyValueFactory (
    val kind: Int,
) : () -> Any? {
    /**
     * Dispatches on kind on every call and keeps no cache. Each call to invoke builds a new
     * serializer, helper or state object, so two calls on one instance with kind 9 give two
     * independent states. Since the class is a () -> Any?, an instance can be passed wherever a
     * no-argument function is expected, such as the initializer of Kotlin's lazy, which runs it
     * once and keeps the result. Any cast to a concrete type happens at the caller, so a kind that
     * does not match the expected type fails there with a ClassCastException, not inside this
     * method.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 yields Unit, which is not null, so a caller that tests the result for null treats
        // it differently from kind 1.
        0 -> Unit
        // Kind 1 is the only branch that returns null, and a caller that casts it with as to a
        // non-null type throws at that cast.
        1 -> null
        // Builds the polymorphic serializer for SourceInternal from a serial name, the base class,
        // an array of subclasses and an array of their serializers, which are paired by position.
        // The library rejects arrays of unequal length, so adding a subclass means adding an entry
        // to both arrays at the same index. On encoding, the value's runtime class picks the
        // serializer; on decoding, the serial name read from the input does. Most entries are
        // ObjectSerializer, while AdvertisingArt, Banner, BookCard and Main use their own
        // serializer(). The trailing empty array means no class annotations.
        2 -> SealedClassSerializer(
            "ru.calvovel.android.core.models.analytic.SourceInternal", 
            SourceInternal::class, 
            arrayOf(
                SourceInternal.BelverexExclusives::class, 
                SourceInternal.BelverexGraceBanner::class, 
                SourceInternal.BelverexLanding::class, 
                SourceInternal.BelverexSet::class, 
                SourceInternal.AdvertisingArt::class, 
                SourceInternal.All::class, 
                SourceInternal.AllOffers::class, 
                SourceInternal.AppOnboarding::class, 
                SourceInternal.DravaZoList::class, 
                SourceInternal.RalvaNo::class, 
                SourceInternal.AudiobookTrialUpgrade::class, 
                SourceInternal.AudiobookUpsale::class, 
                SourceInternal.AuthorScreen::class, 
                SourceInternal.Banner::class, 
                SourceInternal.BonusAnnounce::class, 
                SourceInternal.BonusFourth::class, 
                SourceInternal.TalleZa::class, 
                SourceInternal.BookCard::class, 
                SourceInternal.BookShelf::class, 
                SourceInternal.BottomBarPlayer::class, 
                SourceInternal.ByLibrary::class, 
                SourceInternal.CartPage::class, 
                SourceInternal.Catalog::class, 
                SourceInternal.CatalogBookList::class, 
                SourceInternal.ChapterReviews::class, 
                SourceInternal.CollectionPage::class, 
                SourceInternal.Coupon::class, 
                SourceInternal.Deeplink::class, 
                SourceInternal.Deffered::class, 
                SourceInternal.DraftCard::class, 
                SourceInternal.Drafts::class, 
                SourceInternal.EbookTrialUpgrade::class, 
                SourceInternal.EbookTrialUpsale::class, 
                SourceInternal.EditorChoice::class, 
                SourceInternal.EditoralSet::class, 
                SourceInternal.EmptySearch::class, 
                SourceInternal.Factoids::class, 
                SourceInternal.Gallery::class, 
                SourceInternal.Goal::class, 
                SourceInternal.GoalRead::class, 
                SourceInternal.GridCollection::class, 
                SourceInternal.HomePage::class, 
                SourceInternal.List::class, 
                SourceInternal.LitresMagazine::class, 
                SourceInternal.LitresSubscriptionGraceBanner::class, 
                SourceInternal.LitresSubscriptionLanding::class, 
                SourceInternal.LitresSubscriptionUpsell::class, 
                SourceInternal.Main::class, 
                SourceInternal.MiniReader::class, 
                SourceInternal.MyBooks::class, 
                SourceInternal.MyBooksRemoved::class, 
                SourceInternal.New::class, 
                SourceInternal.Notification::class, 
                SourceInternal.NoveltyPage::class, 
                SourceInternal.OrderDone::class, 
                SourceInternal.PersonCard::class, 
                SourceInternal.PersonalRecommendations::class, 
                SourceInternal.Player::class, 
                SourceInternal.PodcastBookCard::class, 
                SourceInternal.Podcasts::class, 
                SourceInternal.Popular::class, 
                SourceInternal.Preorder::class, 
                SourceInternal.Profile::class, 
                SourceInternal.Push::class, 
                SourceInternal.Quote::class, 
                SourceInternal.Quotes::class, 
                SourceInternal.ReadAndListen::class, 
                SourceInternal.SelveNixMain::class, 
                SourceInternal.Reader::class, 
                SourceInternal.RecommendationsOnboarding::class, 
                SourceInternal.Reviews::class, 
                SourceInternal.SaleBlock::class, 
                SourceInternal.Search::class, 
                SourceInternal.SearchHint::class, 
                SourceInternal.Series::class, 
                SourceInternal.Settings::class, 
                SourceInternal.SubscriptionManagement::class, 
                SourceInternal.SubscriptionPlanChange::class, 
                SourceInternal.SubscriptionPurchaseSuccess::class, 
                SourceInternal.SubscriptionRenew::class, 
                SourceInternal.SynchroBookCard::class, 
                SourceInternal.SynchroPlayer::class, 
                SourceInternal.SynchroReader::class, 
                SourceInternal.Unknown::class, 
                SourceInternal.UpSalePurchase::class, 
                SourceInternal.UpsalePurchaseSuccess::class, 
                SourceInternal.Upsell::class, 
                SourceInternal.UpsellFinishReadingButton::class, 
                SourceInternal.UpsellPlayer::class, 
                SourceInternal.UpsellRead::class, 
                SourceInternal.UserProfileSubscription::class, 
                SourceInternal.UserReview::class
            ), 
            arrayOf(
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BelverexExclusives", SourceInternal.BelverexExclusives, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BelverexGraceBanner", SourceInternal.BelverexGraceBanner, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BelverexLanding", SourceInternal.BelverexLanding, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BelverexSet", SourceInternal.BelverexSet, arrayOf()), 
                SourceInternal.AdvertisingArt.serializer(), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.All", SourceInternal.All, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.AllOffers", SourceInternal.AllOffers, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.AppOnboarding", SourceInternal.AppOnboarding, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.DravaZoList", SourceInternal.DravaZoList, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.RalvaNo", SourceInternal.RalvaNo, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.AudiobookTrialUpgrade", SourceInternal.AudiobookTrialUpgrade, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.AudiobookUpsale", SourceInternal.AudiobookUpsale, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.AuthorScreen", SourceInternal.AuthorScreen, arrayOf()), 
                SourceInternal.Banner.serializer(), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BonusAnnounce", SourceInternal.BonusAnnounce, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BonusFourth", SourceInternal.BonusFourth, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.TalleZa", SourceInternal.TalleZa, arrayOf()), 
                SourceInternal.BookCard.serializer(), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BookShelf", SourceInternal.BookShelf, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BottomBarPlayer", SourceInternal.BottomBarPlayer, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.ByLibrary", SourceInternal.ByLibrary, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.CartPage", SourceInternal.CartPage, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Catalog", SourceInternal.Catalog, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.CatalogBookList", SourceInternal.CatalogBookList, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.ChapterReviews", SourceInternal.ChapterReviews, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.CollectionPage", SourceInternal.CollectionPage, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Coupon", SourceInternal.Coupon, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Deeplink", SourceInternal.Deeplink, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Deffered", SourceInternal.Deffered, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.DraftCard", SourceInternal.DraftCard, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Drafts", SourceInternal.Drafts, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.EbookTrialUpgrade", SourceInternal.EbookTrialUpgrade, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.EbookTrialUpsale", SourceInternal.EbookTrialUpsale, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.EditorChoice", SourceInternal.EditorChoice, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.EditoralSet", SourceInternal.EditoralSet, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.EmptySearch", SourceInternal.EmptySearch, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Factoids", SourceInternal.Factoids, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Gallery", SourceInternal.Gallery, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Goal", SourceInternal.Goal, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.GoalRead", SourceInternal.GoalRead, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.GridCollection", SourceInternal.GridCollection, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.HomePage", SourceInternal.HomePage, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.List", SourceInternal.List, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.LitresMagazine", SourceInternal.LitresMagazine, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.LitresSubscriptionGraceBanner", SourceInternal.LitresSubscriptionGraceBanner, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.LitresSubscriptionLanding", SourceInternal.LitresSubscriptionLanding, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.LitresSubscriptionUpsell", SourceInternal.LitresSubscriptionUpsell, arrayOf()), 
                SourceInternal.Main.serializer(), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.MiniReader", SourceInternal.MiniReader, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.MyBooks", SourceInternal.MyBooks, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.MyBooksRemoved", SourceInternal.MyBooksRemoved, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.New", SourceInternal.New, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Notification", SourceInternal.Notification, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.NoveltyPage", SourceInternal.NoveltyPage, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.OrderDone", SourceInternal.OrderDone, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.PersonCard", SourceInternal.PersonCard, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.PersonalRecommendations", SourceInternal.PersonalRecommendations, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Player", SourceInternal.Player, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.PodcastBookCard", SourceInternal.PodcastBookCard, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Podcasts", SourceInternal.Podcasts, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Popular", SourceInternal.Popular, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Preorder", SourceInternal.Preorder, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Profile", SourceInternal.Profile, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Push", SourceInternal.Push, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Quote", SourceInternal.Quote, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Quotes", SourceInternal.Quotes, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.ReadAndListen", SourceInternal.ReadAndListen, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SelveNixMain", SourceInternal.SelveNixMain, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Reader", SourceInternal.Reader, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.RecommendationsOnboarding", SourceInternal.RecommendationsOnboarding, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Reviews", SourceInternal.Reviews, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SaleBlock", SourceInternal.SaleBlock, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Search", SourceInternal.Search, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SearchHint", SourceInternal.SearchHint, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Series", SourceInternal.Series, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Settings", SourceInternal.Settings, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SubscriptionManagement", SourceInternal.SubscriptionManagement, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SubscriptionPlanChange", SourceInternal.SubscriptionPlanChange, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SubscriptionPurchaseSuccess", SourceInternal.SubscriptionPurchaseSuccess, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SubscriptionRenew", SourceInternal.SubscriptionRenew, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SynchroBookCard", SourceInternal.SynchroBookCard, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SynchroPlayer", SourceInternal.SynchroPlayer, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SynchroReader", SourceInternal.SynchroReader, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Unknown", SourceInternal.Unknown, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UpSalePurchase", SourceInternal.UpSalePurchase, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UpsalePurchaseSuccess", SourceInternal.UpsalePurchaseSuccess, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Upsell", SourceInternal.Upsell, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UpsellFinishReadingButton", SourceInternal.UpsellFinishReadingButton, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UpsellPlayer", SourceInternal.UpsellPlayer, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UpsellRead", SourceInternal.UpsellRead, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UserProfileSubscription", SourceInternal.UserProfileSubscription, arrayOf()), 
                ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UserReview", SourceInternal.UserReview, arrayOf())
            ), 
            arrayOf()
        )
        // Kind 3 builds a serializer for a list of Long values in which every element goes through
        // LongSerializer. In JSON, a list holding 3, 7 and 42 encodes as [3,7,42] and decodes back
        // into an ArrayList in the same order, and an empty list encodes as [].
        3 -> ArrayListSerializer(LongSerializer)
        // Kind 4 serializes the single EditorsChoiceArts object. An ObjectSerializer writes an
        // empty structure under the given serial name, and decoding returns that same instance
        // instead of creating a new one, so equality and identity checks against EditorsChoiceArts
        // still hold after a round trip. The serial name string must match what the encoded data
        // carries, or decoding it fails. The empty array means the object has no class
        // annotations.
        4 -> ObjectSerializer("ru.calvovel.android.core.models.domain.LocalListContentType.EditorsChoiceArts", LocalListContentType.EditorsChoiceArts, arrayOf())
        // Kind 5 wraps the serializer that TopArts provides in a list serializer. Each element is
        // encoded and decoded in turn by TopArts.serializer(), and decoding produces an ArrayList
        // that keeps the input order, so a JSON array of two TopArts objects yields a list of size
        // 2.
        5 -> ArrayListSerializer(TopArts.serializer())
        // Kind 6 returns a new PagerSnapHelper. After attachToRecyclerView it makes scrolling
        // settle so that one item snaps into place per fling, as a pager does. Building a fresh
        // helper on each call keeps helpers from being shared, because attaching a helper that is
        // already attached to another RecyclerView detaches it from the first one.
        6 -> PagerSnapHelper()
        // Kinds 7 and 8, like kind 0, produce only Unit and build nothing.
        7 -> Unit
        8 -> Unit
        // Kind 9 creates a Compose MutableState whose value starts as the empty string. Reading
        // value inside composition subscribes the reader to it, and assigning a new value
        // schedules those readers to recompose. Because each call makes a new state, the holder
        // must be kept, for example by remember or lazy, for its updates to be seen.
        9 -> mutableStateOf("")
        // Kind 10 builds a FragmentState through its no-argument constructor, one new object per
        // call.
        10 -> FragmentState()
        // Kinds 11 through 14 also return Unit, so the caller cannot tell apart the results of
        // kinds 0, 7, 8 and 11 to 14.
        11 -> Unit
        12 -> Unit
        13 -> Unit
        // Any kind outside 0 to 14, whether negative such as -1 or larger such as 15, falls
        // through to the else branch below. That branch returns an ObjectSerializer for
        // UnknownEditorialBlock, so a new kind needs its own branch here, or it gets that
        // serializer.
        14 -> Unit
        else -> ObjectSerializer("ru.calvovel.android.network.foundation.models.editorial.description.json.UnknownEditorialBlock", UnknownEditorialBlock, arrayOf())
    }
}
