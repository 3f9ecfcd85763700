/*
 * Routes one two-argument function to one of nineteen bodies chosen by the integer impl, so a
 * single class can serve as many Koin definition lambdas, comparators and composable lambdas. Most
 * branches treat p1 as a Koin Scope and build a dependency by resolving each constructor argument
 * through scope.get(), with Koin inferring the type from the parameter. Two branches compare two
 * values, three render composables from a Composer and a changed-flags Int, one returns an
 * instance from getInstance(), and any impl outside 0..17 falls to the else branch that builds a
 * Retrofit API. The caller must pass arguments of the types the chosen branch casts to, or the
 * cast throws ClassCastException.
 */
package app.di.definitions2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.LitresApp
import ru.calvovel.android.belverex.cancel.domain.scenario.CancelProlongationLitResSubscriptionScenario
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.data.SocNetAuthRepositoryImpl
import ru.calvovel.android.book.options.domain.PutArtToArchiveScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemJavaUseCase
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.di.provider.BookViewHolderProviderImpl
import ru.calvovel.android.dialogmanager.domain.usecases.SetExternalDialogTriggerUseCase
import ru.calvovel.android.features.experiments.ui.ExperimentListViewModel
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.CollectionApi
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.player.shared.domain.usecase.StopAudioBookUseCase
import ru.calvovel.android.playerx.di.createDownloadDBDataSource
import ru.calvovel.android.purchases.common.domain.usecase.IsItemInProgressUseCase
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.EmptyBookmarks
import ru.calvovel.android.reader.readernew.additional.noteeditor.domain.usecase.SaveNoteUseCase
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.serializer.UserDetailsDataStoreSerializer
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementLayout
import ru.calvovel.android.user.mybooks.launcher.AddBookToBookListLauncher
import ru.calvovel.search.di.SearchDependencyProvider
import ru.calvovel.search.suggestions.data.SearchSuggestionsRepositoryImpl

/**
 * Shared body of Koin definitions, comparators and composable lambdas; [impl] selects which one runs.
 */
