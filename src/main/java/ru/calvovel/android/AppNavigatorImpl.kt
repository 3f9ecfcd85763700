/*
 * Turns navigation requests from the rest of the app into concrete moves on whichever activity the
 * activity provider currently returns: pushing fragments or dialogs, switching MainActivity
 * screens, opening Compose screens, or starting external intents. Most requests are wrapped in an
 * action object or lambda and handed to doWithNavigation. That method drops the request when there
 * is no current activity or it is not a BaseNavigation; otherwise it runs the request on the UI
 * thread, with the activity as both navigation host and context. Every Compose destination goes
 * through openComposeScreen, while MainActivity-only screens are reached by a safe cast and do
 * nothing on other activities. Checkout picks between the Compose purchase graph and the legacy
 * checkout action using a feature check and the upsell sources in the analytics history, and the
 * one-click loader feeds it args built from a cached or fetched book.
 */
package ru.calvovel.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import org.koin.core.context.GlobalContext
import ru.calvovel.android.belverex.cancel.navigator.BelverexCancelFlowNavigator
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListByUrlFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment
import ru.calvovel.android.ui.fragments.booklists.upsell.DownloadedBooksFragmentForCompose
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.core.models.proxy.ProxyScreenArgs
import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaAlertDialog
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment
import ru.calvovel.android.tiles.presentation.PromoArtDialogFragment
import ru.calvovel.android.belverex.presentation.minilanding.BelverexMiniLandingFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.genres.presentation.tags.popular.PopularTagsFragment
import ru.calvovel.android.subscription.ui.LitresSubscriptionFAQsFragment
import ru.calvovel.android.ui.fragments.WebViewFragment
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.checkout.core.domain.usecase.IsNewCheckoutEnabledUseCase
import ru.calvovel.android.checkout.parts.savestate.purchaseItem
import ru.calvovel.android.checkout.parts.savestate.usecase.GetAndClearCheckoutSavedStateUseCase
import ru.calvovel.android.commons.di.BookCardFragmentLauncher
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.di.BasicDialogCallbackListener
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.getSchemeDomain
import ru.calvovel.android.core.helpers.SearchComponent
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.FacetedUrl
import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.analytic.findInHistory
import ru.calvovel.android.core.models.dravazo.DravaZoListArgs
import ru.calvovel.android.core.models.dravazo.ShortennedFlowOfferListArgs
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkExtraKey
import ru.calvovel.android.core.models.deeplink.DeeplinkScreenDomain
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.lastviewed.LastViewedUrl
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.models.purchase.OneClickLoaderArgs
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.purchase.purchaseItem
import ru.calvovel.android.core.models.recommendations.RecommendationsUrl
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.models.review.ExpandedState
import ru.calvovel.android.core.models.review.ReviewDomain
import ru.calvovel.android.core.models.stories.StoriesArgs
import ru.calvovel.android.core.models.subscription.ChangeSubscriptionPlanArgs
import ru.calvovel.android.core.models.subscription.LitresSubscriptionUpsellArgs
import ru.calvovel.android.core.models.subscription.BriviToArgs
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.models.tags.TagUrl
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.BaseNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.GenreFragmentTab
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.core.navigator.SingleTopType
import ru.calvovel.android.di.navigator.IsComposeBooksListEnabledUseCase
import ru.calvovel.android.dialogmanager.domain.models.dialogs.CommonDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.GetCurrentDialogUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.fragments.author.navigation.AuthorCardFragmentCreator
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceCardFragmentCreator
import ru.calvovel.android.user.mybooks.launcher.AddBookToBookListLauncher
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.redirect.RedirectHelper
import java.util.ArrayList

/**
 * Implements three navigator contracts in one object, so every screen reachable through any of
 * them resolves the host activity the same way. Overrides cannot declare default values in Kotlin,
 * so the short calls made here, such as openComposeScreen(screen) or openBooksList(url, title,
 * null), rely on defaults declared in the interfaces.
 */
