// Some definitions below read internal members of library modules.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas3

import androidx.compose.material3.adaptive.layout.PaneExpansionAnchor
import androidx.compose.material3.adaptive.layout.PaneExpansionStateData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import app.di.callComposable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.belverex.data.BelverexRebillsRepositoryImpl
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeLocalDataSource
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.ralvano.analytics.RalvaNoAnalytics
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalytics
import ru.calvovel.android.bookcard.domain.generator.review.AddNewRepliesOnExpandAction
import ru.calvovel.android.bookcard.domain.generator.review.AppendNewReviewsAction
import ru.calvovel.android.bookcard.domain.generator.review.GenerateReviewItemsFromResponseAction
import ru.calvovel.android.bookcard.domain.generator.review.GetReviewsExpandedStatesAction
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemAndRepliesInListAction
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemFieldsInListAction
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewViewModel
import ru.calvovel.android.bookcompletestatus.data.NotSyncedBookCompleteStatusRepositoryImpl
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.chapterlist.analytics.BookmarksAndChaptersAnalytics
import ru.calvovel.android.chapterlist.domain.usecase.GetChapterListUseCase
import ru.calvovel.android.chapterlist.interaction.dependency.ChapterListDependencyProvider
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabViewModel
import ru.calvovel.android.collections.data.CollectionMapper
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationInput
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationLayout
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationUiState
import ru.calvovel.android.customdebug.pushgeneration.presentation.previewCallbacks
import ru.calvovel.android.customdebug.xmltocompose.DemoArtsPaginationFoundationRepository
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.downloader.book.domain.CancelDownloadUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.genres.GenresDependencyProvider
import ru.calvovel.android.genres.domain.GetLocalGenresScenario
import ru.calvovel.android.homepage.domain.usecase.SubscribeOnRefreshHomepageUseCase
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.paywall.ui.ArtPaywallCallbacks
import ru.calvovel.android.paywall.ui.PaywallUiState
import ru.calvovel.android.paywall.ui.screens.ArtPaywallDataLayout
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.playerx.di.buildProgressiveMediaSource
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadAudioBookByIdScenario
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadChapterScenario
import ru.calvovel.android.playerx.downloader.domain.usecase.CancelChapterDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.RemoveDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.ResumeAllDownloadsUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeChapterDownloadedStateUseCase
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerToolbar
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsHeader
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.domain.usecase.GetReviewsUseCase
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.shared.homepage.domain.repository.HomepageRefreshRepository
import ru.calvovel.android.shared.homepage.ui.holders.stories.ComposableSingletons
import ru.calvovel.android.tiles.viewholder.formatter.PodcastDateFormatter
import ru.calvovel.android.ui.animations.PlayerPlayButtonAnimationProviderImpl
import ru.calvovel.android.ui.fragments.booklists.compose.BookListItem
import ru.calvovel.viewedpopups.domain.SetUserViewedPopupUseCase

