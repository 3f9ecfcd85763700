/*
 * Supplies, from a single invoke, the bodies of Koin factory definitions and Compose preview
 * content, choosing one branch by the integer kind fixed at construction. Koin branches treat the
 * two arguments as a Scope and a ParametersHolder, resolve their dependencies from the scope, and
 * return one newly built object. Composable branches treat them as a Composer and an Int change
 * mask, decide whether to run or skip, remember callbacks and state in slots, and draw one screen
 * piece with sample data before returning Unit. Kind 1 reads neither argument, and any kind
 * without its own branch builds a JSON converter factory. The only state is kind, so correctness
 * depends on each caller passing the argument pair that its kind expects.
 */
package app.lambdas3

import androidx.compose.material.FixedThreshold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.callComposable
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidApplication
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.fullName
import ru.calvovel.android.author.di.authorsModule
import ru.calvovel.android.author.ui.aboutperson.AboutAuthorViewModel
import ru.calvovel.android.bookcard.domain.creator.TagsCreator
import ru.calvovel.android.checkout.core.domain.usecase.user.RequestUserRebillsUseCase
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderContent
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.previewBook
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.previewCallbacks
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState
import ru.calvovel.android.subscription.common.presentation.model.PaymentSystemUiModel
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.banner.BannerEventDataDomain
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.di.javaAppKoinModule
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.network.foundation.di.networkFoundationModule
import ru.calvovel.android.network.foundation.utils.JsonsSerializationHolders
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.calvovel.android.performance.interaction.tracker.SubscriptionManagementPerformaceTracker
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabViewModel
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchBar
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ResetButton
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBarOverflowAction
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBar
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigSharedPrefs
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.domain.usecase.ReviewComplainUseCase
import ru.calvovel.android.reviews.ui.dialog.ComplainReviewViewModel
import ru.calvovel.android.shared.author.domain.GetAuthorUseCase
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannersLoadedState
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.Callbacks
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.inapp.domain.usecase.GetInAppDetailsUseCase
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase
import ru.calvovel.android.subscription.common.rebill.domain.GetSyncedRebillsUseCase
import ru.calvovel.android.subscription.di.litresSubscriptionModule
import ru.calvovel.android.subscription.di.LitresSubscriptionNavigator
import ru.calvovel.android.subscription.domain.CancelSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.IsChangeSubscriptionPlanEnabledScenario
import ru.calvovel.android.subscription.domain.scenario.BuildChangePaymentMethodUrlScenario
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementViewModel
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionFootnoteBlock
import ru.calvovel.android.tiles.di.featureTilesModule
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingMapper
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingStatus
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookPurchaseStatus
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository
import ru.calvovel.android.user.mybooks.domain.usecase.GetPostponedBooksUseCase
import ru.calvovel.android.webtoonupsell.presentation.ComposableSingletons

// Casts a remembered value to the type the receiving parameter expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

