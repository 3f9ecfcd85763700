/*
 * Runs one of many unrelated bodies through a single two-argument call, chosen by dispatchId. Most
 * cases are Koin factory bodies: they take a Scope and a ParametersHolder and build a view model,
 * use case or handler. Others are Compose content bodies: they take a Composer and a changed-flags
 * Int and emit sample UI. The remaining cases convert an EmojiSupportMatch, push a debug fragment,
 * or construct plain objects. Both arguments arrive as Any?, so each case casts them, and callers
 * must pair every id with matching argument types. The suppressions allow the unchecked
 * function-type casts and calls to members that are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lambdas3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.di.callComposable
import kotlinx.collections.immutable.persistentListOf
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.account.domain.usecase.GetPdfSettingsUseCase
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.dravazo.domain.analytic.DravaZoListAnalytic
import ru.calvovel.android.dravazo.domain.usecase.GetSubscriptionPlansForDravaZoScenario
import ru.calvovel.android.dravazo.presentation.ShortennedFlowOfferListViewModel
import ru.calvovel.android.dravazo.presentation.item.dravazo.SecondaryDravaZoItemListFactory
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyLevelsPager
import ru.calvovel.android.bonusannounce.presentation.score.LoyaltyPagerItem
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.book.sync.position.domain.UpdateLocalAudioBookmarkUseCase
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.creator.DraftChapterItemsCreator
import ru.calvovel.android.bookcard.presentation.DraftChaptersViewModel
import ru.calvovel.android.bookinfo.data.ArtFoldersLocalDataSource
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.dravazo.ShortennedFlowOfferListArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.customdebug.R as CustomDebugR
import ru.calvovel.android.customdebug.logs.data.AnalyticsLogsRepositoryImpl
import ru.calvovel.android.customdebug.ui.deeplink.DeeplinkGeneratorFragment
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.di.activity.result.ActivityResultLauncherFactoryImpl
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadPromoBooksUseCase
import ru.calvovel.android.network.foundation.cookies.InMemoryCookieJar
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase
import ru.calvovel.android.playerx.di.createRemoveDownloadUseCase
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.purchases.common.domain.scenario.IsPurchaseActionsAvailableScenario
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsFullScreen
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewMisc
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewOrientation
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewPageTurn
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewSystemBrightness
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTypography
import ru.calvovel.android.reader.readernew.ads.FreePagesBadge
import ru.calvovel.android.reader.readernew.ads.FreePagesIndicator
import ru.calvovel.android.reader.readernew.ui.components.tts.ReaderListenButton
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentUiEventState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentUiState
import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentDataLayout
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalytics
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.usecase.GetQuizDataUseCase
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlockLayout
import ru.calvovel.android.shared.homepage.ui.holders.share.ShareBookBlockViewmodel
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.strings.R as StringsR
import ru.calvovel.android.subscription.common.domain.usecase.GetBriviToSaleAvailabilityUseCase
import ru.calvovel.android.subscription.common.domain.usecase.IsIntroductoryPeriodEnabledUseCase
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.management.presentation.compose.IncludedInYourSubscriptionBlock
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksUseCase
import ru.calvovel.android.webtoon.analytics.WebtoonAnalytics
import ru.calvovel.android.webtoon.core.WebtoonEffectHandler
import ru.calvovel.android.webtoon.core.WebtoonReducer
import ru.calvovel.android.webtoon.core.WebtoonStateHandlerImpl
import ru.calvovel.android.webtoon.core.analyticsWrapper
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Shared two-argument lambda: Koin definitions and Compose preview bodies, selected by [dispatchId].
 */
