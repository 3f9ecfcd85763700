/*
 * Runs a set of numbered two-argument lambda bodies through one Function2 class. Each instance
 * stores a kind, and invoke picks a branch by that number. Many branches are Koin factory bodies:
 * they take a Scope and a ParametersHolder and build an object from scope.get() lookups. Others
 * save pager state, measure intrinsic height, or run one of the private composable lambdas above
 * through invokeComposable, which passes the two arguments on as the Composer and the change
 * flags. Every branch casts its arguments without checks, so the caller must pass the types that
 * its kind expects.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.services.SubscriptionCodesHandlerImpl
import ru.calvovel.android.adultdialog.analytics.SafeModeAnalyticsImpl
import ru.calvovel.android.dravazo.presentation.compose.shortenned.BookShelfSubscriptionPlanItemWithAction
import ru.calvovel.android.dravazo.presentation.compose.shortenned.EasyReadingSubscriptionPlanItemWithAction
import ru.calvovel.android.dravazo.presentation.compose.shortenned.OptimalSubscriptionPlanItemWithAction
import ru.calvovel.android.dravazo.presentation.compose.shortenned.PpdOfferItemWithAction
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeDiscountPriceWithBonusesStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableBothPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFullPriceStub
import ru.calvovel.android.bookcard.presentation.PodcastEpisodesViewModel
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsUiState
import ru.calvovel.android.customdebug.ui.reader.ReaderContentSettingsLayout
import ru.calvovel.android.customdebug.ui.reader.previewCallbacks
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.playerx.di.buildDatabaseProvider
import ru.calvovel.android.remoteconfig.data.datasource.defaultdata.RemoteConfigDefaultProvider
import ru.calvovel.android.sequence.ui.sequence.AboutSequenceScreen
import ru.calvovel.android.sequence.ui.tab.AboutSequenceTabStateHolder
import ru.calvovel.android.shared.homepage.domain.usecase.OpenTabUseCase
import ru.calvovel.android.sync.wrapper.TextBookLauncherWrapperImpl
import ru.calvovel.android.ui.fragments.booklists.base.useCase.TileActionClickScenario
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener.SelectBookListListener
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.SelectableBookListDelegateAdapter
import ru.calvovel.android.strings.R

/**
 * Label composable that reads the download action text from the shared strings resources; kind 4
 * runs it.
 */
private val webtoonDownloadLabel: @Composable () -> Unit = {
    Text(stringResource(R.string.action_download))
}

/**
 * Stacks four offer cards in a scrolling column with 16 dp padding, with 8 dp spacers between the
 * cards. The first card's action is an empty lambda, and the other three use the shared stub
 * callbacks.
 */
