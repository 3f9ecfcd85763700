package androidx.compose.material

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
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
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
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
import ru.calvovel.android.player.shared.startplayingtracking.di.startTimeTrackingDefinition
import ru.calvovel.android.playerx.di.downloadDefinition
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.BookmarkItem
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.previewItem
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTab
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocUiState
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.previewDraftInfo
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.previewTocItems
import ru.calvovel.android.reader.readernew.additional.noteeditor.data.NoteEditorRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchContent
import ru.calvovel.android.reader.readernew.additional.search.ui.components.createPreviewItems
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
import ru.calvovel.android.subscription.confirmchangeplan.presentation.SubscriptionPlanTypeTitle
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
class f4_2(val a: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "SENSELESS_COMPARISON")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        // A saver callback. Only currentValue is saved, so a restored DismissState starts from
        // that value and keeps nothing else. The SaverScope is not used.
        0 -> { val scope = p1 as SaverScope
            (p2 as DismissState).currentValue }
        1 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            SearchSuggestionsRemoteDataSource(scope.get<SearchApi>(null, null))
            }
        2 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // The first parameter is the book URL. The extra call supplies the expected type used
            // in the error raised when index 0 is missing or is not a String.
            val bookUrl = params.elementAt<String>(0, androidx.compose.runtime.p_2.d(scope, "\$this\$viewModel", params, "<destruct>", String::class.java))
            val receiveTalleZa = scope.get<ReceiveTalleZaUseCase>(null, null)
            val getInformationAboutTalleZa = scope.get<GetInformationAboutTalleZaUseCase>(null, null)
            val navigator = scope.get<TalleZaNavigator>(null, null)
            val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
            TalleZaViewModel(bookUrl, getInformationAboutTalleZa, receiveTalleZa, navigator, dispatcherProvider)
            }
        3 -> { val scope = p1 as Scope
            val it = p2 as ParametersHolder
            // The survey use cases are resolved from a named scope, which is created on first use
            // and shared afterwards. The dispatcher provider, user check and analytics are still
            // taken from the calling scope.
            val recsSurveyScope = scope.getKoin().getOrCreateScope("recs_survey_scope", named("recs_survey_scope"))
            // Parameter 0 must be a SourceInternal; any other value makes the get call fail.
            RecommendationsSurveyViewModel(recsSurveyScope.get<GetSurveyResultsUseCase>(null, null), recsSurveyScope.get<SendSurveyResultsScenario>(null, null), recsSurveyScope.get<GetGenresForSurveyUseCase>(null, null), recsSurveyScope.get<GetArtOptionsForSurveyUseCase>(null, null), scope.get<CoroutineDispatcherProvider>(null, null), scope.get<IsNotAutoregUserUseCase>(null, null), it.get<SourceInternal>(0), scope.get<RecommendationsSurveyAnalytics>(null, null))
            }
        4 -> { val scope = p1 as Scope
            SubscribeBooksArtListUseCase(scope.get<ArtListPaginationFoundationRepository>(null, null))
            }
        5 -> { val scope = p1 as Scope
            NoteEditorRepositoryImpl(scope.get<ReaderBridge>(null, null))
            }
        6 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // Debug builds get one more dialog in the queue. Release builds see only the six
            // default dialogs.
            val isApplicationDebug = scope.get<AppConfigurationProvider>(androidx.compose.runtime.p_2.d(scope, "\$this\$single", params, "it", AppConfigurationProvider::class.java), null, null).buildType().isDebuggable
            // The order of this list is the order passed to DialogQueueDataSource. CrashDialog,
            // when present, is always appended last.
            val defaultDialogs = buildList<DialogClass> {
                addAll(listOf<DialogClass>(StartupDialog.RateApp, StartupDialog.BonusAnnounceDialog, StartupDialog.BonusAvailableDialog, StartupDialog.YearReview, FreeReadsDialog.MegafonReadsFree, AutoUserSignUpFlow.AutoUserSignUpOnStartDialog))
                if (isApplicationDebug) add(DebugDialog.CrashDialog)
            }
            DialogQueueDataSource(defaultDialogs)
            }
        7 -> { val composer = p1 as Composer
            val changed = p2 as Int
            // Bit 0 of changed says whether any parameter changed; a low-two-bit value of 2 means
            // nothing changed and the caller may skip. When skipping is allowed and nothing
            // changed, the body is not run and skipToGroupEnd keeps the slot table aligned.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-45708940, changed, -1, "ru.calvovel.android.bonusannounce.presentation.score.ComposableSingletons\$LoyaltyStatusLayoutsKt.lambda\$-45708940.<anonymous> (LoyaltyStatusLayouts.kt:300)")
                }
                // A remembered lambda keeps the same instance across recompositions, so
                // ErrorLoyaltyLayout sees a stable onRetry and can itself skip. Composer.Empty
                // marks a slot that has never been written, so the no-op lambda is stored only on
                // first composition.
                var onRetry = composer.rememberedValue()
                if (onRetry === Composer.Empty) {
                    onRetry = {}
                    composer.updateRememberedValue(onRetry)
                }
                ErrorLoyaltyLayout(onRetry as () -> Unit, composer, 6)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit }
        8 -> { val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(756990253, changed, -1, "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$ArtUiModelViewKt.lambda\$756990253.<anonymous> (ArtUiModelView.kt:167)")
                }
                View(SectionUiModel.Arts.mock(SectionUiModel.ArtsUiState.Collapsed), composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit }
        9 -> { val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1674237420, changed, -1, "ru.calvovel.android.design.compose.components.ComposableSingletons\$CommonErrorStateKt.lambda\$1674237420.<anonymous> (CommonErrorState.kt:119)")
                }
                val modifier = Modifier
                // Column layout node built inline around the error state
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(modifier)
                val node = ComposeUiNode
                val constructor = node.Constructor
                // Building a layout node requires an applier; when none is attached,
                // invalidApplier fails immediately instead of letting createNode or useNode
                // misbehave later.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // The node group must be opened before deciding between creating and reusing.
                // While inserting, there is no existing node, so a new one is built from the
                // constructor; otherwise the node already in the slot table is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                // The measure policy and composition local map are written onto the node before
                // the modifier. The modifier update also receives the composite key hash.
                androidx.compose.animation.i_2.c(node, composer, measurePolicy, composer, localMap)
                updater.set(materializedModifier, androidx.compose.animation.c_2.f(node, composer, compositeKeyHash, composer))
                val errorType = CommonErrorStateType.NoNetworkError
                var onRetry = composer.rememberedValue()
                if (onRetry === Composer.Empty) {
                    onRetry = {}
                    composer.updateRememberedValue(onRetry)
                }
                // CommonErrorState receives the same bare Modifier that the column materialized,
                // so it gets no modifier of its own.
                CommonErrorState(modifier, errorType, onRetry as () -> Unit, null, null, composer, 438, 24)
                // endNode closes the group opened by startReusableNode. CommonErrorState is
                // emitted between these two calls, so it becomes a child of the column.
                composer.endNode()
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit }
        // Returns the shared LTDialogManager instance rather than creating a new one. Both
        // arguments are ignored.
        10 -> { LTDialogManager.getInstance() }
        11 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // ReaderSyncHelper cannot be built without a book. When no ReaderBook was passed, a
            // DefinitionParameterException naming the type is thrown, instead of a null reaching
            // the constructor.
            val book = params.getOrNull<ReaderBook>(ReaderBook::class)
                ?: throw DefinitionParameterException("No value found for type '" + ReaderBook::class.fullName + "'")
            ReaderSyncHelper(book, scope.get<SaveUserSettingsObservableScenario>(null, null))
            }
        12 -> { val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-537982616, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ComposableSingletons\$ReaderBookmarksTabKt.lambda\$-537982616.<anonymous> (ReaderBookmarksTab.kt:232)")
                }
                val previewBookmark = previewItem("2", "\u041f\u0440\u043e\u043b\u043e\u0433", "1", "")
                var onItemClick = composer.rememberedValue()
                if (onItemClick === Composer.Empty) {
                    onItemClick = {}
                    composer.updateRememberedValue(onItemClick)
                }
                var onDeleteClick = composer.rememberedValue()
                if (onDeleteClick === Composer.Empty) {
                    onDeleteClick = {}
                    composer.updateRememberedValue(onDeleteClick)
                }
                BookmarkItem(previewBookmark, onItemClick as () -> Unit, onDeleteClick as () -> Unit, composer, 432)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit }
        13 -> { val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(56489690, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ComposableSingletons\$ReaderTocTabKt.lambda\$56489690.<anonymous> (ReaderTocTab.kt:428)")
                }
                val items = previewTocItems
                // Preview state for the table of contents, built from the shared preview items.
                // The null and the 3 are passed to ReaderTocUiState in its constructor order.
                val uiState = ReaderTocUiState(items, null, 3, true)
                val draftInfo = previewDraftInfo
                var onItemClick = composer.rememberedValue()
                if (onItemClick === Composer.Empty) {
                    // This item-click callback takes one argument, unlike the zero-argument
                    // callbacks in the other previews. The remembered value is cast to match that
                    // shape.
                    onItemClick = { _: Any? -> }
                    composer.updateRememberedValue(onItemClick)
                }
                ReaderTocTab(uiState, draftInfo, onItemClick as (Any?) -> Unit, 0, null, composer, 438, 24)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit }
        14 -> { val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-227648814, changed, -1, "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchContentKt.lambda\$-227648814.<anonymous> (ReaderSearchContent.kt:180)")
                }
                val items = createPreviewItems()
                var onResultClick = composer.rememberedValue()
                if (onResultClick === Composer.Empty) {
                    onResultClick = { _: Any? -> }
                    composer.updateRememberedValue(onResultClick)
                }
                var onClose = composer.rememberedValue()
                if (onClose === Composer.Empty) {
                    onClose = {}
                    composer.updateRememberedValue(onClose)
                }
                // The preview fills the search content with the preview items and a fixed query
                // string. Both callbacks are remembered no-ops.
                ReaderSearchContent(items, "\u0434\u0440\u0430\u043a", onResultClick as (Any?) -> Unit, onClose as () -> Unit, null, composer, 3504, 16)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit }
        15 -> { val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1252675903, changed, -1, "ru.calvovel.android.subscription.confirmchangeplan.presentation.ComposableSingletons\$ConfirmChangeSubscriptionPlanLayoutKt.lambda\$-1252675903.<anonymous> (ConfirmChangeSubscriptionPlanLayout.kt:301)")
                }
                SubscriptionPlanTypeTitle(ru.calvovel.android.strings.R.string.subscription_plan_type_easy_reading, composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit }
        16 -> { val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1248651891, changed, -1, "ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons\$LitresSubscriptionManagementHeadersKt.lambda\$-1248651891.<anonymous> (LitresSubscriptionManagementHeaders.kt:334)")
                }
                // The stub state is copied with both cancelled and frozen set to true, so the
                // header preview shows these two flags together.
                LitresSubscriptionManagementHeader(LitresSubscriptionManagementCallbacks.litresSubscriptionManagementCallbacksStub, LitresSubscriptionManagementUiState.litresSubscriptionManagementDataStateStub.copy(isSubscriptionCancelled = true, isSubscriptionFrozen = true), composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit }
        17 -> { startTimeTrackingDefinition(p1 as Scope, p2 as ParametersHolder) }
        18 -> { val scope = p1 as Scope
            // The wrappers are applied from the inside out: the graylog logging wrapper goes on
            // the base handler first, then analytics, then auth status, and the terminal wrapper
            // that sets last-authorise goes on the outside. Each layer receives the same resolved
            // StateHandlerScope. Reordering the nesting changes which wrapper sees an event first.
            authTerminalWrapper(authStatusWrapper(analyticsWrapper(authLogToGraylogWrapper(AuthStateHandlerImpl(scope.get<AuthEffectHandler>(null, null), scope.get<AuthReducer>(null, null), scope.get<StateHandlerLogger>(null, null), scope.get<StateHandlerScope>(null, null)), scope.get<StateHandlerScope>(null, null), scope.get<Logger>(null, null)), scope.get<AuthAnalytics>(null, null), scope.get<StateHandlerScope>(null, null)), scope.get<AuthStatusHolder>(null, null), scope.get<StateHandlerScope>(null, null)), scope.get<SetLastAuthoriseUseCase>(null, null), scope.get<StateHandlerScope>(null, null))
            }
        19 -> { val scope = p1 as Scope
            SelveNixReducer(scope.get<SelveNixDomainReducer>(null, null), scope.get<ResourceManager>(null, null))
            }
        20 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // The extra call only supplies the definition context for the error raised when the
            // lookup fails. The resolved dependency is the plain GetDownloadedBooksUseCase.
            val getDownloadedBooks = scope.get<GetDownloadedBooksUseCase>(androidx.compose.runtime.p_2.d(scope, "\$this\$factory", params, "it", GetDownloadedBooksUseCase::class.java), null, null)
            val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null)
            val artListRepository = scope.get<ArtListPaginationFoundationRepository>(null, null)
            // The postponed-books repository is looked up under a named qualifier. Resolving it
            // without that name would look for a different, unqualified definition.
            val postponedRepository = scope.get<PostponedBookListFoundationRepository>(named("POSTPONED_REPOSITORY_SCOPE_NAME"), null)
            val getUserUploadArts = scope.get<GetUserUploadArtsUseCase>(null, null)
            BookListPaginatorImpl(artListRepository, dispatcherProvider, getDownloadedBooks, postponedRepository, getUserUploadArts)
            }
        21 -> { downloadDefinition(p1 as Scope, p2 as ParametersHolder) }
        22 -> { val scope = p1 as Scope
            SendBelverexCancelReasonsUseCase(scope.get<BelverexCancelInterviewRepository>(null, null))
            }
        23 -> { val scope = p1 as Scope
            val params = p2 as ParametersHolder
            // Positional parameters are read as follows: 0 is the list URL data, 1 is the content
            // type, and 2 is a String flag. Callers must pass them in exactly this order and with
            // these types.
            val artListUrlData = params.elementAt<ArtListUrlData>(0, androidx.compose.runtime.p_2.d(scope, "\$this\$viewModel", params, "<destruct>", ArtListUrlData::class.java))
            val artListContentType = params.elementAt<ListContentType>(1, ListContentType::class)
            val isListTypeEnabled = params.elementAt<String>(2, String::class)
            val loadArtListByUrlData = scope.get<LoadArtListByUrlDataScenario>(null, null)
            val loadMoreArtListByUrl = scope.get<LoadMoreArtListByUrlUseCase>(null, null)
            val subscribeStateArtList = scope.get<SubscribeStateArtListUseCase>(null, null)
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
            // The constructor order differs from the resolution order above. For example,
            // artListRepository comes before getRecommendationsModelVersion, and isListTypeEnabled
            // sits after filtersAnalytics, so arguments must be matched by position here.
            FilterableBooksListForComposeViewModel(artListUrlData, artListContentType, loadArtListByUrlData, loadMoreArtListByUrl, subscribeStateArtList, subscribeBooksArtList, refreshArtListByUrl, hasMoreArtListByUrl, refreshCurrentPageArtListFromCache, artListRepository, getRecommendationsModelVersion, refreshArtListWithNewUrl, getIsSafeModeUnspecifiedOrEnabled, isDraftRebrandingEnabled, getStringUrlFromArtListUrlData, savedStateHandle, filtersNavigator, filtersAnalytics, isListTypeEnabled, tileAnalytics, artListViewAnalyticsHandler, subscribeToFacetsList, sendEventForIsAppBarExpandedState, wrapBookToSequenceInfo, sendLoadedBooksInListAnalytics, applicationScopeProvider, dispatcherProvider, listCreator, appNavigator)
            }
        24 -> { val scope = p1 as Scope
            GetPopularSearchListScenario(scope.get<GetPopularSearchListFromServerUseCase>(null, null))
            }
        else -> { val scope = p1 as Scope
            val it = p2 as ParametersHolder
            // StoryApi is created from the Retrofit instance qualified by a fixed name. A
            // different or missing qualifier would resolve another Retrofit or fail.
            val qualifier = androidx.compose.foundation.gestures.c_2.e(scope, "\$this\$factory", it, "it", "default_retrofit")
            scope.get<Retrofit>(qualifier, null).create(StoryApi::class.java) }
    }
}
