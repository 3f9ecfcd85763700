/*
 * Implements a set of dependency-injection factories and Compose preview bodies behind one
 * two-argument function, chosen by an integer fixed at construction. In most branches the first
 * argument is a Koin Scope and the second a ParametersHolder: call-time values are read from the
 * holder by position, and everything else is resolved from the scope by type with no qualifier. In
 * branches 7, 9, 10 and 12 to 15, the arguments are instead a Composer and an Int of changed
 * flags, and one of the private composable lambdas above runs in the caller's composition. Callers
 * must pass arguments that match the branch, or the casts throw ClassCastException. Any kind not
 * listed builds a configured OkHttpClient.
 */
package app.di.definitions2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStoreFactory

import kotlinx.collections.immutable.persistentListOf

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.dataStoreStartModule
import ru.calvovel.android.belverex.analytics.BelverexAnalyticsImpl
import ru.calvovel.android.sslStoreFile
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.auth.presentation.lastlogin.LastLoginLayout
import ru.calvovel.android.auth.presentation.lastlogin.LastLoginViewModel
import ru.calvovel.android.auth.root.AuthViewModel
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.solnovio.di.solnoVioModule
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterViewModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.design.compose.components.DrawnDiscountLabel
import ru.calvovel.android.di.activity.ResourceManagerImpl
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.di.provider.foundation.NetworkFoundationDependencyImpl
import ru.calvovel.android.dialogmanager.di.dialogManagerModule
import ru.calvovel.android.dialogmanager.domain.usecases.SetLockDialogsUseCase
import ru.calvovel.android.features.experiments.di.experimentsManagerModule
import ru.calvovel.android.features.experiments.domain.SetRemoteConfigExperimentValueUseCase
import ru.calvovel.android.network.base.DnsWithTimeout
import ru.calvovel.android.network.foundation.di.networkFoundationModule
import ru.calvovel.android.network.foundation.utils.OkHttpConnectionSettingSelector
import ru.calvovel.android.network.foundation.utils.addDefaultOkhttpParams
import ru.calvovel.android.performance.sentry.SentryInitializer
import ru.calvovel.android.playerx.di.createAudioDownloadControlRepository
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchResultItem
import ru.calvovel.android.reader.readernew.additional.search.ui.components.createMockSearchHit
import ru.calvovel.android.reader.uikit.components.ReaderDragLine
import ru.calvovel.android.readerbutton.ui.BuyButtonViewModel
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchievedReadBookViewHolderBinder
import ru.calvovel.android.serializer.SslStoreSerializer
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.ManagementTile
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementLayout
import ru.calvovel.android.ui.fragments.booklists.upsell.UpsellDownloadedBooksViewModel
import ru.calvovel.android.user.block.ui.BlockUserData
import ru.calvovel.android.user.block.ui.BlockUserReviewsViewModel
import ru.calvovel.search.suggestions.analytics.SearchSuggestAnalytics
import ru.calvovel.tea.StateHandlerScope

/**
 * Preview body for kind 7: the prebuilt loaded state is drawn in a fixed 382 by 245 dp box, filled
 * with the theme background and with content pinned to the top-start corner.
 */
private val lastLoginPreview: @Composable () -> Unit = {
    val uiState = LastLoginViewModel.UiState.Loaded.createPreviewState()
    Box(modifier = Modifier
        .size(382.dp, 245.dp)
        .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart) {
        // Both trailing arguments are empty lambdas, so interactions in the preview do nothing.
        LastLoginLayout(
            uiState,
            {},
            {},
        )
    }
}

/**
 * Preview body for kind 9: the three balance variants are stacked top to bottom, each in its
 * mocked Unavailable state, so one frame compares how each renders that state.
 */
private val balancePreview: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        View(BalanceUiModel.Litres.mock(state = BalanceUiState.Unavailable.mock()))
        View(BalanceUiModel.Knigolov.mock(state = BalanceUiState.Unavailable.mock()))
        View(BalanceUiModel.SberSpasibo.mock(state = BalanceUiState.Unavailable.mock()))
    }
}

/**
 * Preview body for kind 10: a single drawn label with a fixed text, so the label's shape can be
 * checked against a long formatted amount.
 */
private val discountLabelPreview: @Composable () -> Unit = {
    DrawnDiscountLabel(text = "-3 998.75 \u0420")
}

/**
 * Preview body for kind 13: a mock hit is shown against a fixed query string, and the click
 * handler is a no-op.
 */
private val readerSearchResultPreview: @Composable () -> Unit = {
    val mockSearchHit = createMockSearchHit()
    ReaderSearchResultItem(
        query = "драк",
        result = mockSearchHit,
        onClick = {},
    )
}