private val offerItemsPreview: @Composable () -> Unit = {
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The one-time offer gets an empty second text and a discount-with-bonuses price stub.
        PpdOfferItemWithAction(
            RegularOfferItem.PpdOfferItem(
                "\u041f\u043e\u043a\u0443\u043f\u043a\u0430",
                "",
                createOneTimeDiscountPriceWithBonusesStub(),
            ),
            {},
        )
        LitresSpacer(8.dp)
        // The optimal card and the book-shelf card both use the renewable both-price stub.
        OptimalSubscriptionPlanItemWithAction(
            RegularOfferItem.BuyOptimalShortennedOfferItem(
                "\u0411\u043e\u043b\u044c\u0448\u0430\u044f \u043a\u043e\u043b\u043b\u0435\u043a\u0446\u0438\u044f",
                "\u0414\u043b\u044f \u0442\u0435\u0445, \u043a\u0442\u043e \u0445\u043e\u0447\u0435\u0442 \u043c\u0430\u043a\u0441\u0438\u043c\u0443\u043c: \u0434\u0435\u0442\u0435\u043a\u0442\u0438\u0432\u044b, \u0431\u0438\u0437\u043d\u0435\u0441, \u0441\u0430\u043c\u043e\u0440\u0430\u0437\u0432\u0438\u0442\u0438\u0435 \u0438 \u043f\u043e\u0434\u043a\u0430\u0441\u0442\u044b \u0432 \u043e\u0434\u043d\u043e\u043c \u0442\u0430\u0440\u0438\u0444\u0435.",
                createRenewableBothPriceStub(),
            ),
            ShortennedFlowOfferListCallbacks.shortenedFlowOfferListCallbacksStub,
        )
        LitresSpacer(8.dp)
        // This card takes the full-price stub and uses copy to override its first field with a
        // fixed monthly price label.
        EasyReadingSubscriptionPlanItemWithAction(
            RegularOfferItem.BuyEasyReadingShortennedOfferItem(
                "\u041b\u0451\u0433\u043a\u043e\u0435 \u0447\u0442\u0435\u043d\u0438\u0435",
                "\u0418\u0434\u0435\u0430\u043b\u044c\u043d\u043e \u0434\u043b\u044f \u0432\u0435\u0447\u0435\u0440\u043d\u0435\u0433\u043e \u043e\u0442\u0434\u044b\u0445\u0430: \u0444\u044d\u043d\u0442\u0435\u0437\u0438, \u0440\u043e\u043c\u0430\u043d\u044b, \u0434\u0435\u0442\u0435\u043a\u0442\u0438\u0432\u044b \u0438 \u0434\u0440\u0443\u0433\u0438\u0435 \u043b\u0451\u0433\u043a\u0438\u0435 \u0438\u0441\u0442\u043e\u0440\u0438\u0438 \u043e\u0442 \u043d\u0435\u0437\u0430\u0432\u0438\u0441\u0438\u043c\u044b\u0445 \u0430\u0432\u0442\u043e\u0440\u043e\u0432. ",
                createRenewableFullPriceStub().copy("333\u2009\u20bd \u0432 \u043c\u0435\u0441\u044f\u0446"),
            ),
            ShortennedFlowOfferListCallbacks.shortenedFlowOfferListCallbacksStub,
        )
        LitresSpacer(8.dp)
        BookShelfSubscriptionPlanItemWithAction(
            RegularOfferItem.BuyBookShelfShortennedOfferItem(
                "\u041a\u043d\u0438\u0436\u043d\u0430\u044f \u043f\u043e\u043b\u043a\u0430",
                "\u0414\u043e\u0441\u0442\u0443\u043f \u043a \u043a\u0430\u0442\u0430\u043b\u043e\u0433\u0443 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u0438 \u0432\u0441\u0435\u043c \u0435\u0451 \u043f\u0440\u0435\u0438\u043c\u0443\u0449\u0435\u0441\u0442\u0432\u0430\u043c",
                createRenewableBothPriceStub(),
            ),
            ShortennedFlowOfferListCallbacks.shortenedFlowOfferListCallbacksStub,
        )
    }
}

/**
 * Progress spinner tinted with the theme's secondary color; kind 10 runs it.
 */
private val loadingIndicator: @Composable () -> Unit = {
    CircularProgressIndicator(color = MaterialTheme.colorScheme.secondary)
}

/**
 * Renders the about-sequence screen from a state holder built from the tab title resource, a null
 * second field and an HTML description string; both screen callbacks are empty lambdas.
 */
