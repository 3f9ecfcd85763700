/*
 * Uses one integer, variant, to pick a behaviour behind a single two-argument function. The
 * behaviours are Koin factory bodies that cast the first argument to a Scope and resolve
 * constructor dependencies from it, composable bodies that take a Composer and an Int of change
 * flags, and small callbacks: state readers, a comparator, a coroutine exception handler and a
 * session updater. Each call casts its arguments to what the chosen branch expects, so passing the
 * wrong type fails with a ClassCastException. Composable branches share one shape: they decide
 * whether to run, add trace events only while tracing is on, and otherwise skip their group.
 */
package app.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SwipeableState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.di.callComposable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.LitresApp
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.audio.R
import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellDirection
import ru.calvovel.android.audioserialupsell.presentation.AudioSerialEpisodeUpsellViewModel
import ru.calvovel.android.bookcard.domain.creator.SequenceCreator
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickProgressLoaderContent
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.design.compose.color.getButtonSecondaryBackground
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.di.common.PaymentsUtilsKtImpl
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.downloader.analytics.BookDownloadAnalyticsTracker
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency
import ru.calvovel.android.network.foundation.interceptors.DefaultHeaderInterceptor
import ru.calvovel.android.network.foundation.utils.AppHeaderInfoProvider
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.network.foundation.utils.UiLangProvider
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.SlotIcon
import ru.calvovel.android.reader.readernew.ads.NoOpAdsController
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.SubscriptionPlansSwitcherView
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleClosure1x21x1

// Lets remembered values be handed to parameters whose function type is only known at the call site.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

