/*
 * Routes one two-argument call to one of 27 numbered bodies or a fallback, chosen by the integer
 * fixed at construction. Each body either draws a Compose UI from stubs and mocks, or builds an
 * object for the Koin container. Composable bodies take the first argument as the Composer and the
 * second as the change bitmask. They decide whether to run or skip the group, wrap the work in
 * optional trace events and return Unit. Most definition bodies take the arguments as a Koin Scope
 * and its ParametersHolder, resolve dependencies from the scope and return the new instance.
 */
package app.di.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import android.content.Intent
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import app.di.callComposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.belverex.cancel.domain.extractor.BelverexCancelReasonsExtractor
import ru.calvovel.android.belverex.cancel.domain.usecase.GetBelverexCancelReasonsUseCase
import ru.calvovel.android.account.domain.usecase.SaveUserSettingsUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.audioserialupsell.presentation.compose.AudioSerialEpisodeUpsellTopBar
import ru.calvovel.android.bonusannounce.presentation.score.ConnectingLoyaltyLayout
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickProgressLoader
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.activity.result.ActivityResultKeys
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.datasource.SoftUpdateDataStore
import ru.calvovel.android.debug.crashdialog.domain.StubDebugCrashConditionResolver
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.di.activity.result.ActivityResultLaunchersProviderImpl
import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder
import ru.calvovel.android.domain.SaveUserSettingsObservableScenario
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.follows.ui.components.FollowEmptyView
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListWithNewUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeToFacetsListUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.CaptchaApi
import ru.calvovel.android.playerx.di.createSubscribeAudiobookDownloadStateUseCase
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.EmptyTocView
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ResultsList
import ru.calvovel.android.reader.readernew.additional.search.ui.components.createPreviewItems
import ru.calvovel.android.serializer.softUpdatePreferencesDataStore
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.QuizShimmerPlaceholder
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanUiState
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanCallbacks
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanContent
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementHeader
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator
import ru.calvovel.android.user.mybooks.presentation.converter.EmptyBookSectionTypeToLoadedEmptyStateConverter
import ru.calvovel.search.popularsearches.data.PopularSearchesRemoteDataSource
import ru.calvovel.search.popularsearches.data.PopularSearchesRepositoryImpl
import ru.calvovel.search.popularsearches.data.SearchSuggestionsPayloadMapper

/**
 * Shared implementation of several composable lambdas and Koin definitions; [id] selects which one runs.
 */