private val aboutSequencePreview: @Composable () -> Unit = {
    AboutSequenceScreen(
        AboutSequenceTabStateHolder(
            R.string.tab_about_sequence,
            null,
            "<p>\u00ab\u0414\u043e\u0437\u043e\u0440\u044b\u00bb \u2014 \u0441\u0435\u0440\u0438\u044f \u043a\u043d\u0438\u0433 <a href=\"/sergey-lukyanenko/\">\u0421\u0435\u0440\u0433\u0435\u044f \u041b\u0443\u043a\u044c\u044f\u043d\u0435\u043d\u043a\u043e</a> \u0432 <a href=\"/fentezi/gorodskoe-fentezi/\">\u0436\u0430\u043d\u0440\u0435 \u0433\u043e\u0440\u043e\u0434\u0441\u043a\u043e\u0433\u043e \u0444\u044d\u043d\u0442\u0435\u0437\u0438</a> \u043e \u043f\u0430\u0440\u0430\u043b\u043b\u0435\u043b\u044c\u043d\u043e\u043c \u0441\u0443\u043c\u0435\u0440\u0435\u0447\u043d\u043e\u043c \u043c\u0438\u0440\u0435.",
        ),
        {},
        {},
    )
}

/**
 * Returns the navigation-bar insets instead of Unit, so kind 14 hands a WindowInsets value back to
 * its caller.
 */
private val navigationBarsInsets: @Composable () -> WindowInsets = {
    WindowInsets.navigationBars
}

/**
 * Shows the phone-payment view in its loading state, built from the Loading mock.
 */
private val loadingStatePreview: @Composable () -> Unit = {
    PurchasePhonePaymentUiState.Loading.mock().View()
}

/**
 * Reader content settings layout with all four state flags set to true and the preview callbacks.
 */
private val readerContentSettingsPreview: @Composable () -> Unit = {
    ReaderContentSettingsLayout(ReaderContentSettingsUiState(true, true, true, true), previewCallbacks())
}

// Runs a composable lambda with the composer and change flags handed in by the caller.
@Suppress("UNCHECKED_CAST")
private fun <T> invokeComposable(content: @Composable () -> T, composer: Any?, changed: Any?): T =
    (content as (Composer, Int) -> T).invoke(composer as Composer, changed as Int)

/**
 * Chooses its behaviour once, through the kind passed at construction. Kinds 0 to 18 map to the
 * branches below, and any other value falls through to buildDatabaseProvider. For example, kind 19
 * or -1 also builds the database provider.
 */
class DispatchingFunction2(val kind: Int) : Function2<Any?, Any?, Any?> {

