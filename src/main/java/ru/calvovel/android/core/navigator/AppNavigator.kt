/*
 * Declares the app-wide navigation contract, one entry point per destination (screens, bottom
 * sheets, dialogs, external links, checkout and auth flows), so callers can navigate without
 * knowing how a screen is shown. Most members are abstract, so each implementation decides the
 * actual transition. The interface supplies default argument values and a few default bodies. The
 * two openBookCardFragment overloads that take a SourceInternal convert it with asHistory() and
 * forward to the matching SourceInternalHistory overload, so implementors only handle the history
 * form. openWebViewFragment has an empty default body.
 */
package ru.calvovel.android.core.navigator

import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import java.util.ArrayList
import ru.calvovel.android.core.di.BasicDialogCallbackListener
import ru.calvovel.android.core.helpers.SearchComponent
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.models.purchase.OneClickLoaderArgs
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.tags.TagModel

interface AppNavigator {

    /**
     * Has the same parameters as BaseNavigator.openComposeScreen, but with defaults:
     * openComposeScreen(screen) means SingleTopType.NONE, with both flags false. AppNavigator does
     * not extend BaseNavigator, so the two declarations are independent.
     */
    fun openComposeScreen(
        screen: ComposeScreen,
        launchSingleTop: SingleTopType = SingleTopType.NONE,
        shouldHidePreviousFragment: Boolean = false,
        clearCurrentFromBackStack: Boolean = false,
    )

    /**
     * tocItems is a star-projected ArrayList, so a list of any element type compiles here, and the
     * implementation has to check the element types before using them.
     */
    fun openTocList(
        book: DetailedBookDomain,
        tocItems: ArrayList<*>
    )

    fun openHomepageIfOnMainActivity()
    fun showProxyIfNecessary()
    /**
     * sourceInternal may be omitted, in which case it arrives as null, so implementations must
     * handle a missing source.
     */
    fun navigateToPlayerOrDeeplink(bookId: Long, sourceInternal: SourceInternal? = null)
    fun openBelverex(source: SourceInternal, bookId: Long? = null)

    @Deprecated(message = "Используется только для навигации в LitresSubscriptionNavigator")
    fun navigateToBooksToRead()

    @Deprecated(message = "Используется только для навигации в LitresSubscriptionNavigator")
    fun navigateToNewestSubscriptionBooks()

    @Deprecated(message = "Используется только для навигации в LitresSubscriptionNavigator")
    fun navigateToProfile()
    fun openBelverexMiniLanding()
    /**
     * reviewId has a default, but source comes after it without one. A positional call must
     * therefore pass reviewId as well. To rely on the null default, name the source:
     * openReviewsScreen(artId = 5, source = s).
     */
    fun openReviewsScreen(
        artId: Long,
        reviewId: Long? = null,
        source: SourceInternal
    )
    fun openWriteReviewFragment(
        artId: Long,
        source: SourceInternal,
    )

    fun openWriteCommentFragment(
        reviewDomain: ReviewDomain,
        isAbleToReply: Boolean,
        isExpanded: Boolean,
        expandedStates: Map<Long, ExpandedState>,
        currentReplyId: Long
    )
    fun openSolnoVioScreen(
        bookId: Long,
        chapterId: Long,
        commentsCount: Int?,
        sourceInternal: SourceInternal,
        commentContentType: CommentsContentType,
    )
    /**
     * The deeplink queries default to an empty list but are nullable, so null and empty are two
     * distinct inputs. sourceInternal follows a defaulted parameter and must be named when that
     * default is used.
     */
    fun openTagFragment(
        tag: TagModel,
        extraArtQueriesFromDeeplink: List<FilterQuery>? = listOf(),
        sourceInternal: SourceInternal,
    )
    fun openGenreFragment(genre: BaseGenre, genreFragmentTab: GenreFragmentTab)

    @Deprecated(message = "Используется только для навигации в LitresSubscriptionNavigator")
    fun pushDialogFragmentWithBaseNavigation(dialogFragment: DialogFragment)
    /**
     * clearCurrentFromBackStack has no default here, unlike openComposeScreen and
     * openDravaZoListCompose, so every caller must choose a value.
     */
    fun openUpsellScreen(artId: Long, sourceInternal: SourceInternal, clearCurrentFromBackStack: Boolean)
    fun openInternalDeeplink(uri: Uri)