// Koin definitions, composable bodies and small callbacks, chosen by [variant].
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class PaymentScopeDefinition(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The when is evaluated on every call, so one instance always behaves the same way. Any
     * variant outside 0 to 19, negatives included, falls to the else branch and builds the header
     * interceptor.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = when (variant) {
        0 -> {
            val scope = o as Scope
            // Koin runs this for each resolution the definition allows, and it fails if no
            // ResourceProvider is bound in the scope.
            SequenceCreator(scope.get<ResourceProvider>())
        }
        1 -> {
            val composer = o as Composer
            val intValue = o1 as Int
            // The low two bits of intValue say whether the inputs changed. For example, 2 gives
            // false with flag 0, so the body runs only if the composer is not skipping, while 3
            // gives true and forces execution.
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1714259275, intValue, -1,
                        "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$1714259275.<anonymous> (Scaffold.kt:181)"
                    )
                }
                // This body emits no UI between its trace markers, so when it runs it leaves only
                // trace events.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // The first argument is ignored, and the branch returns the state's settled value rather
        // than any value it is animating towards.
        2 -> (o1 as SwipeableState<*>).currentValue
        // Unlike the branch above, this one returns the value the rail is heading to, which can
        // differ from its current value while it animates.
        3 -> (o1 as WideNavigationRailState).targetValue
        4 -> {
            val composer = o as Composer
            val intValue = o1 as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -716726551, intValue, -1,
                        "ru.calvovel.android.tiles.viewholder.render.ComposableSingletons\$OpenAudioFragmentButtonRenderKt.lambda\$-716726551.<anonymous> (OpenAudioFragmentButtonRender.kt:58)"
                    )
                }
                callComposable(composer, 0) {
                // The background is applied before the padding, so the rounded 16 dp fill covers
                // the 4 dp ring of padding around the spinner. The indicator itself is drawn in
                // gray with a 3 dp stroke.
                CircularProgressIndicator(
                    Modifier
                        .background(
                            MaterialTheme.colorScheme.getButtonSecondaryBackground(),
                            RoundedCornerShape(16.dp)
                        )
                        .padding(4.dp),
                    MaterialTheme.colorScheme.getContentGray2(),
                    3.dp,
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
        5 -> {
            val scope = o as Scope
            // The repository is looked up at creation time, so each new use case holds whatever
            // UserDbRepository the scope gives at that moment.
            GetAccountInfoUseCase(scope.get<UserDbRepository>())
        }
        6 -> {
            val e = o as Throwable
            val context = o1 as CoroutineContext
            // Cancellation is how coroutines stop normally, so it is dropped here. All other
            // throwables go to the context's handling, which reports them as uncaught.
            if (e !is CancellationException) {
                handleCoroutineException(context, e)
            }
            Unit
        }
        7 -> {
            val scope = o as Scope
            val parametersHolder = o1 as ParametersHolder
            // The parameters are read by position, so the caller's parametersOf must pass the book
            // id, the chapter id and the direction in exactly this order and with these types. A
            // Long at index 1 becomes fromChapterId, not artId.
            val bookId = parametersHolder.elementAt<Long>(0, Long::class)
            val currentChapterId = parametersHolder.elementAt<Long>(1, Long::class)
            val direction = parametersHolder.elementAt<AudioSerialEpisodeUpsellDirection>(
                2,
                AudioSerialEpisodeUpsellDirection::class
            )
            // The six remaining dependencies have their types inferred from the constructor
            // parameters, so each must have a matching binding in the scope.
            AudioSerialEpisodeUpsellViewModel(
                artId = bookId,
                direction = direction,
                fromChapterId = currentChapterId,
                playChapterByIdUseCase = scope.get(),
                isChapterActiveInPlayerScenario = scope.get(),
                getArtFilesWithUnavailableUseCase = scope.get(),
                getAudioSerialEpisodeUpsellOfferScenario = scope.get(),
                applicationScopeProvider = scope.get(),
                coroutineDispatcherProvider = scope.get()
            )
        }
        8 -> {
            val composer = o as Composer
            val intValue = o1 as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2100388080, intValue, -1,
                        "ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.ComposableSingletons\$OneClickProgressLoaderKt.lambda\$2100388080.<anonymous> (OneClickProgressLoader.kt:62)"
                    )
                }
                // OneClickProgressLoaderContent takes no arguments here, so it renders with its
                // own defaults.
                callComposable(composer, 0) { OneClickProgressLoaderContent() }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val scope = o as Scope
            // Configuration and remote config are both taken from the same scope. This definition
            // therefore needs both bindings to be reachable from wherever it is resolved.
            PaymentsUtilsKtImpl(scope.get<AppConfigurationProvider>(), scope.get<RemoteConfig>())
        }
        10 -> {
            // o is the session key; only the session is read (recordDownloadDispatched's compute lambda)
            val session = o1 as BookDownloadAnalyticsTracker.DownloadSession
            // The result is built from the session alone: every field but downloadStarted (the one
            // the default mask 95 leaves out) keeps its value.
            session.copy(downloadStarted = true)
        }
        11 -> {
            val first = o as News
            val second = o1 as News
            // Newest first
            second.date.compareTo(first.date)
        }
        // The player layout preview's play/pause handler does nothing
        12 -> { o as PlayPauseState; o1 as PlayerClickSource; Unit }
        // The dependency is resolved by the named qualifier, so only a binding registered under
        // that name satisfies it, not an unqualified one of the same type.
        13 -> (o as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StartTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.CHANGE_BOOK_TIMER_TRACKER))) }
        14 -> {
            val composer = o as Composer
            val intValue = o1 as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1954502946, intValue, -1,
                        "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$SlotIconKt.lambda\$-1954502946.<anonymous> (SlotIcon.kt:30)"
                    )
                }
                callComposable(composer, 0) {
                // ImageVector.vectorResource is composable, so the brightness drawable is read
                // inside the composition and shown at 24 dp.
                SlotIcon(
                    ImageVector.vectorResource(R.drawable.ic_reader_settings_brightness),
                    24.dp,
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
        15 -> {
            val composer = o as Composer
            val intValue = o1 as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1158787425, intValue, -1,
                        "ru.calvovel.android.subscription.ui.adapters.plans.compose.view.ComposableSingletons\$SubscriptionPlansSwitcherViewKt.lambda\$-1158787425.<anonymous> (SubscriptionPlansSwitcherView.kt:187)"
                    )
                }
                val type = SubscriptionPlanPeriodUiType.MONTHLY
                // rememberedValue reads slots in call order, so the generator must be remembered
                // before onSelected. Swapping them would hand each lambda the other's stored slot
                // on recomposition.
                var generator = composer.rememberedValue()
                if (generator === Composer.Empty) {
                    // Only the annual period is marked as discounted
                    generator = { period: SubscriptionPlanPeriodUiType -> period == SubscriptionPlanPeriodUiType.ANNUAL }
                    // Storing the lambda on first composition means later recompositions reuse the
                    // same instance instead of creating a new one each time.
                    composer.updateRememberedValue(generator)
                }
                val list: List<SubscriptionPlanPeriodUiModel> =
                    SubscriptionPlanPeriodUiType.generateUiModels(generator.uncheckedCast())
                var onSelected = composer.rememberedValue()
                if (onSelected === Composer.Empty) {
                    // Selection is ignored, so the switcher stays on MONTHLY whatever the user
                    // picks.
                    onSelected = { _: Any? -> }
                    composer.updateRememberedValue(onSelected)
                }
                callComposable(composer, 0) { SubscriptionPlansSwitcherView(true, type, list, onSelected.uncheckedCast()) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Both arguments are ignored, and a new controller is built on every call.
        16 -> NoOpAdsController()
        // The constructor's single dependency type is inferred from its parameter and resolved
        // from the scope.
        17 -> (o as Scope).run { ru.calvovel.android.playerx.domain.usecase.timer.GetTimerDataUseCase(get()) }
        18 -> {
            val scope = o as Scope
            BookListListenersImpl(
                LitresApp.getATypeForApp(),
                scope.get<AppNavigator>(),
                scope.get<FoundationBookListLauncher>(),
                scope.get<ReaderUpsaleAnalytics>()
            )
        }
        19 -> {
            val scope = o as Scope
            // The scope itself is handed over, so the closure can resolve its own dependencies
            // later from that same scope.
            FeatureTilesModuleFeatureTilesModuleClosure1x21x1(scope)
        }
        else -> {
            val scope = o as Scope
            // All five collaborators must be bound in the scope. A missing one makes the whole
            // resolution fail instead of producing a partly built interceptor.
            DefaultHeaderInterceptor(
                scope.get<NetworkFoundationDependency>(),
                scope.get<UiLangProvider>(),
                scope.get<HostProvider>(),
                scope.get<AppHeaderInfoProvider>(),
                scope.get<LTPreferences>()
            )
        }
    }
}
