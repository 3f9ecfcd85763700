/*
 * Runs one of 23 bodies per call, chosen by an integer index fixed when the object is built, so
 * each instance always runs the same branch. Most branches read the two arguments as a Koin Scope
 * and ParametersHolder, resolve collaborators from the scope and return one new object. Branches 1
 * and 8 read them as a SaverScope plus a state value and return a storable form. Branches 11, 12,
 * 14, 15 and 16 read a Composer and a changed bitmask and draw preview layouts from stub data.
 * Every branch casts its arguments unchecked, so the caller must pass the types that index expects
 * or the cast throws.
 */
package app.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import app.di.callComposable
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.fullName
import ru.calvovel.android.belverex.presentation.minilanding.BelverexMiniLandingViewModel
import ru.calvovel.android.analytics.trackers.FirebaseTracker
import ru.calvovel.android.book.sync.position.data.prefs.SyncTextAndAudioSharedPreferencesWrapper
import ru.calvovel.android.bookcard.domain.generator.review.AddNewRepliesOnExpandAction
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks
import ru.calvovel.android.solnovio.ui.SolnoVioUiState
import ru.calvovel.android.solnovio.ui.layout.SolnoVioDataLayout
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.xmltocompose.CellMiddlePart
import ru.calvovel.android.customdebug.xmltocompose.createSampleArtContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.foundation.booklist.data.MLModelVersionRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.hashing.domain.GetSha256UseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency
import ru.calvovel.android.network.foundation.utils.AppHeaderInfoProvider
import ru.calvovel.android.network.time.TrustedTimeDataSource
import ru.calvovel.android.performance.PerformanceRepositoryImpl
import ru.calvovel.android.performance.sentry.domain.SampleSentryRateRepository
import ru.calvovel.android.playerx.di.createPlayerXServiceDefinition
import ru.calvovel.android.playerx.ui.player.compose.components.ComposableSingletonsPlayerPlaybackSpeedButtonsView
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.fonts.data.FontTypefaceLoader
import ru.calvovel.android.reader.readernew.additional.fonts.di.readerRepoScopeQualifier
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuViewModel
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.OpenFullSettingsLink
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelector
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks
import ru.calvovel.android.subscription.prolong.dialog.launcher.ProlongationOperatorSubscriptionLauncherImpl
import ru.calvovel.android.tiles.viewholder.mapper.CoverMapper
import ru.calvovel.android.tiles.viewholder.model.BookReading
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState
import ru.calvovel.android.tiles.viewholder.model.RemainingContentExtraData
import ru.calvovel.android.user.mybooks.data.helper.RequestSyncHelper
import ru.calvovel.android.support.domain.usecase.GetCountryExtendedUseCase