class DispatchingFunction2(
    val id: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Every body casts its arguments with `as`, so the caller must match each id to its case's
     * argument kinds. Calling id 0 with a Scope, for example, throws ClassCastException and
     * returns nothing. The result is Unit for the composable and argument-checking cases and the
     * built object for all others.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Nothing checks that id lies within 0..26. Any other value, negative ones included,
        // reaches the else branch and builds a captcha API instead of failing.
        when (id) {
            // Cases 0, 1, 7, 8, 10, 11, 13 and 16 to 20 share one layout: a run-or-skip check, an
            // optional trace start, the content, then an optional trace end. Only the content and
            // the number given to callComposable differ between them.
            0 -> { // File: OneClickProgressLoaderFragment.kt:19 (-1383928000)
                val composer = p1 as Composer
                // $changed is the caller's bitmask about its parameters. Only its two lowest bits
                // are read here, by the shouldExecute check below.
                val `$changed` = p2 as Int
                // The first argument is true unless the two low bits equal 0b10. For example,
                // $changed = 2 gives 2 and 3 = 2, so the first argument is false and the composer
                // may skip the group. $changed = 0 or 1 gives a true first argument, so the body
                // runs. The second argument passes bit 0 of $changed on to the composer.
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010,
                        `$changed` and 0b0001)) {
                  // Trace events are written only while a trace is being recorded. The key and
                  // label identify this lambda in the trace, and -1 fills the second mask slot.
                  if (isTraceInProgress()) {
                    traceEventStart(-1383928000, `$changed`, -1, "ru.calvovel.android.checkout.parts.oneclickloader.presentation.ComposableSingletons${'$'}OneClickProgressLoaderFragmentKt.lambda$-1383928000.<anonymous> (OneClickProgressLoaderFragment.kt:19)")
                  }
                  // The fragment's content (OneClickProgressLoaderFragment.kt:20): the loader in the default theme.
                  callComposable(composer, 384) { LitresTheme { OneClickProgressLoader() } }
                  // The end event has the same guard as the start, so the two stay paired as long
                  // as the tracing state does not change while the body runs.
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  // On skip, the composer jumps past this group's stored content. The UI from the
                  // previous composition stays as it was and nothing in the body runs.
                  composer.skipToGroupEnd()
                }
                // Unit is returned on both paths, because callers of a composable lambda read no
                // value.
                return Unit
            }
            // This case has nothing between its trace calls. When it executes it emits no UI, and
            // when skipped it still moves the composer to the group end.
            1 -> { // File: ThreePaneScaffold.kt:241 (17047608)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                // The same run-or-skip test as case 0 applies here, with the same bit arithmetic
                // on $changed.
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(17047608, `$changed`, -1, "androidx.compose.material3.adaptive.layout.ComposableSingletons${'$'}ThreePaneScaffoldKt.lambda$17047608.<anonymous> (ThreePaneScaffold.kt:241)")
                  }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            // Needs no dependencies and ignores its parameters. A new resolver is built each time
            // this body is invoked, and how often that happens depends on how the definition is
            // registered.
            2 -> {
                val `$this$single` = p1 as Scope
                val params = p2 as ParametersHolder
                return StubDebugCrashConditionResolver()
            }
            // Builds the cache-refresh use case from the repository found in the scope it is
            // created in.
            3 -> {
                val `$this$scoped` = p1 as Scope
                val params = p2 as ParametersHolder
                // The repository is looked up with no qualifier. If no definition answers for it,
                // Koin throws and no use case is built.
                val artListPaginationFoundationRepository = `$this$scoped`.get<ArtListPaginationFoundationRepository>(ArtListPaginationFoundationRepository::class, null, null)
                return RefreshCurrentPageArtListFromCacheUseCase(artListPaginationFoundationRepository)
            }
            4 -> {
                val `$this$single` = p1 as Scope
                val params = p2 as ParametersHolder
                // Builds the holder with no constructor arguments. The parameters are cast but
                // never read.
                return SessionDataHolder()
            }
            5 -> {
                val `$this$scoped` = p1 as Scope
                val params = p2 as ParametersHolder
                // The three generators share one generic type and differ only by the string
                // qualifier taken from ActivityResultKeys, so each lookup must use its own key
                // value to get its own instance.
                val activityResultLauncherProvider = `$this$scoped`.get<ActivityResultLauncherGenerator<Intent>>(ActivityResultLauncherGenerator::class, named(ActivityResultKeys.SOCNET_GOOGLE.value), null)
                val activityResultLauncherProvider2 = `$this$scoped`.get<ActivityResultLauncherGenerator<Intent>>(ActivityResultLauncherGenerator::class, named(ActivityResultKeys.SOCNET_YANDEX.value), null)
                val activityResultLauncherProvider3 = `$this$scoped`.get<ActivityResultLauncherGenerator<Intent>>(ActivityResultLauncherGenerator::class, named(ActivityResultKeys.SOCNET_MAILRU.value), null)
                // The generators are passed by position in SOCNET_GOOGLE, SOCNET_YANDEX,
                // SOCNET_MAILRU order. Swapping two still compiles because all three have the same
                // type, but it would hand one key's generator to another key's slot.
                return ActivityResultLaunchersProviderImpl(activityResultLauncherProvider, activityResultLauncherProvider2, activityResultLauncherProvider3)
            }
            6 -> {
                val `$this$single` = p1 as Scope
                val params = p2 as ParametersHolder
                // androidApplication() returns the Application given to Koin at start-up and
                // throws if no Android context was registered. This definition therefore needs a
                // Koin setup started with one.
                val context = `$this$single`.androidApplication()
                val softUpdatePreferencesDataStore = context.softUpdatePreferencesDataStore
                // The data store comes from the context extension property, and the Logger is then
                // resolved unqualified inside the constructor call.
                return SoftUpdateDataStore(softUpdatePreferencesDataStore, `$this$single`.get(Logger::class, null, null))
            }
            7 -> { // File: AudioSerialEpisodeUpsellTopBar.kt:32 (1587604808)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                // The same run-or-skip test guards the top bar; the 6 passed to callComposable is
                // specific to this case.
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(1587604808, `$changed`, -1, "ru.calvovel.android.audioserialupsell.presentation.compose.ComposableSingletons${'$'}AudioSerialEpisodeUpsellTopBarKt.lambda$1587604808.<anonymous> (AudioSerialEpisodeUpsellTopBar.kt:32)")
                  }
                  // The callback is stored in the composition slot on first run and read back
                  // afterwards, so the top bar sees the same lambda instance on every
                  // recomposition and is not recomposed because of a new callback.
                  // (The remembered DispatchingFunction0(5) is the preview's no-op close callback.)
                  callComposable(composer, 6) { AudioSerialEpisodeUpsellTopBar(remember { {} }) }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> { // File: LoyaltyStatusLayouts.kt:292 (1491385716)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                // The loyalty layout takes no arguments, so each run of this body draws the same
                // content.
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(1491385716, `$changed`, -1, "ru.calvovel.android.bonusannounce.presentation.score.ComposableSingletons${'$'}LoyaltyStatusLayoutsKt.lambda$1491385716.<anonymous> (LoyaltyStatusLayouts.kt:292)")
                  }
                  callComposable(composer, 0) { ConnectingLoyaltyLayout() }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val `$this$single` = p1 as Scope
                val params = p2 as ParametersHolder
                // DatabaseHelper is resolved unqualified and handed straight to the data source. A
                // missing DatabaseHelper definition makes this lookup throw.
                return LocalDbBookDataSource(`$this$single`.get(DatabaseHelper::class, null, null))
            }
            10 -> { // File: ArtUiModelView.kt:159 (1852788494)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(1852788494, `$changed`, -1, "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons${'$'}ArtUiModelViewKt.lambda$1852788494.<anonymous> (ArtUiModelView.kt:159)")
                  }
                  // Draws View with the Arts section mock in its Short state. Passing another
                  // ArtsUiState constant is the only change needed to show a different state.
                  callComposable(composer, 0) { View(SectionUiModel.Arts.mock(SectionUiModel.ArtsUiState.Short)) }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> { // File: CommonErrorState.kt:101 (1912751287)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                // The same run-or-skip test guards the error-state column below.
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(1912751287, `$changed`, -1, "ru.calvovel.android.design.compose.components.ComposableSingletons${'$'}CommonErrorStateKt.lambda$1912751287.<anonymous> (CommonErrorState.kt:101)")
                  }
                  // The column holding the error state; the error state is its only child, with
                  // a remembered no-op retry callback (the compiled DispatchingCallback(6)).
                  val companion = Modifier
                  // Modifier here is the empty companion, so the error state gets no size, padding
                  // or other modifier of its own. The Column keeps its default arrangement and
                  // alignment.
                  callComposable(composer, 438) {
                  Column {
                  CommonErrorState(companion, CommonErrorStateType.DataLoadError, remember { {} })
                  }
                  }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val `$this$single` = p1 as Scope
                val params = p2 as ParametersHolder
                // Returns whatever AccountManager.getInstance() yields instead of constructing a
                // new object. The definition only hands that result to Koin.
                return AccountManager.getInstance()
            }
            13 -> { // File: FollowsEmptyView.kt:105 (266712982)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(266712982, `$changed`, -1, "ru.calvovel.android.follows.ui.components.ComposableSingletons${'$'}FollowsEmptyViewKt.lambda$266712982.<anonymous> (FollowsEmptyView.kt:105)")
                  }
                  // The three strings are read inside the content lambda because stringResource is
                  // composable and needs the composition's context. They are read again on each
                  // execution of the body.
                  callComposable(composer, 24576) {
                  val title = stringResource(R.string.follows_empty_contents_block_title)
                  val description = stringResource(R.string.follows_empty_contents_block_description)
                  val buttonText = stringResource(R.string.follows_empty_content_block_button_text)
                  // The empty-view button callback is remembered once per slot, as in the other
                  // composable cases (the compiled DispatchingFunction0(9), a no-op).
                  FollowEmptyView(title = title, description = description, buttonDescription = buttonText, onFindFollowingClicked = remember { {} })
                  }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            // The casts throw ClassCastException if the first argument is not a Float or the
            // second is not a Boolean. With valid arguments nothing else happens.
            14 -> {
                // Pure forwarding of the speed and flag arguments; no Koin or composer state is
                // involved.
                // (noOpSpeedSelected: the empty speed action; both arguments are only type-checked.)
                p1 as Float; p2 as Boolean; return Unit
            }
            15 -> {
                val `$this$factory` = p1 as Scope
                val params = p2 as ParametersHolder
                // A failed lookup of SaveUserSettingsUseCase throws before the scenario is
                // constructed, so no scenario exists without its use case.
                return SaveUserSettingsObservableScenario(`$this$factory`.get(SaveUserSettingsUseCase::class, null, null))
            }
            16 -> { // File: ReaderTocTab.kt:404 (-272676697)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(-272676697, `$changed`, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ComposableSingletons${'$'}ReaderTocTabKt.lambda$-272676697.<anonymous> (ReaderTocTab.kt:404)")
                  }
                  // EmptyTocView takes no arguments, so the content depends on nothing but the
                  // run-or-skip decision.
                  callComposable(composer, 0) { EmptyTocView() }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> { // File: ReaderSearchContent.kt:167 (2060746285)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(2060746285, `$changed`, -1, "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons${'$'}ReaderSearchContentKt.lambda$2060746285.<anonymous> (ReaderSearchContent.kt:167)")
                  }
                  // createPreviewItems() is called outside the content lambda and without
                  // remember. A new list is therefore built on every execution of the body, but
                  // not when the group is skipped.
                  val searchSuggestionUiModels = createPreviewItems()
                  // Two remembered values are read one after another. Each call reads the next
                  // slot, so changing their order swaps which stored callback each name receives
                  // on recomposition.
                  // A fixed query string is used together with the preview items from
                  // createPreviewItems(); both callbacks are remembered no-ops.
                  val query = "драк"
                  callComposable(composer, 3504) { ResultsList(searchSuggestionUiModels, query, remember { { _ -> } }, remember { {} }) }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> { // File: BookFinderQuizViewHolder.kt:34 (-596927748)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                // The same run-or-skip test guards the shimmer below.
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(-596927748, `$changed`, -1, "ru.calvovel.android.shared.homepage.ui.holders.bookfinder.ComposableSingletons${'$'}BookFinderQuizViewHolderKt.lambda$-596927748.<anonymous> (BookFinderQuizViewHolder.kt:34)")
                  }
                  // The holder's content (BookFinderQuizViewHolder.kt:35): the quiz shimmer in the default theme.
                  callComposable(composer, 384) { LitresTheme { QuizShimmerPlaceholder() } }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> { // File: ConfirmChangeSubscriptionPlanLayout.kt:289 (1889556836)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(1889556836, `$changed`, -1, "ru.calvovel.android.subscription.confirmchangeplan.presentation.ComposableSingletons${'$'}ConfirmChangeSubscriptionPlanLayoutKt.lambda$1889556836.<anonymous> (ConfirmChangeSubscriptionPlanLayout.kt:289)")
                  }
                  // 0b1_1000_0000 equals 384, the value cases 0 and 18 pass. The plan content gets
                  // the data stub, the callbacks stub and false as its third argument.
                  callComposable(composer, 0b1_1000_0000) { ConfirmChangeSubscriptionPlanContent(ConfirmChangeSubscriptionPlanUiState.getConfirmChangeSubscriptionPlanDataStub(),
                    ConfirmChangeSubscriptionPlanCallbacks.confirmChangeSubscriptionPlanCallbacksStub,
                    false) }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> { // File: LitresSubscriptionManagementHeaders.kt:321 (-782591836)
                val composer = p1 as Composer
                val `$changed` = p2 as Int
                if (composer.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
                  if (isTraceInProgress()) {
                    traceEventStart(-782591836, `$changed`, -1, "ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons${'$'}LitresSubscriptionManagementHeadersKt.lambda$-782591836.<anonymous> (LitresSubscriptionManagementHeaders.kt:321)")
                  }
                  // The header gets the callbacks stub and the data-state stub, with the grace
                  // status stub passed as copy's first argument. Passing another
                  // SubscriptionStatusUiModel stub there changes the shown status and leaves the
                  // other stub values as they are.
                  callComposable(composer, 0) { LitresSubscriptionManagementHeader(
                    LitresSubscriptionManagementCallbacks.litresSubscriptionManagementCallbacksStub,
                    LitresSubscriptionManagementUiState.getLitresSubscriptionManagementDataStateStub().copy(SubscriptionStatusUiModel.subscriptionStatusUiModelGraceStub)
                  ) }
                  if (isTraceInProgress()) {
                    traceEventEnd()
                  }
                } else {
                  composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                // Unlike the other definitions, this body reads only the first argument and never
                // casts the second. The type passed to get is inferred from the use case's
                // constructor parameter, and the lookup uses the string qualifier held in
                // DOWNLOAD_BOOK_FILE_TIMER_TRACKER.
                return (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetProgressDownloadTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_TIMER_TRACKER))) }
            }
            22 -> {
                val `$this$factory` = p1 as Scope
                val params = p2 as ParametersHolder
                // AppConfigurationProvider is the converter's only dependency and is resolved
                // unqualified.
                return EmptyBookSectionTypeToLoadedEmptyStateConverter(`$this$factory`.get(AppConfigurationProvider::class, null, null))
            }
            23 -> {
                // Construction is handed off with both the scope and the parameters, so all
                // lookups and parameter reads happen inside that function.
                return createSubscribeAudiobookDownloadStateUseCase(p1 as Scope, p2 as ParametersHolder)
            }
            24 -> {
                val `$this$factory` = p1 as Scope
                val params = p2 as ParametersHolder
                // The extractor is resolved unqualified. If it is missing, the lookup throws
                // before the use case is created.
                return GetBelverexCancelReasonsUseCase(`$this$factory`.get(BelverexCancelReasonsExtractor::class, null, null))
            }
            25 -> {
                val `$this$viewModel` = p1 as Scope
                val params = p2 as ParametersHolder
                // The three parameters are read by position: index 0 must be ArtListUrlData, 1
                // must be ListContentType and 2 must be a String. A caller that passes them in
                // another order or leaves one out makes elementAt throw.
                val urlData = params.elementAt<ArtListUrlData>(0, ArtListUrlData::class)
                val contentType = params.elementAt<ListContentType>(1, ListContentType::class)
                val stringArgument = params.elementAt<String>(2, String::class)
                // The 24 dependencies are resolved one after another before the constructor runs.
                // The first missing definition throws, so no view model is ever built with only
                // some of its dependencies.
                val loadArtListByUrlDataScenario = `$this$viewModel`.get<LoadArtListByUrlDataScenario>(LoadArtListByUrlDataScenario::class, null, null)
                val loadMoreArtListByUrlUseCase = `$this$viewModel`.get<LoadMoreArtListByUrlUseCase>(LoadMoreArtListByUrlUseCase::class, null, null)
                val subscribeStateArtListUseCase = `$this$viewModel`.get<SubscribeStateArtListUseCase>(SubscribeStateArtListUseCase::class, null, null)
                val subscribeBooksArtListUseCase = `$this$viewModel`.get<SubscribeBooksArtListUseCase>(SubscribeBooksArtListUseCase::class, null, null)
                val refreshArtListByUrlUseCase = `$this$viewModel`.get<RefreshArtListByUrlUseCase>(RefreshArtListByUrlUseCase::class, null, null)
                val hasMoreArtListByUrlUseCase = `$this$viewModel`.get<HasMoreArtListByUrlUseCase>(HasMoreArtListByUrlUseCase::class, null, null)
                val refreshCurrentPageArtListFromCacheUseCase = `$this$viewModel`.get<RefreshCurrentPageArtListFromCacheUseCase>(RefreshCurrentPageArtListFromCacheUseCase::class, null, null)
                val subscribeToFacetsListUseCase = `$this$viewModel`.get<SubscribeToFacetsListUseCase>(SubscribeToFacetsListUseCase::class, null, null)
                val getRecommendationsModelVersionUseCase = `$this$viewModel`.get<GetRecommendationsModelVersionUseCase>(GetRecommendationsModelVersionUseCase::class, null, null)
                val artListPaginationFoundationRepository = `$this$viewModel`.get<ArtListPaginationFoundationRepository>(ArtListPaginationFoundationRepository::class, null, null)
                val refreshArtListWithNewUrlUseCase = `$this$viewModel`.get<RefreshArtListWithNewUrlUseCase>(RefreshArtListWithNewUrlUseCase::class, null, null)
                val getIsSafeModeUnspecifiedOrEnabledUseCase = `$this$viewModel`.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(GetIsSafeModeUnspecifiedOrEnabledUseCase::class, null, null)
                val isDraftRebrandingEnabledUseCase = `$this$viewModel`.get<IsDraftRebrandingEnabledUseCase>(IsDraftRebrandingEnabledUseCase::class, null, null)
                val getStringUrlFromArtListUrlDataUseCase = `$this$viewModel`.get<GetStringUrlFromArtListUrlDataUseCase>(GetStringUrlFromArtListUrlDataUseCase::class, null, null)
                val savedStateHandle = `$this$viewModel`.get<SavedStateHandle>(SavedStateHandle::class, null, null)
                val filtersNavigator = `$this$viewModel`.get<FiltersNavigator>(FiltersNavigator::class, null, null)
                val filtersAnalytics = `$this$viewModel`.get<FiltersAnalytics>(FiltersAnalytics::class, null, null)
                val tileAnalytics = `$this$viewModel`.get<TileAnalytics>(TileAnalytics::class, null, null)
                val artListViewAnalyticsHandler = `$this$viewModel`.get<ArtListViewAnalyticsHandler>(ArtListViewAnalyticsHandler::class, null, null)
                val sendLoadedBooksInListAnalyticsUseCase = `$this$viewModel`.get<SendLoadedBooksInListAnalyticsUseCase>(SendLoadedBooksInListAnalyticsUseCase::class, null, null)
                val applicationScopeProvider = `$this$viewModel`.get<ApplicationScopeProvider>(ApplicationScopeProvider::class, null, null)
                val coroutineDispatcherProvider = `$this$viewModel`.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
                val listWithExtraItemsInBetweenTilesCreator = `$this$viewModel`.get<ListWithExtraItemsInBetweenTilesCreator>(ListWithExtraItemsInBetweenTilesCreator::class, null, null)
                val appNavigator = `$this$viewModel`.get<AppNavigator>(AppNavigator::class, null, null)
                // Arguments follow constructor order, not lookup order. The repository comes right
                // after the cache-refresh use case, then the recommendations-model use case, then
                // the facets use case. The String parameter sits between filtersAnalytics and
                // tileAnalytics. Keep this list matched to the constructor when either side
                // changes.
                return FilterableBooksListViewModel(
                urlData,
                contentType,
                loadArtListByUrlDataScenario,
                loadMoreArtListByUrlUseCase,
                subscribeStateArtListUseCase,
                subscribeBooksArtListUseCase,
                refreshArtListByUrlUseCase,
                hasMoreArtListByUrlUseCase,
                refreshCurrentPageArtListFromCacheUseCase,
                artListPaginationFoundationRepository,
                getRecommendationsModelVersionUseCase,
                subscribeToFacetsListUseCase,
                refreshArtListWithNewUrlUseCase,
                getIsSafeModeUnspecifiedOrEnabledUseCase,
                isDraftRebrandingEnabledUseCase,
                getStringUrlFromArtListUrlDataUseCase,
                savedStateHandle,
                filtersNavigator,
                filtersAnalytics,
                stringArgument,
                tileAnalytics,
                artListViewAnalyticsHandler,
                sendLoadedBooksInListAnalyticsUseCase,
                applicationScopeProvider,
                coroutineDispatcherProvider,
                listWithExtraItemsInBetweenTilesCreator,
                appNavigator
                )
            }
            26 -> {
                val `$this$single` = p1 as Scope
                val params = p2 as ParametersHolder
                // The remote data source and the payload mapper are each resolved unqualified,
                // remote source first, and passed in that order.
                return PopularSearchesRepositoryImpl(`$this$single`.get(PopularSearchesRemoteDataSource::class, null, null), `$this$single`.get(SearchSuggestionsPayloadMapper::class, null, null))
            }
            else -> {
                // This branch handles every id outside 0..26.
                val `$this$factory` = p1 as Scope
                val params = p2 as ParametersHolder
                // The Retrofit instance is looked up under this string qualifier. A Retrofit
                // registered without it, or under another name, is not used here.
                val qualifier = named("default_retrofit")
                // Retrofit.create builds a proxy that implements CaptchaApi from the interface's
                // declarations. Each invocation of this body returns a new proxy over the same
                // Retrofit instance.
                return `$this$factory`.get<Retrofit>(Retrofit::class, qualifier, null).create(CaptchaApi::class.java)
            }
        }
    }
}