// Shared body of several Koin definitions and composable lambdas, selected by caseIndex.
class DefinitionDispatcher9(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on caseIndex, and caseIndex also decides what the two arguments must be: (Scope,
     * ParametersHolder) for the Koin factories, (Composer, Int) for cases 9, 11, 14, 15 and 16,
     * (SaverScope, PaneExpansionStateData) for case 2, and (Int, BookListItem) for case 17.
     * Passing the wrong pair for a given index fails with a ClassCastException at the first cast,
     * before any dependency is resolved or anything is composed.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (caseIndex) {
        // Resolves 17 dependencies by class, with no qualifier and no parameters, and passes them
        // by position. Each get call infers its result type from the ReviewViewModel constructor
        // parameter, while the KClass argument decides which definition Koin looks up.
        // SavedStateHandle is also taken from the scope, so this definition only succeeds where
        // the scope can supply one.
        0 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; ReviewViewModel(scope.get(CoroutineDispatcherProvider::class, null, null), scope.get(GetReviewsUseCase::class, null, null), scope.get(AppNavigator::class, null, null), scope.get(ReviewDislikeUseCase::class, null, null), scope.get(ReviewLikeUseCase::class, null, null), scope.get(BookCardDependencyProvider::class, null, null), scope.get(SavedStateHandle::class, null, null), scope.get(UpdateReviewItemFieldsInListAction::class, null, null), scope.get(UpdateReviewItemAndRepliesInListAction::class, null, null), scope.get(GenerateReviewItemsFromResponseAction::class, null, null), scope.get(AppendNewReviewsAction::class, null, null), scope.get(AddNewRepliesOnExpandAction::class, null, null), scope.get(GetReviewsExpandedStatesAction::class, null, null), scope.get(OpenCommentRulesUseCase::class, null, null), scope.get(IsNotAutoregUserUseCase::class, null, null), scope.get(GetDetailedCardBookInfoFoundationScenario::class, null, null), scope.get(BookCardAnalytics::class, null, null)) }
        // Looks up the shared AppRoomDatabase and returns its rightOwnersDao() rather than
        // building a database. The DAO's lifetime is therefore tied to whichever database instance
        // the scope holds.
        1 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; scope.get<AppRoomDatabase>(AppRoomDatabase::class, null, null).rightOwnersDao() }
        // Flattens pane expansion state into a five-element list: first pane width, first pane
        // proportion, dragging offset, the anchor's type (0 when there is no anchor), and the
        // anchor's value. For a Proportion anchor the last slot holds its proportion, for an
        // Offset anchor it holds offset.value in dp as a plain number, and with no anchor it holds
        // null. For example, a Proportion anchor of 0.5 yields [width, proportion, offset, type,
        // 0.5]. Whatever restores this list must read the slots in the same order.
        2 -> { val saverScope = arg1 as SaverScope; val data = arg2 as PaneExpansionStateData; listOf(data.firstPaneWidthState, data.firstPaneProportionState, data.currentDraggingOffsetState, data.currentAnchorState?.type ?: 0, when (val anchor = data.currentAnchorState) { is PaneExpansionAnchor.Proportion -> anchor.proportion; is PaneExpansionAnchor.Offset -> anchor.offset.value; else -> null }) }
        // Builds the local genres scenario from three unqualified dependencies. The
        // draft-rebranding use case is injected here, so any rebranding check happens inside the
        // scenario.
        3 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; GetLocalGenresScenario(scope.get(GenresDependencyProvider::class, null, null), scope.get(AppConfigurationProvider::class, null, null), scope.get(IsDraftRebrandingEnabledUseCase::class, null, null)) }
        // Requires the caller to pass the book id as a Long in parameter slot 0; nothing here
        // supplies a default. The eighteen collaborators are fetched into locals in one order and
        // handed to the constructor in another. For example,
        // subscribeChapterDownloadedStateUseCase is fetched fourth but passed fifteenth. When
        // editing, match each argument to the constructor by parameter name, not by its position
        // in the fetch list.
        4 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; val bookId = params.elementAt<Long>(0, Long::class); val audioArtFilesSyncer = scope.get<AudioArtFilesSyncer>(AudioArtFilesSyncer::class, null, null); val getChapterListUseCase = scope.get<GetChapterListUseCase>(GetChapterListUseCase::class, null, null); val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null); val subscribeChapterDownloadedStateUseCase = scope.get<SubscribeChapterDownloadedStateUseCase>(SubscribeChapterDownloadedStateUseCase::class, null, null); val cancelChapterDownloadUseCase = scope.get<CancelChapterDownloadUseCase>(CancelChapterDownloadUseCase::class, null, null); val removeDownloadUseCase = scope.get<RemoveDownloadUseCase>(RemoveDownloadUseCase::class, null, null); val downloadChapterScenario = scope.get<DownloadChapterScenario>(DownloadChapterScenario::class, null, null); val subscribeOnChapterChangeInPlayerUseCase = scope.get<SubscribeOnChapterChangeInPlayerUseCase>(SubscribeOnChapterChangeInPlayerUseCase::class, null, null); val chapterListDependencyProvider = scope.get<ChapterListDependencyProvider>(ChapterListDependencyProvider::class, null, null); val playChapterUseCase = scope.get<PlayChapterUseCase>(PlayChapterUseCase::class, null, null); val appAnalytics = scope.get<AppAnalytics>(AppAnalytics::class, null, null); val audioDownloadStateRepository = scope.get<AudioDownloadStateRepository>(AudioDownloadStateRepository::class, null, null); val downloadAudioBookByIdScenario = scope.get<DownloadAudioBookByIdScenario>(DownloadAudioBookByIdScenario::class, null, null); val cancelDownloadUseCase = scope.get<CancelDownloadUseCase>(CancelDownloadUseCase::class, null, null); val bookmarksAndChaptersAnalytics = scope.get<BookmarksAndChaptersAnalytics>(BookmarksAndChaptersAnalytics::class, null, null); val resumeAllDownloadsUseCase = scope.get<ResumeAllDownloadsUseCase>(ResumeAllDownloadsUseCase::class, null, null); val isDraftRebrandingEnabledUseCase = scope.get<IsDraftRebrandingEnabledUseCase>(IsDraftRebrandingEnabledUseCase::class, null, null); ChaptersTabViewModel(bookId, audioArtFilesSyncer, getChapterListUseCase, dispatcherProvider, cancelChapterDownloadUseCase, removeDownloadUseCase, downloadChapterScenario, subscribeOnChapterChangeInPlayerUseCase, chapterListDependencyProvider, playChapterUseCase, appAnalytics, downloadAudioBookByIdScenario, cancelDownloadUseCase, bookmarksAndChaptersAnalytics, subscribeChapterDownloadedStateUseCase, audioDownloadStateRepository, resumeAllDownloadsUseCase, isDraftRebrandingEnabledUseCase) }
        // Takes RalvaNoArgs as the first injection parameter. As with case 4, the order the
        // dependencies are fetched in differs from the constructor's argument order.
        5 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; val args = params.elementAt<RalvaNoArgs>(0, RalvaNoArgs::class); val stateHandler = scope.get<AttachUserPhoneStateHandler>(AttachUserPhoneStateHandler::class, null, null); val ralvaNoAnalytics = scope.get<RalvaNoAnalytics>(RalvaNoAnalytics::class, null, null); val abTestEnabledUseCase = scope.get<AbTestEnabledUseCase>(AbTestEnabledUseCase::class, null, null); val setUserViewedPopupUseCase = scope.get<SetUserViewedPopupUseCase>(SetUserViewedPopupUseCase::class, null, null); val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null); val applicationScopeProvider = scope.get<ApplicationScopeProvider>(ApplicationScopeProvider::class, null, null); AddPhoneNumberViewModel(args, stateHandler, ralvaNoAnalytics, applicationScopeProvider, dispatcherProvider, setUserViewedPopupUseCase, abTestEnabledUseCase) }
        // One-dependency factory. Refresh subscriptions are served from whatever
        // HomepageRefreshRepository instance the scope resolves, so every use case built here
        // shares that repository's state if it is registered as a single instance.
        6 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; SubscribeOnRefreshHomepageUseCase(scope.get(HomepageRefreshRepository::class, null, null)) }
        // Gives the formatter a ResourceProvider, so its output depends on the resources that
        // provider exposes.
        7 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; PodcastDateFormatter(scope.get(ResourceProvider::class, null, null)) }
        // Wraps LTPreferences, so the safe-mode setting is read from and written to the same
        // preferences store that other LTPreferences users see.
        8 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; UserSettingSafeModeLocalDataSource(scope.get(LTPreferences::class, null, null)) }
        // The two low bits of index drive skipping. The infix `and` binds tighter than `!=`, so
        // for index 2 the first argument is (2 and 3) != 2, which is false, while for index 3 it
        // is true. When shouldExecute refuses, skipToGroupEnd keeps the previous composition.
        // Otherwise the body renders the paywall layout from stub state and stub callbacks,
        // bracketed by trace events only while tracing is active.
        9 -> { val composer: Composer = arg1 as Composer; val index: Int = arg2 as Int; if (composer.shouldExecute(index and 3 != 2, index and 1)) { if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventStart(-668516894, index, -1, "ru.calvovel.android.paywall.ui.screens.ComposableSingletons${'$'}ArtPaywallDataLayoutKt.lambda${'$'}-668516894.<anonymous> (ArtPaywallDataLayout.kt:207)") }; callComposable(composer, 384) { ArtPaywallDataLayout(PaywallUiState.ArtPaywallData.artPaywallDataStub, ArtPaywallCallbacks.artPaywallCallbacksStub, Modifier) }; if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventEnd() }; Unit } else { composer.skipToGroupEnd() } }
        // CollectionMapper receives HostProvider, so any host-dependent values it maps come from
        // the resolved provider at build time.
        10 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; CollectionMapper(scope.get(HostProvider::class, null, null)) }
        // Uses the same skip check as case 9, then renders PushGenerationLayout with fixed literal
        // sample state and previewCallbacks(). No injected data reaches this body, so its output
        // is identical on every composition.
        11 -> { val composer: Composer = arg1 as Composer; val index: Int = arg2 as Int; if (composer.shouldExecute(index and 3 != 2, index and 1)) { if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventStart(313927181, index, -1, "ru.calvovel.android.customdebug.pushgeneration.presentation.ComposableSingletons${'$'}PushGenerationScreenKt.lambda${'$'}313927181.<anonymous> (PushGenerationScreen.kt:294)") }; callComposable(composer, 0) { PushGenerationLayout(PushGenerationUiState("00000000-0000-0000-0000-000000000000", "fCmToKeN_exAmplE-1234567890abcdef", false, input = PushGenerationInput("exampleapp://homepage", "exampleapp://homepage")), previewCallbacks()) }; if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventEnd() }; Unit } else { composer.skipToGroupEnd() } }
        // The first lookup is made by ArtListPaginationFoundationRepositoryImpl::class, not by the
        // interface type it is assigned to. It therefore only finds a definition registered under
        // the Impl class itself. The second dependency, BookInfoRepository, is resolved normally
        // by its own class.
        12 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; DemoArtsPaginationFoundationRepository(scope.get<ArtListPaginationFoundationRepository>(ArtListPaginationFoundationRepositoryImpl::class, null, null), scope.get(BookInfoRepository::class, null, null)) }
        // Needs no dependencies; each invocation of this branch constructs a fresh
        // PlayerPlayButtonAnimationProviderImpl.
        13 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; PlayerPlayButtonAnimationProviderImpl() }
        // Forwards both arguments unchanged to the toolbar's empty-content lambda. The unchecked
        // cast means a lambda of a different shape would fail only at the moment of the call.
        14 -> (ComposableSingletonsPlayerToolbar.getEmptyContent() as (Composer, Int) -> Unit)(arg1 as Composer, arg2 as Int)
        // Same skip check and trace bracketing as case 9. The body composes SettingsHeader with
        // its flag set to true.
        15 -> { val composer: Composer = arg1 as Composer; val index: Int = arg2 as Int; if (composer.shouldExecute(index and 3 != 2, index and 1)) { if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventStart(415842498, index, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons${'$'}SettingsHeaderKt.lambda${'$'}415842498.<anonymous> (SettingsHeader.kt:103)") }; callComposable(composer, 6) { SettingsHeader(true) }; if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventEnd() }; Unit } else { composer.skipToGroupEnd() } }
        // Same skip check as case 9. The body applies LitresTheme around the stories item lambda,
        // so that content draws with the theme's values rather than the caller's.
        16 -> { val composer: Composer = arg1 as Composer; val index: Int = arg2 as Int; if (composer.shouldExecute(index and 3 != 2, index and 1)) { if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventStart(-1089800690, index, -1, "ru.calvovel.android.shared.homepage.ui.holders.stories.ComposableSingletons${'$'}StoriesItemViewHolderKt.lambda${'$'}-1089800690.<anonymous> (StoriesItemViewHolder.kt:73)") }; callComposable(composer, 384) { LitresTheme(content = ComposableSingletons.storiesItemLambda) }; if (androidx.compose.runtime.isTraceInProgress()) { androidx.compose.runtime.traceEventEnd() }; Unit } else { composer.skipToGroupEnd() } }
        // Key selector: it ignores the position and returns item.key. Two items with the same key
        // therefore produce the same result.
        17 -> { val position: Int = arg1 as Int; val item: BookListItem = arg2 as BookListItem; item.key }
        // Backs the repository with BaseLTPreferences, so unsynced completion statuses survive as
        // long as that preferences store does.
        18 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; NotSyncedBookCompleteStatusRepositoryImpl(scope.get(BaseLTPreferences::class, null, null)) }
        // All rebill data flows through the injected PurchaseApi; the repository receives nothing
        // else.
        19 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; BelverexRebillsRepositoryImpl(scope.get(PurchaseApi::class, null, null)) }
        // Delegates entirely to the buildProgressiveMediaSource extension, passing the scope both
        // as the receiver and as the first argument, together with the caller's parameters
        // unchanged.
        20 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; scope.buildProgressiveMediaSource(scope, params) }
        // Inside run, get() takes its type from the IsSdCardSupportedUseCase constructor
        // parameter. Changing that parameter's type therefore changes which definition is resolved
        // here.
        21 -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; scope.run { ru.calvovel.android.playerx.sdcard.domain.usecase.IsSdCardSupportedUseCase(get()) } }
        else -> { val scope = arg1 as Scope; val params = arg2 as ParametersHolder; scope.get<Retrofit>(Retrofit::class, named("default_retrofit"), null).create<BookCardApi>(BookCardApi::class.java) }
    }

}