/**
 * Unlike the other lambdas, this one returns a value, so kind 12 hands the caller a WindowInsets
 * object rather than Unit.
 */
private val safeDrawingInsets: @Composable () -> WindowInsets = { WindowInsets.safeDrawing }

/**
 * Preview body for kind 14, with the drag line in its default form.
 */
private val readerDragLinePreview: @Composable () -> Unit = {
    ReaderDragLine()
}

/**
 * Preview body for kind 15. It starts from the data-state stub and, through copy, changes only the
 * status (grace stub), the grace flag (true) and the tile list (just PAYMENT_METHOD_GRACE), so all
 * other fields keep their stub values.
 */
private val subscriptionManagementPreview: @Composable () -> Unit = {
    LitresSubscriptionManagementLayout(
        callbacks = LitresSubscriptionManagementCallbacks.litresSubscriptionManagementCallbacksStub,
        state = LitresSubscriptionManagementUiState.getLitresSubscriptionManagementDataStateStub().copy(
            subscriptionStatus = SubscriptionStatusUiModel.subscriptionStatusUiModelGraceStub,
            isGracePeriodActive = true,
            prioritizedManagementTiles = persistentListOf(ManagementTile.PAYMENT_METHOD_GRACE),
            // couponAndAutoPayAvailable = true: this version's Data has no such field.
        ),
    )
}

// A composable lambda is compiled to a (Composer, Int) function; this runs it with the caller's composer.
@Suppress("UNCHECKED_CAST")
private fun runComposable(content: @Composable () -> Unit, composer: Any?, changed: Any?): Any? =
    (content as (Composer, Int) -> Any?)(composer as Composer, changed as Int)

class LastLoginLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    // Dispatch is by value only: 0 through 23 pick a branch, and any other value, such as 24 or
    // -1, falls to the else branch and yields an OkHttpClient rather than an error.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val used: Scope = p1 as Scope
            val data: ParametersHolder = p2 as ParametersHolder
            // Only the scope is consulted here: the AnalyticWrapper is resolved by type and
            // wrapped in a new analytics object.
            SearchSuggestAnalytics(used.get<AnalyticWrapper>(qualifier = null, parameters = null))
        }

        1 -> {
            val used1: Scope = p1 as Scope
            val data1: ParametersHolder = p2 as ParametersHolder
            val solnoVioModule = solnoVioModule
            // Call-time parameters are read by position and must be passed in this order: 0 is the
            // Long book id, 1 the String screen id, 2 the Long selected chapter id, 3 the
            // CommentsContentType. A missing or mistyped entry makes resolution fail, and the five
            // remaining collaborators come from the scope.
            ChooseChapterViewModel(
                bookId = data1.elementAt<Long>(0, Long::class),
                screenId = data1.elementAt<String>(1, String::class),
                selectedChapterId = data1.elementAt<Long>(2, Long::class),
                contentType = data1.elementAt<CommentsContentType>(3, CommentsContentType::class),
                getDraftChaptersUseCase = used1.get(qualifier = null, parameters = null),
                getAudioSerialEpisodesUseCase = used1.get(qualifier = null, parameters = null),
                coroutineDispatcherProvider = used1.get(qualifier = null, parameters = null),
                updateChosenChapterIdUseCase = used1.get(qualifier = null, parameters = null),
                getDetailedCardBookInfoUseCase = used1.get(qualifier = null, parameters = null),
            )
        }

        2 -> {
            val used2: Scope = p1 as Scope
            val data2: ParametersHolder = p2 as ParametersHolder
            val experimentsManagerModule = experimentsManagerModule
            // Builds the use case around the remote config repository, resolved by type from the
            // scope.
            SetRemoteConfigExperimentValueUseCase(
                remoteConfigRepository = used2.get(qualifier = null, parameters = null),
            )
        }

        3 -> {
            val used3: Scope = p1 as Scope
            val data3: ParametersHolder = p2 as ParametersHolder
            // Creates a new StateHandlerScope on every invocation with nothing taken from the
            // scope; any reuse depends on how this function is registered.
            StateHandlerScope()
        }

        4 -> {
            val used4: Scope = p1 as Scope
            val data4: ParametersHolder = p2 as ParametersHolder
            // Both analytics collaborators are resolved from the scope by the type each
            // constructor parameter expects.
            BelverexAnalyticsImpl(
                appAnalytics = used4.get(qualifier = null, parameters = null),
                analyticsManager = used4.get(qualifier = null, parameters = null),
            )
        }

        5 -> {
            val used5: Scope = p1 as Scope
            val data5: ParametersHolder = p2 as ParametersHolder
            val dialogManagerModule = dialogManagerModule
            // Wraps the dialog repository from the scope in the lock-dialogs use case.
            SetLockDialogsUseCase(
                dialogRepository = used5.get(qualifier = null, parameters = null),
            )
        }

        6 -> {
            val used6: Scope = p1 as Scope
            val data6: ParametersHolder = p2 as ParametersHolder
            val dataStoreStartModule = dataStoreStartModule
            // The AEAD for the serializer is resolved right away, but the file is supplied as a
            // lambda, so sslStoreFile runs only when DataStore first needs the file. DataStore
            // expects one active instance per file, so repeated invocations of this branch for the
            // same file would conflict.
            DataStoreFactory.create(
                serializer = SslStoreSerializer(
                    aead = used6.get(qualifier = null, parameters = null),
                ),
                produceFile = { used6.sslStoreFile() },
            )
        }

        // Here p1 must be the Composer and p2 the Int changed flags, as with every preview branch
        // below.
        7 -> runComposable(lastLoginPreview, p1, p2)

        8 -> {
            val used7: Scope = p1 as Scope
            val data7: ParametersHolder = p2 as ParametersHolder
            // A new AuthStatusHolder with no dependencies, created on each invocation.
            AuthStatusHolder()
        }

        // Runs the balance preview in the caller's composition.
        9 -> runComposable(balancePreview, p1, p2)

        // Runs the discount label preview in the caller's composition.
        10 -> runComposable(discountLabelPreview, p1, p2)

        11 -> {
            val used8: Scope = p1 as Scope
            val data8: ParametersHolder = p2 as ParametersHolder
            // Wraps the current-activity provider from the scope in a new resource manager.
            ResourceManagerImpl(
                currentActivityProvider = used8.get(qualifier = null, parameters = null),
            )
        }

        12 -> {
            // The player's safe-drawing insets, read in composition with the caller's Composer and
            // changed flags.
            @Suppress("UNCHECKED_CAST")
            (safeDrawingInsets as (Composer, Int) -> Any?)(p1 as Composer, p2 as Int)
        }

        // Kinds 13, 14 and 15 differ only in which preview lambda they run; all pass the caller's
        // Composer and flags through unchanged.
        13 -> runComposable(readerSearchResultPreview, p1, p2)

        14 -> runComposable(readerDragLinePreview, p1, p2)

        15 -> runComposable(subscriptionManagementPreview, p1, p2)

        // Inside run the scope is the receiver, so the bare get() resolves whatever type the use
        // case's single constructor parameter declares.
        16 -> {
            val used9: Scope = p1 as Scope
            val data9: ParametersHolder = p2 as ParametersHolder
            // The start-time tracking module's SetPlayStartAfterEscInfoUseCase definition.
            used9.run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetPlayStartAfterEscInfoUseCase(get()) }
        }

        17 -> {
            val used10: Scope = p1 as Scope
            val data10: ParametersHolder = p2 as ParametersHolder
            // The one positional parameter, at index 0, is the BlockUserData to act on; the use
            // case, analytics and dispatcher provider come from the scope.
            BlockUserReviewsViewModel(
                userData = data10.elementAt<BlockUserData>(0, BlockUserData::class),
                blockUserReviewsUseCase = used10.get(qualifier = null, parameters = null),
                blockUserReviewAnalytics = used10.get(qualifier = null, parameters = null),
                coroutineDispatcherProvider = used10.get(qualifier = null, parameters = null),
            )
        }

        18 -> {
            val used11: Scope = p1 as Scope
            val data11: ParametersHolder = p2 as ParametersHolder
            // StartAuthArgs must be the first parameter passed at call time, and the seven other
            // collaborators are resolved eagerly from the scope when the view model is built.
            AuthViewModel(
                startAuthArgs = data11.elementAt<StartAuthArgs>(0, StartAuthArgs::class),
                scopeHolder = used11.get(qualifier = null, parameters = null),
                authorizationNotifyProvider = used11.get(qualifier = null, parameters = null),
                snackbarProvider = used11.get(qualifier = null, parameters = null),
                resourceProvider = used11.get(qualifier = null, parameters = null),
                syncGalvenorUseCase = used11.get(qualifier = null, parameters = null),
                profilePerformanceTracker = used11.get(qualifier = null, parameters = null),
                updateUserAuthCredentialsUseCase = used11.get(qualifier = null, parameters = null),
            )
        }

        19 -> {
            val used12: Scope = p1 as Scope
            val data12: ParametersHolder = p2 as ParametersHolder
            // Only the Long book id at index 0 comes from the caller, and the seven services are
            // resolved from the scope.
            BuyButtonViewModel(
                bookId = data12.elementAt<Long>(0, Long::class),
                resolver = used12.get(qualifier = null, parameters = null),
                actionButtonClickHandler = used12.get(qualifier = null, parameters = null),
                getBookUseCase = used12.get(qualifier = null, parameters = null),
                coroutineDispatcherProvider = used12.get(qualifier = null, parameters = null),
                downloadManager = used12.get(qualifier = null, parameters = null),
                purchaseNotifyDelegatesWrapper = used12.get(qualifier = null, parameters = null),
                libraryObserver = used12.get(qualifier = null, parameters = null),
            )
        }

        20 -> {
            val used13: Scope = p1 as Scope
            val data13: ParametersHolder = p2 as ParametersHolder
            // The binder is created without any lookup in the scope or the parameters.
            GoalAchievedReadBookViewHolderBinder()
        }

        21 -> {
            val used14: Scope = p1 as Scope
            val data14: ParametersHolder = p2 as ParametersHolder
            // Only accountProvider is resolved now. Each inject returns a Lazy guarded by a lock,
            // so each of the other services is looked up on its first access, and a missing
            // definition shows up then, not when this object is built.
            NetworkFoundationDependencyImpl(
                accountProvider = used14.get(qualifier = null, parameters = null),
                // This version's dependency holder takes these seven lazily injected services.
                authProvider = used14.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
                remoteConfig = used14.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
                getAbTestVarioqubeHeaderDataUseCase = used14.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
                okHttpClient = used14.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
                appAbTestService = used14.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
                appConfigurationProvidere = used14.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
                createOrGetSuperSidUseCase = used14.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED),
            )
        }

        22 -> {
            // Hands both arguments unchanged to the shared factory, which does the casting and
            // construction.
            createAudioDownloadControlRepository(p1 as Scope, p2 as ParametersHolder)
        }

        23 -> {
            val used15: Scope = p1 as Scope
            val data15: ParametersHolder = p2 as ParametersHolder
            val supportHomepageModule = supportHomepageModule
            // The Boolean at parameter index 0 is the only call-time value and becomes the
            // isTablet argument; the other nine arguments are resolved from the scope.
            val reprintBookSales = data15.elementAt<Boolean>(0, Boolean::class)
            UpsellDownloadedBooksViewModel(
                getIsSafeModeUnspecifiedOrEnabledUseCase = used15.get(qualifier = null, parameters = null),
                isDraftRebrandingEnabledUseCase = used15.get(qualifier = null, parameters = null),
                savedStateHandle = used15.get(qualifier = null, parameters = null),
                getDownloadedBooksUseCase = used15.get(qualifier = null, parameters = null),
                dispatcherProvider = used15.get(qualifier = null, parameters = null),
                isTablet = reprintBookSales,
                sendLoadedBooksInListAnalyticsUseCase = used15.get(qualifier = null, parameters = null),
                applicationScopeProvider = used15.get(qualifier = null, parameters = null),
                coroutineDispatcherProvider = used15.get(qualifier = null, parameters = null),
                appNavigator = used15.get(qualifier = null, parameters = null),
            )
        }

        else -> {
            // Fallback branch for every kind not matched above: it assembles and returns a new
            // OkHttpClient.
            val used16: Scope = p1 as Scope
            val data16: ParametersHolder = p2 as ParametersHolder
            val networkFoundationModule = networkFoundationModule()
            val builder = OkHttpClient.Builder()
            // The selector is built from the Android application context and supplies both the
            // dispatcher and the connection pool set on the builder below.
            val selector = OkHttpConnectionSettingSelector(
                context = used16.androidApplication(),
            )
            builder.dispatcher(selector.dispatcher)
            builder.connectionPool(selector.connectionPool)
            // OkHttp runs application interceptors in the order they are added, so any
            // interceptors this call adds run before the Sentry ones added in the loop below.
            builder.addDefaultOkhttpParams(
                scope = used16,
            )
            // Each interceptor from the SentryInitializer is added in iteration order, and an
            // empty collection adds none.
            val iterator = (used16.get<SentryInitializer>(qualifier = null,
                parameters = null)).interceptors.iterator()
            while (iterator.hasNext()) {
                builder.addInterceptor(interceptor = iterator.next())
            }
            // The SentryInitializer is resolved a second time to read its nullable event listener,
            // which is set only when present; otherwise the builder keeps OkHttp's default no-op
            // listener.
            val eventListener = used16.get<SentryInitializer>(qualifier = null,
                parameters = null).eventListener
            if (eventListener != null) {
                builder.eventListener(eventListener = eventListener)
            }
            // DNS lookups for this client go through the DnsWithTimeout definition resolved from
            // the scope.
            builder.dns(dns = used16.get<DnsWithTimeout>(qualifier = null,
                parameters = null))
            // A new client is built on each invocation of this branch; sharing one instance
            // depends on how this function is registered.
            builder.build()
        }
    }
}
