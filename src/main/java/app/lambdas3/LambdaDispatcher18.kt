/*
 * Picks one of twenty-two branches from the index fixed at construction, so that a single class
 * can stand in for many separate two-argument lambdas. Most branches act as Koin definitions: they
 * cast the first argument to a Scope, resolve constructor dependencies from it, and some read
 * positional values from a ParametersHolder passed as the second argument. Other branches are
 * Compose preview bodies that take a Composer and an Int of change flags, then either skip their
 * group or run a traced preview, and return Unit. No state is shared between branches beyond the
 * Composer's remembered slots, which must be read in the same order on every recomposition.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.callComposable
import app.reader.controls.SerializerProvider
import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeRemoteDataSource
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.bookcard.domain.creator.OtherVersionsListCreator
import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository
import ru.calvovel.android.bookcompletestatus.domain.usecase.GetBookCompleteStatusUseCase
import ru.calvovel.android.collections.analytic.SelectionAnalyticImpl
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationInput
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationLayout
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationUiState
import ru.calvovel.android.customdebug.pushgeneration.presentation.previewCallbacks
import ru.calvovel.android.genre.RequestSubgenresScenario
import ru.calvovel.android.genres.analytics.GenreAnalytics
import ru.calvovel.android.genres.analytics.TagsAnalytics
import ru.calvovel.android.genres.domain.scenario.RequestSubgenresAndTagScenario
import ru.calvovel.android.genres.presentation.subgeners.SubGenreListViewModel
import ru.calvovel.android.genres.presentation.subgeners.SubGenresFragmentParams
import ru.calvovel.android.homepage.domain.scenario.GetHomepageTabsWithLocalChangesScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.paywall.ui.screens.ArtPaywallLoadingLayout
import ru.calvovel.android.player.shared.domain.usecase.HasBookInPlayerUseCase
import ru.calvovel.android.playersettings.ui.PlayerSettingsCallbacks
import ru.calvovel.android.playersettings.ui.PlayerSettingsLayoutContent
import ru.calvovel.android.playersettings.ui.model.PlayerSettingsData
import ru.calvovel.android.playerx.di.buildOkHttpClientForPlayer
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerToolbar
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsRadioButton
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.sequence.ui.components.SequenceDetailInfo
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState
import ru.calvovel.android.shared.homepage.domain.usecase.GetHomePageTabsUseCase
import ru.calvovel.android.support.domain.CreateTicketScenario
import ru.calvovel.android.support.presentation.SupportViewModel
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenBookFromListUseCase

/**
 * Dispatches Koin definitions and Compose preview bodies by [index].
 */
