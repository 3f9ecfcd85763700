/*
 * Builds Koin definitions, a lazy grid scroll saver, a captcha dialog launcher and composable
 * content, all behind one two-argument function object whose integer chosen at construction picks
 * the branch that runs. Four composable lambdas are held in private top-level vals, and their
 * branches hand them a Composer and an Int. The other branches resolve dependencies from a Koin
 * Scope to build use cases, a view model, a repository, a coroutine scope or a service provider.
 * Every branch casts both arguments to the types it expects, so a caller must pass arguments that
 * match the selector, or the cast throws.
 */
package app.lambdas3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.authorslist.domain.usecase.GetAuthorsForSequenceScenario
import ru.calvovel.android.authorslist.ui.AuthorsListViewModel
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookcard.domain.usecase.GetBookWithListsAsyncUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoWithDataOriginFoundationScenario
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.coupons.ui.layouts.InputCouponToRedeemBlock
import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaAlertDialog
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.network.foundation.api.FoldersApi
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.playerx.di.playerXServiceDefinition
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelector
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.shared.selvenix.domain.usecases.GetOrResetDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.GetYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.LoadReadBookIdsForCurrentYearUseCase
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.ShelvesService
import ru.calvovel.android.tiles.di.FavoriteSupportProvider
import ru.calvovel.android.user.mybooks.data.repository.MyBooksRepositoryImpl
import ru.calvovel.android.user.mybooks.data.helper.RequestSyncHelper

/**
 * Shows the exit confirmation title of payment processing as text from a string resource, in the
 * title2 style.
 */
private val checkoutExitConfirmationTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(ru.calvovel.android.strings.R.string.payment_processing_exit_confirmation_title),
        style = LitresTextStyles.title2
    )
}

/**
 * Remembered state keeps the typed promo code across recompositions; it starts empty and the
 * action callback does nothing.
 */
private val inputCouponToRedeemBlockPreview: @Composable () -> Unit = {
    val promoCodeText = remember { mutableStateOf("") }
    InputCouponToRedeemBlock(promoCodeText, {})
}

/**
 * The box paints the reader surface colour read from the composition local, then adds 24 dp of
 * padding around the selector.
 */
private val themeSelectorPreview: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(LocalLitresReaderColors.current.surface)
            .padding(24.dp)
    ) {
        // Selects the LIGHT reader theme and passes a no-op callback.
        ThemeSelector(ReaderTheme.LIGHT, {}, false)
    }
}

/**
 * Reads the paste-url label from the url encoder debug module's string resources.
 */
private val pasteUrlLabel: @Composable () -> Unit = {
    Text(stringResource(ru.calvovel.android.customdebug.urlencoder.R.string.paste_url))
}

/**
 * Several two-argument lambdas (Koin definitions, savers and composable content)
 * sharing one class; [ClassName] selects which body runs.
 */