class LambdaDispatcher9(@JvmField val dispatchId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The result depends on the selected case. Factory cases return a newly built object, the
     * Compose and navigation cases return Unit, and case 4 returns an Int. If the arguments have
     * the wrong types for the id, the cast inside that case throws an exception; nothing falls
     * back to null. dispatchId is fixed when the instance is constructed, so one instance always
     * runs the same branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Ids 0 through 26 each have their own branch. Any other value, including a negative one,
        // reaches the final else and gets a new InMemoryCookieJar.
        return when(dispatchId) {
            0 -> {
                // This is the Koin factory shape: arg1 is the scope doing the resolution, and arg2
                // holds the parameters supplied where the injection was requested.
                val scope = arg1 as Scope
                val holder = arg2 as ParametersHolder
                // The Long is read from parameter index 0, so callers must pass it first. Every
                // other argument is resolved with a null qualifier and no parameters, so the
                // default definition of each of those eleven types must be registered, or
                // resolution fails.
                DraftChaptersViewModel(
                    holder.elementAt<Long>(0, Long::class),
                    scope.get(AppNavigator::class, null, null),
                    scope.get(CoroutineDispatcherProvider::class, null, null),
                    scope.get(GetDetailedCardBookInfoUseCase::class, null, null),
                    scope.get(GetDraftChaptersUseCase::class, null, null),
                    scope.get(DraftChapterItemsCreator::class, null, null),
                    scope.get(BookCardDependencyProvider::class, null, null),
                    scope.get(DownloadBookScenario::class, null, null),
                    scope.get(LTBookDownloadManager::class, null, null),
                    scope.get(PurchaseNotifyDelegatesWrapper::class, null, null),
                    scope.get(AuthProvider::class, null, null),
                    scope.get(IsSolnoVioScreenEnabledUseCase::class, null, null)
                )
            }
            // From here on, Compose cases emit into the composer and return Unit. Their return
            // value carries no data; only the composition side effects matter.
            1 -> {
                val composer = arg1 as Composer
                // The changed flags are treated as an Int bit field, and only their low bits are
                // inspected below.
                val changed = arg2 as Int
                // The skip test reads the low two bits of changed. With changed = 2 they are 0b10,
                // so the first argument is false and bit 0 is 0, which lets the composer skip.
                // With changed = 0 or 3 the first argument is true, so the body runs. Every other
                // content case repeats this test.
                if (composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        // Trace events are emitted only while a trace is being recorded. The key
                        // and label identify this lambda in the trace, and each start must be
                        // matched by the traceEventEnd that follows.
                        traceEventStart(-1341284559, changed, -1, "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$-1341284559.<anonymous> (Scaffold.kt:308)")
                    }
                    // Nothing is emitted between the start and end events, so this branch composes
                    // no UI of its own.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When execution is not needed, skipping to the end of the group keeps the
                    // previously composed content and leaves the composer's slot position
                    // consistent for the groups that follow.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val scope = arg1 as Scope
                val holder = arg2 as ParametersHolder
                // The ShortennedFlowOfferListArgs must be parameter index 0. The other sixteen
                // constructor arguments come from the default scope definitions, in exactly the
                // constructor's positional order.
                ShortennedFlowOfferListViewModel(
                    holder.elementAt(0, ShortennedFlowOfferListArgs::class),
                    scope.get(GetSubscriptionPlansForDravaZoScenario::class, null, null),
                    scope.get(ResourceProvider::class, null, null),
                    scope.get(SecondaryDravaZoItemListFactory::class, null, null),
                    scope.get(GetDetailedCardBookInfoFoundationScenario::class, null, null),
                    scope.get(SnackbarDependencyProvider::class, null, null),
                    scope.get(DravaZoListAnalytic::class, null, null),
                    scope.get(IsPurchaseActionsAvailableScenario::class, null, null),
                    scope.get(AppNavigator::class, null, null),
                    scope.get(AppAnalytics::class, null, null),
                    scope.get(AuthProvider::class, null, null),
                    scope.get(AccountProvider::class, null, null),
                    scope.get(PurchaseDependencyProvider::class, null, null),
                    scope.get(CoroutineDispatcherProvider::class, null, null),
                    scope.get(SendNonFatalUseCase::class, null, null),
                    scope.get(GetBriviToSaleAvailabilityUseCase::class, null, null),
                    scope.get(IsIntroductoryPeriodEnabledUseCase::class, null, null)
                )
            }
            3 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // This case uses the same skip test as case 1. Only the composed content differs.
                if (composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-103018283, changed, -1, "ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons\$ReaderListenButtonKt.lambda\$-103018283.<anonymous> (ReaderListenButton.kt:107)")
                    }
                    // On the first composition, rememberedValue returns Composer.Empty, so the
                    // no-op lambda is created once and stored. Later recompositions read back the
                    // same instance, which keeps the callback argument equal from one pass to the
                    // next.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = { }
                        composer.updateRememberedValue(onClick)
                    }
                    // The cast is unchecked because remembered slots are typed Any?. The false and
                    // true flags are fixed sample values passed to ReaderListenButton.
                    callComposable(composer, 438) { ReaderListenButton(false, true, onClick as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Saves an EmojiSupportMatch as its raw value
            4 -> (arg2 as EmojiSupportMatch).value
            // Only arg1 is read. It must be a Scope whose Koin application has an Android
            // application registered, because androidApplication() supplies the repository's
            // constructor argument.
            5 -> AnalyticsLogsRepositoryImpl((arg1 as Scope).androidApplication())
            6 -> {
                // For this action, arg1 is the navigation object that receives the push, and arg2
                // is a Context used only to load the title string.
                val navigation = arg1 as BaseNavigation
                val context = arg2 as Context
                // DeeplinkGeneratorFragment's class is wrapped in a full-screen placeholder with
                // the common back icon and the generated title, and the result is pushed onto the
                // navigation stack immediately.
                navigation.pushFragment(
                    FullScreenPlaceholderFragment.newInstance(
                        DeeplinkGeneratorFragment::class.java, null, R.drawable.ic_ab_back,
                            context.getString(CustomDebugR.string.title_generate_otsid_deeplink)
                    )
                )
                // The action's effect is the push itself, so it returns Unit.
                Unit
            }
            // Each call builds a fresh client with the builder's default settings. Neither
            // argument is read, so separate calls never share a client instance.
            7 -> OkHttpClient.Builder().build()
            // Each call creates a new factory instance. Both arguments are ignored.
            8 -> ActivityResultLauncherFactoryImpl()
            9 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // This case uses the same skip test as the other content bodies. When it passes,
                // the reader settings screen is composed with sample state and no-op handlers.
                if (composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-599282618, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons\$ReaderSettingsFullScreenKt.lambda\$-599282618.<anonymous> (ReaderSettingsFullScreen.kt:175)")
                    }
                    // The six preview state holders are produced inside the content block on every
                    // composition. They are not stored in remembered slots here, so they are
                    // fetched again on each pass.
                    callComposable(composer, 0) {
                    val themeState = previewTheme()
                    val typographyState = previewTypography()
                    val pageTurnState = previewPageTurn()
                    val orientationState = previewOrientation()
                    val miscState = previewMisc()
                    val systemBrightnessState = previewSystemBrightness()
                    // Four remembered slots are read in a fixed sequence. Slots are matched by
                    // position, so reordering these reads would hand one callback's stored lambda
                    // to another after a recomposition.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // This value-change callback takes one argument and ignores it, unlike the
                        // three zero-argument actions remembered after it.
                        onValueChange = { _: Any? -> }
                        composer.updateRememberedValue(onValueChange)
                    }
                    var firstAction = composer.rememberedValue()
                    if (firstAction === Composer.Empty) {
                        firstAction = { }
                        composer.updateRememberedValue(firstAction)
                    }
                    var secondAction = composer.rememberedValue()
                    if (secondAction === Composer.Empty) {
                        secondAction = { }
                        composer.updateRememberedValue(secondAction)
                    }
                    var thirdAction = composer.rememberedValue()
                    if (thirdAction === Composer.Empty) {
                        thirdAction = { }
                        composer.updateRememberedValue(thirdAction)
                    }
                    // The two false flags come before the modifier. The background is applied
                    // before the 12 dp horizontal padding, so the surface colour also fills the
                    // padded margin. That colour is read from the LocalLitresReaderColors
                    // composition local via composer.consume.
                    ReaderSettingsFullScreen(
                        themeState, typographyState, pageTurnState,
                        orientationState, miscState, systemBrightnessState,
                        onValueChange as (Any?) -> Unit, firstAction as () -> Unit,
                        secondAction as () -> Unit, thirdAction as () -> Unit, false, false,
                        Modifier.background(composer.consume(LocalLitresReaderColors).surface)
                                .padding(horizontal = 12.dp)
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val scope = arg1 as Scope
                // The state handler is built from its effect handler, reducer, logger and scope,
                // and then passed through analyticsWrapper. This definition returns the wrapped
                // result, not the bare handler. StateHandlerScope is resolved twice; whether both
                // lookups yield the same instance depends on how that type is registered.
                WebtoonStateHandlerImpl(
                        scope.get(WebtoonEffectHandler::class, null, null),
                        scope.get(WebtoonReducer::class, null, null)
                        , scope.get(StateHandlerLogger::class, null, null),
                        scope.get(StateHandlerScope::class, null, null)
                    ).analyticsWrapper(
                    scope.get(WebtoonAnalytics::class, null, null),
                    scope.get(StateHandlerScope::class, null, null)
                )
            }
            11 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Same skip and trace pattern as the other content cases, here used for the
                // loyalty levels pager sample.
                if (composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2055657905, changed, -1, "ru.calvovel.android.bonusannounce.presentation.score.ComposableSingletons\$LoyaltyLevelsPagerKt.lambda\$2055657905.<anonymous> (LoyaltyLevelsPager.kt:238)")
                    }
                    // The pager receives a fixed persistent list of five LoyaltyPagerItem samples.
                    // The nulls fill nullable constructor positions, including the final position
                    // of the last item.
                    callComposable(composer, 0) { LoyaltyLevelsPager(
                        persistentListOf(
                            LoyaltyPagerItem(
                                1, 3, 1500, true, 0.7f, 0, 6000
                            ),
                            LoyaltyPagerItem(
                                    2, 6, null, true, 1f, 6001, 9000
                            ),
                            LoyaltyPagerItem(
                                    3, 9, 2000, false, 0.3f, 9001, 11000
                            ),
                            LoyaltyPagerItem(
                                    4, 11, null, false, 0f, 11001, 15000
                            ),
                            LoyaltyPagerItem(
                                    5, 15, null, false, 0f, 15001, null
                            )
                        )
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The data source takes one dependency, the shelves manager, resolved from the scope.
            // arg2 is not read.
            12 -> ArtFoldersLocalDataSource((arg1 as Scope).get(BookShelvesManager::class, null, null))
            13 -> {
                val scope = arg1 as Scope
                // The effect handler is built from the view holder provider and the synced-book
                // launcher. Both are resolved without a qualifier or parameters.
                BookListUiEffectHandler(
                    scope.get(BookViewHolderProvider::class, null, null),
                    scope.get(LoadSyncedBookLauncher::class, null, null)
                )
            }
            14 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Same skip test as the other content cases. Only the icon below is composed.
                if (composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1389400751, changed, -1, "ru.calvovel.android.feature.pdfreader.ui.bookmarks.ComposableSingletons\$BookmarkOptionDropDownKt.lambda\$1389400751.<anonymous> (BookmarkOptionDropDown.kt:84)")
                    }
                    // Draws the dark-theme close drawable at 10 dp, tinted with the theme's
                    // primary content colour. The null content description gives the icon no
                    // accessibility label.
                    callComposable(composer, 432) {
                    val closeIcon = ImageVector.vectorResource(R.drawable.ic_close_button_dark_theme)
                    val contentPrimary = MaterialTheme.colorScheme.contentPrimary
                    Icon(
                        closeIcon, null,
                        Modifier.size(10.dp),
                        contentPrimary
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val scope = arg1 as Scope
                // Combines the user settings repository with its sync helper, both taken from
                // default definitions. arg2 is not read.
                GetPdfSettingsUseCase(
                    scope.get(UserSettingsRepository::class, null, null),
                    scope.get(UserSettingsSyncHelper::class, null, null)
                )
            }
            16 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Same skip test as the other content cases, guarding the reply layout sample.
                if (composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2099259032, changed, -1, "ru.calvovel.android.reviews.ui.compose.reply.layout.ComposableSingletons\$WriteReplyForCommentDataLayoutKt.lambda\$-2099259032.<anonymous> (WriteReplyForCommentDataLayout.kt:172)")
                    }
                    // The UI state is a fixed stub and the callbacks come from a preview helper.
                    // Neither is stored in a remembered slot, so both are fetched again on each
                    // recomposition.
                    val writeReplyForCommentUiState =
                        WriteReplyForCommentUiState.WriteReplyForCommentData.writeReplyForCommentDataStub
                    // The event state is remembered as a MutableState that starts at None. Any
                    // value written into it therefore survives recomposition instead of resetting
                    // to None.
                    var writeReplyForCommentUiEventState = composer.rememberedValue()
                    if (writeReplyForCommentUiEventState === Composer.Empty) {
                        writeReplyForCommentUiEventState = mutableStateOf<WriteReplyForCommentUiEventState>(
                            WriteReplyForCommentUiEventState.None
                        )
                        composer.updateRememberedValue(writeReplyForCommentUiEventState)
                    }
                    val callbacks = WriteReplyForCommentCallbacks.collectWriteReplyForCommentCallbacksForPreview()

                    callComposable(composer, 0) {
                    WriteReplyForCommentDataLayout(
                        writeReplyForCommentUiState,
                        writeReplyForCommentUiEventState as MutableState<WriteReplyForCommentUiEventState>,
                        callbacks
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Same skip test as the other content cases, guarding the rating block sample.
                if (composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-17436891, changed, -1, "ru.calvovel.android.shared.homepage.ui.holders.rating.ComposableSingletons\$ArtRatingBlockKt.lambda\$-17436891.<anonymous> (ArtRatingBlock.kt:65)")
                    }
                    // stringResource can only be called during composition, so the title is loaded
                    // inside the content block. The 4 is a fixed sample value passed to
                    // ArtRatingBlockLayout.
                    callComposable(composer, 6) { ArtRatingBlockLayout(4, stringResource(StringsR.string.text_book_upsell_title)
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Same skip test as the other content cases, guarding a toolbar back icon.
                if (composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-756724248, changed, -1, "ru.calvovel.android.subscription.changeplan.presentation.ComposableSingletons\$ChangeSubscriptionPlanLayoutKt.lambda\$-756724248.<anonymous> (ChangeSubscriptionPlanLayout.kt:266)")
                    }
                    // The auto-mirrored arrow flips in right-to-left layouts. It is read before
                    // the content block, while the colour and description, which need composition,
                    // are read inside it.
                    val arrowBack = Icons.AutoMirrored.Filled.ArrowBack
                    callComposable(composer, 0) {
                    val contentPrimary = MaterialTheme.colorScheme.contentPrimary
                    Icon(
                        arrowBack,
                        stringResource(StringsR.string.toolbar_up_button_action_content_description),
                        tint = contentPrimary
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The condition is negated and the branches are swapped compared with the other
                // content cases, but the behaviour is identical: skip when no execution is needed,
                // otherwise trace and compose.
                if (!composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-2047877054, changed, -1, "ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons\$LitresSubscriptionBonusBlocksKt.lambda\$-2047877054.<anonymous> (LitresSubscriptionBonusBlocks.kt:298)")
                    }
                    // The subscription stub is read once per composition. The click handler is
                    // remembered, so the same instance reaches IncludedInYourSubscriptionBlock
                    // across recompositions.
                    val subscriptionMaxStub = SubscriptionPlanUiType.subscriptionMaxStub
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = { }
                        composer.updateRememberedValue(onClick)
                    }
                    callComposable(composer, 0x1b0) { IncludedInYourSubscriptionBlock(
                        subscriptionMaxStub, true,
                        onClick as () -> Unit
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // The constructor's argument type is inferred from the use case's parameter, and it is
            // resolved under the DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER named qualifier. A
            // definition registered under that name must exist, or resolution fails.
            20 -> (arg1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.ResetTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER))) }
            21 -> {
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // Same skip test as the other content cases, guarding the free pages badge sample.
                if (composer.shouldExecute((changed and 0b0011 != 0b0010), changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1406064386, changed, -1, "ru.calvovel.android.reader.readernew.ads.ComposableSingletons\$FreePagesBadgeKt.lambda\$1406064386.<anonymous> (FreePagesBadge.kt:83)")
                    }
                    // Two slots are remembered in order: first a MutableState holding a
                    // FREE_PAGES_LEFT indicator with count 0, then the no-op click handler. The
                    // badge receives the MutableState itself, so any write to it persists across
                    // recompositions.
                    var freeBadgeState = composer.rememberedValue()
                    if (freeBadgeState === Composer.Empty) {
                        freeBadgeState = mutableStateOf(
                            FreePagesIndicator(FreePagesIndicator.Type.FREE_PAGES_LEFT, 0)
                        )
                        composer.updateRememberedValue(freeBadgeState)
                    }
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = { }
                        composer.updateRememberedValue(onClick)
                    }
                    callComposable(composer, 54) { FreePagesBadge(
                        freeBadgeState as MutableState<FreePagesIndicator>, onClick as () -> Unit
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val scope = arg1 as Scope
                val holder = arg2 as ParametersHolder
                // The quiz is parameter index 0 and the tab is index 1, so injection sites must
                // pass them in that order. Passing them swapped makes a cast fail.
                val quiz = holder.elementAt<ContentBlockBookFinderQuiz>(0, ContentBlockBookFinderQuiz::class)
                val tab = holder.elementAt<HomeTab>(1, HomeTab::class)
                // All dependencies are resolved into locals first, in an order different from the
                // constructor's parameter list, and then passed positionally. When editing, match
                // each local to its constructor slot, not to the order it was resolved in.
                val dispatcherProvider: CoroutineDispatcherProvider =
                    scope.get(CoroutineDispatcherProvider::class, null, null)
                val togglePostponedStatusScenario: TogglePostponedStatusForArtSliderItemScenario =
                    scope.get(TogglePostponedStatusForArtSliderItemScenario::class, null, null)
                val subscribeToPostponedStatusUseCase: SubscribeToBookPostponedStatusUpdateUseCase =
                    scope.get(SubscribeToBookPostponedStatusUpdateUseCase::class, null, null)
                val artSliderItemMapper: ArtSliderItemMapper = scope.get(ArtSliderItemMapper::class, null, null)
                val homepageAnalytic: HomepageAnalytic = scope.get(HomepageAnalytic::class, null, null)
                val bookListListeners: BookListListeners = scope.get(BookListListeners::class, null, null)
                val getQuizDataUseCase: GetQuizDataUseCase = scope.get(GetQuizDataUseCase::class, null, null)
                val savedStateHandle: SavedStateHandle = scope.get(SavedStateHandle::class, null, null)
                val resourceProvider: ResourceProvider = scope.get(ResourceProvider::class, null, null)
                val loadPromoBooksUseCase: LoadPromoBooksUseCase = scope.get(LoadPromoBooksUseCase::class, null, null)
                val adultContentManager: AdultContentManager = scope.get(AdultContentManager::class, null, null)
                val openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider =
                    scope.get(OpenBookOptionsDialogLauncherProvider::class, null, null)
                val quizSliderAnalytics: BookFinderQuizSliderAnalytics =
                    scope.get(BookFinderQuizSliderAnalytics::class, null, null)
                val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase =
                    scope.get(GetRecommendationsModelVersionUseCase::class, null, null)
                val startAppPerformanceTrace: StartAppPerformanceTrace =
                    scope.get(StartAppPerformanceTrace::class, null, null)
                // The quiz is the second constructor argument and the tab is the fifteenth,
                // regardless of the order in which they were read from the parameters.
                BookFinderQuizViewHolderViewModel(
                        homepageAnalytic,
                        quiz,
                        dispatcherProvider,
                        togglePostponedStatusScenario,
                        subscribeToPostponedStatusUseCase,
                        loadPromoBooksUseCase,
                        artSliderItemMapper,
                        bookListListeners,
                        getQuizDataUseCase,
                        savedStateHandle,
                        resourceProvider,
                        adultContentManager,
                        openBookOptionsDialogLauncherProvider,
                        quizSliderAnalytics,
                        tab,
                        getRecommendationsModelVersionUseCase,
                        startAppPerformanceTrace
                )
            }
            // Wraps the my-books repository resolved from the scope. arg2 is not read.
            23 -> GetDownloadedBooksUseCase((arg1 as Scope).get(MyBooksRepository::class, null, null))
            // Construction is delegated to a creator that receives both the scope and the
            // injection parameters unchanged, so parameter expectations are set there.
            24 -> createRemoveDownloadUseCase(arg1 as Scope, arg2 as ParametersHolder)
            25 -> {
                val scope = arg1 as Scope
                // Pairs the audio auto-bookmark repository with the chapter-playing use case, both
                // taken from default definitions. arg2 is not read.
                UpdateLocalAudioBookmarkUseCase(
                    scope.get(AudioAutoBookmarkRepository::class, null, null),
                    scope.get(PlayChapterUseCase::class, null, null)
                )
            }
            26 -> {
                val scope = arg1 as Scope
                val holder = arg2 as ParametersHolder
                // The Long at parameter index 0 is passed first, followed by the share manager,
                // the detailed book info use case and the dispatcher provider, all resolved from
                // the scope.
                ShareBookBlockViewmodel(
                        holder.elementAt<Long>(0, Long::class),
                        scope.get(ShareManager::class, null, null),
                        scope.get(GetDetailedCardBookInfoUseCase::class, null, null),
                        scope.get(CoroutineDispatcherProvider::class, null, null)
                )
            }
            else -> InMemoryCookieJar()
        }
    }
}