class AppNavigatorImpl(
    val showDialogUseCase: ShowDialogUseCase,
    val addBookToBookListLauncher: AddBookToBookListLauncher,
    val bookCardFragmentLauncher: BookCardFragmentLauncher,
    val redirectHelper: RedirectHelper,
    val foundationBookListLauncher: FoundationBookListLauncher,
    val authorCardFragmentCreator: AuthorCardFragmentCreator,
    val sequenceCardFragmentCreator: SequenceCardFragmentCreator,
    val currentActivityProvider: CurrentActivityProvider,
    val appConfigurationProvider: AppConfigurationProvider,
    val getCurrentDialogUseCase: GetCurrentDialogUseCase,
    val getProxyStateFlowUseCase: GetProxyStateFlowUseCase,
    private val isNewCheckoutEnabledUseCase: IsNewCheckoutEnabledUseCase,
    private val getAndClearCheckoutSavedStateUseCase: GetAndClearCheckoutSavedStateUseCase,
    private val isComposeBooksListEnabledUseCase: IsComposeBooksListEnabledUseCase,
) : AppNavigator,
    BelverexCancelFlowNavigator,
    BaseNavigator {

    /**
     * Resolved lazily from the global Koin container on first access rather than passed through
     * the constructor, so the container must already be started by the time it is first read.
     */
    internal val injectedDependency: Logger by GlobalContext.get().inject()
    /**
     * Also resolved lazily from Koin; the first one-click purchase is the first thing that reads
     * it.
     */
    private val getBookUseCase: GetBookUseCase by GlobalContext.get().inject()

    /** The one-click loader's work: the purchase of the art goes to checkout with the args built for it. */
    internal suspend fun startOneClickLoaderBlock(args: OneClickLoaderArgs) {
        // Suspends because building the entrypoint may fetch the book before checkout is started.
        startCheckout(createOneClickEntrypoint(args))
    }

    /** The network goes through a proxy: the full-screen proxy notice is shown. */
    internal fun showProxyIfNecessaryBlock() = openFullScreenProxyDialog()

    // Builds checkout args for a one-click purchase of the given art.
    private suspend fun createOneClickEntrypoint(args: OneClickLoaderArgs): CheckoutArgs {
        // Cache first, then network; a null result is not an error here and just selects the plain
        // book item below.
        val book = getBookUseCase(args.artId, RequestDataStrategy.CACHE_OR_NETWORK)
        // Example: artId 7 that resolves to a podcast becomes a PodcastCollection bulk item for 7;
        // a non-podcast, or a lookup that returned null, becomes Art.Book(7).
        val purchaseItem: PurchaseItemDomain.Product.OneTime = if (book != null && book.isPodcast) {
            PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection(args.artId)
        } else {
            PurchaseItemDomain.Product.OneTime.Art.Book(args.artId)
        }
        // With no rebill value in the args, the payment method stays null.
        val rebill = args.rebill?.let { PaymentMethodDomain.Rebill(it) }
        // The single source from the args becomes a one-entry history, and the original loader
        // args travel along inside the checkout args.
        return CheckoutArgs.NewPayment(purchaseItem, rebill, args.sourceInternal.asHistory(), args)
    }

    private fun openDeeplinkOrStore(url: String) {
        // Without a current activity there is nothing to start an intent from, so the request is
        // dropped silently.
        val activity = currentActivityProvider.provide() ?: return
        val deeplinkIntent = Intent(Intent.ACTION_VIEW, url.toUri())
        // A null result means no installed app claims the deeplink, which sends control to the
        // install-link fallback.
        val validActivities = deeplinkIntent.resolveActivity(activity.packageManager)
        if (validActivities != null) {
            activity.startActivity(deeplinkIntent)
            return
        }
        // No app handles the deeplink: try it through the install link instead
        val deepLinkURL = "https://readerapp.onelink.example/ONELINK_ID?af_dp=$url"
        val uri = Uri.parse(deepLinkURL)
        val intentByWebsite = Intent(Intent.ACTION_VIEW, uri)
        // The new-task flag is set only on the fallback intent; the direct deeplink intent above
        // is started without it.
        intentByWebsite.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The fallback is started only if at least one activity can handle the web intent;
        // otherwise the user sees a snackbar with the cannot-open message.
        val activities = activity.packageManager.queryIntentActivities(intentByWebsite, 0)
        if (activities.isNotEmpty()) {
            activity.startActivity(intentByWebsite)
        } else {
            Utils.showSnackbarMessage(
                currentActivityProvider.provide(),
                activity.getString(R.string.can_not_open_gp)
            )
        }
    }

    override fun back() {
        // Back is handled only when the navigation host is MainActivity; on any other
        // BaseNavigation activity the call has no effect.
        doWithNavigation { _, context -> (context as? MainActivity)?.handleBack() }
    }

    override fun closeReader(withSaveBookToRestore: Boolean) {
        // Only an activity implementing ReaderScreenCloser can close the reader; for any other
        // current activity, or none, nothing happens.
        val reader = currentActivityProvider.provide() as? ReaderScreenCloser
        reader?.closeReader(withSaveBookToRestore)
    }

    /**
     * Central dispatcher for most methods here: the same activity is passed as both the navigation
     * host and the context, so actions may cast either argument.
     */
    override fun doWithNavigation(action: (BaseNavigation, Context) -> Unit) {
        val activity = currentActivityProvider.provide()
        if (activity == null || activity !is BaseNavigation) {
            return
        }
        // runOnUiThread runs the action at once when already on the main thread and posts it
        // otherwise, so callers may call from any thread.
        activity.runOnUiThread { action(activity, activity) }
    }

    @Deprecated("Используется только для навигации в LitresSubscriptionNavigator")
    override fun navigateToBooksToRead() {
        (currentActivityProvider.provide() as? MainActivity)?.navigateToScreen(MainActivity.Screen.STORE_MENU)
    }

    @Deprecated("Используется только для навигации в LitresSubscriptionNavigator")
    override fun navigateToNewestSubscriptionBooks() {
        (currentActivityProvider.provide() as? MainActivity)?.navigateToScreen(MainActivity.Screen.SUBSCRIPTION_NEWEST)
    }

    /**
     * On MainActivity the player screen opens and bookId is not used. On any other activity, that
     * activity is finished first. A redirect bundle is then built with action type "b" and the
     * book id as text, for example bookId 15 gives id "15", and the redirect helper replays it
     * with the Reader source.
     */
    override fun navigateToPlayerOrDeeplink(bookId: Long, sourceInternal: SourceInternal?) {
        val activity = currentActivityProvider.provide() ?: return

        when (activity) {
            is MainActivity -> activity.navigateToScreen(MainActivity.Screen.PLAYER, sourceInternal)
            else -> {
                activity.finish()
                val extras = bundleOf(
                    DeeplinkExtraKey.ACTION_TYPE.key to "b",
                    DeeplinkExtraKey.ID.key to bookId.toString()
                )
                // The redirect object must be set before processRedirectObject is called, because
                // that call works on what was stored here.
                redirectHelper.setRedirectObject(extras, SourceInternal.Reader)
                redirectHelper.processRedirectObject()
            }
        }
    }

    @Deprecated("Используется только для навигации в LitresSubscriptionNavigator")
    override fun navigateToProfile() {
        (currentActivityProvider.provide() as? MainActivity)?.navigateToScreen(MainActivity.Screen.PROFILE)
    }

    override fun openBelverex(source: SourceInternal, bookId: Long?) {
        // The source and the optional book id go straight into the fragment factory; a null bookId
        // is passed through unchanged.
        doWithNavigation { activity, _ -> activity.pushFragment(BelverexFragment.newInstance(source, bookId)) }
    }

    override fun openBelverexMiniLanding() {
        doWithNavigation { activity, _ -> activity.pushFragment(BelverexMiniLandingFragment.newInstance()) }
    }

    override fun openAllGenresFragment() {
        // Genres open as a Compose screen with the interface defaults for single-top, hiding and
        // back-stack handling.
        openComposeScreen(ComposeScreen.Genres)
    }

    override fun openAllMetaInfoBottomSheet(bookId: Long) {
        // The action object itself is the (BaseNavigation, Context) callback, so it is built now
        // but only run on the UI thread, and only if a BaseNavigation activity is current.
        doWithNavigation(AllMetaInfoAction(bookId))
    }

    override fun openAppSettings() {
        val activity = currentActivityProvider.provide() ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a URI with scheme "package" and the running activity's package name as its
        // scheme-specific part, which is how the app-details settings screen is told which app to
        // show.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    override fun openSettingsNotification() {
        val activity = currentActivityProvider.provide() ?: return
        // Opens this app's page in the system notification settings.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }

    override fun openApplicationFromBanner(banner: Banner) {
        // The banner link is parsed as a URI and opened like any external link, so nothing happens
        // if no app can view it.
        openExternalLink(banner.transitionLink.toUri())
    }

    /**
     * Opens the DravaZo list on top of a hidden previous fragment; whether the current entry is
     * also dropped from the back stack is left to the caller.
     */
    override fun openDravaZoListCompose(
        bookId: Long,
        secondaryDravaZoList: List<SecondaryDravaZoDomain>,
        sourceInternalHistory: SourceInternalHistory,
        clearCurrentFromBackStack: Boolean
    ) = openComposeScreen(
        ComposeScreen.DravaZoList(
            DravaZoListArgs(
                artId = bookId,
                secondaryDravaZoList = secondaryDravaZoList,
                sourceInternalHistory = sourceInternalHistory
            )
        ),
        shouldHidePreviousFragment = true,
        clearCurrentFromBackStack = clearCurrentFromBackStack
    )

    override fun openAudioSerialEpisodeUpsell(artId: Long, fromChapterId: Long, isBackwardDirection: Boolean) {
        // The KEEP single-top type is passed explicitly, overriding the interface default for this
        // screen.
        openComposeScreen(
            ComposeScreen.AudioSerialEpisodeUpsell(artId, fromChapterId, isBackwardDirection),
            SingleTopType.KEEP
        )
    }

    override fun openAudioSerialEpisodes(artId: Long, episodesCount: Int) {
        openComposeScreen(
            ComposeScreen.AudioSerialEpisodes(
                artId = artId,
                episodesCount = episodesCount
            )
        )
    }

    override fun openAuthorBooksFragment(authorId: String) {
        // The switching action is constructed inside the lambda, so it is created on the UI thread
        // just before it runs; the second argument is the fixed value 0.
        doWithNavigation { navigation, context -> SwitchingNavigationAction(authorId, 0)(navigation, context) }
    }

    override fun openAuthorFragment(authorId: String) {
        // The author card fragment comes from the injected creator, so that creator decides its
        // arguments.
        doWithNavigation { activity, _ -> activity.pushFragment(authorCardFragmentCreator.create(authorId)) }
    }

    override fun openAuthorsListFragment(
        bookId: Long,
        personType: Int?,
        title: String?,
        sourceInternal: SourceInternal
    ) {
        // Passed to doWithNavigation as a ready callback; the person type and title may both be
        // null and are forwarded as they are.
        doWithNavigation(AuthorsListAction(bookId, personType, title, sourceInternal))
    }

    override fun openBasicDialog(
        hasNegativeButtonButton: Boolean,
        @StringRes textPositiveNeutralButton: Int?,
        @StringRes textNegativeButton: Int?,
        @StringRes textMainTitle: Int?,
        @StringRes textSecondaryTitle: Int?,
        basicDialogCallbackListener: BasicDialogCallbackListener,
        bookId: Long
    ) {
        // Maps the caller's parameters onto the dialog action: the negative-button flag becomes
        // cancelable, the main title becomes the title, the secondary title becomes the message,
        // the positive-or-neutral text becomes the positive button, and bookId is reused as the
        // request id that comes back to the listener.
        doWithNavigation(
            OpenBasicDialogAction(
                cancelable = hasNegativeButtonButton,
                titleRes = textMainTitle,
                messageRes = textSecondaryTitle,
                positiveRes = textPositiveNeutralButton,
                negativeRes = textNegativeButton,
                listener = basicDialogCallbackListener,
                requestId = bookId
            )
        )
    }

    override fun openBookAsAGiftPopup(giftId: String) {
        openComposeScreen(
            ComposeScreen.BookAsAGiftPopup(giftId)
        )
    }

    override fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        sourceInternalHistory: SourceInternalHistory,
        isAnyAudio: Boolean?,
        openFrom: String?,
        isAdultContent: Boolean?
    ) {
        // The navigator passes itself into the action so the book card flow can start further
        // navigation through the same object.
        doWithNavigation(BookCardOpenAction(this, bookId, shouldOpen, sourceInternalHistory, isAnyAudio, openFrom, isAdultContent))
    }

    override fun openBookCardInReadApp(artId: Long) {
        openDeeplinkOrStore("readerapp://content/b/$artId")
    }

    override fun openBookCollectionFragment(
        collectionId: Long,
        title: String
    ) {
        // Like the other actions that receive this, the collection action can call back into the
        // navigator when it runs.
        doWithNavigation(OpenCollectionArtsAction(this, collectionId, title))
    }

    override fun openBookCollectionFragmentFromBanner(collectionId: Long) {
        // Banner collections open through a separate action that takes only the collection id;
        // there is no title parameter.
        doWithNavigation(CollectionListAction(this, collectionId))
    }

    override fun openBookInReaderByDeeplink(artId: Long) {
        openDeeplinkOrStore("readerapp://content/b/$artId/open")
    }

    override fun openBooksList(
        url: ArtListUrlData,
        title: String,
        listName: String?,
        contentType: ListContentType,
        sourceInternalHistory: SourceInternalHistory?
    ) {
        // The feature check is made on every call, so toggling it changes which list
        // implementation the next call opens.
        val isComposeEnabled = isComposeBooksListEnabledUseCase()
        when (isComposeEnabled) {
            // The disabled path reuses openFoundationList with exactly the same arguments.
            false -> openFoundationList(url, title, listName, contentType, sourceInternalHistory)
            // On the Compose path a null listName becomes "book_list", and hasFacets is true only
            // when the url is a FacetedUrl; the previous fragment is hidden.
            true -> openComposeScreen(
                screen = ComposeScreen.BooksList(
                    artsUrlData = url,
                    title = title,
                    listName = listName ?: "book_list",
                    hasFacets = url is FacetedUrl,
                    contentType = contentType,
                    originalSourceInternalHistory = sourceInternalHistory
                ),
                shouldHidePreviousFragment = true
            )
        }
    }

    override fun openCancelFlow() {
        // the flow's host (DiFunctionDispatcher's case 4: BelverexCancelFlowFragment on a full screen), whose router shows the
        // interview and then its result as the host's dialogs
        doWithNavigation { activity, context -> app.lambdas3.DiFunctionDispatcher(4).invoke(activity, context) }
    }

    override fun openChangeSubscriptionPlanScreen(
        activeSubscriptionTariffId: Int,
        isAutoRenewalEnabled: Boolean
    ) {
        // Both plan values are wrapped into one args object for the Compose screen.
        openComposeScreen(
            ComposeScreen.ChangeSubscriptionPlan(
                args = ChangeSubscriptionPlanArgs(
                    activeSubscriptionTariffId = activeSubscriptionTariffId,
                    isAutoRenewalEnabled = isAutoRenewalEnabled
                )
            )
        )
    }

    override fun openSolnoVioScreen(
        bookId: Long,
        chapterId: Long,
        commentsCount: Int?,
        sourceInternal: SourceInternal,
        commentContentType: CommentsContentType
    ) {
        // Maps bookId to artId; commentsCount may be null and is forwarded unchanged.
        openComposeScreen(
            ComposeScreen.SolnoVioScreen(
                artId = bookId,
                chapterId = chapterId,
                commentsCount = commentsCount,
                sourceInternal = sourceInternal,
                commentsContentType = commentContentType,
            )
        )
    }

    override fun openChapters(bookId: Long, title: String) {
        // The chapters list opens through an action object that takes the book id and title.
        doWithNavigation(OpenPlayerXChaptersAction(bookId, title))
    }

    override fun openCloudInfoScreen() {
        openComposeScreen(ComposeScreen.CloudInfoScreen())
    }

    override fun openCollectionFragmentFromSubscription(url: String, title: String) {
        // The subscription collection is opened from a raw url string and a title, through an
        // action that also receives this navigator.
        doWithNavigation(OpenFoundationListAction(this, url, title))
    }

    override fun openComplainReviewDialog(reviewId: Long) {
        // The complaint dialog needs only the review id.
        doWithNavigation(ComplainReviewAction(reviewId))
    }

    override fun openComposeScreen(
        screen: ComposeScreen,
        launchSingleTop: SingleTopType,
        shouldHidePreviousFragment: Boolean,
        clearCurrentFromBackStack: Boolean
    ) {
        // The action takes clearCurrentFromBackStack before shouldHidePreviousFragment, the
        // reverse of this method's parameter order, so swapping them here would silently invert
        // both behaviours.
        doWithNavigation(
            ComposeScreenAction(screen, launchSingleTop, clearCurrentFromBackStack, shouldHidePreviousFragment)
        )
    }

    override fun openContentBlockListFragment(sourceInternal: SourceInternal, name: String, title: String) {
        // The action takes name, title and source in that order, which differs from this method's
        // parameter order.
        doWithNavigation(OpenContentBlockListAction(name, title, sourceInternal))
    }

    override fun openDashboardFragment(
        dashboardUrl: String,
        dashboardTitle: String,
        dashboardName: String,
        sourceInternal: SourceInternal
    ) {
        // The dashboard opens as a pushed content-block fragment built from the url, title, name
        // and source.
        doWithNavigation { activity, _ ->
            activity.pushFragment(ContentBlockListByUrlFragment.newInstance(dashboardUrl, dashboardTitle, dashboardName, sourceInternal))
        }
    }

    override fun openDownloadedBooksListFragment() {
        // A new downloaded-books fragment is pushed on each call; no existing instance is reused.
        doWithNavigation { activity, _ ->
            activity.pushFragment(DownloadedBooksFragmentForCompose())
        }
    }

    override fun openDraftChapters(artId: Long, chaptersCount: Int) {
        // The chapter count is passed with the art id so the screen is created with both values.
        openComposeScreen(
            ComposeScreen.DraftChapters(
                artId = artId,
                chaptersCount = chaptersCount
            )
        )
    }

    override fun openDrugRelatedContentWarningBottomSheet(text: String) {
        // The warning text is passed as it is into the Compose bottom sheet.
        openComposeScreen(ComposeScreen.DrugRelatedContentWarningBottomSheet(text))
    }

    override fun openEditorialFragment(collectionId: Long) {
        // The editorial detail action is keyed only by the collection id.
        doWithNavigation(OpenEditorialDetailAction(collectionId))
    }

    override fun openEditorialListFragment(
        url: String,
        title: String?,
        tabName: String?,
        sourceInternal: SourceInternal?
    ) {
        // The action receives url, tabName, title and this navigator in that order; title and
        // tabName are swapped relative to the parameters.
        doWithNavigation(EditorialTabAction(url, tabName, title, this))
    }

    override fun openExternalLink(uri: Uri) {
        val activity = currentActivityProvider.provide() ?: return
        val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
        // Resolution is checked first, so the intent is started only when some app can view the
        // URI; otherwise the call does nothing.
        if (intent.resolveActivity(activity.packageManager) != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }

    override fun openFollowPersonsScreen() {
        // Follow-persons and follows screens each get a fresh ComposeScreen object per call.
        openComposeScreen(ComposeScreen.FollowPersons())
    }

    override fun openFollowsScreen() {
        openComposeScreen(ComposeScreen.Follows())
    }

    override fun openFoundationList(
        url: ArtListUrlData,
        title: String,
        listName: String?,
        contentType: ListContentType,
        sourceInternalHistory: SourceInternalHistory?
    ) {
        // This is the XML list path that openBooksList falls back to when the Compose list is
        // disabled.
        doWithNavigation(ArtListAction(this, url, title, listName, contentType, sourceInternalHistory))
    }

    override fun openFourBookDialog() {
        // Goes through the dialog use case instead of the current activity, so it does not need a
        // BaseNavigation activity.
        showDialogUseCase(CommonDialog.FourBookDialog())
    }

    override fun openFullScreenProxyDialog() {
        // Always requests the full-screen form of the proxy screen; the blocking variant further
        // down uses a different mechanism.
        openComposeScreen(ComposeScreen.ProxyScreen(ProxyScreenArgs(isFullscreen = true)))
    }

    override fun openGenreFragment(genre: BaseGenre, genreFragmentTab: GenreFragmentTab) {
        // The genre action receives the navigator and the tab to select.
        doWithNavigation(OpenGenreAction(genre, this, genreFragmentTab))
    }

    override fun openHomepageIfOnMainActivity() {
        // The provider is called twice, so the cast below assumes the second call returns the
        // activity checked by the first; tab index 0 is then opened.
        if (currentActivityProvider.provide() is MainActivity) {
            (currentActivityProvider.provide() as MainActivity).openTab(0)
        }
    }

    override fun openInfoForLogin() {
        // The login info screen hides the fragment beneath it instead of keeping it visible.
        openComposeScreen(ComposeScreen.InfoForLogin(), shouldHidePreviousFragment = true)
    }

    override fun openInternalDeeplink(uri: Uri) {
        val url = uri.toString()
        // The whole URI is turned back into a string and into the helper's deeplink bundle, tagged
        // with the Deeplink source, before being replayed.
        redirectHelper.setRedirectObject(redirectHelper.getDeepLinkBundle(url), SourceInternal.Deeplink)
        redirectHelper.processRedirectObject()
    }

    override fun openLastViewedBookList() {
        // The activity is needed only to resolve the list title; without one nothing opens.
        val activity = currentActivityProvider.provide() ?: return
        val url = LastViewedUrl()
        // Passes null as listName, so on the Compose path the list is named "book_list", and
        // contentType and history fall back to the interface defaults.
        openBooksList(url.baseArtListUrl.toCommonArtsUrl(), activity.getString(R.string.checkout_completion_last_viewed), null)
    }

    override fun openLitresSubscription(openGraceProlongPayment: Boolean, needCheckTrial: Boolean) {
        // Branches are checked in order: the grace flag wins whenever it is set, regardless of
        // needCheckTrial.
        when {
            // Example: (true, false) opens the grace-banner screen, but only on MainActivity.
            openGraceProlongPayment -> {
                (currentActivityProvider.provide() as? MainActivity)?.
                navigateToScreen(MainActivity.Screen.LITRES_SUBSCRIPTION_FROM_GRACE_BANNER)
            }

            // Example: (false, false) pushes the full-screen landing with an Unknown source, on
            // any BaseNavigation activity.
            !needCheckTrial -> {
                doWithNavigation { activity, context -> activity.pushFragment(LitresSubscriptionLandingFragment.newInstanceFullscreen(SourceInternal.Unknown, context)) }
            }

            else -> {
                (currentActivityProvider.provide() as? MainActivity)?.
                    navigateToScreen(MainActivity.Screen.LITRES_SUBSCRIPTION_FROM_PROMO_SLIDE_BANNER)
            }
        }
    }

    @Deprecated("Используется только для навигации в LitresSubscriptionNavigator")
    override fun openLitresSubscriptionFAQ(maxBookPrice: Int) {
        // The maximum book price is handed to the FAQ fragment through its arguments bundle under
        // the fragment's own key.
        doWithNavigation { activity, _ -> activity.pushFragment(LitresSubscriptionFAQsFragment().apply { arguments = bundleOf(LitresSubscriptionFAQsFragment.ARG_SUBSCRIPTION_FAQ_MAX_BOOK_PRICE to maxBookPrice) }) }
    }

    override fun openLitresSubscriptionLanding(
        forceUpdateOffers: Boolean,
        sourceInternal: SourceInternal,
        inProfile: Boolean
    ) {
        // In the profile the subscription is a MainActivity screen; elsewhere the full-screen
        // landing fragment is pushed with the caller's source.
        if (inProfile) {
            (currentActivityProvider.provide() as? MainActivity)?.
                navigateToScreen(MainActivity.Screen.LITRES_SUBSCRIPTION)
        } else {
            doWithNavigation { activity, context -> activity.pushFragment(LitresSubscriptionLandingFragment.newInstanceFullscreen(sourceInternal, context)) }
        }
    }

    override fun openLitresSubscriptionPurchaseUpsell(
        sourceInternal: SourceInternal,
        purchaseItemTypeId: Long
    ) {
        // The purchase-item type id is forwarded unchanged inside the upsell args.
        openComposeScreen(
            ComposeScreen.LitresSubscriptionPurchaseUpsell(
                LitresSubscriptionUpsellArgs(
                    sourceInternal = sourceInternal,
                    purchaseItemTypeId = purchaseItemTypeId
                )
            )
        )
    }

    /**
     * Both My Books entries are MainActivity screens and do nothing on other activities.
     */
    override fun openMyBooks() {
        (currentActivityProvider.provide() as? MainActivity)?.navigateToScreen(MainActivity.Screen.MY_BOOKS_MENU)
    }

    override fun openMyBooksLibrary() {
        (currentActivityProvider.provide() as? MainActivity)?.navigateToScreen(MainActivity.Screen.MY_BOOKS_LIBRARY)
    }

    /**
     * This upsell always replaces the current back-stack entry, since clearCurrentFromBackStack is
     * fixed to true.
     */
    override fun openNextBookInSeriesUpsellScreen(
        artId: Long,
        isAnyAudio: Boolean,
        sourceInternal: SourceInternal
    ) =
        openComposeScreen(
            ComposeScreen.NextBookInSeriesUpsellScreen(
                bookId = artId,
                isAudio = isAnyAudio,
                sourceInternal = sourceInternal,
            ),
            clearCurrentFromBackStack = true
        )

    override fun openNoveltyFragment(sourceInternal: SourceInternal) {
        // Unlike openSearch, this passes through doWithNavigation, so the screen switch runs on
        // the UI thread and only when MainActivity is current.
        doWithNavigation { _, context -> (context as? MainActivity)?.navigateToScreen(MainActivity.Screen.NEWEST, sourceInternal) }
    }

    override fun openOtherBookVersionsFragment(bookId: Long) {
        // The other-versions screen is keyed by the book id alone.
        doWithNavigation(OpenOtherBookVersionsAction(bookId))
    }

    override fun openPaywallBottomSheet(paywallType: PaywallType) {
        // The paywall is shown without hiding the fragment underneath.
        openComposeScreen(
            ComposeScreen.PaywallBottomSheet(paywallType),
            shouldHidePreviousFragment = false
        )
    }

    override fun openPlayer() {
        (currentActivityProvider.provide() as? MainActivity)?.navigateToScreen(MainActivity.Screen.PLAYER)
    }

    override fun openPodcastEpisodesListFragment(podcastId: Long, podcastName: String) {
        // Podcast episodes open through an action carrying the podcast id and name.
        doWithNavigation(PodcastEpisodesAction(podcastId, podcastName))
    }

    override fun openPopular(titleId: Int) {
        // Switches MainActivity to the POPULAR screen; on any other activity nothing opens.
        doWithNavigation { _, context -> (context as? MainActivity)?.navigateToScreen(MainActivity.Screen.POPULAR) }
    }

    override fun openPopularBooks() {
        // On MainActivity the screen switches directly on the calling thread; on any other
        // BaseNavigation activity MainActivity is started with EXTRA_SCREEN set to the enum name
        // "POPULAR".
        when (currentActivityProvider.provide() is MainActivity) {
            true ->
                (currentActivityProvider.provide() as MainActivity).
                    navigateToScreen(MainActivity.Screen.POPULAR)

            false -> doWithNavigation { _, context ->
                context.startActivity(Intent(context, MainActivity::class.java).putExtra(MainActivity.EXTRA_SCREEN, MainActivity.Screen.POPULAR.name))
            }
        }
    }

    override fun openPopularTagsFragment() {
        // The popular tags fragment is pushed on the current BaseNavigation activity.
        doWithNavigation { activity, _ -> activity.pushFragment(PopularTagsFragment()) }
    }

    override fun openBriviToScreen(
        artId: Long,
        price: Float,
        sourceInternalHistory: SourceInternalHistory
    ) {
        // The art id, price and history are bundled into BriviToArgs for the Compose screen.
        openComposeScreen(
            ComposeScreen.BriviTo(
                briviToArgs = BriviToArgs(
                    artId = artId,
                    price = price,
                    sourceInternalHistory = sourceInternalHistory
                )
            )
        )
    }

    override fun openPromoArtInfo(promoInfo: String, transitionLink: String) {
        // Shown through the activity's dialog push rather than as a regular fragment, carrying the
        // promo text and its link.
        doWithNavigation { activity, _ -> activity.pushDialogFragment(PromoArtDialogFragment.newInstance(promoInfo, transitionLink)) }
    }

    override fun openPurchaseCongratulation(purchaseItemType: PurchaseItemType) {
        // The congratulation screen is chosen by the purchase item type alone.
        openComposeScreen(
            ComposeScreen.PurchaseCongratulation(
                purchaseItemType
            )
        )
    }

    override fun openPutToShelf(bookId: Long, sourceInternal: SourceInternal) {
        // The put-to-shelf flow runs through an action that also receives this navigator.
        doWithNavigation(SourceLaunchAction(this, bookId, sourceInternal))
    }

    override fun openQuotesListFragment(
        bookId: Long,
        chosenQuoteId: String?,
        needExpand: Boolean,
        sourceInternal: SourceInternal
    ) {
        // The chosen quote id may be null; needExpand is forwarded unchanged.
        doWithNavigation(QuotesListAction(bookId, chosenQuoteId, needExpand, sourceInternal))
    }

    override fun openRecommendationsBookList() {
        // As with the last-viewed list, an activity is needed only to resolve the title string.
        val activity = currentActivityProvider.provide() ?: return
        val url = RecommendationsUrl()
        // Passes ContentType.RECOMMENDATIONS by name, so only the history falls back to its
        // default.
        openBooksList(
            url.baseArtListUrl.toCommonArtsUrl(),
            activity.getString(R.string.checkout_completion_recommendations_for_you),
            null,
            contentType = ContentType.RECOMMENDATIONS
        )
    }

    override fun openRedeemCouponScreen(couponCode: String?) {
        // A null coupon code is passed on, and the previous fragment is hidden.
        openComposeScreen(
            ComposeScreen.RedeemCoupon(couponCode),
            shouldHidePreviousFragment = true
        )
    }

    override fun openReviewsScreen(artId: Long, reviewId: Long?, source: SourceInternal) {
        // The review id may be null and is forwarded as it is to the reviews list action.
        doWithNavigation(OpenReviewsListAction(artId, reviewId, source))
    }

    override fun openSearch(sourceInternal: SourceInternal?) {
        // Search opens only on MainActivity and is called directly, not through runOnUiThread.
        val activity = currentActivityProvider.provide() as? MainActivity ?: return
        activity.navigateToScreen(MainActivity.Screen.SEARCH, sourceInternal)
    }

    override fun openSequence(sequenceId: Long, sequenceName: String, sourceInternal: SourceInternal) {
        // The sequence screen opens through an action that gets the navigator, id, name and
        // source.
        doWithNavigation(OpenSourcedFragmentAction(this, sequenceId, sequenceName, sourceInternal))
    }

    override fun openSequenceListFragment(bookId: Long) {
        // The sequence list is keyed by the book id.
        doWithNavigation(OpenSequenceListAction(bookId))
    }

    /**
     * The secondary DravaZo list is passed as offerList, and shouldHidePpdOffer goes through
     * unchanged.
     */
    override fun openShortennedFlowOfferListScreen(
        bookId: Long,
        planIds: List<Long>,
        secondaryDravaZoList: List<SecondaryDravaZoDomain>,
        sourceInternalHistory: SourceInternalHistory,
        shouldHidePpdOffer: Boolean
    ) = openComposeScreen(
        ComposeScreen.ShortennedFlowOfferList(
            ShortennedFlowOfferListArgs(
                artId = bookId,
                planIds = planIds,
                offerList = secondaryDravaZoList,
                sourceInternalHistory = sourceInternalHistory,
                shouldHidePpdOffer = shouldHidePpdOffer
            )
        )
    )

    override fun openStore() {
        (ActivityShownObserver.getCurrentShownActivity() as? MainActivity)?.
            navigateToScreen(MainActivity.Screen.STORE_MENU)
    }

    override fun openStoryFullScreen(view: View, selectedStory: Story) {
        // The tapped view travels inside the stories args, the OVERRIDE single-top type is used,
        // and the previous fragment stays visible.
        openComposeScreen(
            ComposeScreen.Stories(StoriesArgs(selectedStory.id, view)),
            SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = false
        )
    }

    override fun openSupportFragment(preSelectedTitle: String?, shouldFixPreselectedSubject: Boolean) {
        // Both support arguments go into the Compose screen, which hides the fragment below.
        openComposeScreen(
            ComposeScreen.Support(preSelectedTitle, shouldFixPreselectedSubject),
            shouldHidePreviousFragment = true
        )
    }

    override fun openSurvey(sourceInternal: SourceInternal) {
        // The survey screen receives only the caller's source.
        openComposeScreen(ComposeScreen.RecommendationsSurveyScreen(sourceInternal))
    }

    override fun openTagFragment(
        tag: TagModel,
        extraArtQueriesFromDeeplink: List<FilterQuery>?,
        sourceInternal: SourceInternal
    ) {
        val tagUrl = TagUrl(tag.id)

        // A null list of deeplink filters becomes an empty list, so the popularity-sorted tag URL
        // is always built.
        val url =
            tagUrl.artListSortedByPopularUrl.toCommonArtsUrl(
                extraArtQueriesFromDeeplink.orEmpty()
            )

        val title = tag.title
        val tagContentType = LocalListContentType.TagArts(tag.title, tag.id)
        val listName = "TAG_LIST"
        // The history's current entry comes from the fixed list name "TAG_LIST", and the caller's
        // source becomes the previous entry, so the list records both where it is and where it was
        // opened from.
        val sourceInternalHistory =
            SourceInternalHistory(
                sourceInternal = getSourceInternalFromListName(
                    listName = listName
                ),
                previous = sourceInternal.asHistory()
            )

        // Uses openBooksList, so tag lists follow the same Compose-or-XML switch as other lists.
        openBooksList(
            url = url,
            title = title,
            contentType = tagContentType,
            listName = listName,
            sourceInternalHistory = sourceInternalHistory
        )
    }

    override fun openTocList(book: DetailedBookDomain, tocItems: ArrayList<*>) {
        doWithNavigation { activity, _ ->
            val arguments = Bundle().apply {
                // The cast is unchecked because of type erasure, so non-Parcelable elements pass
                // here unnoticed and the caller must supply only Parcelable items.
                @Suppress("UNCHECKED_CAST")
                putParcelableArrayList(ReaderTocListFragment.TABLE_OF_CONTENTS, tocItems as ArrayList<Parcelable>)
            }
            // The table of contents is hosted inside a full-screen placeholder with a back icon
            // and the book's title.
            activity.pushFragment(FullScreenPlaceholderFragment.newInstance(ReaderTocListFragment::class.java, arguments, R.drawable.ic_ab_back, book.miniBookDomain.title))
        }
    }

    override fun openUpsellScreen(artId: Long, sourceInternal: SourceInternal, clearCurrentFromBackStack: Boolean) {
        // Whether the current entry leaves the back stack is up to the caller; the other options
        // keep their defaults.
        openComposeScreen(
            ComposeScreen.UpsellViewScreen(artId, sourceInternal),
            clearCurrentFromBackStack = clearCurrentFromBackStack
        )
    }

    override fun openUrlInOtherApp(url: String) {
        // The URL is handed to the utility with the activity as context.
        doWithNavigation { _, context ->
            Utils.openUrlInOtherApp(context, url)
        }
    }

    override fun openWebFragment(url: String, titleRes: Int) {
        // A non-null title resource is forwarded to the web view method.
        openWebViewFragment(url, titleRes)
    }

    override fun openWebViewFragment(url: String, titleId: Int?) {
        // A null titleId gives a null title; otherwise it is resolved through the activity
        // context.
        doWithNavigation { activity, context -> activity.pushFragment(FullScreenPlaceholderFragment.newInstance(WebViewFragment::class.java, WebViewFragment.getArguments(url), R.drawable.ic_ab_back, titleId?.let(context::getString))) }
    }

    override fun openWebtoonChaptersScreen(webtoonId: Long, chaptersCount: Int) {
        // Webtoon chapters hide the fragment below, unlike the draft and audio serial chapter
        // screens.
        openComposeScreen(
            ComposeScreen.WebtoonChapters(
                webtoonId = webtoonId,
                chaptersCount = chaptersCount
            ),
            shouldHidePreviousFragment = true
        )
    }

    override fun openWebtoonUpsellAvailableChaptersScreen(
        parentWebtoonId: Long,
        sourceInternal: SourceInternal
    ) {
        // The upsell of available chapters is keyed by the parent webtoon id and the source.
        doWithNavigation(OpenWebtoonUpsellAction(parentWebtoonId, sourceInternal))
    }

    override fun openWebtoonUpsellNextChapterScreen(
        parentWebtoonId: Long,
        chapterId: Long,
        currentChapterId: Long?
    ) {
        // The current chapter id may be null and is forwarded unchanged.
        doWithNavigation(WebtoonUpsellAction(parentWebtoonId, chapterId, currentChapterId))
    }

    override fun openWhatIsBottomSheet(titleResId: Int?, descriptionResId: Int) {
        // A null title resource is allowed; the description resource is required.
        openComposeScreen(
            ComposeScreen.BookCardWhatIsBottomSheet(
                titleResId = titleResId,
                descriptionResId = descriptionResId
            )
        )
    }

    override fun openWriteCommentFragment(
        reviewDomain: ReviewDomain,
        isAbleToReply: Boolean,
        isExpanded: Boolean,
        expandedStates: Map<Long, ExpandedState>,
        currentReplyId: Long
    ) {
        // The expanded states map and reply id are forwarded together so the comment screen is
        // created with them.
        doWithNavigation(WriteCommentAction(reviewDomain, isAbleToReply, isExpanded, expandedStates, currentReplyId))
    }

    override fun openWriteReviewFragment(artId: Long, source: SourceInternal) {
        // The write-review action takes the art id and the source.
        doWithNavigation(OpenWriteReviewAction(artId, source))
    }

    override fun openXmlToComposeBookList() {
        // A new XML-to-Compose list fragment is pushed each time.
        doWithNavigation { activity, _ -> activity.pushFragment(XmlToComposeBookListFragment()) }
    }

    @Deprecated("Используется только для навигации в LitresSubscriptionNavigator")
    override fun pushDialogFragmentWithBaseNavigation(dialogFragment: DialogFragment) {
        // The caller's dialog instance is pushed as it is.
        doWithNavigation { activity, _ -> activity.pushDialogFragment(dialogFragment) }
    }

    override fun restartApp() {
        val activity = currentActivityProvider.provide() ?: return
        // Skips the restart when the splash is already showing or the current activity is
        // finishing, so the splash is not started from itself or from a screen that is closing.
        if (activity is SplashActivity || activity.isFinishing) {
            return
        }

        appConfigurationProvider.appConfiguration.getSchemeDomain().also { schemeDomain ->
            val intent = Intent(
                Intent.ACTION_VIEW,
                schemeDomain.value.let {
                    Uri.Builder().scheme(it)
                        .authority(DeeplinkAuthorityDomain.OPEN.value)
                        .appendPath(DeeplinkScreenDomain.RELOGIN_REGISTRATION.value).build()
                },
                activity,
                SplashActivity::class.java
            )
            // A new task is required because the intent may be started from any activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }

    override fun showBlockingProxyDialog() {
        // Blocking proxy display goes through a multi-action function of kind KIND_PUSH_FRAGMENT,
        // which is constructed with this navigator.
        doWithNavigation { activity, context -> MultiActionFunction(this, MultiActionFunction.KIND_PUSH_FRAGMENT)(activity, context) }
    }

    override fun showFreePeriodAlreadyActivatedDialog() {
        // Queued through the dialog use case, so no current activity is needed to request it.
        val needToShowFreePeriodActivatedDialog = ImmediatelyDialog.FreePeriodAlreadyActivatedDialog
        showDialogUseCase(needToShowFreePeriodActivatedDialog)
    }

    override fun showProxyIfNecessary() {
        // Runs through an action that receives this navigator, unlike showProxyIfNecessaryBlock,
        // which opens the full-screen proxy directly.
        doWithNavigation(ShowProxyAction(this))
    }

    override fun startAttachMail(attachMailArgs: AttachMailArgs) {
        // Mail and phone attachment are two variants of the user-attach screen, and both keep the
        // previous fragment visible.
        openComposeScreen(
            ComposeScreen.UserAttach.Mail(attachMailArgs),
            shouldHidePreviousFragment = false
        )
    }

    override fun startRalvaNo(ralvaNoArgs: RalvaNoArgs) {
        openComposeScreen(
            ComposeScreen.UserAttach.Phone(ralvaNoArgs),
            shouldHidePreviousFragment = false
        )
    }

    override fun startAuth(startAuthArgs: StartAuthArgs) {
        // Auth also keeps the previous fragment visible.
        openComposeScreen(ComposeScreen.Auth(startAuthArgs), shouldHidePreviousFragment = false)
    }

    override fun startCheckout(checkoutArgs: CheckoutArgs) {
        // Only NewPayment args carry an analytics history; any other args, or a history without an
        // UpsellRead entry, give false.
        val hasUpsellRead = (checkoutArgs as? CheckoutArgs.NewPayment)?.analyticsSource?.let {
            it.findInHistory(SourceInternal.UpsellRead::class) as? SourceInternal.UpsellRead
        } != null
        // The same test for an UpsellPlayer entry decides whether the previous screen is hidden or
        // popped.
        val hasUpsellPlayer = (checkoutArgs as? CheckoutArgs.NewPayment)?.analyticsSource?.let {
            it.findInHistory(SourceInternal.UpsellPlayer::class) as? SourceInternal.UpsellPlayer
        } != null

        (checkoutArgs.purchaseItem
            ?: getAndClearCheckoutSavedStateUseCase(clear = false)?.purchaseItem)
            ?.also { purchaseItem ->
                if (isNewCheckoutEnabledUseCase(purchaseItem)) {
                    // Example: NewPayment args from the player upsell with the new checkout
                    // enabled open the Compose checkout with the previous fragment hidden and the
                    // current entry kept.
                    openComposeScreen(
                        screen = ComposeScreen.PurchaseGraph.Checkout(checkoutArgs),
                        clearCurrentFromBackStack = hasUpsellRead,
                        shouldHidePreviousFragment = hasUpsellPlayer
                    )
                    // also is inline, so this return leaves startCheckout itself; without it the
                    // legacy checkout would open as well.
                    return
                }
            }

        // Reached when there is no purchase item from the args or from saved state, or when the
        // new checkout is off for it; the same two upsell flags are mapped to popping the host
        // first and forcing a pop.
        doWithNavigation(OpenCheckoutAction(popHostFirst = hasUpsellPlayer, forcePop = hasUpsellRead, checkoutArgs = checkoutArgs))
    }

    override fun startGooglePlayBilling() {
        // The store's billing is started inside checkout (GooglePlayPaymentEffect); nothing is opened here.
    }

    override fun startOneClickLoader(args: OneClickLoaderArgs) {
        // The loader action receives this navigator and the args.
        doWithNavigation(OneClickLoaderAction(this, args))
    }

    override fun startYandexCaptcha() {
        // The captcha dialog is built with the activity as its context and shown on the UI thread.
        doWithNavigation { _, context -> YandexCaptchaAlertDialog(context).show() }
    }

    override fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        isAudio: Boolean?,
        isAnyPodcast: Boolean?,
        openFrom: String?,
        sourceInternalHistory: SourceInternalHistory,
        isAdultContent: Boolean?
    ) {
        // This overload splits audio and podcast flags and passes isAdultContent second, an order
        // that differs from its parameters.
        doWithNavigation(
            BookCardFragmentAction(this, isAdultContent, bookId, shouldOpen, isAudio, isAnyPodcast, openFrom, sourceInternalHistory)
        )
    }

    /**
     * Bypasses the activity provider entirely; the given component does the navigation.
     */
    override fun openSearch(
        component: SearchComponent,
        openFrom: String,
        sourceInternal: SourceInternal
    ) = component.navigateToSearch(openFrom, sourceInternal)
}