@Suppress("UNCHECKED_CAST", "MagicNumber", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class LambdaDispatcher18(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The meaning of p1 and p2 depends on the branch: Scope and ParametersHolder for definitions,
     * Composer and change flags for previews, and accumulator and element for branch 6. Each cast
     * throws ClassCastException if the caller pairs an index with the wrong argument types. Any
     * index outside 0..20, negative ones included, falls through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        0 -> {
            val scope = p1 as Scope
            // Passing null for both the qualifier and the parameters resolves the default,
            // unqualified binding of each type from the same scope.
            OtherVersionsListCreator(scope.get<ResourceProvider>(null, null), scope.get<BookInfoMapper>(null, null))
        }

        // Provides the DAO from the database instance already bound in the scope, so every
        // resolution of this definition depends on that database binding.
        1 -> (p1 as Scope).get<AppRoomDatabase>(null, null).readReportDao()
        2 -> {

        }

        3 -> {
            val scope = p1 as Scope
            // The second argument is only used by definitions that need runtime values, and here
            // it must not be null.
            val holder = p2 as ParametersHolder
            // The parameter is read by position, so the caller must pass SubGenresFragmentParams
            // first; a missing or mistyped value fails when Koin resolves the parameter.
            SubGenreListViewModel(
                holder.elementAt<SubGenresFragmentParams>(0, SubGenresFragmentParams::class),
                scope.get<RequestSubgenresAndTagScenario>(null, null),
                scope.get<GenreAnalytics>(null, null),
                scope.get<TagsAnalytics>(null, null),
                scope.get<Logger>(null, null),
                scope.get<RequestSubgenresScenario>(null, null)
            )
        }

        4 -> true

        // Only p2 is used. The result is the Int backing the TextAlign value class, not the
        // TextAlign itself.
        5 -> (p2 as TextAlign).value

        6 -> {
            // Works as one step of a fold over a CoroutineContext: p1 is the running Boolean and
            // p2 the current element. Starting from false, the result turns true once any element
            // is a CopyableThreadContextElement and stays true after that.
            val element = p2 as CoroutineContext.Element
            (p1 as Boolean) || element is CopyableThreadContextElement<*>
        }

        // The scenario wraps the tabs use case resolved from the scope; nothing else is injected.
        7 -> {
            val scope = p1 as Scope
            GetHomepageTabsWithLocalChangesScenario(scope.get<GetHomePageTabsUseCase>(null, null))
        }

        8 -> {
            val scope = p1 as Scope
            // Three dependencies are resolved in the order the constructor lists them; reordering
            // these arguments changes which binding fills each parameter.
            OpenBookFromListUseCase(scope.get<AppNavigator>(null, null), scope.get<AppAnalytics>(null, null), scope.get<AppConfigurationProvider>(null, null))
        }

        9 -> {
            val scope = p1 as Scope
            UserSettingSafeModeRemoteDataSource(scope.get<UserSettingsApi>(null, null))
        }

        10 -> {
            val composer: Composer = p1 as Composer
            val changed: Int = p2 as Int
            // When the low two bits of changed equal 2, the first argument is false and the
            // composer may skip the group. For example, changed = 2 gives (2 and 3) = 2, so false
            // with flags 0, while changed = 1 gives true with flags 1. The second argument passes
            // bit 0 through unchanged.
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    // Tracing only starts while a trace is recording, and it must be paired with
                    // the traceEventEnd below in the same branch; otherwise trace sections would
                    // stay unbalanced.
                    traceEventStart(-461756362, changed, -1, "ru.calvovel.android.paywall.ui.screens.ComposableSingletons\$ArtPaywallLoadingLayoutKt.lambda\$-461756362.<anonymous> (ArtPaywallLoadingLayout.kt:141)")
                }
                // The preview renders the loading layout stretched to the full width, with 0
                // passed as the change flags of the nested call.
                callComposable(composer, 0) { ArtPaywallLoadingLayout(Modifier.fillMaxWidth()) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On the skip path the composer jumps past this group's recorded content, so the
                // previous output is reused and nothing is rebuilt.
                composer.skipToGroupEnd()
            }
            // Returning Unit explicitly keeps this branch's result Unit, whatever the last call
            // inside the if evaluates to.
            Unit
        }

        11 -> {
            val scope = p1 as Scope
            // The analytics implementation is built around the shared AnalyticManager from the
            // scope.
            SelectionAnalyticImpl(scope.get<AnalyticManager>(null, null))
        }

        12 -> {
            val composer: Composer = p1 as Composer
            val changed: Int = p2 as Int
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(171155250, changed, -1, "ru.calvovel.android.customdebug.pushgeneration.presentation.ComposableSingletons\$PushGenerationScreenKt.lambda\$171155250.<anonymous> (PushGenerationScreen.kt:324)")
                }
                // The same deep-link string fills both fields of the input, so the preview shows
                // identical values in the two places.
                val input = PushGenerationInput("demoapp://homepage", "demoapp://homepage")
                callComposable(composer, 0) {
                // The UI state is built with two nulls and the flags false and true, so the
                // preview renders one fixed state, and previewCallbacks supplies the handlers.
                PushGenerationLayout(
                    PushGenerationUiState(null, null, false, true, input),
                    previewCallbacks(),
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
            val scope = p1 as Scope
            // The use case answers from the preferences store, so it only needs LTPreferences from
            // the scope.
            HasBookInPlayerUseCase(scope.get<LTPreferences>(null, null))
        }

        14 -> {
            val composer: Composer = p1 as Composer
            val changed: Int = p2 as Int
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1349522437, changed, -1, "ru.calvovel.android.playersettings.ui.ComposableSingletons\$PlayerSettingsLayoutKt.lambda\$-1349522437.<anonymous> (PlayerSettingsLayout.kt:384)")
                }
                // Each rememberedValue call reads the next slot in this group. Composer.Empty
                // marks the first composition, when the lambda is created and stored; later
                // recompositions get the same instance back, so the callbacks keep a stable
                // identity.
                var rememberedCallback = composer.rememberedValue()
                if (rememberedCallback === Composer.Empty) {
                    rememberedCallback = { _: Boolean -> }
                    composer.updateRememberedValue(rememberedCallback)
                }
                // The slot order must stay the same across recompositions; inserting or removing a
                // remember step here would hand a stored object to the wrong cast.
                val booleanCallback = rememberedCallback as (Boolean) -> Unit
                var rememberedFirst = composer.rememberedValue()
                if (rememberedFirst === Composer.Empty) {
                    rememberedFirst = {}
                    composer.updateRememberedValue(rememberedFirst)
                }
                val firstAction = rememberedFirst as () -> Unit
                var rememberedSecond = composer.rememberedValue()
                if (rememberedSecond === Composer.Empty) {
                    rememberedSecond = {}
                    composer.updateRememberedValue(rememberedSecond)
                }
                val secondAction = rememberedSecond as () -> Unit
                var rememberedThird = composer.rememberedValue()
                if (rememberedThird === Composer.Empty) {
                    // The fourth slot holds this object instead of an empty lambda, and the cast
                    // that follows requires it to be a no-argument function.
                    rememberedThird = SerializerProvider(12)
                    composer.updateRememberedValue(rememberedThird)
                }
                val thirdAction = rememberedThird as () -> Unit
                var rememberedFourth = composer.rememberedValue()
                if (rememberedFourth === Composer.Empty) {
                    rememberedFourth = {}
                    composer.updateRememberedValue(rememberedFourth)
                }
                val fourthAction = rememberedFourth as () -> Unit
                var rememberedFifth = composer.rememberedValue()
                if (rememberedFifth === Composer.Empty) {
                    rememberedFifth = {}
                    composer.updateRememberedValue(rememberedFifth)
                }
                val fifthAction = rememberedFifth as () -> Unit
                var rememberedSixth = composer.rememberedValue()
                if (rememberedSixth === Composer.Empty) {
                    rememberedSixth = {}
                    composer.updateRememberedValue(rememberedSixth)
                }
                val sixthAction = rememberedSixth as () -> Unit
                // The constructor takes the Boolean callback first, then the six no-argument
                // actions in slot order.
                val callbacks = PlayerSettingsCallbacks(booleanCallback, firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction)
                var rememberedData = composer.rememberedValue()
                if (rememberedData === Composer.Empty) {
                    // The data is wrapped in a MutableState and remembered, so changes made by the
                    // layout survive recomposition instead of being reset to these starting
                    // values.
                    rememberedData = mutableStateOf(PlayerSettingsData(30, 5, false, false))
                    composer.updateRememberedValue(rememberedData)
                }
                // The layout receives the same state object on every recomposition, and reads and
                // writes go through MutableState.
                callComposable(composer, 0) { PlayerSettingsLayoutContent(callbacks, rememberedData as MutableState<PlayerSettingsData>) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Delegates to a prebuilt sample toolbar lambda, passing the Composer and flags straight
        // through. Its result is whatever that lambda returns.
        15 -> (ComposableSingletonsPlayerToolbar.getSampleToolbar() as (Composer, Int) -> Unit)((p1 as Composer), (p2 as Int))
        16 -> {
            val composer: Composer = p1 as Composer
            val changed: Int = p2 as Int
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(2122673483, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SettingsRadioButtonKt.lambda\$2122673483.<anonymous> (SettingsRadioButton.kt:42)")
                }
                // Expanded Row with 16.dp spacing holding two radio buttons
                val arrangement = Arrangement.spacedBy(16.dp)
                callComposable(composer, 0) {
                Row(Modifier, arrangement, Alignment.Top) {
                // Both click handlers are remembered inside the Row content, using the same
                // slot-order rule as the other previews.
                var rememberedFirstClick = composer.rememberedValue()
                if (rememberedFirstClick === Composer.Empty) {
                    rememberedFirstClick = {}
                    composer.updateRememberedValue(rememberedFirstClick)
                }
                // The first button is shown selected and the second unselected, so one preview
                // covers both states.
                SettingsRadioButton(true, onClick = rememberedFirstClick as () -> Unit)
                var rememberedSecondClick = composer.rememberedValue()
                if (rememberedSecondClick === Composer.Empty) {
                    rememberedSecondClick = {}
                    composer.updateRememberedValue(rememberedSecondClick)
                }
                SettingsRadioButton(false, onClick = rememberedSecondClick as () -> Unit)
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

        17 -> {
            val composer: Composer = p1 as Composer
            val changed: Int = p2 as Int
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1091837902, changed, -1, "ru.calvovel.android.sequence.ui.components.ComposableSingletons\$SequenceDetailInfoKt.lambda\$1091837902.<anonymous> (SequenceDetailInfo.kt:284)")
                }
                // The header and callbacks come from the stub instances on their classes, so the
                // preview needs no real data.
                val headerStub = SequenceHeaderUiState.stub
                val callbacksStub = SequenceCallbacks.stub
                var rememberedCallback = composer.rememberedValue()
                if (rememberedCallback === Composer.Empty) {
                    // This single-argument no-op is remembered so the same instance is passed on
                    // every recomposition.
                    rememberedCallback = { _: Any? -> }
                    composer.updateRememberedValue(rememberedCallback)
                }
                callComposable(composer, 0) { SequenceDetailInfo(headerStub, callbacksStub, rememberedCallback as (Any?) -> Unit) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        18 -> {
            val scope = p1 as Scope
            // The use case is built on the repository of complete statuses that are not yet
            // synced.
            GetBookCompleteStatusUseCase(scope.get<NotSyncedBookCompleteStatusRepository>(null, null))
        }

        19 -> {
            val scope = p1 as Scope
            // Here the holder must carry a String at index 0 and a Boolean at index 1, in that
            // order, before any scope lookups run.
            val holder = p2 as ParametersHolder
            SupportViewModel(
                holder.elementAt<String>(0, String::class),
                holder.elementAt<Boolean>(1, Boolean::class),
                scope.get<AccountProvider>(null, null),
                scope.get<RemoteConfig>(null, null),
                scope.get<LTLocaleHelper>(null, null),
                scope.get<CoroutineDispatcherProvider>(null, null),
                scope.get<CreateTicketScenario>(null, null)
            )
        }

        // Building the player's HTTP client is handed off with both the scope and the parameters,
        // so the Scope and ParametersHolder casts must succeed first.
        20 -> buildOkHttpClientForPlayer(p1 as Scope, p2 as ParametersHolder)
        else -> (p1 as Scope).run { ru.calvovel.android.playerx.sdcard.domain.usecase.IsSpaceEnoughForDownloadScenario(get(), get()) }
    }
}