class DefinitionDispatcher(
    val impl: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Only the comparison, composable and parameterised branches (6, 8, 10, 11, 12, 15) read p2;
     * every Scope-only branch ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // An unmatched impl, including a negative one, reaches the else branch instead of failing.
        when(impl) {
            0 -> {
                val scope = p1 as Scope
                // Both arguments are resolved by their declared parameter types; if the scope has
                // no binding for one, get() throws.
                return SearchSuggestionsRepositoryImpl(
                remoteDataSource = scope.get(), 
            payloadMapper = scope.get()
                )
            }
            1 -> {
                val scope = p1 as Scope
                return ExperimentListViewModel(getAllExperimentsUseCase = scope.get(), setExperimentValueUseCase = scope.get(), clearAllValuesUseCase = scope.get())
            }
            2 -> {
                val scope = p1 as Scope
                // The repository is cast down to BookFlowFoundationRepository; because generic
                // arguments are erased, only the raw class is checked at runtime, so a bound
                // instance of another class throws ClassCastException here.
                return HasMoreArtListByUrlUseCase(artListPaginationHomepageRepository = scope.get<ArtListPaginationFoundationRepository>() as BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>)
            }
            3 -> {
                val scope = p1 as Scope
                return SaveNoteUseCase(repository = scope.get())
            }
            4 -> {
                val scope = p1 as Scope
                return SetExternalDialogTriggerUseCase(dialogRepository = scope.get())
            }
            5 -> {
                val scope = p1 as Scope
                // The serializer receives a StreamingAead resolved from the scope, and produceFile
                // resolves Context only when DataStore first needs the file. DataStore allows one
                // active instance per file, so this definition must yield a single instance per
                // process.
                return DataStoreFactory.create(
                serializer = UserDetailsDataStoreSerializer(streamingAead = scope.get()), 
            produceFile = { 
            scope.get<Context>().dataStoreFile("user_details.json")
        }
                )
            }
            6 -> {
                // Equality here is by runtime class only, so any fields are ignored; two instances
                // of the same state subclass that carry different data compare equal.
                val state = p1 as AuthState
                val otherState = p2 as AuthState
                return state::class == otherState::class
            }
            7 -> {
                val scope = p1 as Scope
                return SocNetAuthRepositoryImpl(socNetAuthApi = scope.get(), authSidHolder = scope.get())
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed = 0 or 1, the first argument is true and the body runs. With
                // changed = 2, it is false, and the composer may skip to the group end if nothing
                // else invalidated it.
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        // The trace section opened here is closed after the content; both calls
                        // are guarded by the same check so that they pair up.
                        androidx.compose.runtime.traceEventStart(890244328, changed, -1, "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$ArtUiModelViewKt.lambda\$890244328.<anonymous> (ArtUiModelView.kt:183)")
                    }
                    // Renders the arts section view from mock data in the Short state, so nothing
                    // is taken from a scope.
                    invokeComposable(composer) {
                    View(section = SectionUiModel.Arts.Companion.mock(
            state = SectionUiModel.ArtsUiState.Short
        ))
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the composer's position in step with the content it emitted
                    // before.
                    composer.skipToGroupEnd()
                }
                // Each composable branch returns Unit as the Function2 result.
                return Unit
            }
            9 -> {
                // Neither argument is read; the result is whatever LTBookListManager.getInstance()
                // yields.
                return LTBookListManager.getInstance()
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(-2024823886, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ComposableSingletons\$ReaderBookmarksTabKt.lambda\$-2024823886.<anonymous> (ReaderBookmarksTab.kt:266)")
                    }
                    invokeComposable(composer) {
                    // Because fillMaxSize comes first, a bounded parent fixes the constraints and
                    // size(320.dp) is clamped to them, so the box fills the parent. Under
                    // unbounded constraints, fillMaxSize has no effect and the box is 320 by 320
                    // dp.
                    Box(
                modifier = Modifier.fillMaxSize()
                    .size(320.0.dp), 
            contentAlignment = Alignment.TopStart, 
            propagateMinConstraints = false
        ) { 
            // The empty bookmarks content is placed at the top-start corner of the box.
            EmptyBookmarks()
        }
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // Either note may be null. A null note yields a BookPosition with a null pointer,
                // and the result is whatever BookPosition.greater returns for the first start
                // pointer against the second.
                val note = p1 as ReaderSelectionNote?
                val otherNote = p2 as ReaderSelectionNote?
                return BookPosition(pointer = note?.startPointer).greater(position = BookPosition(pointer = otherNote?.startPointer))
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(1113679433, changed, -1, "ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons\$LitresSubscriptionManagementLayoutKt.lambda\$1113679433.<anonymous> (LitresSubscriptionManagementLayout.kt:184)")
                    }
                    invokeComposable(composer) {
                    // Both the callbacks and the state come from companion stubs, so this branch
                    // needs no injected values.
                    LitresSubscriptionManagementLayout(callbacks = LitresSubscriptionManagementCallbacks.Companion.litresSubscriptionManagementCallbacksStub, state = LitresSubscriptionManagementUiState.Companion.getLitresSubscriptionManagementDataStateStub())
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // The first argument is resolved under the qualifier named by
                // CHANGE_BOOK_TIMER_TRACKER, which keeps it apart from other bindings of the same
                // type; the second uses the unqualified binding.
                return (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingTimeScenario(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.CHANGE_BOOK_TIMER_TRACKER)), get()) }
            }
            14 -> {
                val scope = p1 as Scope
                // The first seven arguments are positional, so their order must match the
                // constructor's; the rest are named. Explicit type arguments pin each lookup
                // except getUserUseCase, which relies on inference.
                return BookViewHolderProviderImpl(scope.get<GetListBookItemJavaUseCase>(), scope.get<Logger>(), scope.get<PlayAudioBookScenario>(), scope.get<IsItemInProgressUseCase>(), scope.get<EBookLauncher>(), scope.get<CoroutineDispatcherProvider>(), scope.get<StopAudioBookUseCase>(), addBookToBookListLauncher = scope.get<AddBookToBookListLauncher>(), searchDependencyProvider = scope.get<SearchDependencyProvider>(), abTestService = scope.get<AbTestService>(), getUserUseCase = scope.get()
                        , accountDependencyProvider = scope.get<AccountDependencyProvider>()
                        , bookShelvesManager = scope.get<BookShelvesManager>()
                        , putArtToArchiveScenario = scope.get<PutArtToArchiveScenario>()
                        , postponeBookScenario = scope.get<PostponeBookScenario>())
            }
            15 -> {
                // The scope and the definition parameters are passed through unchanged, so p2 must
                // be a ParametersHolder.
                return createDownloadDBDataSource(p1 as Scope, p2 as ParametersHolder)
            }
            16 -> {
                val scope = p1 as Scope
                // Each of the four dependencies is resolved from the scope by its parameter type.
                return CancelProlongationLitResSubscriptionScenario(
                getBelverexUseCase = scope.get(), 
            sendBelverexCancelReasonsUseCase = scope.get(), 
            cancelProlongationSubscriptionUseCase = scope.get(), 
            calendarProvider = scope.get()
                )
            }
            17 -> {
                val scope = p1 as Scope
                // aType comes from a static call on the application class at creation time, not
                // from the scope.
                return BookListListenersImpl(aType = LitresApp.getATypeForApp(), appNavigator = scope.get(), foundationBookListLauncher = scope.get(), readerUpsaleAnalytics = scope.get())
            }
            else -> {
                val scope = p1 as Scope
                // Resolves the Retrofit instance qualified as default_retrofit and has it create a
                // CollectionApi. Retrofit.create builds a new proxy on each call, so each
                // invocation of this branch returns a fresh instance.
                return scope.get<Retrofit>(qualifier = named(name = "default_retrofit"), parameters = null).create(CollectionApi::class.java)
            }
        }
    }

    /** Runs [content] in [composer] as a composable call with no changed flags. */
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