// Shared body of several Koin definitions and Compose preview lambdas, selected by [kind].
class DispatchLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The selected branch's value is the result, typed Any?, so the caller must cast it back. The
     * argument pair must match kind: a Koin branch given a Composer, or a composable branch given
     * a Scope, fails with ClassCastException at its first cast, before any dependency is resolved
     * or anything is drawn.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Because kind is a val set once, an instance always takes the same branch; 0 through 17
        // each have a branch, and every other value, negative ones included, falls to else.
        return when (kind) {

            0 -> {
                // These casts only check the argument types, because TagsCreator takes no
                // dependencies; nothing is resolved, and each call returns a new instance.
                first as Scope
                second as ParametersHolder
                TagsCreator()
            }

            1 -> {
                // No casts are made and both arguments are ignored, so any pair works; the result
                // is a material swipe threshold of a fixed 56 dp, however far apart the anchors
                // are.
                FixedThreshold(56.dp)
            }

            2 -> {
                first as Scope
                second as ParametersHolder
                // Reading the module property initializes its file class.
                val module = authorsModule
                // This reads the first injected parameter as a String; if the caller passed no
                // parameters, or the first one is not a String, Koin throws here before any use
                // case is resolved.
                val authorId = second.elementAt<String>(0, String::class)
                // Each get with a null qualifier and null parameters resolves the default
                // definition of that type from the scope and throws if none is registered, so one
                // missing binding fails the whole construction.
                val getAuthorUseCase = first.get<GetAuthorUseCase>(null, null)
                val sendNonFatalUseCase = first.get<SendNonFatalUseCase>(null, null)
                val dispatcherProvider = first.get<CoroutineDispatcherProvider>(null, null)
                // The arguments are positional, so they must follow the constructor's order, with
                // the caller-supplied author id first and the three resolved dependencies after
                // it.
                AboutAuthorViewModel(authorId, getAuthorUseCase, sendNonFatalUseCase, dispatcherProvider)
            }

            3 -> {
                first as Composer
                // Here the Int is the change mask passed in by the caller, and bit 0 is the force
                // flag.
                val changed = second as Int
                // Worked example: changed = 2 gives (2 and 3) = 2, so parametersChanged is false
                // and the flags are 0, letting the composer skip; changed = 1 gives 1, which is
                // true, with the force flag set, so the body runs. On a skip, skipToGroupEnd moves
                // past this group's stored slots, which leaves the remembered values in place for
                // the next run.
                if (first.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The start and end trace events are each guarded by isTraceInProgress, so
                    // with tracing off neither is emitted.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1355045073,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons\$ReaderTopBarKt.lambda\$1355045073.<anonymous> (ReaderTopBar.kt:181)"
                        )
                    }
                    // rememberedValue returns the next slot in call order, and on the first
                    // composition that slot is Composer.Empty, so the state is created and stored,
                    // while later passes get the same MutableState back. The four remember steps
                    // must keep this order on every pass, or each variable would read another
                    // one's slot.
                    var titleBook = first.rememberedValue()
                    if (titleBook == Composer.Empty) {
                        titleBook = mutableStateOf("\u0421\u0442\u0440\u0430\u043d\u0441\u0442\u0432\u0438\u044f \u0443\u0431\u0438\u0439\u0446\u044b \u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u0447\u0435\u043d\u044c \u0434\u043b\u0438\u043d\u043d\u043e\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435")
                        first.updateRememberedValue(titleBook)
                    }
                    // The author state is remembered the same way, so text written into it
                    // survives recomposition.
                    var authorBook = first.rememberedValue()
                    if (authorBook == Composer.Empty) {
                        authorBook = mutableStateOf("\u0420\u043e\u0431\u0438\u043d \u0425\u043e\u0431\u0431")
                        first.updateRememberedValue(authorBook)
                    }
                    // The expanded flag starts as true only when the slot is empty; afterwards the
                    // stored state keeps whatever value it was given.
                    var expandedInitValue = first.rememberedValue()
                    if (expandedInitValue == Composer.Empty) {
                        expandedInitValue = mutableStateOf(true)
                        first.updateRememberedValue(expandedInitValue)
                    }
                    // The no-op click lambda is remembered, so one instance is kept across
                    // recompositions and ReaderTopBar sees an unchanged callback.
                    var onClick = first.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = {}
                        first.updateRememberedValue(onClick)
                    }
                    // uncheckedCast only retypes the stored objects, so the remembered instances
                    // themselves reach ReaderTopBar; the actions lambda, by contrast, is written
                    // inline and not remembered.
                    callComposable(first, 0) {
                    ReaderTopBar(
                        titleBook.uncheckedCast(),
                        authorBook.uncheckedCast(),
                        expandedInitValue.uncheckedCast(),
                        onClick.uncheckedCast(),
                        // The preview's actions: this version's only top-bar action, the overflow button.
                        actions = { ReaderTopBarOverflowAction(onClick = {}) },
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else first.skipToGroupEnd()
                // Every composable branch returns Unit, never a built object.
                Unit
            }

            4 -> {
                first as Scope
                second as ParametersHolder
                // getOrNull looks for a ReaderListsRepository among the parameters passed in, not
                // in the scope, so the caller must supply it; if it is absent, this throws
                // DefinitionParameterException naming the type's full name.
                val repository = second.getOrNull<ReaderListsRepository>(ReaderListsRepository::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '" + ReaderListsRepository::class.fullName + "'"
                    )
                // androidApplication returns the Application registered with the Koin context and
                // throws if none was set, so this definition depends on the Android context being
                // started.
                val application = first.androidApplication()
                val isDraftRebrandingEnabledUseCase = first.get<IsDraftRebrandingEnabledUseCase>(null, null)
                // The repository comes from the parameters, while the application and the
                // rebranding use case come from the scope; the three are passed in the
                // constructor's positional order.
                ReaderTocTabViewModel(repository, application, isDraftRebrandingEnabledUseCase)
            }

            5 -> {
                first as Scope
                second as ParametersHolder
                val application = first.androidApplication()
                // Only the Application is needed, so the parameters are cast but never read.
                DebugRemoteConfigSharedPrefs(application)
            }

            6 -> {
                first as Scope
                second as ParametersHolder
                // This is a single dependency resolved from the scope; if it is missing, Koin
                // throws before the view model exists.
                val reviewComplainUseCase = first.get<ReviewComplainUseCase>(null, null)
                ComplainReviewViewModel(reviewComplainUseCase)
            }

            7 -> {
                first as Scope
                second as ParametersHolder
                val module = litresSubscriptionModule
                // The subscription management view model needs 22 dependencies, resolved one by
                // one in the order written; the first missing binding throws, and the later ones
                // are never resolved.
                val localeHelper = first.get<LTLocaleHelper>(null, null)
                val appNavigator = first.get<AppNavigator>(null, null)
                val authProvider = first.get<AuthProvider>(null, null)
                val dispatcherProvider = first.get<CoroutineDispatcherProvider>(null, null)
                val getLitresSubscriptionUseCase = first.get<GetLitresSubscriptionUseCase>(null, null)
                val changeAutoRenewSubscriptionStatusUseCase = first.get<ChangeAutoRenewSubscriptionStatusUseCase>(null, null)
                val getSyncedRebillsUseCase = first.get<GetSyncedRebillsUseCase>(null, null)
                val requestUserRebillsUseCase = first.get<RequestUserRebillsUseCase>(null, null)
                val subscriptionCodesHandler = first.get<SubscriptionCodesHandler>(null, null)
                val subscriptionNavigator = first.get<LitresSubscriptionNavigator>(null, null)
                val purchaseDependencyProvider = first.get<PurchaseDependencyProvider>(null, null)
                val subscriptionAnalytics = first.get<LitresSubscriptionAnalytics>(null, null)
                val performanceTracker = first.get<SubscriptionManagementPerformaceTracker>(null, null)
                val sendNonFatalUseCase = first.get<SendNonFatalUseCase>(null, null)
                val resourceProvider = first.get<ResourceProvider>(null, null)
                val purchaseNotifyDelegatesWrapper = first.get<PurchaseNotifyDelegatesWrapper>(null, null)
                val isChangeSubscriptionPlanEnabledScenario = first.get<IsChangeSubscriptionPlanEnabledScenario>(null, null)
                val cancelSubscriptionPlanChangeUseCase = first.get<CancelSubscriptionPlanChangeUseCase>(null, null)
                val subscriptionPlanChangeAnalytics = first.get<SubscriptionPlanChangeAnalytics>(null, null)
                val getInAppDetailsUseCase = first.get<GetInAppDetailsUseCase>(null, null)
                val buildChangePaymentMethodUrlScenario = first.get<BuildChangePaymentMethodUrlScenario>(null, null)
                val customTabsOpen = first.get<CustomTabsOpen>(null, null)
                // The arguments are positional, so each resolved value must sit at the position
                // whose parameter type matches it; reordering these lines would change which
                // dependency lands in which parameter.
                LitresSubscriptionManagementViewModel(
                    localeHelper,
                    appNavigator,
                    authProvider,
                    dispatcherProvider,
                    getLitresSubscriptionUseCase,
                    changeAutoRenewSubscriptionStatusUseCase,
                    getSyncedRebillsUseCase,
                    requestUserRebillsUseCase,
                    subscriptionCodesHandler,
                    subscriptionNavigator,
                    purchaseDependencyProvider,
                    subscriptionAnalytics,
                    performanceTracker,
                    sendNonFatalUseCase,
                    resourceProvider,
                    purchaseNotifyDelegatesWrapper,
                    isChangeSubscriptionPlanEnabledScenario,
                    cancelSubscriptionPlanChangeUseCase,
                    subscriptionPlanChangeAnalytics,
                    getInAppDetailsUseCase,
                    buildChangePaymentMethodUrlScenario,
                    customTabsOpen
                )
            }

            8 -> {
                first as Composer
                val changed = second as Int
                // The skip test, trace guard and skipToGroupEnd path work as in kind 3.
                if (first.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1930986117,
                            changed,
                            -1,
                            "ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.ComposableSingletons\$OneClickLoaderContentKt.lambda\$1930986117.<anonymous> (OneClickLoaderContent.kt:110)"
                        )
                    }
                    // previewBook and previewCallbacks are read directly rather than remembered,
                    // and no lambda is created in this body, so this branch uses no remember
                    // slots.
                    val book = previewBook
                    val paymentSystem = PaymentSystemUiModel.MIR
                    callComposable(first, 0) {
                    // A loaded Reserve state is rebuilt with fixed sample values on every run of
                    // the body, so the piece always shows the same figures.
                    OneClickLoaderContent(
                        OneClickLoaderUiState.Loaded.Reserve(
                            "349 ₽",
                            book,
                            12,
                            84,
                            "•• 2424",
                            paymentSystem,
                            5
                        ),
                        previewCallbacks,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else first.skipToGroupEnd()
                Unit
            }

            9 -> {
                first as Scope
                second as ParametersHolder
                // The module property is read first, and the receiver is built with no
                // dependencies, so neither argument is used beyond its cast.
                val module = javaAppKoinModule
                NetworkAvailabilityReceiver()
            }

            10 -> {
                first as Composer
                val changed = second as Int
                if (first.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1182277148,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchBarKt.lambda\$-1182277148.<anonymous> (ReaderSearchBar.kt:143)"
                        )
                    }
                    // Two callbacks are remembered in a fixed order; the first takes the query
                    // String and ignores it, so typing has no effect in this sample.
                    var onQueryChanged = first.rememberedValue()
                    if (onQueryChanged == Composer.Empty) {
                        onQueryChanged = { _: String -> }
                        first.updateRememberedValue(onQueryChanged)
                    }
                    // The close callback is a remembered no-op, so its identity stays stable
                    // across recompositions.
                    var onCloseClick = first.rememberedValue()
                    if (onCloseClick == Composer.Empty) {
                        onCloseClick = {}
                        first.updateRememberedValue(onCloseClick)
                    }
                    callComposable(first, 0) {
                    // The query is a fixed literal passed as the first argument, so the search bar
                    // always opens with that text.
                    ReaderSearchBar(
                        "\u0434\u0440\u0430\u043a\u043e\u043d\u044b",
                        onQueryChanged.uncheckedCast(),
                        onCloseClick.uncheckedCast(),
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else first.skipToGroupEnd()
                Unit
            }

            11 -> {
                first as Composer
                val changed = second as Int
                if (first.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -138559367,
                            changed,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.banner.compose.ComposableSingletons\$BannersBlockKt.lambda\$-138559367.<anonymous> (BannersBlock.kt:274)"
                        )
                    }
                    // The Modifier companion is the empty modifier, so BannersLoadedState gets no
                    // added layout or behaviour.
                    val modifier = Modifier
                    // Four callbacks are remembered in this fixed order, and each slot holds its
                    // own object so that all of them keep their identity between passes.
                    var onBannerClick = first.rememberedValue()
                    if (onBannerClick == Composer.Empty) {
                        onBannerClick = { _: Any? -> }
                        first.updateRememberedValue(onBannerClick)
                    }
                    var onStartAutoscroll = first.rememberedValue()
                    if (onStartAutoscroll == Composer.Empty) {
                        // The autoscroll-start slot holds a KoinDefinitionLambda of kind 11,
                        // remembered like the others, so the same object is reused on every pass.
                        onStartAutoscroll = KoinDefinitionLambda(11)
                        first.updateRememberedValue(onStartAutoscroll)
                    }
                    var onPauseAutoscroll = first.rememberedValue()
                    if (onPauseAutoscroll == Composer.Empty) {
                        onPauseAutoscroll = { _: Any? -> }
                        first.updateRememberedValue(onPauseAutoscroll)
                    }
                    var onClick = first.rememberedValue()
                    if (onClick == Composer.Empty) {
                        onClick = { _: Any? -> }
                        first.updateRememberedValue(onClick)
                    }
                    // Callbacks is rebuilt on every run from the remembered pieces, so the wrapper
                    // is new each time while its members keep their identity.
                    val callbacks = Callbacks(
                        onBannerClick.uncheckedCast(),
                        onStartAutoscroll.uncheckedCast(),
                        onPauseAutoscroll.uncheckedCast(),
                        onClick.uncheckedCast()
                    )
                    // These are three sample banners that differ only in the second number of
                    // their event data (1, 2 and 3); the list is not remembered, so a new list is
                    // built on each run.
                    val banners = listOf(
                        BannerFromServerDomain(
                            "TODO()", "ad", BannerEventDataDomain(
                                123123,
                                1,
                                12,
                                "TODO()"
                            ), "TODO()", "TODO()"
                        ),
                        BannerFromServerDomain(
                            "TODO()", "ad", BannerEventDataDomain(
                                123123,
                                2,
                                12,
                                "TODO()"
                            ), "TODO()", "TODO()"
                        ),
                        BannerFromServerDomain(
                            "TODO()", "ad", BannerEventDataDomain(
                                123123,
                                3,
                                12,
                                "TODO()"
                            ), "TODO()", "TODO()"
                        )
                    )
                    // A new MutableStateFlow holding an empty set is made on each run, so the
                    // block always starts with no entries in that set.
                    callComposable(first, 0) {
                    BannersLoadedState(
                        modifier,
                        callbacks,
                        BlockLoadedState.BannerLoadedState(banners),
                        MutableStateFlow(emptySet()),
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else first.skipToGroupEnd()
                Unit
            }

            12 -> {
                first as Composer
                val changed = second as Int
                if (first.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1327510094,
                            changed,
                            -1,
                            "ru.calvovel.android.webtoonupsell.presentation.ComposableSingletons\$WebtoonUpsellHostFragmentKt.lambda\$1327510094.<anonymous> (WebtoonUpsellHostFragment.kt:33)"
                        )
                    }
                    // The content lambda is read from ComposableSingletons and cast to a
                    // composable with no parameters; if the stored value is not a zero-argument
                    // function, the cast throws ClassCastException before the theme is entered.
                    callComposable(first, 0) {
                    LitresTheme(
                        content = ComposableSingletons.`lambda$_179723775` as @Composable () -> Unit,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else first.skipToGroupEnd()
                Unit
            }

            13 -> {
                first as Composer
                val changed = second as Int
                if (first.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2063129404,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$ResetButtonKt.lambda\$-2063129404.<anonymous> (ResetButton.kt:58)"
                        )
                    }
                    // This is the only remembered value in the branch, a no-op reset action, so
                    // pressing the button changes nothing.
                    var onResetAction = first.rememberedValue()
                    if (onResetAction == Composer.Empty) {
                        onResetAction = {}
                        first.updateRememberedValue(onResetAction)
                    }
                    callComposable(first, 0) {
                    ResetButton(
                        onResetAction.uncheckedCast(),
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else first.skipToGroupEnd()
                Unit
            }

            14 -> {
                first as Composer
                val changed = second as Int
                if (first.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            733693604,
                            changed,
                            -1,
                            "ru.calvovel.android.subscription.ui.compose.blocks.ComposableSingletons\$SubscriptionFootnoteBlockKt.lambda\$733693604.<anonymous> (SubscriptionFootnoteBlock.kt:86)"
                        )
                    }
                    // Both flags are passed as true, and nothing is remembered, so the body holds
                    // only this call and the trace events.
                    callComposable(first, 0) {
                    SubscriptionFootnoteBlock(
                        true,
                        true,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else first.skipToGroupEnd()
                Unit
            }

            15 -> {
                first as Scope
                second as ParametersHolder
                var obj: MyBooksRepository
                // The repository is resolved from the scope with no qualifier and then handed to
                // the use case, which is its only dependency.
                obj = first.get<MyBooksRepository>(null, null)
                GetPostponedBooksUseCase(obj)
            }

            16 -> {
                // Both arguments are cast before delegating, so a wrong argument type fails here
                // with ClassCastException rather than inside the factory.
                // playerXViewModelsModule's viewModel { PlayerViewModel(...) } definition
                second as ParametersHolder
                (first as Scope).run {
                // With named arguments, each get() takes its type from the parameter it is bound
                // to, so their order need not follow the constructor's. The 40 lookups still run
                // in the order written, and the first missing binding throws before the view model
                // is created.
                PlayerViewModel(
                    subscribeBookPlayerXUseCase = get(),
                    coroutineDispatcherProvider = get(),
                    sharedPlayerDependencyProvider = get(),
                    subscribeTimeInSecUntilEndTimerUseCase = get(),
                    bookShelvesManager = get(),
                    logger = get(),
                    playerXFragmentDependency = get(),
                    paymentsUtilsKt = get(),
                    resourceProvider = get(),
                    accountProvider = get(),
                    remoteConfig = get(),
                    currencyManager = get(),
                    getPlayerXDataUseCase = get(),
                    titleProvider = get(),
                    subscribeOnChapterChangeInPlayerUseCase = get(),
                    snackBarDependencyProvider = get(),
                    initPlayerByLastBookScenario = get(),
                    subscribeOnPlayingErrorUseCase = get(),
                    subscribeOnPlayingStateChangeUseCase = get(),
                    subscribeOnProgressChangeUseCase = get(),
                    isPlayingUseCase = get(),
                    subscribeOnPlaybackParametersUseCase = get(),
                    subscribeOnMetadataTitleUseCase = get(),
                    subscribeOnAlbumTitleUseCase = get(),
                    executeMediaControllerUseCase = get(),
                    getPlayerSpeedForArtUseCase = get(),
                    setPlaybackSpeedUseCase = get(),
                    preferences = get(),
                    downloadManager = get(),
                    playerAnalytics = get(),
                    subscribeOnDownloadFailReasonUseCase = get(),
                    getFlowAudioBookmarksUseCase = get(),
                    getFlowAudioSerialBookmarksUseCase = get(),
                    isBookDownloadingUseCase = get(),
                    playerSettingsRepository = get(),
                    networkChecker = get(),
                    shouldShowOfflineModeScenario = get(),
                    networkAvailabilityReceiver = get(),
                    readersLoadPerformanceTrack = get(),
                    imageManager = get(),
                )
                }
            }

            17 -> {
                first as Scope
                second as ParametersHolder
                val module = featureTilesModule
                // The downloading and purchase status helpers come from the scope along with the
                // configuration provider; all three must be registered, or the lookup throws.
                val downloadingStatus = first.get<BookDownloadingStatus>(null, null)
                val purchaseStatus = first.get<BookPurchaseStatus>(null, null)
                val appConfigurationProvider = first.get<AppConfigurationProvider>(null, null)
                // This is a new mapper on each call, built from the three resolved values in
                // positional order.
                BookDownloadingMapper(downloadingStatus, purchaseStatus, appConfigurationProvider)
            }

            else -> {
                first as Scope
                second as ParametersHolder
                // networkFoundationModule is called on each pass through this branch, before the
                // serializer holder is looked up.
                val module = networkFoundationModule()
                // toMediaType parses the literal into an OkHttp MediaType; it throws
                // IllegalArgumentException for a malformed string, and this fixed value parses
                // cleanly.
                val contentType = "application/json".toMediaType()
                // The Json instance is taken from the networkJson property of the resolved
                // JsonsSerializationHolders. asConverterFactory wraps it as a Retrofit converter
                // factory that reads and writes bodies with that instance and labels outgoing
                // bodies with the application/json type.
                first.get<JsonsSerializationHolders>(null, null).networkJson.asConverterFactory(contentType)
            }
        }
    }
}