    /**
     * Both abstract overloads take a SourceInternalHistory, and Kotlin tells them apart by
     * argument position. This one has the history third and one audio flag. The next one has two
     * flags and openFrom before the history. isAdultContent is nullable but defaults to false.
     */
    fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        sourceInternalHistory: SourceInternalHistory,
        isAnyAudio: Boolean?,
        openFrom: String? = null,
        isAdultContent: Boolean? = false,
    )

    fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        isAudio: Boolean?,
        isAnyPodcast: Boolean?,
        openFrom: String?,
        sourceInternalHistory: SourceInternalHistory,
        isAdultContent: Boolean? = false,
    )

    /**
     * This default bridge wraps sourceInternal with asHistory() and calls the first abstract
     * overload, passing the other arguments through. For example, openBookCardFragment(7, true,
     * source, null) reaches it with openFrom = null and isAdultContent = false.
     */
    fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        sourceInternal: SourceInternal,
        isAnyAudio: Boolean?,
        openFrom: String? = null,
        isAdultContent: Boolean? = false,
    ) {
        openBookCardFragment(bookId, shouldOpen, sourceInternal.asHistory(), isAnyAudio, openFrom, isAdultContent)
    }

    fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        isAudio: Boolean?,
        isAnyPodcast: Boolean?,
        openFrom: String?,
        sourceInternal: SourceInternal,
        isAdultContent: Boolean? = false,
    ) {
        // Forwards every argument unchanged except the source, which asHistory() converts and
        // which moves into the history slot of the second abstract overload.
        openBookCardFragment(
            bookId,
            shouldOpen,
            isAudio,
            isAnyPodcast,
            openFrom,
            sourceInternal.asHistory(),
            isAdultContent
        )
    }

    fun openBookCardInReadApp(artId: Long)

    fun openAuthorFragment(authorId: String)
    fun openWebFragment(url: String, @StringRes titleRes: Int)
    /**
     * The body is empty, so an implementation that does not override this ignores the call without
     * any error. titleId is null when omitted.
     */
    fun openWebViewFragment(
        url: String,
        titleId: Int? = null
    ) {
        // No-op by default.
    }
    fun back()
    fun openChangeSubscriptionPlanScreen(
        activeSubscriptionTariffId: Int,
        isAutoRenewalEnabled: Boolean,
    )
    fun openEditorialFragment(collectionId: Long)
    /**
     * title has a default, but tabName and sourceInternal follow it without defaults, so callers
     * that skip title must name the later arguments.
     */
    fun openEditorialListFragment(
        url: String,
        title: String? = null,
        tabName: String?,
        sourceInternal: SourceInternal?,
    )
    fun openNoveltyFragment(sourceInternal: SourceInternal)
    fun openDownloadedBooksListFragment()
    fun openAppSettings()
    fun openSettingsNotification()

    fun startAuth(startAuthArgs: StartAuthArgs)

    fun openLitresSubscription(
        openGraceProlongPayment: Boolean = false,
        needCheckTrial: Boolean = false
    )

    /**
     * All three arguments have defaults. An omitted source becomes SourceInternal.Unknown rather
     * than null.
     */
    fun openLitresSubscriptionLanding(
        forceUpdateOffers: Boolean = false,
        sourceInternal: SourceInternal = SourceInternal.Unknown,
        inProfile: Boolean = false,
    )

    @Deprecated(message = "Используется только для навигации в LitresSubscriptionNavigator")
    fun openLitresSubscriptionFAQ(maxBookPrice: Int)
    fun openLitresSubscriptionPurchaseUpsell(sourceInternal: SourceInternal, purchaseItemTypeId: Long)
    fun restartApp()

    fun openChapters(bookId: Long, title: String)
    fun openBookCollectionFragment(collectionId: Long, title: String)
    fun openBookCollectionFragmentFromBanner(collectionId: Long)
    fun startCheckout(checkoutArgs: CheckoutArgs)
    fun openFollowsScreen()
    fun openLastViewedBookList()
    fun openAuthorsListFragment(
        bookId: Long,
        personType: Int? = null,
        title: String? = null,
        sourceInternal: SourceInternal,
    )

    fun openAuthorBooksFragment(authorId: String)

    fun openCollectionFragmentFromSubscription(url: String, title: String)
    fun openSequence(sequenceId: Long, sequenceName: String, sourceInternal: SourceInternal)
    fun openSequenceListFragment(bookId: Long)
    fun openPopularTagsFragment()
    fun openContentBlockListFragment(
        sourceInternal: SourceInternal,
        name: String,
        title: String
    )

    fun openDashboardFragment(
        dashboardUrl: String,
        dashboardTitle: String,
        dashboardName: String,
        sourceInternal: SourceInternal,
    )

    /**
     * Has the same signature as openFoundationList. contentType defaults to ContentType.NONE,
     * which must be a ListContentType for this to compile. sourceInternalHistory is null when
     * omitted.
     */
    fun openBooksList(
        url: ArtListUrlData,
        title: String,
        listName: String?,
        contentType: ListContentType = ContentType.NONE,
        sourceInternalHistory: SourceInternalHistory? = null
    )

    fun openFoundationList(
        url: ArtListUrlData,
        title: String,
        listName: String?,
        contentType: ListContentType = ContentType.NONE,
        sourceInternalHistory: SourceInternalHistory? = null
    )

    fun openAllMetaInfoBottomSheet(bookId: Long)
    fun openDraftChapters(artId: Long, chaptersCount: Int)
    /**
     * Overloads the three-argument openSearch below. A call with one nullable source resolves
     * here, and null is accepted.
     */
    fun openSearch(sourceInternal: SourceInternal?)
    fun openPurchaseCongratulation(purchaseItemType: PurchaseItemType)
    fun openAudioSerialEpisodes(artId: Long, episodesCount: Int)
    fun openAudioSerialEpisodeUpsell(artId: Long, fromChapterId: Long, isBackwardDirection: Boolean)
    fun openRecommendationsBookList()
    fun openDrugRelatedContentWarningBottomSheet(text: String)
    fun openWebtoonChaptersScreen(webtoonId: Long, chaptersCount: Int)
    /**
     * Each text is an optional string resource id, so null can be passed for any of them. bookId
     * is -1 when not given.
     */
    fun openBasicDialog(
        hasNegativeButtonButton: Boolean,
        @StringRes textPositiveNeutralButton: Int?,
        @StringRes textNegativeButton: Int?,
        @StringRes textMainTitle: Int?,
        @StringRes textSecondaryTitle: Int?,
        basicDialogCallbackListener: BasicDialogCallbackListener,
        bookId: Long = -1,
    )

    fun openUrlInOtherApp(url: String)
    fun openXmlToComposeBookList()
    fun openPopularBooks()
    fun openCloudInfoScreen()
    fun closeReader(withSaveBookToRestore: Boolean)
    fun openBriviToScreen(
        artId: Long,
        price: Float,
        sourceInternalHistory: SourceInternalHistory
    )

    fun openSearch(
        component: SearchComponent,
        openFrom: String,
        sourceInternal: SourceInternal
    )

    fun openBookAsAGiftPopup(giftId: String)
    fun openWebtoonUpsellNextChapterScreen(
        parentWebtoonId: Long,
        chapterId: Long,
        currentChapterId: Long?,
    )
    fun openStore()
    fun openInfoForLogin()
    fun openExternalLink(uri: Uri)
    fun openMyBooks()
    fun openStoryFullScreen(view: View, selectedStory: Story)
    fun openMyBooksLibrary()
    fun showFreePeriodAlreadyActivatedDialog()
    fun openFollowPersonsScreen()
    fun startOneClickLoader(args: OneClickLoaderArgs)
    fun showBlockingProxyDialog()
    fun openOtherBookVersionsFragment(bookId: Long)
    /**
     * chosenQuoteId defaults to null and needExpand to false. sourceInternal follows them without
     * a default, so it must be passed by name whenever those defaults are used.
     */
    fun openQuotesListFragment(
        bookId: Long,
        chosenQuoteId: String? = null,
        needExpand: Boolean = false,
        sourceInternal: SourceInternal,
    )
    fun openApplicationFromBanner(banner: Banner)
    fun startGooglePlayBilling()
    fun openSupportFragment(
        preSelectedTitle: String? = null,
        shouldFixPreselectedSubject: Boolean = false,
    )
    fun openSurvey(sourceInternal: SourceInternal)
    fun openFullScreenProxyDialog()
    fun openFourBookDialog()
    fun openBookInReaderByDeeplink(artId: Long)
    fun startYandexCaptcha()
    fun openComplainReviewDialog(reviewId: Long)
    fun openAllGenresFragment()
    fun openWebtoonUpsellAvailableChaptersScreen(parentWebtoonId: Long, sourceInternal: SourceInternal)
    fun openPopular(titleId: Int)
    fun openNextBookInSeriesUpsellScreen(artId: Long, isAnyAudio: Boolean, sourceInternal: SourceInternal)
    fun openPodcastEpisodesListFragment(podcastId: Long, podcastName: String)
    fun startRalvaNo(ralvaNoArgs: RalvaNoArgs)
    fun openPaywallBottomSheet(paywallType: PaywallType)
    fun openPutToShelf(bookId: Long,sourceInternal: SourceInternal)
    fun startAttachMail(attachMailArgs: AttachMailArgs)
    fun openWhatIsBottomSheet(@StringRes titleResId: Int?, @StringRes descriptionResId: Int)
    fun openPromoArtInfo(promoInfo: String, transitionLink: String)
    fun openRedeemCouponScreen(couponCode: String? = null)
    /**
     * clearCurrentFromBackStack defaults to false, as in openComposeScreen. The shortened offer
     * list below takes no such flag and requires shouldHidePpdOffer.
     */
    fun openDravaZoListCompose(
        bookId: Long,
        secondaryDravaZoList: List<SecondaryDravaZoDomain>,
        sourceInternalHistory: SourceInternalHistory,
        clearCurrentFromBackStack: Boolean = false
    )
    fun openShortennedFlowOfferListScreen(
        bookId: Long,
        planIds: List<Long>,
        secondaryDravaZoList: List<SecondaryDravaZoDomain>,
        sourceInternalHistory: SourceInternalHistory,
        shouldHidePpdOffer: Boolean
    )
    fun openPlayer()
}
