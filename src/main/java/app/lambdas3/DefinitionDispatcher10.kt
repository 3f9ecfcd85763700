/*
 * Serves as one shared two-argument function whose fixed integer selector chooses among several
 * unrelated jobs. Dependency branches cast the first argument to a Koin Scope, resolve constructor
 * arguments with scope.get, and return the new object. Composable branches cast the arguments to a
 * Composer and its change flags, wrap the body in optional trace events, and return Unit. One
 * branch shows a dialog using the second argument as a Context. Each call rereads the selector, so
 * one instance always takes the same branch, and callers must pass argument types that branch
 * expects or its casts throw ClassCastException.
 */
package app.lambdas3

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.callComposable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.sync.position.data.prefs.SyncTextAndAudioSharedPreferencesWrapper
import ru.calvovel.android.book.sync.position.data.repository.SyncTextAndAudioLocalSettingsRepositoryImpl
import ru.calvovel.android.bookcard.domain.generator.review.GenerateReviewItemsFromResponseAction
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks
import ru.calvovel.android.solnovio.ui.layout.SolnoVioErrorLayout
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.db.room.mlmodelversion.MLModelVersionDao
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.proxy.ProxyScreenArgs
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.di.javaAppKoinModule
import ru.calvovel.android.di.provider.LanguageProviderImpl
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSourceImpl
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.litreslogger.LitresLoggerInternal
import ru.calvovel.android.litreslogger.di.LitresLoggerModuleLitreLoggerModuleLambdaInlinedInjectDefaultClosure0x0x1
import ru.calvovel.android.litreslogger.di.litreLoggerModule
import ru.calvovel.android.network.time.TrustedTimeDataSource
import ru.calvovel.android.network.time.data.SntpTimeDataSource
import ru.calvovel.android.network.time.data.TimeSyncRepositoryImpl
import ru.calvovel.android.network.time.domain.TimeDataSource
import ru.calvovel.android.network.time.timeSyncImplModule
import ru.calvovel.android.performance.BookCardPerformanceTracerImpl
import ru.calvovel.android.performance.data.PerformanceRepository
import ru.calvovel.android.performance.performanceImplModule
import ru.calvovel.android.playerx.di.playerXServiceDefinition
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchBar
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.OpenFullSettingsLink
import ru.calvovel.android.reader.readernew.contract.ReferenceState
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBarOverflowAction
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBar
import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControls
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionBenefitTitleBlock
import ru.calvovel.android.tiles.di.featureTilesModule
import ru.calvovel.android.tiles.viewholder.mapper.PersonInfoMapperImpl
import ru.calvovel.android.tiles.viewholder.mapper.TopArtsMapper
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.navigator.SectionNavigatorImpl
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter
import ru.calvovel.android.vpn.presentation.ProxyUserAlertDialog

/**
 * The selector is fixed at construction and is the only state; values 0 to 17 each have their own
 * branch, and any other value, negative ones included, falls to the else branch.
 */
