/*
 * Bundles many unrelated lambda bodies into one class whose invoke picks a body by the integer
 * lambdaId fixed at construction. Koin definition bodies cast the first argument to Scope, pull
 * dependencies with get and return the built object. Preview bodies hand both arguments to
 * renderComposable, which runs the content with the given Composer and changed flags. The id must
 * match the kind of arguments the caller supplies, because each branch casts without checking. Any
 * id with no branch of its own falls through to the Retrofit builder at the end.
 */
package app.di

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit
import ru.calvovel.android.belverex.GooglePlaySubscriptionMiddleware
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.subscription.IsSubscriptionChangedUseCase
import ru.calvovel.android.account.domain.subscription.UpdateUserSubscriptionsScenario
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.ralvano.root.RalvaNoScopeHolder
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.book.options.domain.IsBookMarkAsReadUseCase
import ru.calvovel.android.book.options.presentation.ui.compose.BookOptionEreaderPromoLayout
import ru.calvovel.android.bookmark.domain.webtoon.usecase.StartAutoBookmarkSyncWorkerUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.checkout.core.domain.PurchaseProcessEffectHandler
import ru.calvovel.android.checkout.core.domain.PurchaseProcessReducer
import ru.calvovel.android.checkout.core.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.core.domain.PurchaseProcessStateHandlerImpl
import ru.calvovel.android.checkout.core.domain.analyticsWrapper
import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher
import ru.calvovel.android.checkout.core.domain.saveStateWrapper
import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel
import ru.calvovel.android.checkout.core.presentation.compose.common.view.View
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.stories.StoryDao
import ru.calvovel.android.core.db.room.stories.StoryElementsDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.coupons.ui.components.RedeemedSubscriptionItem
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.network.foundation.api.StoryApi
import ru.calvovel.android.network.foundation.utils.UiLangProvider
import ru.calvovel.android.playerx.data.repository.PlayerXDataRepositoryImpl
import ru.calvovel.android.purchases.analytics.PurchaseAnalytics
import ru.calvovel.android.quotes.domain.GetRandomQuotesUseCase
import ru.calvovel.android.quotes.domain.QuotesRepository
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteCard
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.createPreviewModel
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.softhardupdate.R
import ru.calvovel.android.stories.data.StoriesRepositoryImpl
import ru.calvovel.android.stories.domain.StoryPreloadUtil
import ru.calvovel.android.subscription.belverex.domain.usecase.GetCurrentBelverexUseCase
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationState
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationType
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationCallbacks
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayout
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.RemoveFromShelfUseCase
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Two-argument function whose work is chosen by [lambdaId]: Koin definitions
 * (scope, parameters), a scroll state saver and Compose preview contents (composer, changed flags).
 */
class CongratulationBlockViewUpdateScope(@JvmField val lambdaId: Int) : (Any?, Any?) -> Any? {

