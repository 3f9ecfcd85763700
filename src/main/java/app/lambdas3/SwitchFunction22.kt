/*
 * Supplies a set of Koin definitions and composable bodies as one Function2, with `caseIndex`
 * fixed at construction choosing which one `invoke` runs. Dependency branches read `p1` as a Koin
 * `Scope`, and some read `p2` as a `ParametersHolder`; they then resolve their dependencies and
 * build one object. Composable branches pass `p1` as the `Composer` and `p2` as the change flags
 * through `invokeComposable`. Case 2 reads a `LazyListState` from `p2`, and case 7 builds a
 * serializer from a class and its type arguments. The suppressions allow the unchecked generic and
 * function-type casts, and access to declarations that would otherwise be hidden.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.account.data.AuthorSubscriptionsLocalDataSource
import ru.calvovel.android.account.data.AuthorSubscriptionsRepositoryImpl
import ru.calvovel.android.analytics.domain.usecases.NotifyFirebaseUseCase
import ru.calvovel.android.authorization.domain.usecase.ValidateLoginUseCase
import ru.calvovel.android.bookcard.domain.creator.LibraryInfoCreator
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.checkout.core.domain.usecase.ResolveUriForPaymentSystemUseCase
import ru.calvovel.android.checkout.core.presentation.CheckoutViewModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.loading.PurchaseCheckoutLoadingLayout
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.di.provider.AnalyticsDependencyProviderImpl
import ru.calvovel.android.genres.domain.tags.RequestMostPopularTagsUseCase
import ru.calvovel.android.genres.domain.tags.TagRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.homepage.DashboardApi
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerControlsViewKt
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontRow
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingSwitchRow
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessLevelIndicator
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.analytics.analyticsWrapper
import ru.calvovel.android.selvenix.core.handlers.SelveNixEffectHandler
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandlerImpl
import ru.calvovel.android.selvenix.core.reducer.SelveNixReducer
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.stories.di.StoriesScopeHolder
import ru.calvovel.android.stories.domain.GetStoriesScenario
import ru.calvovel.android.stories.ui.StoriesWatchingStatusHolder
import ru.calvovel.android.stories.ui.compose.StoriesViewModel
import ru.calvovel.android.stories.ui.compose.StoryRootEventProvider
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansListView
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.tiles.useCase.UserOperatorSubscriptionsUseCase
import ru.calvovel.android.tiles.viewholder.mapper.SubscriptionConfig
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleClosure1x24x1
import ru.calvovel.android.user.devices.presentation.UserDevicesUiState
import ru.calvovel.android.user.devices.presentation.UserDevicesLayout
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

// Koin definitions and composable lambdas of several modules, selected by caseIndex.
class SwitchFunction22(
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * What `p1` and `p2` must be depends entirely on `caseIndex`. A mismatched argument fails at
     * its cast with a ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index outside 0 to 24, including a negative one, falls through to the `else` branch
        // and builds the dashboard API.
        return when (caseIndex) {
            0 -> {
                val scope = p1 as Scope
                // The provider is looked up under a qualifier, so only a `ResourceProvider`
                // registered under that exact name matches. Koin throws if none is registered,
                // even when an unqualified one exists.
                val provider: ResourceProvider = scope.get(named("BOOK_CARD_RESOURCE_PROVIDER"))
                val ltLocaleHelper: LTLocaleHelper = scope.get()
                LibraryInfoCreator(provider, ltLocaleHelper)
            }

            1 -> {
                val db = (p1 as Scope).get<AppRoomDatabase>()
                db.audioSerialEpisodesDao()
            }

            2 -> {
                // `p1` is not read. The pair is ordered as index first and pixel offset second, so
                // item 5 scrolled by 120 px gives [5, 120]. Any code that rebuilds the state from
                // this list must read it in the same order.
                val state = p2 as LazyListState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }

            // The font row is drawn with fixed arguments and a no-op trailing callback, so nothing
            // it reports is acted on.
            3 -> invokeComposable(p1, p2) {
                FontRow("Literata", null, true) {}
            }

            4 -> {
                val repository: TagRepository = (p1 as Scope).get()
                // The IO dispatcher is passed directly and not resolved from the scope, so it
                // cannot be replaced by a different Koin definition.
                RequestMostPopularTagsUseCase(repository, Dispatchers.IO)
            }

            5 -> {
                val scope = p1 as Scope
                val userOperatorSubscriptionsUseCase = scope.get<UserOperatorSubscriptionsUseCase>()
                // The domain check runs once, when this definition is resolved. The config keeps
                // that result and will not see later changes.
                val isOperatorSubscriptionDomain = OperatorSubscriptionHelper.isOperatorSubscriptionDomain()
                // The first argument is positional and must stay ahead of the named ones. A new
                // instance of it is created on every resolution.
                SubscriptionConfig(
                    BookListModuleBookListModuleClosure1x24x1(),
                    userOperatorSubscriptionsUseCase = userOperatorSubscriptionsUseCase,
                    isSubscriptionDomain = isOperatorSubscriptionDomain
                )
            }

            6 -> {
                val scope = p1 as Scope
                val local = scope.get<AuthorSubscriptionsLocalDataSource>()
                val routerApi = scope.get<UserApi>()
                // The repository takes the local data source first and the user API second.
                AuthorSubscriptionsRepositoryImpl(local, routerApi)
            }

            7 -> {
                val type = p1 as KClass<Any>
                // Both casts are unchecked, so wrong element types only surface later, when the
                // list entries are used as `KType`.
                val types = p2 as List<KType>
                // The `!!` turns a null result into a NullPointerException rather than continuing
                // without type-argument serializers.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // The classifier lambda is evaluated only if the callee calls it. An empty `types`
                // list then throws IndexOutOfBoundsException. A null serializer result is returned
                // unchanged.
                val fallbackSerializer = type.parametrizedSerializerOrNull(serializers) { types[0].classifier }
                fallbackSerializer
            }

            8 -> invokeComposable(p1, p2) {
                PurchaseCheckoutLoadingLayout()
            }

            9 -> invokeComposable(p1, p2) {
                // The icon is fixed at 24 dp and tinted with the theme's primary content colour.
                // Its description comes from a string resource so accessibility services can
                // announce it.
                Icon(
                    painter = painterResource(R.drawable.back_icon_black),
                    contentDescription = stringResource(ru.calvovel.android.strings.R.string.toolbar_up_button_action_content_description),
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.contentPrimary
                )
            }

            10 -> {
                // The use case takes no dependencies, so this branch never touches the scope in
                // `p1`.
                ValidateLoginUseCase()
            }

            11 -> invokeComposable(p1, p2) {
                // Shows the two spinner sizes stacked and centred, with the M size above the S
                // size and 16 dp between them.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LitresSpinner(size = SpinnerSize.M)
                    Spacer(Modifier.size(16.dp))
                    LitresSpinner(size = SpinnerSize.S)
                }
            }

            12 -> {
                val scope = p1 as Scope
                val logger: Logger = scope.get()
                // The middle argument's type is inferred from the constructor. `inject` returns a
                // Lazy, so that dependency is resolved on first access and not here. SYNCHRONIZED
                // mode lets only one thread run that resolution.
                AnalyticsDependencyProviderImpl(
                    logger,
                    scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
                    scope.get<MiniBookLocalDataSource>()
                )
            }

            13 -> invokeComposable(p1, p2) {
                // This lambda returns the bottom-only insets value rather than Unit, which
                // `invokeComposable` passes back as the branch's result.
                WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
            }

            // The stored lambda is cast to the composable function shape and called directly with
            // the incoming composer and flags, returning Unit.
            14 -> {
                (ComposableSingletonsPlayerControlsViewKt.lambda_234248551 as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            15 -> invokeComposable(p1, p2) {
                // `background` comes before `padding`, so the 32 dp padded area is painted too.
                // Swapping them would leave the padding unpainted. The colour comes from the
                // reader colour composition local at this point in the tree.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalLitresReaderColors.current.surface)
                        .padding(32.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The card gets its own 16 dp padding inside the Box's 32 dp, so its content
                    // sits 48 dp from the Box edges.
                    SectionCard(
                        modifier = Modifier.padding(16.dp),
                        title = "Внешний вид",
                    ) {
                        // SectionCardPreviewContent (stands nowhere) = this version's SectionCard
                        // preview content: three page-turn switch rows, on, no-op clicks.
                        repeat(3) {
                            // `remember` is called once per loop pass, so each of the three rows
                            // keeps its own state. The click does nothing, so every switch stays
                            // on.
                            SettingSwitchRow(
                                title = stringResource(ru.calvovel.android.audio.R.string.reader_setting_page_turn_title),
                                checked = remember { mutableStateOf(true) },
                                onClick = {},
                            )
                        }
                    }
                }
            }

            16 -> invokeComposable(p1, p2) {
                // Draws the indicator at a fixed level of 72.
                BrightnessLevelIndicator(72)
            }

            17 -> {
                val scope = p1 as Scope
                // The story id must be the first parameter given at resolution, and it must be an
                // Int. Otherwise `component1` fails before any dependency is fetched.
                val storyId = (p2 as ParametersHolder).component1<Int>()
                val storiesScopeHolder = scope.get<StoriesScopeHolder>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                val appNavigator = scope.get<AppNavigator>()
                val storyRootEventProvider = scope.get<StoryRootEventProvider>()
                val watchingStatusHolder = scope.get<StoriesWatchingStatusHolder>()
                val getStoriesScenario = scope.get<GetStoriesScenario>()
                val coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
                // Named arguments keep each resolved dependency bound to the matching parameter,
                // whatever the constructor's order.
                StoriesViewModel(
                    selectedId = storyId,
                    savedStateHandle = savedStateHandle,
                    appNavigator = appNavigator,
                    storyRootEventProvider = storyRootEventProvider,
                    storiesWatchingStatusHolder = watchingStatusHolder,
                    getStoriesScenario = getStoriesScenario,
                    coroutineDispatcherProvider = coroutineDispatcherProvider
                )
            }

            18 -> invokeComposable(p1, p2) {
                // Renders only the error state, and both callbacks are no-ops.
                UserDevicesLayout(UserDevicesUiState.Error, {}, {})
            }

            19 -> {
                // The Crashlytics instance is fetched when this definition runs, so the default
                // Firebase app must already be initialised by then.
                val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                NotifyFirebaseUseCase(firebaseCrashlytics)
            }

            // `run` makes the scope the receiver, so `get` resolves the qualified tracker from it.
            // Only a definition registered under that constant's name matches.
            20 -> {
                (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StartTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.TOTAL_TIMER_TRACKER))) }
            }

            21 -> invokeComposable(p1, p2) {
                // All three plans are copies of one shared model with distinct tariff ids 1, 2 and
                // 3. The second copy changes only its period and id, so it keeps the shared
                // model's type and prices.
                NewSubscriptionPlansListView(
                    plans = listOf(
                        // This version's plan model: subscriptionType/subscriptionPeriodType,
                        // periodPrice/prolongPrice, tariffId; it has no action flag.
                        SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                            subscriptionType = SubscriptionPlanUiType.subscriptionEasyReadingStub,
                            subscriptionPeriodType = SubscriptionPlanPeriodUiType.MONTHLY,
                            periodPrice = 249F,
                            prolongPrice = 249F,
                            tariffId = 1,
                        ),
                        SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                            subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                            tariffId = 2,
                        ),
                        SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                            subscriptionType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                            subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                            periodPrice = 599F,
                            prolongPrice = 599F,
                            tariffId = 3
                        )
                    ),
                    isSelectable = true
                )
            }

            22 -> {
                val scope = p1 as Scope
                // The checkout arguments must be the first resolution parameter. Everything else
                // comes from the scope.
                val args = (p2 as ParametersHolder).component1<CheckoutArgs>()
                val savedStateHandle = scope.get<SavedStateHandle>()
                val checkoutScopeHolder = scope.get<CheckoutScopeHolder>()
                val currentActivityProvider = scope.get<CurrentActivityProvider>()
                val resolveUriForPaymentSystemUseCase = scope.get<ResolveUriForPaymentSystemUseCase>()
                CheckoutViewModel(
                    checkoutArgs = args,
                    savedStateHandle = savedStateHandle,
                    checkoutScopeHolder = checkoutScopeHolder,
                    currentActivityProvider = currentActivityProvider,
                    resolveUriForPaymentSystemUseCase = resolveUriForPaymentSystemUseCase
                )
            }

            23 -> {
                val scope = p1 as Scope
                val selveNixEffectHandler = scope.get<SelveNixEffectHandler>()
                val selveNixReducer = scope.get<SelveNixReducer>()
                val logger = scope.get<StateHandlerLogger>()
                val stateHandlerScope = scope.get<StateHandlerScope>()
                // The handler is built from the effect handler, reducer, logger and state-handler
                // scope resolved just above.
                val selveNixStateHandlerImpl = SelveNixStateHandlerImpl(
                    effectHandler = selveNixEffectHandler,
                    reducer = selveNixReducer,
                    logger = logger,
                    scope = stateHandlerScope
                )
                // The scope is resolved a second time here. It is the same object as
                // `stateHandlerScope` only if that type is registered as a single.
                val stateHandlerScope1 = scope.get<StateHandlerScope>()
                val selveNixAnalytics = scope.get<SelveNixAnalytics>()
                // The wrapper, not selveNixStateHandlerImpl, is what this definition returns, so
                // consumers see the analytics-wrapped handler.
                selveNixStateHandlerImpl.analyticsWrapper(
                    stateHandlerScope = stateHandlerScope1,
                    selveNixAnalytics = selveNixAnalytics
                )
            }

            // Both `get()` calls take their types from the use case's constructor parameters, in
            // order.
            24 -> {
                (p1 as Scope).run { ru.calvovel.android.player.shared.domain.usecase.IsPlayingAudioBookOrPodcastUseCase(get(), get()) }
            }

            else -> {
                // Only the Retrofit registered under this name is used. `create` builds a new
                // implementation of the dashboard interface on each call.
                val value = (p1 as Scope).get<Retrofit>(named("default_retrofit"))
                value.create(DashboardApi::class.java)
            }
        }
    }
}

// Runs a composable lambda with the composer and change flags this function was invoked with.
private fun <T> invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer as Composer, changed as Int)
