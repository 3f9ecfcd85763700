/*
 * Runs one of twenty-six single-argument behaviours, chosen by the read-only index given at
 * construction; invoke casts its argument to the type that branch expects and returns that
 * branch's result. Most branches receive a Koin Module and fill it with bean definitions. Each
 * definition is built as a BeanDefinition, wrapped in a singleton or factory instance factory,
 * indexed under its primary type, and then optionally bound to extra interface types. The other
 * branches restore saved Compose state, configure a keyframe animation, cancel a coroutine scope,
 * clear one database table, test a tooling group, forward to other handlers, or throw for an
 * unknown navigation key. No mutable state is kept between calls, so instances can be invoked in
 * any order; each Koin branch changes only the Module it is handed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import org.koin.core.module.dsl.new
import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.ObjectInitCaseFunction1
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.data.Group
import androidx.navigation3.runtime.NavKey
import androidx.sqlite.SQLiteConnection

import com.vk.id.internal.auth.AuthActivity

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import app.lambdas3.DefinitionDispatcher10
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds

import ru.calvovel.android.belverex.presentation.minilanding.BelverexMiniLandingFragment
import ru.calvovel.android.belverex.presentation.minilanding.BelverexMiniLandingViewModel
import ru.calvovel.android.book.sync.position.data.prefs.SyncTextAndAudioSharedPreferencesWrapper
import ru.calvovel.android.book.sync.position.data.repository.SyncTextAndAudioRepositoryImpl
import ru.calvovel.android.book.sync.position.di.TextAndAudioSyncModuleTextAndAudioSyncModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalyticsImpl
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioLocalSettingsRepository
import ru.calvovel.android.book.sync.position.domain.repository.SyncTextAndAudioRepository
import ru.calvovel.android.book.sync.position.presentation.viewmodel.LoadSyncedBookViewModel
import ru.calvovel.android.book.sync.position.presentation.viewmodel.TextAndAudioSyncOnboardingViewModel
import ru.calvovel.android.di.genre.SupportGenreModuleSupportGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.foundation.booklist.data.ArtListFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter
import ru.calvovel.android.foundation.booklist.data.MLModelVersionRepositoryImpl
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSourceImpl
import ru.calvovel.android.foundation.booklist.di.FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.foundation.booklist.di.FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.foundation.booklist.di.FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.foundation.booklist.di.FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.foundation.booklist.di.FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.foundation.booklist.di.FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.foundation.booklist.di.FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.foundation.booklist.di.FoundationBookListModuleFoundationBookListModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.foundation.booklist.di.FoundationBookListModuleFoundationBookListModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.GetBookListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase
import ru.calvovel.android.foundation.booklist.domain.GetNextBookInSeriesScenario
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookInArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForBooksFromSequenceUseCase
import ru.calvovel.android.foundation.booklist.domain.IsNewSequenceScreenUiEnabledUseCase
import ru.calvovel.android.foundation.booklist.domain.MLModelVersionRepository
import ru.calvovel.android.genres.model.GenreFragmentProvider
import ru.calvovel.android.network.foundation.utils.AppHeaderInfoProvider
import ru.calvovel.android.network.time.TimeSyncImplModuleTimeSyncImplModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.network.time.TrustedTimeDataSource
import ru.calvovel.android.network.time.data.SntpClient
import ru.calvovel.android.network.time.data.SntpTimeDataSource
import ru.calvovel.android.network.time.di.NetworkTimeModuleNetworkTimeModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.network.time.di.NetworkTimeModuleNetworkTimeModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.network.time.di.NetworkTimeModuleNetworkTimeModuleLambdaInlinedSingleOfClosure0x1
import ru.calvovel.android.network.time.domain.AppConnectionTimeSyncObserver
import ru.calvovel.android.network.time.domain.SyncServerTimeUseCase
import ru.calvovel.android.network.time.domain.TimeSyncRepository
import ru.calvovel.android.network.time.timeSyncImplModule
import ru.calvovel.android.performance.BookCardPerformanceTracerImpl
import ru.calvovel.android.performance.PerfomanceImplModulePerformanceImplModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.performance.PerformanceRepositoryImpl
import ru.calvovel.android.performance.ProfilePerformanceTrackerImpl
import ru.calvovel.android.performance.data.PerformanceRepository
import ru.calvovel.android.performance.domain.BookCardPerformanceTracer
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig
import ru.calvovel.android.playerx.downloader.data.datasource.ChapterDownloadStatesCacheDataSource
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerLayoutKt`
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuViewModel
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData
import ru.calvovel.android.subscription.prolong.dialog.launcher.ProlongationOperatorSubscriptionLauncher
import ru.calvovel.android.utils.redirect.GetGenreUseCaseBlockingUseCase
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

// Shared callback whose behaviour is selected by index: Koin module declarations and small UI callbacks.
internal class IndexedArgumentFunction1(val index: Int) : (Any?) -> Any? {

    /**
     * Ignores the adapter argument and fixes the index at 15, so an object built this way always
     * runs the tooling Group check in branch 15.
     */
    constructor(adapter: ComposeViewAdapter) : this(15)

    /**
     * The argument is cast to the type the selected branch needs, so a wrong-typed value throws. A
     * null argument also fails every non-null cast; only branch 8 casts to a nullable type.
     * Declaration and cast-only branches return Unit, while the others return the value their last
     * expression produces.
     */
    override fun invoke(p: Any?): Any? {
        // Indices 0 to 24 pick the numbered branches. Any other value, including a negative one,
        // falls through to the else branch and is treated as a Module.
        return when (this.index) {
            0 -> {
                // The components are used in a fixed arrangement: v1 and v4 go to l_2 as separate
                // values, while v2 and v3 become the x and y of one Offset. For a vector (1, 2, 3,
                // 4) the call receives 1, 4 and Offset(2, 3).
                val vectorized = p as AnimationVector4D
                val v1 = vectorized.v1
                val v2 = vectorized.v2
                val v3 = vectorized.v3
                val offset = Offset(v2, v3)
                val v4 = vectorized.v4
                // The branch result is whatever l_2 returns.
                l_2(
                    v1,
                    v4,
                    offset
                )
            }

            1 -> {
                // Expects a list whose first two entries are numbers. The first becomes the first
                // visible item index and the second becomes its scroll offset, so [12, 40]
                // restores a grid scrolled 40 pixels into item 12.
                val values = p as List<*>
                // Number.toInt accepts either Int or Long entries. A list with fewer than two
                // entries throws IndexOutOfBoundsException.
                LazyGridState(
                    (values[0] as Number).toInt(),
                    (values[1] as Number).toInt()
                )
            }

            2 -> {
                // The cast is the only work done here: a TextLayoutResult passes and Unit is
                // returned, and anything else throws. Branch 4 behaves the same way.
                p as TextLayoutResult
                Unit
            }

            3 -> {
                // Configures a float keyframe animation by mutating the receiver config. The
                // settings take effect only through that mutation, and the branch itself returns
                // Unit.
                val config = p as KeyframesSpec.KeyframesSpecConfig<Float>
                with(config) {
                    // The duration is set first so that the final keyframe below can reuse it as
                    // its timestamp.
                    durationMillis = 1332
                    // The value is 0 at 666 ms, exactly half of the 1332 ms duration. The easing
                    // given with using applies to the segment that starts at this keyframe, so it
                    // shapes the second half.
                    0.0f at 666 using ProgressIndicatorKt.h
                    // Ends at 290 at 1332 ms, so the second half moves from 0 to 290 over 666 ms.
                    290.0f at durationMillis
                }
                Unit
            }

            4 -> {
                p as TextLayoutResult
                Unit
            }

            5 -> {
                // Fills the given module with definitions for model-version data, book-list use
                // cases and the art-list repository. Each definition follows the same order: build
                // a BeanDefinition, wrap it in an instance factory, index it under its primary
                // type, then, for singletons only, queue eager creation when the module asks for
                // it, and finally add any secondary bindings.
                val module = p as Module
                // This definition lambda is what Koin calls to build the instance when
                // MLModelVersionRepositoryImpl is first requested. It is built from
                // LambdaDispatcher17(2).
                val definition = app.lambdas3.LambdaDispatcher17(2)
                // The root scope qualifier places the bean in Koin's root scope, so it can be
                // resolved from any scope.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Secondary types start empty; the binds call below adds the interface type after
                // indexing.
                val secondaryTypes = emptyList<KClass<*>>()
                // SingleInstanceFactory keeps one instance once it has been created.
                // indexPrimaryType records the factory under MLModelVersionRepositoryImpl with no
                // qualifier, and that record is what lets resolution find the factory.
                val instanceFactory =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier,
                            MLModelVersionRepositoryImpl::class,
                            null,
                            definition,
                            Kind.Singleton,
                            secondaryTypes,
                        )).also { module.indexPrimaryType(it) }
                // When the module is flagged createdAtStart, the singleton is queued so Koin
                // builds it when the module loads rather than on first request. Factories never
                // take this step, since they create a new instance for each request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory)
                }
                // binds adds MLModelVersionRepository as a secondary type and indexes the same
                // factory under it. Requests for the interface and for the implementation then
                // share the one singleton.
                KoinDefinition(module, instanceFactory).binds(arrayOf(MLModelVersionRepository::class))
                // The data source singleton follows the same steps: it is indexed under its
                // implementation class and then bound to MLModelVersionLocalDataSource.
                val definition_1 = app.lambdas3.DefinitionDispatcher10(1)
                val scopeQualifier_1 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_1 = emptyList<KClass<*>>()
                val instanceFactory_1 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_1,
                            MLModelVersionLocalDataSourceImpl::class,
                            null,
                            definition_1,
                            Kind.Singleton,
                            secondaryTypes_1,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_1)
                }
                KoinDefinition(module, instanceFactory_1).binds(arrayOf(MLModelVersionLocalDataSource::class))
                // new(::GetRecommendationsModelVersionUseCase) resolves each constructor parameter
                // with get() from the requesting scope. Each dependency must therefore be declared
                // somewhere Koin can reach, or the request fails at resolution time.
                val definition_2: Definition<GetRecommendationsModelVersionUseCase> = { new(::GetRecommendationsModelVersionUseCase) }
                val scopeQualifier_2 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_2 = emptyList<KClass<*>>()
                // FactoryInstanceFactory builds a fresh use case on every request and caches
                // nothing.
                val instanceFactory_2 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_2,
                            GetRecommendationsModelVersionUseCase::class,
                            null,
                            definition_2,
                            Kind.Factory,
                            secondaryTypes_2,
                        )).also { module.indexPrimaryType(it) }
                // No binding is added, so the use case resolves only by its own class.
                KoinDefinition(module, instanceFactory_2)
                val definition_3 = FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val scopeQualifier_3 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_3 = emptyList<KClass<*>>()
                val instanceFactory_3 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_3,
                            GetUrlForBooksFromSequenceUseCase::class,
                            null,
                            definition_3,
                            Kind.Factory,
                            secondaryTypes_3,
                        )).also { module.indexPrimaryType(it) }
                // onOptions with a null block applies no extra options, so the definition keeps
                // its defaults.
                KoinDefinition(module, instanceFactory_3).onOptions(null)
                val definition_4 = FoundationBookListModuleFoundationBookListModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val scopeQualifier_4 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_4 = emptyList<KClass<*>>()
                val instanceFactory_4 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_4,
                            ArtListFoundationRepositoryImpl::class,
                            null,
                            definition_4,
                            Kind.Singleton,
                            secondaryTypes_4,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_4)
                }
                // bind adds a single secondary type, so this repository can be requested as
                // ArtListFoundationRepository as well as by its own class.
                KoinDefinition(module, instanceFactory_4).bind(ArtListFoundationRepository::class)
                val definition_5 = FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val scopeQualifier_5 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_5 = emptyList<KClass<*>>()
                val instanceFactory_5 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_5,
                            ArtListResponseFilter::class,
                            null,
                            definition_5,
                            Kind.Factory,
                            secondaryTypes_5,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_5).onOptions(null)
                // GetBookListByUrlUseCase is a singleton, unlike the neighbouring use cases. Every
                // request after the first receives the same object.
                val definition_6 = FoundationBookListModuleFoundationBookListModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val scopeQualifier_6 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_6 = emptyList<KClass<*>>()
                val instanceFactory_6 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_6,
                            GetBookListByUrlUseCase::class,
                            null,
                            definition_6,
                            Kind.Singleton,
                            secondaryTypes_6,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_6)
                }
                KoinDefinition(module, instanceFactory_6).onOptions(null)
                val definition_7 = FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val scopeQualifier_7 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_7 = emptyList<KClass<*>>()
                val instanceFactory_7 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_7,
                            GetSingleBookByUrlUseCase::class,
                            null,
                            definition_7,
                            Kind.Factory,
                            secondaryTypes_7,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_7).onOptions(null)
                val definition_8 = FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val scopeQualifier_8 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_8 = emptyList<KClass<*>>()
                val instanceFactory_8 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_8,
                            GetSingleBookInArtListByUrlUseCase::class,
                            null,
                            definition_8,
                            Kind.Factory,
                            secondaryTypes_8,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_8).onOptions(null)
                val definition_9 = FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val scopeQualifier_9 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_9 = emptyList<KClass<*>>()
                val instanceFactory_9 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_9,
                            IsNewSequenceScreenUiEnabledUseCase::class,
                            null,
                            definition_9,
                            Kind.Factory,
                            secondaryTypes_9,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_9).onOptions(null)
                val definition_10 = FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val scopeQualifier_10 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_10 = emptyList<KClass<*>>()
                val instanceFactory_10 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_10,
                            GetBooksFromSequenceUseCase::class,
                            null,
                            definition_10,
                            Kind.Factory,
                            secondaryTypes_10,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_10).onOptions(null)
                val definition_11 = FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val scopeQualifier_11 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_11 = emptyList<KClass<*>>()
                // This last definition is indexed inline without a named factory variable; its
                // effect on the module is the same as that of the earlier ones.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_11,
                            GetNextBookInSeriesScenario::class,
                            null,
                            definition_11,
                            Kind.Factory,
                            secondaryTypes_11,
                        )).also { module.indexPrimaryType(it) })
                // The branch returns Unit; the module has been changed in place.
                Unit
            }

            6 -> {
                val module = p as Module
                // The scope is keyed by the fragment's type. Definitions declared here resolve
                // only inside a scope created for BelverexMiniLandingFragment.
                val qualifier = TypeQualifier(BelverexMiniLandingFragment::class)
                val scopeDsl = ScopeDSL(qualifier, module)
                // The definition built from LambdaDispatcher17(3) produces the view model for this
                // scope.
                val definition_12 = app.lambdas3.LambdaDispatcher17(3)
                // ScopeDSL exposes the module it wraps, so registering through it keeps the
                // definition in the same module as the scope declaration.
                val scopeModule = scopeDsl.module
                // Using the scope's qualifier instead of the root qualifier is what confines this
                // definition to the fragment scope.
                val scopeQualifier_12 = scopeDsl.scopeQualifier
                val secondaryTypes_12 = emptyList<KClass<*>>()
                // This is a factory, so each resolution inside a scope instance creates a new view
                // model.
                val instanceFactory_12 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_12,
                            BelverexMiniLandingViewModel::class,
                            null,
                            definition_12,
                            Kind.Factory,
                            secondaryTypes_12,
                        )).also { scopeModule.indexPrimaryType(it) }
                KoinDefinition(scopeModule, instanceFactory_12)
                // Records the fragment's qualifier among the module's declared scopes, after its
                // definition has been indexed.
                module.scopes.add(qualifier)
                Unit
            }

            7 -> {
                // Passes the Throwable to AuthActivity.k and returns its result.
                AuthActivity.k(p as Throwable)
            }

            8 -> {
                // This is the only nullable cast in invoke: a null scope is skipped and Unit is
                // returned. A non-null scope whose context holds no Job makes cancel throw
                // IllegalStateException.
                val scope = p as CoroutineScope?
                scope?.cancel()
                Unit
            }

            9 -> {
                // Declares three root-scope singletons: SntpTimeDataSource, TrustedTimeDataSource
                // and TimeSyncRepository. None has secondary bindings, so each resolves only by
                // the class named in its definition.
                val module = p as Module
                val definition_13 = TimeSyncImplModuleTimeSyncImplModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val scopeQualifier_13 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_13 = emptyList<KClass<*>>()
                val instanceFactory_13 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_13,
                            SntpTimeDataSource::class,
                            null,
                            definition_13,
                            Kind.Singleton,
                            secondaryTypes_13,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_13)
                }
                KoinDefinition(module, instanceFactory_13).onOptions(null)
                val definition_14 = app.lambdas3.LambdaDispatcher17(5)
                val scopeQualifier_14 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_14 = emptyList<KClass<*>>()
                val instanceFactory_14 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_14,
                            TrustedTimeDataSource::class,
                            null,
                            definition_14,
                            Kind.Singleton,
                            secondaryTypes_14,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_14)
                }
                // TrustedTimeDataSource is indexed under that type directly, with no extra
                // bindings.
                KoinDefinition(module, instanceFactory_14)
                val definition_15 = app.lambdas3.DefinitionDispatcher10(4)
                val scopeQualifier_15 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_15 = emptyList<KClass<*>>()
                val instanceFactory_15 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_15,
                            TimeSyncRepository::class,
                            null,
                            definition_15,
                            Kind.Singleton,
                            secondaryTypes_15,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_15)
                }
                KoinDefinition(module, instanceFactory_15)
                Unit
            }

            10 -> {
                // Declares two factories, SntpClient and SyncServerTimeUseCase, and one singleton,
                // AppConnectionTimeSyncObserver, and then includes timeSyncImplModule.
                val module = p as Module
                val definition_16 = NetworkTimeModuleNetworkTimeModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val scopeQualifier_16 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_16 = emptyList<KClass<*>>()
                val instanceFactory_16 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_16,
                            SntpClient::class,
                            null,
                            definition_16,
                            Kind.Factory,
                            secondaryTypes_16,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_16).onOptions(null)
                val definition_17 = NetworkTimeModuleNetworkTimeModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val scopeQualifier_17 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_17 = emptyList<KClass<*>>()
                val instanceFactory_17 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_17,
                            SyncServerTimeUseCase::class,
                            null,
                            definition_17,
                            Kind.Factory,
                            secondaryTypes_17,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_17).onOptions(null)
                // This options object is created ahead of the definition and is applied below to
                // the observer's BeanDefinition.
                val options = ObjectInitCaseFunction1(3)
                val definition_18 = NetworkTimeModuleNetworkTimeModuleLambdaInlinedSingleOfClosure0x1()
                val scopeQualifier_18 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_18 = emptyList<KClass<*>>()
                val instanceFactory_18 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_18,
                            AppConnectionTimeSyncObserver::class,
                            null,
                            definition_18,
                            Kind.Singleton,
                            secondaryTypes_18,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_18)
                }
                // options(this) runs ObjectInitCaseFunction1(3) with the bean definition as its
                // receiver. It runs after the createdAtStart check above, so that check sees the
                // definition before these options are applied.
                KoinDefinition(module, instanceFactory_18).onOptions { options(this) }
                // includes adds timeSyncImplModule to this module's included modules, so loading
                // this module also loads that module's definitions.
                module.includes(timeSyncImplModule)
                Unit
            }

            11 -> {
                // ReaderMenuViewModel is declared in the root scope, while further definitions go
                // into the scope named by newReaderScopeQualifier.
                val module = p as Module
                val definition_19 = app.lambdas3.LambdaDispatcher17(6)
                val scopeQualifier_19 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_19 = emptyList<KClass<*>>()
                val instanceFactory_19 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_19,
                            ReaderMenuViewModel::class,
                            null,
                            definition_19,
                            Kind.Factory,
                            secondaryTypes_19,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_19)
                // The value of q(5) serves as the block that fills the scope declared under
                // newReaderScopeQualifier.
                module.scope(newReaderScopeQualifier, q(5))
                Unit
            }

            12 -> {
                // Restores a LineHeightStyle from a list whose entries hold alignment, trim and
                // mode, in that order.
                val restore = p as List<*>
                val alignmentValue = restore[0]
                val alignmentSaver = SaversKt.D
                // Each entry follows the same rule. A null entry gives null, and false gives null
                // when the matching saver is null; any other value is passed to the saver's
                // restore. If the saver is null and the value is neither null nor false, the !!
                // throws NullPointerException.
                val alignmentOrNull =
                    if (alignmentValue == false && alignmentSaver == null || alignmentValue == null) {
                        null
                    } else {
                        // The result of restore is cast to the expected part type. If restore
                        // returns null, the !! at construction below throws.
                        alignmentSaver!!.restore(alignmentValue) as LineHeightStyle.Alignment?
                    }
                val trimValue = restore[1]
                val trimSaver = SaversKt.E
                val trimOrNull =
                    if (trimValue == false && trimSaver == null || trimValue == null) {
                        null
                    } else {
                        trimSaver!!.restore(trimValue) as LineHeightStyle.Trim?
                    }
                val modeValue = restore[2]
                val modeSaver = SaversKt.F
                val modeOrNull =
                    if (modeValue == false && modeSaver == null || modeValue == null) {
                        null
                    } else {
                        modeSaver!!.restore(modeValue) as LineHeightStyle.Mode?
                    }
                // All three parts must be non-null, since each !! throws on null. A list such as
                // [null, x, y] therefore cannot be restored.
                LineHeightStyle(
                    alignment = alignmentOrNull!!,
                    trim = trimOrNull!!,
                    mode = modeOrNull!!,
                )
            }

            13 -> {
                // Declares the performance repository as a singleton bound to
                // PerformanceRepository, the book-card tracer as a factory bound to
                // BookCardPerformanceTracer, and the profile tracker as a singleton bound to
                // ProfilePerformanceTracker.
                val module = p as Module
                val definition_21 = app.lambdas3.LambdaDispatcher17(9)
                val scopeQualifier_22 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_22 = emptyList<KClass<*>>()
                val instanceFactory_22 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_22,
                            PerformanceRepositoryImpl::class,
                            null,
                            definition_21,
                            Kind.Singleton,
                            secondaryTypes_22,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_22)
                }
                // A request for PerformanceRepository or for PerformanceRepositoryImpl returns the
                // same cached instance.
                KoinDefinition(module, instanceFactory_22).binds(arrayOf(PerformanceRepository::class))
                val definition_22 = app.lambdas3.DefinitionDispatcher10(6)
                val scopeQualifier_23 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_23 = emptyList<KClass<*>>()
                val instanceFactory_23 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_23,
                            BookCardPerformanceTracerImpl::class,
                            null,
                            definition_22,
                            Kind.Factory,
                            secondaryTypes_23,
                        )).also { module.indexPrimaryType(it) }
                // Because this is a factory, each request for BookCardPerformanceTracer gets a new
                // tracer, while the two singletons in this branch are shared.
                KoinDefinition(module, instanceFactory_23).binds(arrayOf(BookCardPerformanceTracer::class))
                val definition_23 = PerfomanceImplModulePerformanceImplModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val scopeQualifier_24 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_24 = emptyList<KClass<*>>()
                val instanceFactory_24 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_24,
                            ProfilePerformanceTrackerImpl::class,
                            null,
                            definition_23,
                            Kind.Singleton,
                            secondaryTypes_24,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_24)
                }
                KoinDefinition(module, instanceFactory_24).bind(ProfilePerformanceTracker::class)
                Unit
            }

            14 -> {
                // Deletes every row of audio_auto_bookmarks on the given connection; the statement
                // has no WHERE clause.
                val connection = p as SQLiteConnection
                val statement = connection.prepare("DELETE FROM audio_auto_bookmarks")
                try {
                    // A DELETE produces no result rows, so a single step runs it to completion.
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when step throws; the
                    // exception still reaches the caller after the close.
                    statement.close()
                }
                Unit
            }

            15 -> {
                // True when the group itself, or one of its direct "remember" children, matches the adapter's check.
                val group = p as Group
                // A group named remember is not accepted on its own: it goes to the child scan
                // even when ComposeViewAdapter.c accepts it. Any other group is accepted directly
                // when c accepts it, and otherwise its direct children are scanned.
                if (group.name == "remember" || !ComposeViewAdapter.c(group)) {
                    // Only direct children are checked, not deeper descendants. An empty child
                    // list gives false.
                    group.children.any { child ->
                        child.name == "remember" && ComposeViewAdapter.c(child)
                    }
                } else {
                    true
                }
            }

            16 -> {
                // Registers ProlongationOperatorSubscriptionLauncher as a root singleton with no
                // secondary binding.
                val module = p as Module
                val definition_24 = app.lambdas3.LambdaDispatcher17(10)
                val scopeQualifier_25 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_25 = emptyList<KClass<*>>()
                val instanceFactory_26 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_25,
                            ProlongationOperatorSubscriptionLauncher::class,
                            null,
                            definition_24,
                            Kind.Singleton,
                            secondaryTypes_25,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_26)
                }
                KoinDefinition(module, instanceFactory_26)
                Unit
            }

            17 -> {
                // This branch never returns normally: error throws IllegalStateException with a
                // message that joins "Unknown screen " and the key's toString.
                val screen = p as NavKey
                error("Unknown screen " + screen)
            }

            18 -> {
                // Cast-only branch: a String returns Unit, and anything else throws.
                p as String
                Unit
            }

            19 -> {
                // Casts to Int and returns what ChapterDownloadStatesCacheDataSource.handleState
                // returns.
                ChapterDownloadStatesCacheDataSource.handleState(p as Int)
            }

            20 -> {
                // Forwards the price button action type and returns the handler's result.
                `ComposableSingletons$PlayerLayoutKt`.onPriceButtonAction(p as PriceButtonConfig.ActionType)
            }

            21 -> {
                // Same cast-only pattern as branch 18, here for NewestArtData.
                p as NewestArtData
                Unit
            }

            22 -> {
                val item = p as WebtoonItem
                // Returns the runtime class of the item's image rather than its declared type, so
                // subclasses are told apart.
                item.image::class
            }

            23 -> {
                // Declares the text and audio sync definitions. The preferences wrapper, local
                // settings repository and repository implementation are singletons; the two view
                // models and the analytics implementation are factories.
                val module = p as Module
                val definition_25 = app.lambdas3.LambdaDispatcher17(18)
                val scopeQualifier_26 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_26 = emptyList<KClass<*>>()
                val instanceFactory_27 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_26,
                            SyncTextAndAudioSharedPreferencesWrapper::class,
                            null,
                            definition_25,
                            Kind.Singleton,
                            secondaryTypes_26,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_27)
                }
                // The preferences wrapper and the local settings repository carry no secondary
                // types, so each resolves only by its own class.
                KoinDefinition(module, instanceFactory_27)
                val definition_26 = app.lambdas3.DefinitionDispatcher10(16)
                val scopeQualifier_27 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_27 = emptyList<KClass<*>>()
                val instanceFactory_28 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_27,
                            SyncTextAndAudioLocalSettingsRepository::class,
                            null,
                            definition_26,
                            Kind.Singleton,
                            secondaryTypes_27,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_28)
                }
                KoinDefinition(module, instanceFactory_28)
                val definition_27 = TextAndAudioSyncModuleTextAndAudioSyncModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val scopeQualifier_28 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_28 = emptyList<KClass<*>>()
                val instanceFactory_29 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_28,
                            SyncTextAndAudioRepositoryImpl::class,
                            null,
                            definition_27,
                            Kind.Singleton,
                            secondaryTypes_28,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_29)
                }
                // Bound to SyncTextAndAudioRepository, so requests for the interface receive this
                // shared singleton.
                KoinDefinition(module, instanceFactory_29).bind(SyncTextAndAudioRepository::class)
                // Because this is a factory, the constructor parameters are resolved again with
                // get() on every request.
                val definition_28: Definition<TextAndAudioSyncOnboardingViewModel> = { new(::TextAndAudioSyncOnboardingViewModel) }
                val scopeQualifier_29 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_29 = emptyList<KClass<*>>()
                val instanceFactory_30 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_29,
                            TextAndAudioSyncOnboardingViewModel::class,
                            null,
                            definition_28,
                            Kind.Factory,
                            secondaryTypes_29,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_30)
                // LoadSyncedBookViewModel uses a definition built by LambdaDispatcher20(11), and a
                // new view model is created on every request.
                val definition_29 = app.lambdas3.LambdaDispatcher20(11)
                val scopeQualifier_30 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_30 = emptyList<KClass<*>>()
                val instanceFactory_31 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_30,
                            LoadSyncedBookViewModel::class,
                            null,
                            definition_29,
                            Kind.Factory,
                            secondaryTypes_30,
                        )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, instanceFactory_31)
                val definition_30 = app.lambdas3.DefinitionDispatcher11(14)
                val scopeQualifier_31 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_31 = emptyList<KClass<*>>()
                val instanceFactory_32 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_31,
                            TextAudioSyncAnalyticsImpl::class,
                            null,
                            definition_30,
                            Kind.Factory,
                            secondaryTypes_31,
                        )).also { module.indexPrimaryType(it) }
                // Each request for TextAudioSyncAnalytics creates a new
                // TextAudioSyncAnalyticsImpl.
                KoinDefinition(module, instanceFactory_32).binds(arrayOf(TextAudioSyncAnalytics::class))
                Unit
            }

            24 -> {
                // Declares GenreFragmentProvider as a root singleton and
                // GetGenreUseCaseBlockingUseCase as a factory.
                val module = p as Module
                // DefinitionDispatcher10 here is the imported class, the same one branch 5 names
                // with its full package.
                val definition_31 = DefinitionDispatcher10(19)
                val scopeQualifier_32 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_32 = emptyList<KClass<*>>()
                val instanceFactory_33 =
                    SingleInstanceFactory(                        BeanDefinition(
                            scopeQualifier_32,
                            GenreFragmentProvider::class,
                            null,
                            definition_31,
                            Kind.Singleton,
                            secondaryTypes_32,
                        )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(instanceFactory_33)
                }
                KoinDefinition(module, instanceFactory_33)
                val definition_32 = SupportGenreModuleSupportGenreModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val scopeQualifier_33 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_33 = emptyList<KClass<*>>()
                // Indexed inline like the last definition in branch 5; the factory creates a new
                // use case per request.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_33,
                            GetGenreUseCaseBlockingUseCase::class,
                            null,
                            definition_32,
                            Kind.Factory,
                            secondaryTypes_33,
                        )).also { module.indexPrimaryType(it) })
                Unit
            }

            else -> {
                // Reached for every index outside 0 to 24. The argument must be a Module, into
                // which AppHeaderInfoProvider is declared as a root factory with no secondary
                // types.
                val module = p as Module
                val definition_33 = DefinitionDispatcher10(22)
                val scopeQualifier_34 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes_34 = emptyList<KClass<*>>()
                val instanceFactory_35 =
                    FactoryInstanceFactory(                        BeanDefinition(
                            scopeQualifier_34,
                            AppHeaderInfoProvider::class,
                            null,
                            definition_33,
                            Kind.Factory,
                            secondaryTypes_34,
                        )).also { module.indexPrimaryType(it) }
                // With no bind call, the provider resolves only as AppHeaderInfoProvider.
                KoinDefinition(module, instanceFactory_35)
                Unit
            }
        }
    }
}