    /**
     * Dispatch happens on every call, so one instance always runs the same branch. Branches 3, 7,
     * 10, 11 and 19 ignore both arguments. Definition branches ignore p2, and preview branches
     * pass p1 and p2 straight to renderComposable. A mismatched pairing, such as a definition id
     * given a Composer, fails with a ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (lambdaId) {
        0 -> {
            // Koin's get throws if AppRoomDatabase has no definition in this scope, so that
            // definition must be declared too.
            val scope = p1 as Scope
            scope.get<AppRoomDatabase>().bookShelfDao()
        }
        1 -> {
            // Only the scroll position is returned. The first argument is never read, and nothing
            // else about the ScrollState is kept.
            val state = p2 as ScrollState
            state.value
        }
        // Shows four RedeemedSubscriptionItem calls stacked with 8.dp spacers. The third argument
        // is set only on the third item (30), and the fourth argument only on the last item
        // (123.0f), so each nullable input appears once.
        2 -> renderComposable(p1, p2) {
            Column {
                RedeemedSubscriptionItem(true, true, null, null) {}
                LitresSpacer(8.dp)
                RedeemedSubscriptionItem(true, false, null, null) {}
                LitresSpacer(8.dp)
                RedeemedSubscriptionItem(true, false, 30, null) {}
                LitresSpacer(8.dp)
                RedeemedSubscriptionItem(true, false, null, 123.0f) {}
            }
        }
        3 -> RalvaNoScopeHolder()
        4 -> {
            // The repository is looked up under the ArtListPaginationFoundationRepository type,
            // and that definition must exist in the scope.
            val scope = p1 as Scope
            RefreshArtListByUrlUseCase(scope.get<ArtListPaginationFoundationRepository>() as BookFlowFoundationRepository<MiniBookDomain>)
        }
        5 -> {
            val scope = p1 as Scope
            RemoveFromShelfUseCase(scope.get<BookShelvesManager>(), scope.get<AnalyticManager>())
        }
        6 -> {
            val scope = p1 as Scope
            // IsSubscriptionChangedUseCase is created directly on each call. The other three
            // collaborators are resolved from the scope.
            UpdateUserSubscriptionsScenario(
                IsSubscriptionChangedUseCase(),
                scope.get<FullUpdateUserUseCase>(),
                scope.get<UserNotifyProvider>(),
                scope.get<GetUserCredentialsUseCase>()
            )
        }
        7 -> IsBookMarkAsReadUseCase()
        // Renders the snackbar error model's mock through its View extension.
        8 -> renderComposable(p1, p2) {
            ErrorUiModel.Snackbar.mock().View()
        }
        9 -> {
            val scope = p1 as Scope
            AuthSecondsLeftUseCase(scope.get<CurrentTimeProvider>())
        }
        // The result comes from DatabaseHelper's own accessor, not from the Koin scope.
        10 -> DatabaseHelper.getInstance()
        11 -> Unit
        12 -> renderComposable(p1, p2) {
            // The first argument is the quote text, and the second is passed as null.
            val model: QuoteUiModel = createPreviewModel(
                "\u0426\u0438\u0442\u0430\u0442\u0430 \u0431\u0435\u0437 \u0437\u0430\u043c\u0435\u0442\u043a\u0438 \u2014 \u043a\u043e\u0440\u043e\u0442\u043a\u0438\u0439 \u0432\u044b\u0434\u0435\u043b\u0435\u043d\u043d\u044b\u0439 \u0444\u0440\u0430\u0433\u043c\u0435\u043d\u0442",
                null
            )
            // The boolean is false, and all six callbacks are empty lambdas, so the card does not
            // react to interaction in this preview.
            QuoteCard(model, false, {}, {}, {}, {}, {}, {})
        }
        13 -> renderComposable(p1, p2) {
            // Background is applied before padding, so the surface colour also fills the 32.dp
            // padding around the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalLitresReaderColors.current.surface)
                    .padding(32.dp)
            ) {
                // The card gets its own 16.dp padding and an empty content lambda, so only its
                // frame and title text show.
                SectionCard(
                    Modifier.padding(16.dp),
                    "\u0412\u043d\u0435\u0448\u043d\u0438\u0439 \u0432\u0438\u0434"
                ) {}
            }
        }
        14 -> {
            val scope = p1 as Scope
            val storyDao = scope.get<StoryDao>()
            val storyElementsDao = scope.get<StoryElementsDao>()
            val preferences = scope.get<LTPreferences>()
            val timeUtils = scope.get<TimeUtils>()
            // TimeUnit converts 4 hours to 4 × 3,600,000 = 14,400,000 milliseconds, which is
            // passed as the fifth constructor argument.
            val fourHoursInMillis = TimeUnit.HOURS.toMillis(4L)
            val preloadUtil = scope.get<StoryPreloadUtil>()
            val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
            val storyApi = scope.get<StoryApi>()
            // Arguments are positional, so timeUtils goes before preferences here, the reverse of
            // the order they were fetched in.
            StoriesRepositoryImpl(
                storyDao,
                storyElementsDao,
                timeUtils,
                preferences,
                fourHoursInMillis,
                preloadUtil,
                dispatcherProvider,
                storyApi
            )
        }
        15 -> renderComposable(p1, p2) {
            // The callbacks are three empty lambdas. The state pairs the SUBSCRIPTION type with a
            // date string and the price 399.0f.
            PurchaseCongratulationLayout(
                PurchaseCongratulationCallbacks({}, {}, {}),
                PurchaseCongratulationState.Data.Subscription(
                    PurchaseCongratulationType.SUBSCRIPTION,
                    "31 \u044f\u043d\u0432\u0430\u0440\u044f 2025",
                    399.0f
                )
            )
        }
        16 -> renderComposable(p1, p2) {
            BookOptionEreaderPromoLayout()
        }
        17 -> {
            val scope = p1 as Scope
            GetRandomQuotesUseCase(scope.get<QuotesRepository>())
        }
        18 -> {
            val scope = p1 as Scope
            // The qualifier selects a specific StateHandlerScope definition, so an unqualified
            // StateHandlerScope would not be found here. The same scope instance is passed to the
            // base handler and to both wrappers below.
            val stateHandlerScope = scope.get<StateHandlerScope>(StringQualifier("CHECKOUT_STATE_HANDLER_SCOPE"))
            val effectHandler = scope.get<PurchaseProcessEffectHandler>()
            val reducer = scope.get<PurchaseProcessReducer>()
            val logger = scope.get<StateHandlerLogger>()
            // The handler is built in layers: the reducer, effect handler, logger and scope form
            // the base, analyticsWrapper adds the analytics dependencies around it, and
            // saveStateWrapper wraps that result. The value this branch returns is the outermost
            // wrapper.
            val stateHandler: PurchaseProcessStateHandler =
                PurchaseProcessStateHandlerImpl(reducer, effectHandler, logger, stateHandlerScope).analyticsWrapper(
                    scope.get<AppAnalytics>(),
                    scope.get<AnalyticManager>(),
                    scope.get<PurchaseAnalytics>(),
                    scope.get<SubscriptionAnalytics>(),
                    scope.get<LitresSubscriptionAnalytics>(),
                    stateHandlerScope,
                    scope.get<ApplicationScopeProvider>(),
                    scope.get<GetCurrentBelverexUseCase>(),
                    scope.get<GetLitresSubscriptionUseCase>(),
                    scope.get<OrderPaymentCompletedPublisher>(),
                    scope.get<UiLangProvider>()
                )
            val repository = scope.get<SavePaymentStateRepository>()
            // The logger is requested from the scope a second time rather than reusing logger.
            // Whether both references are the same object depends on how StateHandlerLogger is
            // defined.
            stateHandler.saveStateWrapper(scope.get<StateHandlerLogger>(), stateHandlerScope, repository)
        }
        19 -> GooglePlaySubscriptionMiddleware()
        20 -> {
            val scope = p1 as Scope
            // The use case receives the Application from Koin's android context, so this
            // definition works only when Koin was started with androidContext.
            StartAutoBookmarkSyncWorkerUseCase(scope.androidApplication())
        }
        // The player data module's PlayerXData repository definition.
        21 -> {
            val scope = p1 as Scope
            // All four constructor arguments are inferred from the parameter types, so each of
            // those types needs a definition in the scope.
            PlayerXDataRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get())
        }
        22 -> renderComposable(p1, p2) {
            // The icon is 46.dp square with 11.dp padding on each side, leaving 46 − 2 × 11 =
            // 24.dp for the vector. The circle background is applied before the padding, so it
            // spans the full 46.dp.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_soft_update_refresh),
                contentDescription = null,
                modifier = Modifier
                    .size(46.dp)
                    .background(Color(0xFFA9DA16), CircleShape)
                    .padding(11.dp),
                tint = Color.White
            )
        }
        else -> {
            // Reached for lambdaId 23 and above and for any negative id. Every such id builds a
            // new Retrofit instance.
            val scope = p1 as Scope
            // The base URL ends with a slash, which Retrofit's builder requires. The OkHttpClient
            // and converter factory both come from the scope, so build fails at resolution if
            // either is undefined.
            Retrofit.Builder()
                .baseUrl("https://api.bookstore.example/")
                .client(scope.get<OkHttpClient>())
                .addConverterFactory(scope.get<Converter.Factory>())
                .build()
        }
    }
}

// Composable lambdas are compiled to (Composer, Int) -> Unit, so the content can be run with the given composer.
@Suppress("UNCHECKED_CAST")
private fun renderComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
