/*
 * Packs many unrelated two-argument lambdas into one class: each instance fixes the selector a,
 * and every invoke call runs one branch chosen by it. Most branches are Koin definitions. They
 * treat p1 as the resolving Scope and p2 as the ParametersHolder, pull dependencies with
 * scope.get, and return a new use case, repository, helper or view model. Branches 7, 9, 12, 13,
 * 14 and 16 instead pass p1 and p2 to runComposable as the Composer and change flags, and draw a
 * preview. Branch 0 reads a DismissState's current value for a saver, and branch 10 returns the
 * dialog manager instance. Nothing but a is stored, so one instance can be invoked any number of
 * times.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ext.fullName
import retrofit2.Retrofit
import ru.calvovel.android.belverex.cancel.domain.repository.BelverexCancelInterviewRepository
import ru.calvovel.android.belverex.cancel.domain.usecase.SendBelverexCancelReasonsUseCase
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.auth.core.AuthEffectHandler
import ru.calvovel.android.auth.core.AuthStateHandlerImpl
import ru.calvovel.android.auth.core.reduce.AuthReducer
import ru.calvovel.android.auth.core.wrappers.analyticsWrapper
import ru.calvovel.android.auth.core.wrappers.authLogToGraylogWrapper
import ru.calvovel.android.auth.core.wrappers.authStatusWrapper
import ru.calvovel.android.auth.core.wrappers.authTerminalWrapper
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.bonusannounce.presentation.score.ErrorLoyaltyLayout
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.dialogmanager.data.datasource.DialogQueueDataSource
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AutoUserSignUpFlow
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DebugDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogClass
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FreeReadsDialog
import ru.calvovel.android.dialogmanager.domain.models.dialogs.StartupDialog
import ru.calvovel.android.domain.SaveUserSettingsObservableScenario
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.features.talleza.domain.usecase.GetInformationAboutTalleZaUseCase
import ru.calvovel.android.features.talleza.domain.usecase.ReceiveTalleZaUseCase
import ru.calvovel.android.features.talleza.navigator.TalleZaNavigator
import ru.calvovel.android.features.talleza.ui.TalleZaViewModel
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.navigator.FiltersNavigator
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
import ru.calvovel.android.lastlogin.domain.usecase.SetLastAuthoriseUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SearchApi
import ru.calvovel.android.network.foundation.api.StoryApi
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.BookmarkCard
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.previewItem
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContent
import ru.calvovel.android.reader.entities.ReaderTocItem
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocUiState
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.previewDraftInfo
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.tocItems
import ru.calvovel.android.reader.readernew.additional.noteeditor.data.NoteEditorRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchContent
import ru.calvovel.android.reader.readernew.additional.search.ui.components.createPreviewItems
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit
import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchUiState
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.selvenix.core.reducer.SelveNixDomainReducer
import ru.calvovel.android.selvenix.core.reducer.SelveNixReducer
import ru.calvovel.android.recommendationssurvey.analytics.RecommendationsSurveyAnalytics
import ru.calvovel.android.recommendationssurvey.domain.scenario.SendSurveyResultsScenario
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetArtOptionsForSurveyUseCase
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetGenresForSurveyUseCase
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetSurveyResultsUseCase
import ru.calvovel.android.recommendationssurvey.presentation.RecommendationsSurveyViewModel
import ru.calvovel.android.sequence.domain.WrapBookToSequenceInfoUseCase
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementHeader
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListForComposeViewModel
import ru.calvovel.android.ui.fragments.booklists.filters.SendEventForIsAppBarExpandedStateUseCase
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksUseCase
import ru.calvovel.android.user.mybooks.presentation.pagination.BookListPaginatorImpl
import ru.calvovel.android.userlocalbook.domain.GetUserUploadArtsUseCase
import ru.calvovel.search.popularsearches.domain.scenario.GetPopularSearchListScenario
import ru.calvovel.search.popularsearches.domain.usecase.GetPopularSearchListFromServerUseCase
import ru.calvovel.search.suggestions.data.SearchSuggestionsRemoteDataSource
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Shared two-argument function: depending on [a] it acts as a Koin definition,
 * a composable preview body or a saver callback.
 */
