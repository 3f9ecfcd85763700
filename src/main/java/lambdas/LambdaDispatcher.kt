/*
 * Implements one (Any?, Any?) -> Any? function whose index, fixed at construction, picks one of
 * twenty cases or a fallback. Most cases treat the arguments as a Koin Scope and ParametersHolder
 * and build an object from dependencies resolved from the scope or, for index 2, from the passed
 * parameters. Indices 3, 4, 7, 8 and 10 to 14 treat them as a Composer and a change bitmask, and
 * either run a preview layout between optional trace markers or skip the group. Index 5 updates a
 * KeyMutex entry's reference count, and index 19 turns a map of list states into saveable values.
 */
package lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ext.fullName
import retrofit2.Retrofit
import retrofit2.create
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerTypeFactory
import ru.calvovel.android.artfiles.syncer.utils.KeyMutex
import ru.calvovel.android.auth.presentation.login.profile.AuthCreateProfileViewModel
import ru.calvovel.android.authorization.domain.usecase.ChangePasswordScenario
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.customdebug.domain.usecase.analytics.GetTestTimeOutSendReadReportUseCase
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.di.navigator.ProfileNavigatorImpl
import ru.calvovel.android.network.foundation.api.SearchApi
import ru.calvovel.android.player.shared.startplayingtracking.di.configureStartTimeTrackingModule
import ru.calvovel.android.player.shared.domain.usecase.TakePodcastEpisodeUseCase
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocUiState
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContent
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.previewDraftInfo
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.tocItems
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.LoadMoreSearchResultsUseCase
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.SearchInBookUseCase
import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchViewModel
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsFullScreen
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewMisc
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewOrientation
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewPageTurn
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewSystemBrightness
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTypography
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.uikit.components.ReaderProgress
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.GoalAchievedHeaderDelegateAdapter
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsErrorLayout
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.shared.author.presentation.AuthorBlockCallbacks
import ru.calvovel.android.shared.author.presentation.AuthorItemUiState
import ru.calvovel.android.shared.author.presentation.AuthorsBlock
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannerShimmers

/**
 * Shared implementation of several two-argument lambdas (Koin definitions, composable
 * previews and a saver); [index] selects which one runs.
 */
