/*
 * Routes a single two-argument call to one of many unrelated bodies, chosen by the integer mode
 * fixed when the instance is built. Most modes are Koin definitions that take a scope and a
 * parameters holder and return a new object. Others run composable content through
 * invokeComposable with a Composer and changed flags, save a pane key, or act as small callbacks.
 * Every branch casts both untyped arguments to the types it expects, so a caller must pass the
 * matching pair or get a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKey
import androidx.compose.material3.adaptive.layout.TwoPaneExpansionStateKeyImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeLocalDataSource
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeRemoteDataSource
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeRepositoryImpl
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookcard.domain.analytics.BookCardAnalytics
import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListViewModel
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.collections.domain.GetSelectionsUseCase
import ru.calvovel.android.collections.domain.IsSelectionsNewUiEnabledUseCase
import ru.calvovel.android.collections.domain.LoadMoreSelectionsUseCase
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.collections.ui.selections.fragment.AllSelectionsViewModel
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationInput
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationLayout
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationUiState
import ru.calvovel.android.customdebug.pushgeneration.presentation.previewCallbacks
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.di.provider.PlayerDependencyProviderImpl
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.genres.domain.scenario.GetSubgenreListScenario
import ru.calvovel.android.genres.presentation.ui.fragments.ContentBlockListGenreViewModel
import ru.calvovel.android.homepage.data.repository.TabOpenRepositoryImpl
import ru.calvovel.android.paywall.ui.screens.PaywallErrorLayout
import ru.calvovel.android.playerx.di.buildRenderersFactory
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerToolbar
import ru.calvovel.android.quotes.domain.DislikeQuoteUseCase
import ru.calvovel.android.quotes.domain.GetArtQuotesUseCase
import ru.calvovel.android.quotes.domain.LikeQuoteUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteDislikeUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteLikeUseCase
import ru.calvovel.android.quotes.domain.ShareQuoteUseCase
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannerShimmers
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.strings.R
import ru.calvovel.android.support.data.SupportApi
import ru.calvovel.android.ui.fragments.booklists.base.useCase.StartDownloadInTileScenario

// A composable lambda compiles to Function2<Composer, Int, R>; this runs one from non-composable code.
@Suppress("UNCHECKED_CAST")
private fun <T> invokeComposable(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, changed)

/**
 * The mode is a public field with no range check. Values 0 through 21 select their own branch, and
 * any other value, negative ones included, takes the else branch.
 */