// Shared body for Koin definitions, savers and composable previews, selected by index
class LambdaDispatcher17(
    val index: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The unchecked-cast warning is suppressed because both arguments arrive as Any? and each
     * branch casts them to the types it needs; a wrong type only shows up as an exception at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The when has an else branch, so any index outside 0 to 21, negative ones included,
        // builds an AppHeaderInfoProvider instead of failing.
        return when (index) {
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Needs no collaborators, so the scope and parameters are cast but not used.
                AddNewRepliesOnExpandAction()
            }
            1 -> {
                val saverScope = p1 as SaverScope
                val state = p2 as LazyGridState
                // Saves the grid position as two ints, the first visible item index and then its
                // scroll offset; for example, item 5 scrolled in by 120 pixels is stored as [5,
                // 120].
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The data source is resolved with no qualifier and no parameters, so the scope
                // must have an unqualified MLModelVersionLocalDataSource definition.
                val ds = scope.get(MLModelVersionLocalDataSource::class, null, null) as MLModelVersionLocalDataSource
                MLModelVersionRepositoryImpl(ds)
            }
            3 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                BelverexMiniLandingViewModel()
            }
            4 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The four constructor arguments are resolved in order: the bridge, the
                // Application from the Koin Android context, the typeface loader, and the
                // CoroutineScope registered under readerRepoScopeQualifier rather than an
                // unqualified one.
                FontRepositoryImpl(
                    scope.get(ReaderBridge::class, null, null) as ReaderBridge,
                    scope.androidApplication(),
                    scope.get(FontTypefaceLoader::class, null, null) as FontTypefaceLoader,
                    scope.get(CoroutineScope::class, readerRepoScopeQualifier, null) as CoroutineScope
                )
            }
            5 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Takes only the Application that Koin holds, so this definition needs
                // androidContext to have been set up.
                TrustedTimeDataSource(scope.androidApplication())
            }
            6 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The bridge must come from the parameters passed at injection time, not from the
                // scope; if none was passed, the error names the full class name of ReaderBridge.
                val bridge = params.getOrNull<ReaderBridge>(ReaderBridge::class) ?: throw DefinitionParameterException("No value found for type '${ReaderBridge::class.fullName}'")
                ReaderMenuViewModel(bridge)
            }
            7 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The lookup key is ArtListPaginationFoundationRepository, but the result is cast
                // to BookFlowFoundationRepository; the instance registered under that key must
                // implement both, and because of erasure only the raw type is checked at runtime.
                RefreshArtListByUrlUseCase(scope.get(ArtListPaginationFoundationRepository::class, null, null) as BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>)
            }
            8 -> {
                val saverScope = p1 as SaverScope
                // The alignment's boxed topRatio float (private in ui-text; read through its unbox-impl).
                LineHeightStyle.Alignment::class.java.getMethod("unbox-impl").invoke(p2 as LineHeightStyle.Alignment) as Float
            }
            9 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // FirebasePerformance comes from its own getInstance singleton rather than from
                // Koin, while the sample-rate repository and configuration provider are resolved
                // from the scope.
                PerformanceRepositoryImpl(
                    FirebasePerformance.getInstance(),
                    scope.get(SampleSentryRateRepository::class, null, null) as SampleSentryRateRepository,
                    scope.get(AppConfigurationProvider::class, null, null) as AppConfigurationProvider
                )
            }
            10 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                ProlongationOperatorSubscriptionLauncherImpl()
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs when (changed and 3) is not 2, or when the composer asks for it
                // anyway; for example, changed 0 or 3 passes true, while changed 2 passes false,
                // which lets the composer skip.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress())
                        // The trace section is opened only while tracing is active and is closed
                        // by the matching traceEventEnd below, so both checks must stay paired.
                        traceEventStart(-1232739342, changed, -1, "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioDataLayoutKt.lambda\$-1232739342.<anonymous> (SolnoVioDataLayout.kt:235)")
                    // The preview draws the data layout from stub state and stub callbacks with
                    // zero content padding.
                    callComposable(composer, 0x180) { SolnoVioDataLayout(
                        SolnoVioUiState.SolnoVioData.stub,
                        SolnoVioCallbacks.stub,
                        PaddingValues(0.dp)
                    ) }
                    if (isTraceInProgress())
                        traceEventEnd()
                }
                else
                    composer.skipToGroupEnd()
                // Composable branches return Unit, since only the side effects on the composer
                // matter.
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule as branch 11: the column is drawn only when the changed bits or
                // the composer require it, and skipToGroupEnd keeps the slot table in step
                // otherwise.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress())
                        traceEventStart(414025628, changed, -1, "ru.calvovel.android.customdebug.xmltocompose.ComposableSingletons\$XmlToComposeArtCellMiddlePartKt.lambda\$414025628.<anonymous> (XmlToComposeArtCellMiddlePart.kt:505)")
                    // The column of both cells, 220.dp wide with 8.dp padding.
                    val modifier = Modifier
                        .width(220.dp)
                        .padding(8.dp)
                    callComposable(composer, 0) { Column(modifier, Arrangement.Top, Alignment.Start) {
                    // The first cell shows a book with no reading progress and no open button,
                    // next to a discount offer.
                    val sampleContent = createSampleArtContent(BookReading.None, OpenButtonState.None, false)
                    val discount = PriceOffer.Discount("199 \u20bd 299 \u20bd", "\u221233%")
                    // The callback is created once and cached in the slot table, so
                    // CellMiddlePart sees a stable argument and can skip.
                    CellMiddlePart(
                        sampleContent,
                        discount,
                        remember { {} }
                    )
                    // Puts 24.dp between the discount cell and the progress cell.
                    LitresSpacer(24.dp)
                    val audio = RemainingContentExtraData.Audio("\u043e\u0441\u0442\u0430\u043b\u043e\u0441\u044c 5 \u0447 30 \u043c\u0438\u043d")
                    // The second cell shows a book at 42.0 percent with the label "42%", audio
                    // remaining data and a Listen button, and no discount, because null is passed
                    // as the offer.
                    val progressContent = createSampleArtContent(
                        BookReading.Progress(false, 42.0f, "42%", audio),
                        OpenButtonState.Listen,
                        true
                    )
                    CellMiddlePart(
                        progressContent,
                        null,
                        remember { {} }
                    )
                    } }
                    if (isTraceInProgress())
                        traceEventEnd()
                }
                else
                    composer.skipToGroupEnd()
                Unit
            }
            13 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                FirebaseTracker(
                    scope.androidApplication(),
                    scope.get(GetSha256UseCase::class, null, null) as GetSha256UseCase,
                    scope.get(Logger::class, null, null) as Logger
                )
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                (ComposableSingletonsPlayerPlaybackSpeedButtonsView.playbackSpeedButtonsLambda as (Composer, Int) -> Unit)(composer, changed)
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule as branch 11, applied to the theme selector preview.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress())
                        traceEventStart(-495277950, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$ThemeSelectorKt.lambda\$-495277950.<anonymous> (ThemeSelector.kt:223)")
                    // The box on the reader surface colour with 24.dp padding; the theme click
                    // callback is remembered once, so each recomposition passes the same instance.
                    callComposable(composer, 0) { Box(
                        Modifier
                            .background(LocalLitresReaderColors.current.surface)
                            .padding(24.dp)
                    ) {
                    // Shows the selector with DARK chosen and false as the last argument.
                    ThemeSelector(
                        ReaderTheme.DARK,
                        remember { { _: ReaderTheme -> } },
                        false
                    )
                    } }
                    if (isTraceInProgress())
                        traceEventEnd()
                }
                else
                    composer.skipToGroupEnd()
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip rule as branch 11, applied to the settings link preview.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress())
                        traceEventStart(800748318, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$OpenFullSettingsLinkKt.lambda\$800748318.<anonymous> (OpenFullSettingsLink.kt:52)")
                    // The click handler is remembered, so the link gets the same no-op instance on
                    // every recomposition.
                    callComposable(composer, 48) { OpenFullSettingsLink(
                        onClick = remember { {} }
                    ) }
                    if (isTraceInProgress())
                        traceEventEnd()
                }
                else
                    composer.skipToGroupEnd()
                Unit
            }
            17 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Only the preferences object is resolved; the parameters are not used.
                RequestSyncHelper(scope.get(LTPreferences::class, null, null) as LTPreferences)
            }
            18 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Builds the wrapper from the Application alone, so each resolution depends only
                // on the Android context.
                SyncTextAndAudioSharedPreferencesWrapper(scope.androidApplication())
            }
            19 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // support.SupportHelper (stands nowhere) = the support module's one no-argument
                // definition, GetCountryExtendedUseCase (its compiled closure 0x4).
                GetCountryExtendedUseCase()
            }
            20 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The only Koin branch that passes both scope and parameters on to another
                // function, so parameters given at injection reach the player service definition.
                createPlayerXServiceDefinition(scope, params)
            }
            21 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Needs nothing from Koin.
                CoverMapper()
            }
            else -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The configuration provider is resolved before the Application and the network
                // dependency, so if it is missing, resolution fails before the other two lookups
                // run.
                val configurationProvider = scope.get(AppConfigurationProvider::class, null, null) as AppConfigurationProvider
                AppHeaderInfoProvider(
                    configurationProvider,
                    scope.androidApplication(),
                    scope.get(NetworkFoundationDependency::class, null, null) as NetworkFoundationDependency
                )
            }
        }
    }
}
