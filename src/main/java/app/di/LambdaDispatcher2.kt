/*
 * Implements one two-argument function object whose behaviour is fixed by an integer chosen at
 * construction. Most indices build a dependency from a Koin Scope passed as the first argument.
 * Others render a Compose preview from a Composer and its changed mask, compare two lists, or
 * check and ignore a Float and a Boolean. Scope cases only resolve values with get, using named
 * qualifiers in case 8, case 16 and the fallback branch, and return the object they build.
 * Composer cases share one pattern: decide from the mask whether to run, wrap the body in trace
 * events, remember no-op callbacks once, emit the content, and otherwise skip to the group end.
 * Beyond the immutable index, the only state carried between calls is what the composer remembers.
 */
package app.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.artfiles.data.ArtFilesLocalDataSource
import ru.calvovel.android.artfiles.data.ArtFilesMapper
import ru.calvovel.android.artfiles.data.ArtFilesRemoteDataSource
import ru.calvovel.android.artfiles.data.ArtFilesRepositoryImpl
import ru.calvovel.android.artfiles.di.ArtFilesModuleArtFilesModuleLambdaInlinedInjectDefaultClosure0x4x1
import ru.calvovel.android.authorization.domain.scenario.MergeUsersScenario
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendMergeUserUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.UserHaveBooksUseCase
import ru.calvovel.android.book.options.presentation.ui.compose.BookOptionEreaderPromoLayout
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.bookinfo.domain.usecase.IsBookMineUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.postponed.PostponedBooksRemoteDataSource
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.extensions.deepEquals
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.staging.GetStagingServerAddressUseCase
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.PostponedRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.homepage.ui.compose.HomepageSectionsList
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.homepage.ui.model.HomepageSectionBlocks
import ru.calvovel.android.homepage.ui.model.HomepageSectionGenre
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.ReferralsApi
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocRow
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.createTocUiModel
import ru.calvovel.android.reader.readernew.additional.search.domain.repository.ReaderSearchRepository
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.LoadMoreSearchResultsUseCase
import ru.calvovel.android.shared.homepage.ui.holders.stories.compose.StoriesShimmer
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleData
import ru.calvovel.android.shared.homepage.ui.holders.toggle.compose.ToggleLoadedState
import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig
import ru.calvovel.android.subscription.common.presentation.compose.view.ChooseFreeBookBlock
import ru.calvovel.android.user.mybooks.launcher.AddBookToBookListLauncher

/**
 * Shared body of several Koin definitions and composable preview lambdas;
 * [caseIndex] selects which one runs.
 */
@Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
class LambdaDispatcher2(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result depends on the case: a built dependency, Unit, or whatever deepEquals returns, so
     * callers must cast it to the type they expect. Every branch casts its arguments with as to
     * non-null types, so a null or wrongly typed argument throws before any work is done. The when
     * has no case for indices outside 0 to 19, so any larger or negative caseIndex runs the else
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = p1 as Scope
                // Resolves the AppRoomDatabase definition and returns its tagDao. The DAO
                // therefore comes from whichever database instance that definition supplies.
                scope.get<AppRoomDatabase>().tagDao()
            }
            1 -> {
                val scope = p1 as Scope
                // The fourth argument is a SYNCHRONIZED Lazy. The closure built around this scope
                // runs at most once, on the first access to its value, and concurrent first
                // readers wait for that single run. All other dependencies are resolved eagerly at
                // construction.
                ArtFilesRepositoryImpl(
                    scope.get<ArtFilesRemoteDataSource>(),
                    scope.get<ArtFilesLocalDataSource>(),
                    scope.get<ArtFilesMapper>(),
                    lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED,
                        ArtFilesModuleArtFilesModuleLambdaInlinedInjectDefaultClosure0x4x1(scope, null, null)
                    ),
                    scope.get<FirebaseCrashlytics>(),
                    scope.get<AccountProvider>(),
                    scope.get<Logger>(),
                    scope.get<CoroutineDispatcherProvider>()
                )
            }
            // The sleep timer preview's playback-speed callback does nothing
            2 -> {
                // The casts still run, so a non-Float first or non-Boolean second argument throws
                // instead of being ignored. On success the result is Unit.
                p1 as Float
                p2 as Boolean
                Unit
            }
            3 -> {
                val scope = p1 as Scope
                // Resolves the repository by type alone. A missing definition makes get throw, so
                // this factory call fails as well.
                GetStagingServerAddressUseCase(scope.get<NetworkSettingsRepository>())
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // changed and 3 keeps the low two bits of the mask. For changed = 6 that gives 2,
                // so the first argument is false and the composer may skip. For changed = 0 or 1
                // it gives 0 or 1, so the first argument is true. The low bit alone goes as the
                // second argument. When shouldExecute returns false, the else branch calls
                // skipToGroupEnd and the group's previous output is kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Start and end events are written only while a trace is recording. The
                    // numeric key and the description string label this lambda in that trace.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            649352657, changed, -1,
                            "ru.calvovel.android.subscription.common.presentation.compose.view.ComposableSingletons\$ChooseFreeBookBlockKt.lambda\$649352657.<anonymous> (ChooseFreeBookBlock.kt:71)"
                        )
                    }
                    // rememberedValue returns Composer.Empty the first time this slot is composed.
                    // The no-op callback is then stored with updateRememberedValue, so every later
                    // recomposition gets the same lambda instance instead of a fresh one.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        // The preview's select click does nothing
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    // The cast back to () -> Unit holds because this branch stores only that
                    // lambda in the slot. The two strings and the 1 are fixed preview arguments.
                    callComposable(composer, 0) { ChooseFreeBookBlock(
                        "\u041a\u043d\u0438\u0433\u0430 \u0434\u043e 700 \u20bd",
                        "\u041e\u0434\u043d\u0430 \u043b\u044e\u0431\u0430\u044f \u044d\u043b\u0435\u043a\u0442\u0440\u043e\u043d\u043d\u0430\u044f \u0438\u043b\u0438 \u0430\u0443\u0434\u0438\u043e\u043a\u043d\u0438\u0433\u0430 \u0434\u043e 700\u20bd \u0438\u0437 \u0441\u0430\u043c\u043e\u0433\u043e \u0431\u043e\u043b\u044c\u0448\u043e\u0433\u043e \u043a\u0430\u0442\u0430\u043b\u043e\u0433\u0430 \u0432 \u0420\u043e\u0441\u0441\u0438\u0438",
                        1, onClick as () -> Unit
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // Unit is returned on both paths, whether the body ran or was skipped.
                Unit
            }
            5 -> {
                val scope = p1 as Scope
                // A new use case is built around the ReaderSearchRepository each time this
                // definition is invoked.
                LoadMoreSearchResultsUseCase(scope.get<ReaderSearchRepository>())
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same mask check as case 4. Only the section click handler is
                // remembered; the data is not.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            758366684, changed, -1,
                            "ru.calvovel.android.homepage.ui.compose.ComposableSingletons\$HomepageSectionsListKt.lambda\$758366684.<anonymous> (HomepageSectionsList.kt:95)"
                        )
                    }
                    // The list is rebuilt each time this branch runs. It holds one genre section
                    // followed by two block sections, and HomepageSectionsList receives them in
                    // that order.
                    val sections = listOf<HomepageSection>(
                        HomepageSectionGenre("\u0436\u0430\u043d\u0440\u044b", "\u0436\u0430\u043d\u0440\u044b"),
                        HomepageSectionBlocks("name", "title"),
                        HomepageSectionBlocks("name1", "title1")
                    )
                    var onSectionClick = composer.rememberedValue()
                    if (onSectionClick === Composer.Empty) {
                        // The lambda takes one argument and ignores it, which matches the
                        // (HomepageSection) -> Unit cast at the call below.
                        onSectionClick = { _: Any? -> }
                        composer.updateRememberedValue(onSectionClick)
                    }
                    callComposable(composer, 48) { HomepageSectionsList(sections, onSectionClick as (HomepageSection) -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same skip decision as the other previews. Nothing is remembered here
                // because the shimmer takes no callback.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1461633634, changed, -1,
                            "ru.calvovel.android.homepage.ui.shimmer.adapter.ComposableSingletons\$ShimmerStoriesAdapterKt.lambda\$1461633634.<anonymous> (ShimmerStoriesAdapter.kt:29)"
                        )
                    }
                    // The padding belongs to the Box, so the 32 dp gap lies below the shimmer,
                    // which is placed at the top start.
                    val modifier = Modifier.padding(bottom = 32.dp)
                    callComposable(composer, 0) {
                    // Passing false for propagateMinConstraints means the Box does not hand its
                    // minimum constraints down to StoriesShimmer.
                    Box(modifier, Alignment.TopStart, false) {
                    StoriesShimmer()
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val scope = p1 as Scope
                // Seventeen dependencies are resolved here in one order but passed to the
                // constructor in another. The constructor is positional, so an edit must follow
                // its parameter order, not the order of these gets.
                val remoteArtDataSource = scope.get<RemoteArtFoundationDataSource>()
                // This is the only qualified lookup in the case. It receives the
                // LocalBookFoundationDataSource registered under this name.
                val localDataSource = scope.get<LocalBookFoundationDataSource>(
                    named("LOCAL_DATA_SOURCE_POSTPONED_SCOPE_NAME")
                )
                val postponedRemoteDataSource = scope.get<PostponedBooksRemoteDataSource>()
                val preferences = scope.get<BaseLTPreferences>()
                val accountManager = scope.get<AccountManager>()
                val userAuthObserver = scope.get<UserAuthObserver>()
                val networkChecker = scope.get<NetworkChecker>()
                val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
                val networkAvailabilityReceiver = scope.get<NetworkAvailabilityReceiver>()
                val mlModelVersionDataSource = scope.get<MLModelVersionLocalDataSource>()
                val myBooksSectionBookCountDao = scope.get<MyBooksSectionBookCountDao>()
                val artListResponseFilter = scope.get<ArtListResponseFilter>()
                val isBookMineUseCase = scope.get<IsBookMineUseCase>()
                val readProgressDelegatesWrapper = scope.get<ReadProgressDelegatesWrapper>()
                val bookRepository = scope.get<BookRepository>()
                val subscribingToPreorderBookEventHolder = scope.get<SubscribingToPreorderBookEventHolder>()
                val doNotRecommendBookEventHolder = scope.get<DoNotRecommendBookEventHolder>()
                // Each value fetched above is used exactly once among the seventeen constructor
                // arguments.
                PostponedRepositoryImpl(
                    postponedRemoteDataSource, preferences, myBooksSectionBookCountDao, accountManager,
                    networkAvailabilityReceiver, remoteArtDataSource, localDataSource, userAuthObserver,
                    networkChecker, dispatcherProvider, mlModelVersionDataSource, artListResponseFilter,
                    isBookMineUseCase, readProgressDelegatesWrapper, bookRepository,
                    subscribingToPreorderBookEventHolder, doNotRecommendBookEventHolder
                )
            }
            9 -> {
                val scope = p1 as Scope
                // The fetch order differs from the constructor order: MergeUsersScenario takes the
                // send-merge use case third and the logger last.
                val userHaveBooksUseCase = scope.get<UserHaveBooksUseCase>()
                val requestUserInfoUseCase = scope.get<RequestUserInfoUseCase>()
                val logger = scope.get<Logger>()
                val sendMergeUserUseCase = scope.get<SendMergeUserUseCase>()
                MergeUsersScenario(userHaveBooksUseCase, requestUserInfoUseCase, sendMergeUserUseCase, logger)
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same mask check. Both mock models are created inside the content each
                // time the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            327239131, changed, -1,
                            "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$PayButtonUiModelViewKt.lambda\$327239131.<anonymous> (PayButtonUiModelView.kt:119)"
                        )
                    }
                    callComposable(composer, 0) {
                    // Stacks the two pay-by-balance mocks vertically, the false variant first, so
                    // both variants appear in one preview.
                    Column(Modifier, Arrangement.Top, Alignment.Start) {
                    View(PayButtonUiModel.PayByBalance.mock(false))
                    View(PayButtonUiModel.PayByBalance.mock(true))
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val scope = p1 as Scope
                // The launcher receives the NavigatorProvider resolved by type, not a navigator
                // taken from it.
                AddBookToBookListLauncher(scope.get<NavigatorProvider>())
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1852410828, changed, -1,
                            "ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ComposableSingletons\$ReaderTocTabKt.lambda\$-1852410828.<anonymous> (ReaderTocTab.kt:333)"
                        )
                    }
                    // The model is built with fixed arguments each time the body runs. Only the
                    // click callback below is kept across recompositions.
                    val model: TocUiModel = createTocUiModel(
                        "\u0413\u043b\u0430\u0432\u0430 4. \u0414\u043e\u043b\u0433\u0438\u0439 \u043f\u0443\u0442\u044c \u0434\u043e\u043c\u043e\u0439",
                        true, 41, 2, 1
                    )
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered no-op is cast back to () -> Unit before it is passed to
                    // TocRow.
                    callComposable(composer, 0) { TocRow(model, onClick as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Cases 13 and 14 compare two lists with deepEquals using different item equality
            // rules selected by DispatchingFunction2 index (10: same hubId, 11: same hubId and preorder state); both arguments must be lists.
            13 -> (p1 as List<Any?>).deepEquals(p2 as List<Any?>, DispatchingFunction2(10) as (Any?, Any?) -> Boolean)
            // As in case 13, a new DispatchingFunction2 is created on every call and cast to a
            // two-argument predicate. Both arguments are cast to lists, so null or non-list input
            // throws before any comparison.
            14 -> (p1 as List<Any?>).deepEquals(p2 as List<Any?>, DispatchingFunction2(11) as (Any?, Any?) -> Boolean)
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            700235970, changed, -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.toggle.compose.ComposableSingletons\$DomainToggleBlockKt.lambda\$700235970.<anonymous> (DomainToggleBlock.kt:298)"
                        )
                    }
                    val data = DomainToggleData(
                        true,
                        SubscriptionUiConfig(
                            composer.consume(LocalContext).getColor(ru.calvovel.android.design.R.color.green_100),
                            "\u041c\u0435\u0433\u0430\u0444\u043e\u043d",
                            composer.consume(LocalContext).getColor(ru.calvovel.android.commons.R.color.ok_auth_button),
                            false
                        ),
                        false,
                        true
                    )
                    // This is the same one-time remember pattern the other previews use, held in
                    // this lambda's own slot.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    // The data object is rebuilt on each run, including both colour lookups, while
                    // the callback stays the same instance.
                    callComposable(composer, 0) { ToggleLoadedState(data, onClick as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // run makes the Scope the receiver, so each bare get() infers its type from the
            // constructor parameter in that position. The four qualified gets choose definitions
            // by the named tracker constants, while the first and last parameters resolve by type
            // alone.
            16 -> (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.ResetAllTimeTrackersScenario(get(), get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.TOTAL_TIMER_TRACKER)), get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.CHANGE_BOOK_TIMER_TRACKER)), get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)), get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get()) }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -176531652, changed, -1,
                            "ru.calvovel.android.book.options.presentation.ui.compose.ComposableSingletons\$BookOptionEreaderPromoLayoutKt.lambda\$-176531652.<anonymous> (BookOptionEreaderPromoLayout.kt:92)"
                        )
                    }
                    // The layout takes no arguments or callbacks, so nothing is remembered. The
                    // branch only adds the skip check and tracing around it.
                    callComposable(composer, 0) { BookOptionEreaderPromoLayout() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // All three arguments resolve by type through the Scope receiver, with no qualifiers.
            // Each parameter type therefore needs an unqualified definition reachable from this
            // scope.
            18 -> (p1 as Scope).run { ru.calvovel.android.player.shared.domain.usecase.GetCurrentPlayingMediaIdUseScenario(get(), get(), get()) }
            19 -> {
                val scope = p1 as Scope
                // Wraps the ArtListPaginationFoundationRepository resolved by type.
                RefreshCurrentPageArtListFromCacheUseCase(scope.get<ArtListPaginationFoundationRepository>())
            }
            else -> {
                val scope = p1 as Scope
                // Reached for caseIndex 20 and above and for every negative value. Retrofit.create
                // builds a proxy implementation of the ReferralsApi interface from the Retrofit
                // instance registered as default_retrofit, so its requests use that instance's
                // configuration.
                scope.get<Retrofit>(named("default_retrofit")).create(ReferralsApi::class.java)
            }
        }
    }
}