class LambdaDispatcher19(@JvmField val mode: Int) : Function2<Any?, Any?, Any?> {
    // The value of the chosen branch is the result: a built object, a DAO, a key, a Boolean, or
    // Unit for composable and no-op branches.
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (mode) {
        0 -> {
            val scope = arg1 as org.koin.core.scope.Scope
            val params = arg2 as org.koin.core.parameter.ParametersHolder
            // All ten constructor arguments come from the scope by type, in the constructor's
            // order. If any definition is missing, scope.get throws before the view model is
            // built.
            QuotesListViewModel(
                scope.get<androidx.lifecycle.SavedStateHandle>(),
                scope.get<LikeQuoteUseCase>(),
                scope.get<RemoveQuoteLikeUseCase>(),
                scope.get<DislikeQuoteUseCase>(),
                scope.get<RemoveQuoteDislikeUseCase>(),
                scope.get<GetArtQuotesUseCase>(),
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<ShareQuoteUseCase>(),
                scope.get<GetDetailedCardBookInfoFoundationScenario>(),
                scope.get<BookCardAnalytics>()
            )
        }
        1 -> {
            val scope = arg1 as org.koin.core.scope.Scope
            // Resolves the Room database and calls its DAO accessor, so the DAO is tied to
            // whatever database instance the scope supplies.
            scope.get<AppRoomDatabase>().syncedBookDao()
        }
        // Saves a pane key as a two-element list: a type tag, then the saved form or null. A
        // two-pane key yields [1, saved state], and any other key yields [0, null], so a restore
        // must branch on index 0.
        2 -> (arg1 as androidx.compose.runtime.saveable.SaverScope).run { val key = arg2 as PaneExpansionStateKey; listOf(if (key is TwoPaneExpansionStateKeyImpl) 1 else 0, (key as? TwoPaneExpansionStateKeyImpl)?.let { with(TwoPaneExpansionStateKeyImpl.saver()) { save(it) } }) }
        3 -> {
            val scope = arg1 as org.koin.core.scope.Scope
            val params = arg2 as org.koin.core.parameter.ParametersHolder
            // Parameters are read by position, so the caller must pass the root genre id, the
            // subgenre list and the required query parameters in exactly this order. A missing
            // index or a wrong type fails at elementAt rather than later in the view model.
            ContentBlockListGenreViewModel(
                params.elementAt<Long>(0, Long::class),
                params.elementAt<List<ru.calvovel.android.core.models.genre.GenreDomain>>(1, List::class),
                params.elementAt<Map<String, List<String>>>(2, Map::class),
                scope.get<GetSubgenreListScenario>(),
                scope.get<CoroutineDispatcherProvider>()
            )
        }
        4 -> {
            // Both casts run only to enforce the argument types. The branch then returns true
            // whatever the two Links contain.
            arg1 as Links
            arg2 as Links
            true
        }
        5 -> {
            // Takes no dependencies, so each call creates a separate repository instance.
            TabOpenRepositoryImpl()
        }
        6 -> {
            val scope = arg1 as org.koin.core.scope.Scope
            val params = arg2 as org.koin.core.parameter.ParametersHolder
            // The five dependencies are passed by position and must match the constructor's
            // parameter order.
            StartDownloadInTileScenario(scope.get<DownloadBookScenario>(), scope.get<BookViewHolderProvider>(), scope.get<LTBookDownloadManager>(), scope.get<NetworkChecker>(), scope.get<ShouldShowOfflineModeScenario>())
        }
        7 -> {
            // A no-op callback: the Long and ReviewType are cast and the result is Unit.
            arg1 as Long
            arg2 as ReviewType
            Unit
        }
        8 -> {
            val scope = arg1 as org.koin.core.scope.Scope
            val params = arg2 as org.koin.core.parameter.ParametersHolder
            // Builds the repository from its remote and local data sources, passed in that order.
            UserSettingSafeModeRepositoryImpl(scope.get<UserSettingSafeModeRemoteDataSource>(), scope.get<UserSettingSafeModeLocalDataSource>())
        }
        9 -> invokeComposable(arg1 as Composer, arg2 as Int) {
            // remember keeps the same empty lambda across recompositions, so PaywallErrorLayout
            // always gets one stable, do-nothing action.
            val action = remember<() -> Unit> { {} }
            PaywallErrorLayout(action)
        }
        10 -> {
            val scope = arg1 as org.koin.core.scope.Scope
            val params = arg2 as org.koin.core.parameter.ParametersHolder
            // Mixes scope lookups with two positional parameters: index 0 must be a SourceInternal
            // and index 1 a SelectionType, otherwise elementAt fails.
            AllSelectionsViewModel(
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<GetSelectionsUseCase>(),
                scope.get<LoadMoreSelectionsUseCase>(),
                scope.get<IsSelectionsNewUiEnabledUseCase>(),
                scope.get<CollectionNavigator>(),
                params.elementAt<SourceInternal>(0, SourceInternal::class),
                params.elementAt<SelectionType>(1, SelectionType::class)
            )
        }
        11 -> invokeComposable(arg1 as Composer, arg2 as Int) {
            // Fixed sample state: the device id is a placeholder literal, there is no token, it is
            // not a Huawei build, and both push links point at the same homepage deep link.
            PushGenerationLayout(PushGenerationUiState(
                deviceId = "00000000-0000-4000-8000-000000000000",
                fcmToken = null,
                isHuaweiBuild = false,
                input = PushGenerationInput("bookreader://homepage", "bookreader://homepage")
            ), previewCallbacks())
        }
        // Runs an empty composable body, so it emits no UI and returns Unit.
        12 -> invokeComposable(arg1 as Composer, arg2 as Int) {
        }
        13 -> {
            val scope = arg1 as org.koin.core.scope.Scope
            val params = arg2 as org.koin.core.parameter.ParametersHolder
            // The player provider needs only the cover URL generator from the scope.
            PlayerDependencyProviderImpl(scope.get<BookCoverUrlGenerator>())
        }
        14 -> invokeComposable(arg1 as Composer, arg2 as Int) {
            // Draws a 16 dp close icon tinted with the theme's contentPrimary color. The
            // description comes from a string resource, so accessibility services read the
            // localized text.
            Icon(Icons.Filled.Close, stringResource(R.string.close_description), Modifier.size(16.dp), MaterialTheme.colorScheme.contentPrimary)
        }
        15 -> {
            (ComposableSingletonsPlayerToolbar.getMenuIcon() as (Composer, Int) -> Unit)(arg1 as Composer, arg2 as Int)
        }
        16 -> invokeComposable(arg1 as Composer, arg2 as Int) {
            // Returns insets rather than emitting UI. The union takes the larger value on each
            // side, so a 24 top status bar and a 48 bottom navigation bar give top 24 and bottom
            // 48.
            WindowInsets.statusBars.union(WindowInsets.navigationBars)
        }
        17 -> invokeComposable(arg1 as Composer, arg2 as Int) {
            // Leaves 24 dp of empty space below the banner shimmers.
            Box(modifier = Modifier.padding(bottom = 24.dp)) {
                BannerShimmers()
            }
        }
        18 -> invokeComposable(arg1 as Composer, arg2 as Int) {
            // Renders the phone-payment View extension for the mock OTP-input state.
            PurchasePhonePaymentUiState.InputOtp.mock().View()
        }
        19 -> {
            arg1 as Int
            arg2 as ArtSliderTileItem
            // Gets the key from the tile's hubId alone. The Int argument is only cast, so tiles
            // with equal hubId get equal keys.
            arg2.hubId
        }
        20 -> {
            val scope = arg1 as org.koin.core.scope.Scope
            // Looks up the Retrofit instance registered under this qualifier. If nothing is
            // registered with that name, resolution throws before create builds the SupportApi
            // implementation.
            val qualifier = org.koin.core.qualifier.named("default_retrofit")
            scope.get<retrofit2.Retrofit>(qualifier).create(SupportApi::class.java)
        }
        21 -> {
            // Hands the scope and parameters unchanged to buildRenderersFactory and returns its
            // result.
            buildRenderersFactory(arg1 as org.koin.core.scope.Scope, arg2 as org.koin.core.parameter.ParametersHolder)
        }
        else -> {
            // Expects the arguments in the opposite order from mode 19, with the item first and
            // the Int second. It returns Unit.
            arg2 as Int
            arg1 as ArtSliderTileItem
            Unit
        }
    }
}