class DefinitionDispatcher8(
    @JvmField val ClassName: Int
) : (Any?, Any?) -> Any? {

    /**
     * Silences warnings for the unchecked casts of the composable lambdas to plain function types
     * in branches 6, 7, 8 and 11.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Selector values 0 to 11 have their own branches; any other value, including a negative
        // one, falls through to else and builds a FavoriteSupportProvider.
        return when (ClassName) {
            0 -> {
                val it = p1 as Scope
                // The parameters are not used here, but the cast still runs, so p2 must still be a
                // ParametersHolder.
                val parameters = p2 as ParametersHolder

                // The use case gets one dependency, the detailed card book info scenario, resolved
                // from the same scope.
                GetBookWithListsAsyncUseCase(
                    it.get<GetDetailedCardBookInfoWithDataOriginFoundationScenario>()
                )
            }
            1 -> {
                val it = p1 as SaverScope
                val state = p2 as LazyGridState

                // Saves the scroll position as the first visible item index followed by its pixel
                // offset, for example index 12 scrolled 40 px gives [12, 40]; the SaverScope is
                // not read.
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            2 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder

                // Each call makes a fresh scope; with SupervisorJob, a failing child coroutine
                // does not cancel its siblings, and work runs on the Default dispatcher.
                CoroutineScope(SupervisorJob() + Dispatchers.Default)
            }
            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder

                // The caller must supply the author id as the first definition parameter, as a
                // Long, for example parametersOf(42L); if it is missing or of another type,
                // resolution fails.
                val authorId = parameters.elementAt<Long>(0, Long::class)
                // The view model gets the author id plus a navigator, a dispatcher provider and
                // the sequence authors scenario, all resolved from the scope that is passing in.
                AuthorsListViewModel(
                    authorId,
                    scope.get<AppNavigator>(),
                    scope.get<CoroutineDispatcherProvider>(),
                    scope.get<GetAuthorsForSequenceScenario>()
                )
            }
            4 -> {
                val it = p1 as Scope
                val parameters = p2 as ParametersHolder

                SubscribeStateArtListUseCase(it.get<ArtListPaginationFoundationRepository>())
            }
            // Реализация лямбды для диалога капчи
            5 -> {
                // The navigation argument is cast but not used; only the context reaches the
                // dialog.
                val navigation = p1 as BaseNavigation
                val context = p2 as Context

                // Передаем объект контекста в конструктор диалога
                YandexCaptchaAlertDialog(context).show()
                // Returns Unit so that this branch also gives invoke a value.
                Unit
            }

            // Composable lambdas compile to functions taking (Composer, Int)
            6 -> { // Equivalent of ComposableSingletons$PurchaseCheckoutScreenKt.lambda$-1414403874
                (checkoutExitConfirmationTitle as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            7 -> { // Equivalent of ComposableSingletons$InputCouponToRedeemBlockKt.lambda$-49179686
                (inputCouponToRedeemBlockPreview as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            8 -> { // Equivalent of ComposableSingletons$ThemeSelectorKt.lambda$-41028723
                (themeSelectorPreview as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            // Builds the my-books repository by resolving each dependency first and then passing
            // them by position.
            9 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder

                val myBooksApi = scope.get<MyBooksApi>()
                // The named qualifier must match the name under which this data source was bound,
                // or resolution fails.
                val localBookDataSource = scope.get<LocalBookFoundationDataSource>(
                    named("LocalBookFoundationDataSource_MyBooks")
                )
                val remoteArtDataSource = scope.get<RemoteArtFoundationDataSource>()
                val bookListManager = scope.get<BookListManager>()
                val bookShelvesManager = scope.get<BookShelvesManager>()
                val bookCoverUrlGenerator = scope.get<BookCoverUrlGenerator>()
                // The shelves service is built here instead of being resolved, so each repository
                // built by this branch gets its own instance wrapping the resolved folders API.
                val shelvesService = ShelvesService(scope.get<FoldersApi>())
                val getArtFilesUseCase = scope.get<GetArtFilesUseCase>()
                val requestSyncHelper = scope.get<RequestSyncHelper>()
                val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
                val getOrResetDailySelveNixUseCase = scope.get<GetOrResetDailySelveNixUseCase>()
                val getYearlySelveNixUseCase = scope.get<GetYearlySelveNixUseCase>()
                val loadReadBookIdsForCurrentYearUseCase = scope.get<LoadReadBookIdsForCurrentYearUseCase>()
                // The arguments are positional: the shelves service goes second, before the local
                // data source, which is not the order in which they were resolved, so any
                // reordering must follow the constructor's parameter list.
                MyBooksRepositoryImpl(
                    myBooksApi,
                    shelvesService,
                    localBookDataSource,
                    remoteArtDataSource,
                    bookListManager,
                    bookShelvesManager,
                    bookCoverUrlGenerator,
                    getArtFilesUseCase,
                    requestSyncHelper,
                    dispatcherProvider,
                    getOrResetDailySelveNixUseCase,
                    getYearlySelveNixUseCase,
                    loadReadBookIdsForCurrentYearUseCase
                )
            }
            // Delegates to the player service definition with the cast scope and parameters, and
            // returns its result unchanged.
            10 -> playerXServiceDefinition(p1 as Scope, p2 as ParametersHolder)
            11 -> { // Equivalent of ComposableSingletons$UrlDecoderScreenKt.lambda$-829996540
                (pasteUrlLabel as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            else -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder

                // The fallback provider needs only the app configuration provider from the scope.
                FavoriteSupportProvider(scope.get<AppConfigurationProvider>())
            }
        }
    }

}