class LambdaDispatcher(val index : Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each call branches on index only, so one instance always runs the same case. Arguments are
     * cast to the types that case expects, and a caller passing other types gets a
     * ClassCastException before any work is done. The result is the built object, Unit for
     * composable cases, or the value the case computes.
     */
    override fun invoke(p1 : Any?, p2 : Any?) : Any? {
        // Indices 0 to 19 have their own branches, and any other value, including negatives, falls
        // through to the Retrofit-based fallback at the end.
        return when (index) {
            // Builds an ArtFilesOwnerTypeFactory with no dependencies, so the scope and parameters
            // are cast but never read.
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                ArtFilesOwnerTypeFactory()
            }
            // Resolves the single constructor dependency from the Koin scope by its inferred type
            // and ignores the passed parameters.
            1 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                GetTestTimeOutSendReadReportUseCase(scope.get())
            }
            // Unlike the other definitions, this one takes both use cases from the caller's
            // parameters rather than from the scope, so the caller must supply them when
            // requesting the view model.
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Parameters are looked up by type, not by position; if none of that type was
                // passed, a DefinitionParameterException naming the missing type's full name stops
                // construction.
                val searchInBookUseCase = params.getOrNull<SearchInBookUseCase>(SearchInBookUseCase::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '${SearchInBookUseCase::class.fullName}'",
                    )
                // Looked up by type in the same way, so the two use cases may be passed in either
                // order.
                val loadMoreSearchResultsUseCase =
                    params.getOrNull<LoadMoreSearchResultsUseCase>(LoadMoreSearchResultsUseCase::class)
                        ?: throw DefinitionParameterException(
                            "No value found for type '${LoadMoreSearchResultsUseCase::class.fullName}'",
                        )
                // Both use cases are non-null here, because each lookup above either returned a
                // value or threw.
                ReaderSearchViewModel(searchInBookUseCase, loadMoreSearchResultsUseCase)
            }
            // The Composer-based cases all share one shape: check whether the group must run, open
            // a trace section if tracing is on, emit content, close the trace, or otherwise skip.
            3 -> {
                val composer = p1 as Composer
                // The Int holds change flags for this composable group, read only through its two
                // low bits below.
                val changed = p2 as Int
                // The first argument is false only when the low two bits equal 0b10; for example
                // changed = 2 gives 2 and 3 = 2, while changed = 0 or 1 gives true. The composer
                // then decides whether the body runs or previously emitted content is reused.
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    // Trace markers are emitted only while a trace is being recorded, so normal
                    // runs pay just this check.
                    if (isTraceInProgress()) {
                        // The key and the description string label this lambda in a recorded
                        // trace; they identify it and do not affect what is drawn.
                        traceEventStart(
                            -563869860,
                            changed,
                            -1,
                            "ru.calvovel.android.homepage.ui.shimmer.adapter.ComposableSingletons\$ShimmerBannerAdapterKt.lambda\$-563869860.<anonymous> (ShimmerBannerAdapter.kt:29)",
                        )
                    }
                    // The content runs inside the same composer and with the same change flags
                    // this call received.
                    composeContent(composer, changed) {
                        Box(
                            modifier = Modifier.padding(bottom = 24.dp),
                        ) {
                            // Bottom padding of 24 dp separates the shimmer placeholders from
                            // whatever follows them.
                            BannerShimmers()
                        }
                    }
                    // Closes the section opened above; both checks read the same tracing flag, so
                    // start and end stay paired within one call.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the group's previous content in place instead of emitting it
                    // again.
                    composer.skipToGroupEnd()
                }
                // Composable cases return Unit, since the dispatcher's result type is Any?.
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -26327633,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons\$ReaderSettingsFullScreenKt.lambda\$-26327633.<anonymous> (ReaderSettingsFullScreen.kt:223)",
                        )
                    }
                    // Each preview helper supplies one section's state for the full-screen reader
                    // settings layout.
                    composeContent(composer, changed) {
                        val themeState = previewTheme()
                        val typographyState = previewTypography()
                        val pageTurnState = previewPageTurn()
                        val orientationState = previewOrientation()
                        val miscState = previewMisc()
                        val systemBrightnessState = previewSystemBrightness()
                        // The callbacks do nothing; remember keeps the same lambda instances
                        // across recompositions, so the layout does not see new callback arguments
                        // each time.
                        val onThemeSelected = remember { { _: Any? -> } }
                        val onTypographySettingsChange = remember { { } }
                        val onPageTurnSettingsChange = remember { { } }
                        val onOrientationChange = remember { { } }
                        // The arguments are positional, so their order must match the
                        // ReaderSettingsFullScreen parameter list: six states, four callbacks, two
                        // false flags and the modifier.
                        ReaderSettingsFullScreen(
                            themeState,
                            typographyState,
                            pageTurnState,
                            orientationState,
                            miscState,
                            systemBrightnessState,
                            onThemeSelected,
                            onTypographySettingsChange,
                            onPageTurnSettingsChange,
                            onOrientationChange,
                            false,
                            false,
                            Modifier
                                .background(
                                    color = LocalLitresReaderColors.current.surface,
                                )
                                .padding(
                                    horizontal = 12.dp,
                                ),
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
            // Decrements the entry's reference count and returns the entry only while the count
            // stays above zero; otherwise the result is null. For example, a count of 2 becomes 1
            // and the entry is returned, while a count of 1 becomes 0 and null is returned. A null
            // entry also gives null, and the first argument is ignored.
            5 -> {
                (p2 as KeyMutex.MutexEntry?)?.takeIf { it.refCount.decrementAndGet() > 0 }
            }
            // Both constructor arguments are resolved from the scope by the types the constructor
            // declares.
            6 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                ChangePasswordScenario(scope.get(), scope.get())
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1529555872,
                            changed,
                            -1,
                            "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$PayButtonUiModelViewKt.lambda\$-1529555872.<anonymous> (PayButtonUiModelView.kt:75)",
                        )
                    }
                    composeContent(composer, changed) {
                        Column {
                            // Shows the Pay button mock twice, once with false and once with true,
                            // stacked in a column so both variants appear together.
                            PayButtonUiModel.Pay.mock(false).View()
                            PayButtonUiModel.Pay.mock(true).View()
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
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1806421270,
                            changed,
                            -1,
                            "ru.calvovel.android.customdebug.logs.presentation.ComposableSingletons\$DebugLogsScreenKt.lambda\$-1806421270.<anonymous> (DebugLogsScreen.kt:152)",
                        )
                    }
                    composeContent(composer, changed) {
                        // Reads the hint text from resources, so the preview follows the current
                        // locale's string.
                        Text(
                            text = stringResource(id = ru.calvovel.android.customdebug.logs.R.string.debug_logs_search_hint),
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
            // Resolves the navigator's single dependency from the scope; the parameters are not
            // used.
            9 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                ProfileNavigatorImpl(scope.get())
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -914303494,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ComposableSingletons\$ReaderTocTabKt.lambda\$-914303494.<anonymous> (ReaderTocTab.kt:444)",
                        )
                    }
                    composeContent(composer, changed) {
                        // Builds a table of contents state from the shared preview items with
                        // index 3 marked as current, so the preview shows a selected entry.
                        val uiState =
                            ReaderTocUiState(items = tocItems, currentIndex = 3, hasContent = true)
                        // The last argument is a remembered callback that ignores its argument, so
                        // the preview reacts to no clicks.
                        TocTabContent(
                            uiState,
                            previewDraftInfo,
                            remember { { _: Any? -> } },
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
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1385673736,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.uikit.components.ComposableSingletons\$ReaderProgressKt.lambda\$-1385673736.<anonymous> (ReaderProgress.kt:56)",
                        )
                    }
                    composeContent(composer, changed) {
                        // Fills the available space and centers the progress indicator in it.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            ReaderProgress()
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
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1049222519,
                            changed,
                            -1,
                            "ru.calvovel.android.sequence.ui.reviews.layout.ComposableSingletons\$SequenceReviewsErrorLayoutKt.lambda\$1049222519.<anonymous> (SequenceReviewsErrorLayout.kt:103)",
                        )
                    }
                    composeContent(composer, changed) {
                        // Both callbacks are remembered no-ops, one without arguments and one
                        // taking a single argument, so the preview never reacts to clicks.
                        SequenceReviewsErrorLayout(
                            remember { {} },
                            remember { { _: Any? -> } },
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
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1187537569,
                            changed,
                            -1,
                            "ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons\$LitresSubscriptionManagementScreenKt.lambda\$-1187537569.<anonymous> (LitresSubscriptionManagementScreen.kt:190)",
                        )
                    }
                    composeContent(composer, changed) {
                        // Centered text in the subhead style, with the wording taken from the
                        // shared strings resources.
                        Text(
                            text = stringResource(
                                id = ru.calvovel.android.strings.R.string.change_subscription_plan_cancel_question,
                            ),
                            textAlign = TextAlign.Center,
                            style = LitresTextStyles.subhead,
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
            // Same shape as the other preview cases, rendering the authors block.
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            24276425,
                            changed,
                            -1,
                            "ru.calvovel.android.shared.author.presentation.ComposableSingletons\$AuthorsBlockKt.lambda\$24276425.<anonymous> (AuthorsBlock.kt:216)",
                        )
                    }
                    composeContent(composer, changed) {
                        // The AuthorsBlock preview: three stub authors, two shown, no-op callbacks
                        // (as the preview lambda of the same file class in app.di.DefinitionDispatcher2).
                        AuthorsBlock(
                            Modifier,
                            listOf(
                                AuthorItemUiState.getStub(1),
                                AuthorItemUiState.getStub(2),
                                AuthorItemUiState.getStub(3),
                            ).toImmutableList(),
                            2,
                            AuthorBlockCallbacks.stub,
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
            // Delegates to the configureStartTimeTrackingModule extension on the scope with the
            // passed parameters and returns its result.
            15 -> {
                (p1 as Scope).configureStartTimeTrackingModule(p2 as ParametersHolder)
            }
            // Both view model dependencies are resolved from the scope; the parameters are not
            // used.
            16 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                AuthCreateProfileViewModel(scope.get(), scope.get())
            }
            // The adapter needs no dependencies, so neither argument is read.
            17 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                GoalAchievedHeaderDelegateAdapter()
            }
            // Only the scope is used here; the second argument is ignored and never cast.
            18 -> {
                TakePodcastEpisodeUseCase((p1 as Scope).get())
            }
            // Converts each LazyListState into a two-element list holding the first visible item
            // index and its scroll offset, keeping the same keys. For example, a list scrolled to
            // item 5 with an offset of 120 becomes listOf(5, 120). An empty map gives an empty
            // map.
            19 -> {
                val scope = p1 as SaverScope
                @Suppress("UNCHECKED_CAST")
                val map = p2 as Map<String, LazyListState>
                // mapValues returns a new map, so the incoming states are read but not changed.
                map.mapValues { (k, v) ->
                    listOf(
                        v.firstVisibleItemIndex,
                        v.firstVisibleItemScrollOffset,
                    )
                }
            }
            else -> {
                // The fallback for every index without its own branch.
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Resolves the Retrofit instance registered under the name default_retrofit and
                // asks it for a SearchApi implementation; resolution fails if no Retrofit is
                // registered under that name.
                scope.get<Retrofit>(named("default_retrofit"), null).create<SearchApi>()
            }
        }
    }

    // A composable lambda is compiled to a (Composer, Int) -> Unit function, so it can be run
    // directly in the composer handed to this dispatcher.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer : Composer, changed : Int, content : @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