class DefinitionDispatcher10(val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both parameters are untyped, so each branch casts only what it reads; a wrong type fails at
     * the cast with ClassCastException instead of returning. The return type is non-null Any, so
     * branches with no object to hand back yield Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (selector) {
        // Neither argument is read, and a fresh action is built on every call, so callers never
        // share an instance through this branch.
        0 -> GenerateReviewItemsFromResponseAction()
        1 -> {
            val scope = p1 as Scope
            // Both dependencies come from the same scope passed in p1 and are fetched in the
            // constructor's parameter order, the DAO first and the dispatcher provider second.
            MLModelVersionLocalDataSourceImpl(scope.get<MLModelVersionDao>(), scope.get<CoroutineDispatcherProvider>())
        }
        2 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // (The compiled form touched ComposableSingletons$ReaderTopBarKt here; this version has no such object.)
            // Bit 0 of flags forces execution, and a low pair equal to 0b10 means nothing changed,
            // so shouldExecute may let the body be skipped. When skipped, skipToGroupEnd must run
            // so the composer's slot table stays in step.
            if (composer.shouldExecute((flags and 0b0011) != 0b0010, flags and 0b0001)) {
                // Tracing starts only when a trace is already in progress, and the matching
                // traceEventEnd below is guarded by the same check. For example, flags = 3 gives a
                // low pair of 0b11, which is not 0b10, so shouldExecute receives true and this
                // body runs.
                if (isTraceInProgress()) {
                    traceEventStart(-347493912, flags, -1, "ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons\$ReaderTopBarKt.lambda\$-347493912.<anonymous> (ReaderTopBar.kt:153)")
                }
                // The body runs inside callComposable with the given change bits passed unchanged.
                // The states remembered inside live in this group's slots, so they keep their
                // values across recompositions instead of being reset.
                callComposable(composer, 0b0000_0000_0001_1000_0000_1101_1011_0110) {
                // remember has no keys here, so each holder is created once on first composition
                // and then reused. The two strings are only sample text for the preview.
                val state = remember { mutableStateOf<String?>("Странствия убийцы") }
                val authorState = remember { mutableStateOf<String?>("Робин Хобб") }
                val flagState = remember { mutableStateOf(true) }
                // The state holders are passed rather than their current values. The remembered
                // empty lambda keeps the same instance across recompositions, so it never shows up
                // as a changed argument.
                ReaderTopBar(
                    state,
                    authorState,
                    flagState,
                    remember { {} },
                    // The preview's actions: this version's only top-bar action, the overflow button.
                    actions = { ReaderTopBarOverflowAction(onClick = {}) }
                )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping must still move the composer past this group, or later groups would
                // read the wrong slots.
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // (The compiled form touched ComposableSingletons$ReferenceControlsKt here; this version has no such object.)
            if (composer.shouldExecute((flags and 0b0011) != 0b0010, flags and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(-965871867, flags, -1, "ru.calvovel.android.reader.readernew.ui.components.reference.ComposableSingletons\$ReferenceControlsKt.lambda\$-965871867.<anonymous> (ReferenceControls.kt:273)")
                }
                callComposable(composer, 0b0000_0000_0000_0000_0000_1101_1011_0110) {
                // remember matches values by call position, so this state and the three remembered
                // lambdas below must keep their order; reordering them would hand a stored value
                // to the wrong call on the next recomposition.
                val state = remember { mutableStateOf(ReferenceState(37, 1408, true)) }
                // Remembered no-op callbacks of the preview.
                ReferenceControls(
                    state,
                    remember { {} },
                    remember { {} },
                    remember { {} }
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
        4 -> {
            val scope = p1 as Scope
            timeSyncImplModule // touches the module so its file class is initialized
            // The list holds exactly two sources in a fixed order, the trusted source first and
            // SNTP second; swapping them changes which source the repository sees at each index.
            TimeSyncRepositoryImpl(
                listOf<TimeDataSource>(scope.get<TrustedTimeDataSource>(), scope.get<SntpTimeDataSource>()),
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<TimeUtils>()
            )
        }
        5 -> {
            val scope = p1 as Scope
            // Only one dependency is needed. Each call builds a new use case around whatever
            // repository the scope resolves.
            SubscribeBooksArtListUseCase(scope.get<ArtListPaginationFoundationRepository>())
        }
        6 -> {
            val scope = p1 as Scope
            performanceImplModule // touches the module so its file class is initialized
            // The tracer takes its repository from the scope only after the module reference above
            // has been touched.
            BookCardPerformanceTracerImpl(scope.get<PerformanceRepository>())
        }
        7 -> {
            // Only the second argument is read, as the Context. The dialog is shown as soon as
            // this branch runs, and the branch returns Unit rather than the dialog, so callers
            // cannot keep a handle to it.
            ProxyUserAlertDialog(ProxyScreenArgs(true), p2 as Context).show()
            Unit
        }
        8 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // (The compiled form touched ComposableSingletonsSolnoVioErrorLayoutKt here.)
            if (composer.shouldExecute((flags and 0b0011) != 0b0010, flags and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(1866483810, flags, -1, "ru.calvovel.android.solnovio.ui.layout.ComposableSingletons\$SolnoVioErrorLayoutKt.lambda\$1866483810.<anonymous> (SolnoVioErrorLayout.kt:99)")
                }
                // The layout gets zero padding and the reload handler taken from the stub
                // callbacks, so pressing reload in this preview runs whatever that stub holds.
                callComposable(composer, 0b0000_0000_0000_0000_0000_0000_0000_0110) { SolnoVioErrorLayout(
                    PaddingValues(0.dp),
                    SolnoVioCallbacks.stub.pageCallbacks.onReloadClick
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            // Neither argument is read. The provider needs no dependencies and is built fresh on
            // each call.
            javaAppKoinModule // touches the module so its file class is initialized
            LanguageProviderImpl()
        }
        10 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // (The compiled form touched ComposableSingletons$RedeemCouponScreenKt here; this version has no such object.)
            if (composer.shouldExecute((flags and 0b0011) != 0b0010, flags and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(-2003834369, flags, -1, "ru.calvovel.android.features.coupons.ui.layouts.ComposableSingletons\$RedeemCouponScreenKt.lambda\$-2003834369.<anonymous> (RedeemCouponScreen.kt:85)")
                }
                // The text is looked up through stringResource on each composition, so it follows
                // the current configuration. The style copies title3 and overrides only the weight
                // and the 24 sp line height, keeping every other property.
                callComposable(composer, 0) { Text(
                    stringResource(R.string.redeem_coupon_promocodes),
                    color = MaterialTheme.colorScheme.contentPrimary,
                    style = LitresTextStyles.title3.copy(fontWeight = FontWeight.Medium, lineHeight = 24.sp)
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // (The compiled form touched ComposableSingletons$ReaderSearchBarKt here; this version has no such object.)
            if (composer.shouldExecute((flags and 0b0011) != 0b0010, flags and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1755232133, flags, -1, "ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons\$ReaderSearchBarKt.lambda\$-1755232133.<anonymous> (ReaderSearchBar.kt:127)")
                }
                // The bar renders with an empty query. Both callbacks are remembered no-ops, so
                // they keep the same instances across recompositions and never count as changed
                // arguments.
                callComposable(composer, 0b0000_0000_0000_0000_0000_0001_1011_0110) { ReaderSearchBar(query = "", onValueChange = remember { { _: String -> } }, onCancel = remember { {} }) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val scope = p1 as Scope
            litreLoggerModule // touches the module so its file class is initialized
            // The first argument is a lazy value in SYNCHRONIZED mode. Its closure runs at most
            // once, on the first read of value, under a lock, so concurrent first reads share one
            // result. The scope is captured and used only then, not while the logger is being
            // built.
            LitresLoggerInternal(
                lazy(LazyThreadSafetyMode.SYNCHRONIZED, LitresLoggerModuleLitreLoggerModuleLambdaInlinedInjectDefaultClosure0x0x1(scope, null, null)),
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<AppConfigurationProvider>()
            )
        }
        13 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // (The compiled form touched ComposableSingletons$OpenFullSettingsLinkKt here; this version has no such object.)
            if (composer.shouldExecute((flags and 0b0011) != 0b0010, flags and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(1447068277, flags, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$OpenFullSettingsLinkKt.lambda\$1447068277.<anonymous> (OpenFullSettingsLink.kt:60)")
                }
                // The first argument, the modifier, keeps its default.
                callComposable(composer, 0b0000_0000_0000_0000_0000_0000_0011_0000) { OpenFullSettingsLink(onClick = remember { {} }) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // (The compiled form touched ComposableSingletons$SubscriptionBenefitTitleBlockKt here; this version has no such object.)
            if (composer.shouldExecute((flags and 0b0011) != 0b0010, flags and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(-787631880, flags, -1, "ru.calvovel.android.subscription.ui.compose.blocks.ComposableSingletons\$SubscriptionBenefitTitleBlockKt.lambda\$-787631880.<anonymous> (SubscriptionBenefitTitleBlock.kt:44)")
                }
                // The first parameter, the modifier, keeps its default.
                callComposable(composer, 0) { SubscriptionBenefitTitleBlock() }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val scope = p1 as Scope
            // All four dependencies come from the same scope, in constructor order; a missing
            // definition for any of them stops construction at that get call.
            SectionNavigatorImpl(
                scope.get<NavigatorProvider>(),
                scope.get<MyBooksScreenRouter>(),
                scope.get<MyBooksAnalytic>(),
                scope.get<TileAnalytics>()
            )
        }
        16 -> {
            val scope = p1 as Scope
            // The repository receives only the preferences wrapper; each call builds a new
            // instance around whatever wrapper the scope resolves.
            SyncTextAndAudioLocalSettingsRepositoryImpl(scope.get<SyncTextAndAudioSharedPreferencesWrapper>())
        }
        17 -> {
            // All the work is delegated: both arguments are cast, the parameters holder is
            // forwarded unchanged, and the definition's result is returned as is.
            playerXServiceDefinition(p1 as Scope, p2 as ParametersHolder)
        }
        else -> {
            // Any selector not matched above ends up here, so an out-of-range value still returns
            // a mapper and does not throw.
            val scope = p1 as Scope
            featureTilesModule // touches the module so its file class is initialized
            PersonInfoMapperImpl(scope.get<TopArtsMapper>())
        }
    }
}