    // Selects which of the merged lambda bodies runs.
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Koin factory that resolves all seventeen view-model dependencies from the scope; each
        // get call infers its type from the named constructor parameter.
        0 -> {
            val scope = first as Scope
            // The bare cast throws ClassCastException if the second argument is not a
            // ParametersHolder, even though its value is never read here; the factory branches
            // below repeat this check.
            second as ParametersHolder
            PodcastEpisodesViewModel(
                savedStateHandle = scope.get(),
                loadEpisodesUseCase = scope.get(),
                getPaginatedEpisodesListFlowUseCase = scope.get(),
                coroutineDispatcherProvider = scope.get(),
                episodesCreator = scope.get(),
                loadMoreArtListByUrlUseCase = scope.get(),
                hasMoreArtListByUrlUseCase = scope.get(),
                navigator = scope.get(),
                takeBookScenario = scope.get(),
                bookCardItemsHelper = scope.get(),
                subscribeOnPlayerStateChanged = scope.get(),
                playOrPauseAudioBookScenario = scope.get(),
                getCurrentPlayingMediaIdUseScenario = scope.get(),
                getEpisodesPaginationLoadingStateUseCase = scope.get(),
                getCurrentOperatorSubscriptionScenario = scope.get(),
                getAllSubscriptionsUseCase = scope.get(),
                bookCardDependencyProvider = scope.get(),
            )
        }
        1 -> {
            val scope = first as Scope
            second as ParametersHolder
            // Resolves the Room database from the scope and returns its author-subscription DAO,
            // so the DAO is tied to whatever database instance the scope provides.
            scope.get<AppRoomDatabase>().authorSubscriptionDao()
        }
        // Pager state saver that returns a three-item list: current page, clamped offset fraction
        // and page count. Example: page 3 with offset 0.8 and 10 pages saves [3, 0.5, 10].
        // Clamping to the range -0.5 to 0.5 keeps the saved offset within half a page of the
        // current page. The SaverScope is only type-checked.
        2 -> {
            first as SaverScope
            val pagerState = second as PagerState
            listOf(
                pagerState.currentPage,
                pagerState.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                pagerState.pageCount,
            )
        }
        // Returns the measurable's minimum intrinsic height for the width passed as the second
        // argument; a second argument that is not an Int fails the cast.
        3 -> (first as IntrinsicMeasurable).minIntrinsicHeight(second as Int)
        // Composable kinds cast the first argument to Composer and the second to the Int change
        // flags before they invoke the lambda.
        4 -> invokeComposable(webtoonDownloadLabel, first, second)
        5 -> {
            val scope = first as Scope
            second as ParametersHolder
            // Builds the tab-opening use case from two scope lookups, the tab repository and the
            // dispatcher provider.
            OpenTabUseCase(
                tabOpenRepository = scope.get(),
                coroutineDispatcherProvider = scope.get(),
            )
        }
        6 -> {
            val scope = first as Scope
            second as ParametersHolder
            // All ten use cases and scenarios come from the scope by type; the parameters holder
            // adds nothing.
            TileActionClickScenario(
                addToShelveUseCase = scope.get(),
                setBookCompletionStatusUseCase = scope.get(),
                addToArchiveUiEffectUseCase = scope.get(),
                removeFromArchiveUseCase = scope.get(),
                downloadTileBookScenario = scope.get(),
                deleteBookUseCase = scope.get(),
                toggleFavoriteBookUseCase = scope.get(),
                removeFromShelfUseCase = scope.get(),
                removeFromAllShelvesUseCase = scope.get(),
                excludeRecommendationArtUseCase = scope.get(),
            )
        }
        // Checks that it received a Long and a String, then returns Unit without using either
        // value.
        7 -> {
            first as Long
            second as String
            Unit
        }
        8 -> {
            val scope = first as Scope
            second as ParametersHolder
            // The analytics manager is the only dependency and is resolved from the scope.
            SafeModeAnalyticsImpl(analyticsManager = scope.get())
        }
        9 -> invokeComposable(offerItemsPreview, first, second)
        10 -> invokeComposable(loadingIndicator, first, second)
        11 -> {
            val scope = first as Scope
            second as ParametersHolder
            // Wraps the app configuration provider and the e-book launcher, both resolved from the
            // scope.
            TextBookLauncherWrapperImpl(
                appConfigurationProvider = scope.get(),
                eBookLauncher = scope.get(),
            )
        }
        12 -> {
            first as Scope
            second as ParametersHolder
            // Built with no dependencies; the scope and parameters are only type-checked.
            RemoteConfigDefaultProvider()
        }
        13 -> invokeComposable(aboutSequencePreview, first, second)
        // Unlike the other composable kinds, this one returns a value, namely the insets object.
        14 -> invokeComposable(navigationBarsInsets, first, second)
        15 -> invokeComposable(loadingStatePreview, first, second)
        16 -> {
            val scope = first as Scope
            second as ParametersHolder
            // The current activity provider comes from the scope, not from the call's parameters.
            SubscriptionCodesHandlerImpl(currentActivityProvider = scope.get())
        }
        17 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // Takes the listener from the first positional parameter, so whoever requests this
            // adapter must pass a SelectBookListListener first. The image manager and the
            // dispatcher provider still come from the scope.
            val listener = parameters.component1<SelectBookListListener>()
            SelectableBookListDelegateAdapter(
                imageManager = scope.get(),
                coroutineDispatcherProvider = scope.get(),
                selectBookListListener = listener,
            )
        }
        // Runs the reader content settings composable with the composer and change flags supplied
        // by the caller.
        18 -> invokeComposable(readerContentSettingsPreview, first, second)
        else -> buildDatabaseProvider(first as Scope, second as ParametersHolder)
    }
}
