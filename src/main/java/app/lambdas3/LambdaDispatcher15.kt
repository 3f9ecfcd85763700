/*
 * Bundles several two-argument callbacks into one Function2 whose branch is fixed by the index
 * passed at construction. Some branches take a Koin Scope and ParametersHolder and return a new
 * object, resolving any dependencies from that scope. The others take a Composer and a
 * changed-bits Int, emit UI through it and return Unit. Callers must pass the argument types that
 * match the index, because every branch casts both arguments first and a mismatch throws
 * ClassCastException.
 */
package app.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.ObjectInitCaseFunction1
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.di.callComposable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import ru.calvovel.android.bookcard.domain.generator.review.AppendNewReviewsAction
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.di.playerXServiceDefinition
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.OpenFullSettingsLink
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelector
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.tiles.viewholder.mapper.TopArtsMapper
import ru.calvovel.android.user.mybooks.presentation.observer.MyBooksUpdateObserver
import ru.calvovel.android.utils.ContentLanguageHelper

/**
 * The index is stored once, so each instance always runs the same branch on every call.
 */
class LambdaDispatcher15(private val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The dispatch on index happens on each call, and the branch's last expression becomes the
     * returned Any?.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        0 -> {
            // Both casts run even though neither value is used, so wrong argument types fail here
            // before any object is built.
            p1 as Scope
            p2 as ParametersHolder
            AppendNewReviewsAction()
        }

        1 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            // The repository is resolved with no qualifier and no parameters, so resolution fails
            // if the scope has no unqualified binding of that type.
            LoadMoreArtListByUrlUseCase(scope.get(ArtListPaginationFoundationRepository::class, null, null))
        }

        2 -> {
            p1 as Scope
            p2 as ParametersHolder
            ContentLanguageHelper()
        }

        3 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // With changed = 2, (2 and 3) is 2, so the first argument is false and the second is
            // 0, and the composer may skip. With changed = 3, (3 and 3) is 3, so the first
            // argument is true and the body runs.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The start event is written only while tracing is active, and it is paired with
                // the end event below, so both checks must stay together.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1378607912, changed, -1,
                        "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$ThemeSelectorKt.lambda\$-1378607912.<anonymous> (ThemeSelector.kt:209)"
                    )
                }
                // The background colour comes from LocalLitresReaderColors as provided higher in
                // the tree. Padding follows the background, so the 24.dp inset lies inside the
                // coloured area.
                val modifier = Modifier
                    .background(composer.consume(LocalLitresReaderColors).surface)
                    .padding(24.dp)
                callComposable(composer, 0) {
                Box(modifier, Alignment.TopStart, false) {
                // The theme is fixed to GREY and the callback ignores its argument, so picking a
                // theme here changes nothing.
                val theme = ReaderTheme.GREY
                // On first composition the slot holds Composer.Empty, so a no-op lambda is stored.
                // Later recompositions reuse that same instance instead of handing ThemeSelector a
                // new lambda each time.
                var onThemeSelect = composer.rememberedValue()
                if (onThemeSelect == Composer.Empty) {
                    onThemeSelect = { _: ReaderTheme -> }
                    composer.updateRememberedValue(onThemeSelect)
                }
                // rememberedValue returns Any?, so the stored lambda has to be cast back to its
                // function type.
                @Suppress("UNCHECKED_CAST")
                ThemeSelector(theme, onThemeSelect as (ReaderTheme) -> Unit, false)
                // Closes the box opened above.
                }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When execution is declined, the composer skips this group and keeps what it
                // emitted before.
                composer.skipToGroupEnd()
            }
            // The composable branches produce no value, so they return Unit to satisfy the Any?
            // result.
            Unit
        }

        4 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -537275394, changed, -1,
                        "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$OpenFullSettingsLinkKt.lambda\$-537275394.<anonymous> (OpenFullSettingsLink.kt:44)"
                    )
                }
                // This uses the same remember-once pattern, so OpenFullSettingsLink gets one
                // stable empty click handler across recompositions.
                var onClick = composer.rememberedValue()
                if (onClick == Composer.Empty) {
                    onClick = {}
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                callComposable(composer, 0) { OpenFullSettingsLink(onClick = onClick as () -> Unit) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        5 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2109279256, changed, -1,
                        "ru.calvovel.android.subscription.ui.compose.blocks.ComposableSingletons\$SubscriptionAdvantageBlockKt.lambda\$-2109279256.<anonymous> (SubscriptionAdvantageBlock.kt:142)"
                    )
                }
                val modifier = Modifier.fillMaxSize()
                // ObjectInitCaseFunction1(14) is created only on first composition and then
                // reused. The cast below assumes it is a LazyListScope.() -> Unit.
                var listContent = composer.rememberedValue()
                if (listContent == Composer.Empty) {
                    listContent = ObjectInitCaseFunction1(14)
                    composer.updateRememberedValue(listContent)
                }
                @Suppress("UNCHECKED_CAST")
                callComposable(composer, 0) {
                // The column fills all available space, and its items come entirely from the
                // remembered content function.
                LazyColumn(
                    modifier,
                    content = listContent as LazyListScope.() -> Unit,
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

        6 -> {
            val scope = p1 as Scope
            p2 as ParametersHolder
            // These dependencies are resolved from the scope, while BookShelvesManager and
            // LTBookDownloadManager are passed in directly as objects.
            val readProgressWrapper: ReadProgressDelegatesWrapper =
                scope.get(ReadProgressDelegatesWrapper::class, null, null)
            // The named qualifier selects one specific repository binding, and resolution fails if
            // no binding with that name exists.
            val postponedRepository: PostponedBookListFoundationRepository = scope.get(
                PostponedBookListFoundationRepository::class,
                named("POSTPONED_REPOSITORY_SCOPE_NAME"),
                null
            )
            val dispatcherProvider: CoroutineDispatcherProvider =
                scope.get(CoroutineDispatcherProvider::class, null, null)
            val authProvider: AuthProvider = scope.get(AuthProvider::class, null, null)
            val libraryManagerDependency: LibraryManagerDependency =
                scope.get(LibraryManagerDependency::class, null, null)
            val logger: Logger = scope.get(Logger::class, null, null)
            val purchaseNotifyWrapper: PurchaseNotifyDelegatesWrapper =
                scope.get(PurchaseNotifyDelegatesWrapper::class, null, null)
            val getProxyStateFlowUseCase: GetProxyStateFlowUseCase =
                scope.get(GetProxyStateFlowUseCase::class, null, null)
            // The arguments are positional and differ from the resolution order above:
            // libraryManagerDependency comes before dispatcherProvider. Reordering them must
            // follow the constructor's parameters, not the order of the gets.
            MyBooksUpdateObserver(
                BookShelvesManager,
                readProgressWrapper,
                LTBookDownloadManager,
                postponedRepository,
                authProvider,
                libraryManagerDependency,
                dispatcherProvider,
                logger,
                purchaseNotifyWrapper,
                getProxyStateFlowUseCase
            )
        }

        // This branch hands both cast arguments to playerXServiceDefinition and returns whatever
        // it produces.
        7 -> playerXServiceDefinition(p1 as Scope, p2 as ParametersHolder)
        else -> {
            // The else branch covers index 8 and any other value, including negative ones, so an
            // unexpected index silently builds a TopArtsMapper.
            p1 as Scope
            p2 as ParametersHolder
            TopArtsMapper()
        }
    }
}