@OptIn(ExperimentalMaterialApi::class)
class StatelessSwitchFunction2(val a: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts p1 and p2 to the types it expects, so a wrong kind of argument throws
     * ClassCastException before any work is done. The suppressions cover these unchecked casts and
     * the locals that some branches declare but never read.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "SENSELESS_COMPARISON")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        // p1 is cast only as a type check and is not used. The saved value is p2's currentValue,
        // so p2 must be a DismissState.
        0 -> { val scope = p1 as SaverScope
            (p2 as DismissState).currentValue }
        // Takes no parameters. The holder is cast but unused, and the data source gets the
        // SearchApi resolved from the calling scope with no qualifier and no parameters.
        1 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            SearchSuggestionsRemoteDataSource(scope.get<SearchApi>(null, null))
            }
        2 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // The book URL is the first positional parameter, so a caller must pass it first in
            // parametersOf. The type argument for the check is the result of
            // PackageInfoOrParametersCallbacks.d, called with the scope, the params and String.
            val bookUrl = params.elementAt<String>(0, androidx.compose.runtime.PackageInfoOrParametersCallbacks.d(scope, "\$this\$viewModel", params, "<destruct>", String::class.java))
            val receiveTalleZa = scope.get<ReceiveTalleZaUseCase>(null, null)
            val getInformationAboutTalleZa = scope.get<GetInformationAboutTalleZaUseCase>(null, null)
            val navigator = scope.get<TalleZaNavigator>(null, null)
            val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
            // Constructor arguments are positional, and the order differs from the fetch order
            // above: getInformationAboutTalleZa comes before receiveTalleZa. Swapping these two
            // locals is caught by the compiler only because their types differ.
            TalleZaViewModel(bookUrl, getInformationAboutTalleZa, receiveTalleZa, navigator, dispatcherProvider)
            }
        3 -> { val scope = p1 as Scope
            val it = p2 as ParametersHolder
            // The id and the qualifier are both recs_survey_scope. The first call creates this
            // scope, and later calls get the same one back while it is still open. Scoped survey
            // definitions therefore live as long as that scope, not the caller's.
            val recsSurveyScope = scope.getKoin().getOrCreateScope("recs_survey_scope", named("recs_survey_scope"))
            // Only the four survey use cases come from recsSurveyScope. Dispatchers, the autoreg
            // check and analytics come from the calling scope. The SourceInternal must be the
            // first parameter, or it.get(0) cannot supply it.
            RecommendationsSurveyViewModel(recsSurveyScope.get<GetSurveyResultsUseCase>(null, null), recsSurveyScope.get<SendSurveyResultsScenario>(null, null), recsSurveyScope.get<GetGenresForSurveyUseCase>(null, null), recsSurveyScope.get<GetArtOptionsForSurveyUseCase>(null, null), scope.get<CoroutineDispatcherProvider>(null, null), scope.get<IsNotAutoregUserUseCase>(null, null), it.get<SourceInternal>(0), scope.get<RecommendationsSurveyAnalytics>(null, null))
            }
        4 -> { val scope = p1 as Scope
            // The use case wraps the pagination repository resolved from the calling scope, with
            // no qualifier.
            SubscribeBooksArtListUseCase(scope.get<ArtListPaginationFoundationRepository>(null, null))
            }
        5 -> { val scope = p1 as Scope
            // A ReaderBridge must be declared for the calling scope; otherwise this definition
            // fails to resolve.
            NoteEditorRepositoryImpl(scope.get<ReaderBridge>(null, null))
            }
        6 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // Whether the build type is debuggable decides the dialog list. The
            // AppConfigurationProvider lookup takes the result of
            // PackageInfoOrParametersCallbacks.d as its first argument.
            val isApplicationDebug = scope.get<AppConfigurationProvider>(androidx.compose.runtime.PackageInfoOrParametersCallbacks.d(scope, "\$this\$single", params, "it", AppConfigurationProvider::class.java), null, null).buildType().isDebuggable
            // The queue is seeded in a fixed order: rate-app, two bonus dialogs, year review, a
            // free-reads dialog, then the auto sign-up prompt on start.
            val defaultDialogs = buildList<DialogClass> {
                addAll(listOf<DialogClass>(StartupDialog.RateApp, StartupDialog.BonusAnnounceDialog, StartupDialog.BonusAvailableDialog, StartupDialog.YearReview, FreeReadsDialog.MegafonReadsFree, AutoUserSignUpFlow.AutoUserSignUpOnStartDialog))
                // The crash dialog is appended last and only for debuggable builds. A debug build
                // therefore seeds 7 dialogs and a release build 6.
                if (isApplicationDebug) add(DebugDialog.CrashDialog)
            }
            // buildList gives a read-only List, and the data source receives it as built above.
            DialogQueueDataSource(defaultDialogs)
            }
        // ErrorLoyaltyLayout's preview with a remembered no-op support click.
        7 -> { runComposable(p1, p2) { ErrorLoyaltyLayout(remember { {} }) } }
        // 8 was ArtUiModelView's preview of SectionUiModel.Arts (its View stands nowhere in the
        // tree); nothing in the app builds this index.
        // CommonErrorState's no-network preview in a column, with a remembered no-op retry.
        9 -> { runComposable(p1, p2) {
            // Column hosts the error state. The retry lambda is remembered, so each recomposition
            // passes the same instance.
            Column { CommonErrorState(Modifier, CommonErrorStateType.NoNetworkError, remember { {} }) } } }
        // p1 and p2 are ignored; every call returns whatever LTDialogManager.getInstance gives.
        10 -> { LTDialogManager.getInstance() }
        11 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // The book is found by type, not by position, so it may sit anywhere among the
            // parameters. If none is a ReaderBook, the definition throws
            // DefinitionParameterException naming the class's full name.
            val book = params.getOrNull<ReaderBook>(ReaderBook::class)
                ?: throw DefinitionParameterException("No value found for type '" + ReaderBook::class.fullName + "'")
            // The helper pairs that book with the settings scenario resolved from the calling
            // scope.
            ReaderSyncHelper(book, scope.get<SaveUserSettingsObservableScenario>(null, null))
            }
        // One bookmark card of the bookmarks tab preview, with remembered no-op callbacks.
        12 -> { runComposable(p1, p2) {
            // The preview item is built from fixed literal arguments. Each of the two callbacks is
            // its own remembered no-op lambda.
            BookmarkCard(previewItem("2", "\u041f\u0440\u043e\u043b\u043e\u0433", "1", ""), remember { {} }, remember { {} }) } }
        // The table of contents preview: the shared preview items, current index 3, with content.
        13 -> { runComposable(p1, p2) {
            // The item callback ignores the ReaderTocItem it receives, and the draft info is the
            // shared previewDraftInfo.
            TocTabContent(ReaderTocUiState(tocItems, persistentListOf(), 3, true), previewDraftInfo, remember { { _: ReaderTocItem -> } }) } }
        // The search content preview: the preview hits for a fixed query, no more to load, remembered no-op callbacks.
        14 -> { runComposable(p1, p2) {
            // The query is a fixed escaped literal. The hit callback discards the SearchHit, and
            // the second callback does nothing.
            ReaderSearchContent(ReaderSearchUiState.Results("\u0434\u0440\u0430\u043a", createPreviewItems(), false), remember { { _: SearchHit -> } }, remember { {} }) } }
        // 15 was ConfirmChangeSubscriptionPlanLayout's plan-type title preview (SubscriptionPlanTypeTitle
        // stands nowhere in the tree); nothing in the app builds this index.
        // The header preview: the stub state copied with both cancelled and frozen set to true.
        16 -> { runComposable(p1, p2) {
            // The stub callbacks are passed unchanged, and copy keeps every other field of the
            // stub data state as it was.
            LitresSubscriptionManagementHeader(LitresSubscriptionManagementCallbacks.litresSubscriptionManagementCallbacksStub, LitresSubscriptionManagementUiState.getLitresSubscriptionManagementDataStateStub().copy(
                // This version's Data has no isSubscriptionCancelled / isSubscriptionFrozen: a cancelled
                // subscription is one whose auto-renewal is off; frozen has no field here.
                isAutoRenewalEnabled = false)) } }
        // 17 and 21 were definitions by startTimeTrackingDefinition / downloadDefinition, which stand
        // nowhere in the tree; nothing in the app builds these indices.
        18 -> { val scope = p1 as Scope
            // Each wrapper call takes the handler built so far and wraps it. The base
            // AuthStateHandlerImpl is therefore innermost, and authTerminalWrapper, applied last,
            // gives the object this definition returns. Reordering the chain changes the nesting.
            // Every layer asks the scope for a StateHandlerScope again rather than reusing one
            // local.
            AuthStateHandlerImpl(scope.get<AuthEffectHandler>(null, null), scope.get<AuthReducer>(null, null), scope.get<StateHandlerLogger>(null, null), scope.get<StateHandlerScope>(null, null))
                .authLogToGraylogWrapper(scope.get<StateHandlerScope>(null, null), scope.get<Logger>(null, null))
                .analyticsWrapper(scope.get<AuthAnalytics>(null, null), scope.get<StateHandlerScope>(null, null))
                .authStatusWrapper(scope.get<AuthStatusHolder>(null, null), scope.get<StateHandlerScope>(null, null))
                .authTerminalWrapper(scope.get<SetLastAuthoriseUseCase>(null, null), scope.get<StateHandlerScope>(null, null))
            }
        19 -> { val scope = p1 as Scope
            // The reducer gets the domain reducer and the ResourceManager, both resolved without
            // qualifier.
            SelveNixReducer(scope.get<SelveNixDomainReducer>(null, null), scope.get<ResourceManager>(null, null))
            }
        20 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // The downloaded-books use case is fetched with the result of
            // PackageInfoOrParametersCallbacks.d as the first argument, built from the scope, the
            // params and the use case class.
            val getDownloadedBooks = scope.get<GetDownloadedBooksUseCase>(androidx.compose.runtime.PackageInfoOrParametersCallbacks.d(scope, "\$this\$factory", params, "it", GetDownloadedBooksUseCase::class.java), null, null)
            val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
            val artListRepository = scope.get<ArtListPaginationFoundationRepository>(null, null)
            // Only the definition declared under the qualifier POSTPONED_REPOSITORY_SCOPE_NAME
            // matches here. An unqualified lookup would target a different definition, if one
            // exists.
            val postponedRepository = scope.get<PostponedBookListFoundationRepository>(named("POSTPONED_REPOSITORY_SCOPE_NAME"), null)
            val getUserUploadArts = scope.get<GetUserUploadArtsUseCase>(null, null)
            // Arguments are positional and not in fetch order: the repository and the dispatchers
            // come first, then downloaded books, the postponed repository and user uploads.
            BookListPaginatorImpl(artListRepository, dispatcherProvider, getDownloadedBooks, postponedRepository, getUserUploadArts)
            }
        22 -> { val scope = p1 as Scope
            // The use case is built on the cancel-interview repository resolved from the calling
            // scope.
            SendBelverexCancelReasonsUseCase(scope.get<BelverexCancelInterviewRepository>(null, null))
            }
        23 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // Three positional parameters are expected: index 0 an ArtListUrlData, index 1 a
            // ListContentType and index 2 a String. A holder with fewer values makes elementAt
            // fail.
            val artListUrlData = params.elementAt<ArtListUrlData>(0, androidx.compose.runtime.PackageInfoOrParametersCallbacks.d(scope, "\$this\$viewModel", params, "<destruct>", ArtListUrlData::class.java))
            val artListContentType = params.elementAt<ListContentType>(1, ListContentType::class)
            // The third parameter is read as a String and passed through to the view model
            // unchanged.
            val isListTypeEnabled = params.elementAt<String>(2, String::class)
            val loadArtListByUrlData = scope.get<LoadArtListByUrlDataScenario>(null, null)
            val loadMoreArtListByUrl = scope.get<LoadMoreArtListByUrlUseCase>(null, null)
            val subscribeStateArtList = scope.get<SubscribeStateArtListUseCase>(null, null)
            // This resolves the same kind of use case that branch 4 builds, so that definition
            // must be visible from this scope.
            val subscribeBooksArtList = scope.get<SubscribeBooksArtListUseCase>(null, null)
            val refreshArtListByUrl = scope.get<RefreshArtListByUrlUseCase>(null, null)
            val hasMoreArtListByUrl = scope.get<HasMoreArtListByUrlUseCase>(null, null)
            val refreshCurrentPageArtListFromCache = scope.get<RefreshCurrentPageArtListFromCacheUseCase>(null, null)
            val getRecommendationsModelVersion = scope.get<GetRecommendationsModelVersionUseCase>(null, null)
            val artListRepository = scope.get<ArtListPaginationFoundationRepository>(null, null)
            val refreshArtListWithNewUrl = scope.get<RefreshArtListWithNewUrlUseCase>(null, null)
            val getIsSafeModeUnspecifiedOrEnabled = scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(null, null)
            val isDraftRebrandingEnabled = scope.get<IsDraftRebrandingEnabledUseCase>(null, null)
            val getStringUrlFromArtListUrlData = scope.get<GetStringUrlFromArtListUrlDataUseCase>(null, null)
            // The SavedStateHandle has to be resolvable from the calling scope; otherwise this
            // lookup fails.
            val savedStateHandle = scope.get<SavedStateHandle>(null, null)
            val filtersNavigator = scope.get<FiltersNavigator>(null, null)
            val filtersAnalytics = scope.get<FiltersAnalytics>(null, null)
            val tileAnalytics = scope.get<TileAnalytics>(null, null)
            val artListViewAnalyticsHandler = scope.get<ArtListViewAnalyticsHandler>(null, null)
            val subscribeToFacetsList = scope.get<SubscribeToFacetsListUseCase>(null, null)
            val sendEventForIsAppBarExpandedState = scope.get<SendEventForIsAppBarExpandedStateUseCase>(null, null)
            val wrapBookToSequenceInfo = scope.get<WrapBookToSequenceInfoUseCase>(null, null)
            val sendLoadedBooksInListAnalytics = scope.get<SendLoadedBooksInListAnalyticsUseCase>(null, null)
            val applicationScopeProvider = scope.get<ApplicationScopeProvider>(null, null)
            val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
            val listCreator = scope.get<ListWithExtraItemsInBetweenTilesCreator>(null, null)
            val appNavigator = scope.get<AppNavigator>(null, null)
            // The 29 arguments are positional and not in fetch order. artListRepository comes
            // before getRecommendationsModelVersion, and isListTypeEnabled sits between
            // filtersAnalytics and tileAnalytics. Any edit must follow the constructor's order.
            FilterableBooksListForComposeViewModel(artListUrlData, artListContentType, loadArtListByUrlData, loadMoreArtListByUrl, subscribeStateArtList, subscribeBooksArtList, refreshArtListByUrl, hasMoreArtListByUrl, refreshCurrentPageArtListFromCache, artListRepository, getRecommendationsModelVersion, refreshArtListWithNewUrl, getIsSafeModeUnspecifiedOrEnabled, isDraftRebrandingEnabled, getStringUrlFromArtListUrlData, savedStateHandle, filtersNavigator, filtersAnalytics, isListTypeEnabled, tileAnalytics, artListViewAnalyticsHandler, subscribeToFacetsList, sendEventForIsAppBarExpandedState, wrapBookToSequenceInfo, sendLoadedBooksInListAnalytics, applicationScopeProvider, dispatcherProvider, listCreator, appNavigator)
            }
        24 -> { val scope = p1 as Scope
            // The scenario wraps the server use case for popular searches.
            GetPopularSearchListScenario(scope.get<GetPopularSearchListFromServerUseCase>(null, null))
            }
        else -> { val scope = p1 as Scope
            // Any selector without its own branch, such as 25 or -1, lands here and resolves the
            // StoryApi.
            val it = p2 as ParametersHolder
            // The Retrofit instance is the one declared under the qualifier default_retrofit.
            val qualifier = named("default_retrofit")
            // Retrofit.create makes a new StoryApi proxy each time this branch runs.
            scope.get<Retrofit>(qualifier, null).create(StoryApi::class.java) }
    }
}

/** Runs [content] with the composer and change flags that were handed to this function object. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
