@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import app.di.ReaderBarsState
import org.koin.core.module.dsl.new
import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.material3.TrueOrListSerializerSupplier
import androidx.compose.material3.ConstantSupplierLambda
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.defer

import app.lambdas3.DefinitionDispatcher2
import definitions.DefinitionRegistrar
import app.di.DefinitionDispatcher as LambdaDispatcher4
import app.lambdas3.SwitchLambda
import app.lambdas3.SwitchingLambda
import app.di.DispatchingFunction2
import app.di.DispatchingLambda
import app.di.LambdaDispatcher3
import app.di.LambdaDispatcher5
import app.di.ModuleBindings
import app.ui.item.ScopedDefinitionDispatcher
import app.lambdas2.SerializerSingletonInitializer
import app.serializers.LazySerializerSupplier
import app.serializers.SerializerProvider

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.onClose

import ru.calvovel.android.belverex.domain.usecases.GetBelverexDiscountUseCase
import ru.calvovel.android.belverex.management.di.BelverexManagementModuleBelverexManagementModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.belverex.management.di.BelverexManagementModuleBelverexManagementModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.belverex.management.presentation.BelverexManagementViewModel
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.downloadedbook.data.DownloadedBookIdsDataSource
import ru.calvovel.android.downloadedbook.data.DownloadedBookIdsRepositoryImpl
import ru.calvovel.android.downloadedbook.data.DownloadedBookMapper
import ru.calvovel.android.downloadedbook.di.DownloadedbookModuleDownloadedBookModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.downloadedbook.di.DownloadedbookModuleDownloadedBookModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.downloadedbook.di.DownloadedbookModuleDownloadedBookModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.downloadedbook.di.DownloadedbookModuleDownloadedBookModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.downloadedbook.di.DownloadedbookModuleDownloadedBookModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.downloadedbook.domain.DeleteDownloadedBooksUseCase
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.contract.ReaderState
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.analytics.SelveNixAnalyticsImpl
import ru.calvovel.android.selvenix.core.handlers.SelveNixEffectHandler
import ru.calvovel.android.selvenix.core.handlers.SelveNixEffectHandlerImpl
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.core.logger.SelveNixStateHandlerLogger
import ru.calvovel.android.selvenix.core.reducer.SelveNixDomainReducer
import ru.calvovel.android.selvenix.core.reducer.SelveNixReducer
import ru.calvovel.android.selvenix.data.helper.SelveNixSyncHelper
import ru.calvovel.android.selvenix.data.repository.SelveNixRepositoryImpl
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x17
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x18
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x19
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.selvenix.di.SelveNixModuleSelveNixModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.selvenix.domain.scenario.GetFinishedBooksInCurrentYearScenario
import ru.calvovel.android.selvenix.domain.scenario.GetLastBookInReaderOrAudioBookInPlayerScenario
import ru.calvovel.android.selvenix.domain.usecase.InsertSelveNixUseCase
import ru.calvovel.android.selvenix.domain.usecase.UpdateDailySelveNixUseCase
import ru.calvovel.android.selvenix.domain.usecase.UpdateYearlySelveNixUseCase
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.SelveNixDailyBlockDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.SelveNixYearlyBlockDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.factory.SelveNixFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.ui.fragment.SelveNixFragment
import ru.calvovel.android.selvenix.presentation.ui.utils.SetSelveNixUtil
import ru.calvovel.android.selvenix.presentation.viewmodel.SelveNixViewModel
import ru.calvovel.android.selvenix.redesign.domain.GetIsWithBonusConditionUseCase
import ru.calvovel.android.selvenix.redesign.domain.GetSelveNixConditionUseCase
import ru.calvovel.android.selvenix.redesign.ui.RedesignSelveNixViewModel
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository
import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressDailySelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressYearlySelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.scenario.ResetSelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.usecases.GetOrResetDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.GetYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IncreaseProgressDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IncreaseProgressYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.LoadReadBookIdsForCurrentYearUseCase
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/** Several one-argument lambdas in one class; [a] selects which body runs. */
class MergedBodyFunction1(
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on a. Each branch casts p1 to the type it expects, so a wrong argument type
     * throws ClassCastException rather than being ignored. Branches that only cast still return
     * Unit, which keeps the Function1<Any?, Any?> contract for callers that discard the result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // Marks the node as a password field for autofill. This branch is a side effect only
            // and returns Unit.
            0 -> {
                (p1 as SemanticsPropertyReceiver).contentType = ContentType.Password
                Unit
            }
            1 -> {
                (p1 as SwitchableArtSliderTabContent).id
            }
            // Registers two factory definitions in the root scope. The view model factory is
            // wrapped in KoinDefinition with no options, and the discount use case goes through a
            // separate helper with a null qualifier.
            2 -> {
                val module = p1 as Module
                val factoryKind = Kind.Factory
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, BelverexManagementViewModel::class, null, BelverexManagementModuleBelverexManagementModuleLambdaInlinedViewModelOfDefaultClosure0x1(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, viewModelFactory).onOptions(null)
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(ScopeRegistry.rootScopeQualifier, GetBelverexDiscountUseCase::class, null, BelverexManagementModuleBelverexManagementModuleLambdaInlinedFactoryOfDefaultClosure0x1(), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                Unit
            }
            3 -> {
                val module = p1 as Module
                val singletonKind = Kind.Singleton
                val dataSourceFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadedBookIdsDataSource::class, null, DownloadedbookModuleDownloadedBookModuleLambdaInlinedSingleOfDefaultClosure0x1(), singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                // A singleton in a module marked created-at-start is queued for eager creation.
                // Skipping this would make it lazy even though the module asked for eager start.
                // Factory definitions below never take this step because they are rebuilt on every
                // request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(dataSourceFactory)
                }
                KoinDefinition(module, dataSourceFactory).onOptions(null)
                val repositoryFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadedBookIdsRepositoryImpl::class, null, DownloadedbookModuleDownloadedBookModuleLambdaInlinedSingleOfDefaultClosure0x2(), singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // The repository is registered under its implementation class and also bound to
                // DownloadedBookIdsRepository, so callers asking for the interface get the same
                // singleton.
                KoinDefinition(module, repositoryFactory).bind(DownloadedBookIdsRepository::class)
                val factoryKind = Kind.Factory
                val mapperFactory = FactoryInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadedBookMapper::class, null, DownloadedbookModuleDownloadedBookModuleLambdaInlinedFactoryOfDefaultClosure0x1(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, mapperFactory).onOptions(null)
                val deleteFactory = FactoryInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, DeleteDownloadedBooksUseCase::class, null, DownloadedbookModuleDownloadedBookModuleLambdaInlinedFactoryOfDefaultClosure0x2(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, deleteFactory).onOptions(null)
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(ScopeRegistry.rootScopeQualifier, GetDownloadedBookIdsInfoUseCase::class, null, DownloadedbookModuleDownloadedBookModuleLambdaInlinedFactoryOfDefaultClosure0x3(), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                Unit
            }
            // Declares the five elements of the JSON element descriptor in a fixed order; element
            // indices follow this call order, so reordering changes the index each name maps to.
            // Each serializer is wrapped in defer so it is resolved lazily on first use, which
            // lets descriptors that refer back to this one be built without an initialisation
            // cycle.
            4 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", defer(SerializerProvider(5)))
                builder.element("JsonNull", defer(LazySerializerSupplier(8)))
                builder.element("JsonLiteral", defer(TrueOrListSerializerSupplier(8)))
                builder.element("JsonObject", defer(ConstantSupplierLambda(6)))
                builder.element("JsonArray", defer(SerializerSingletonInitializer(8)))
                Unit
            }
            5 -> {
                p1 as SettingsAction
                Unit
            }
            6 -> {
                p1 as DravaZoItem
                Unit
            }
            7 -> {
                p1 as Boolean
                Unit
            }
            8 -> {
                p1 as BookmarkListItem
                Unit
            }
            9 -> {
                (p1 as FollowPersonItem).id
            }
            // Returns a new ReaderState rather than mutating the input. Only selection.popupShown
            // is forced to true; every other field, including the rest of selection, is carried
            // over by copy.
            10 -> {
                val state = p1 as ReaderState
                state.copy(
                    selection = state.selection.copy(
                        popupShown = true
                    )
                )
            }
            11 -> {
                p1 as String
                Unit
            }
            // Read-goal module setup. It runs in three stages: root singletons, then root
            // factories, then definitions scoped to SelveNixFragment, then one more root view
            // model. Each definition is keyed by its class and qualifier, so registering the same
            // pair twice in this module would collide.
            12 -> {
                val module = p1 as Module
                val singletonKind = Kind.Singleton
                val repositoryFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, SelveNixRepositoryImpl::class, null, ReaderBarsState(10) as Definition<SelveNixRepositoryImpl>, singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // Binding adds SelveNixRepository as a secondary type, so lookups by the interface
                // resolve to this singleton.
                KoinDefinition(module, repositoryFactory).bind(SelveNixRepository::class)
                val setSelveNixUtilFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, SetSelveNixUtil::class, null, ModuleBindings(15), singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(setSelveNixUtilFactory)
                }
                // Registered without options or extra bindings, so it resolves only by its own
                // class.
                KoinDefinition(module, setSelveNixUtilFactory)
                val syncHelperFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, SelveNixSyncHelper::class, null, SelveNixModuleSelveNixModuleLambdaInlinedSingleOfDefaultClosure0x1(), singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(syncHelperFactory)
                }
                KoinDefinition(module, syncHelperFactory).onOptions(null)

                // Everything from here to the scope block is a root-scope factory, so each
                // injection gets a fresh instance.
                val factoryKind = Kind.Factory
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SelveNixDomainReducer::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x1(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, InsertSelveNixUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x2(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateDailySelveNixUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x3(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateYearlySelveNixUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x4(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetYearlySelveNixUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x5(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetOrResetDailySelveNixUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x6(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IncreaseProgressDailySelveNixUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x7(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsSelveNixSetupUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x8(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IncreaseProgressDailySelveNixScenario::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x9(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IncreaseProgressYearlySelveNixUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x10(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IncreaseProgressYearlySelveNixScenario::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x11(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetLastBookInReaderOrAudioBookInPlayerScenario::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x12(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetFinishedBooksInCurrentYearScenario::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x13(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LoadReadBookIdsForCurrentYearUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x14(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ResetSelveNixScenario::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x15(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                // Binding to SelveNixAnalytics lets consumers depend on the interface while the
                // impl stays the registered primary type.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SelveNixAnalyticsImpl::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x16(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(SelveNixAnalytics::class)
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SelveNixEffectHandlerImpl::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x17(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(SelveNixEffectHandler::class)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSelveNixConditionUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x18(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)
                KoinDefinition(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetIsWithBonusConditionUseCase::class, null, SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x19(), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                ).onOptions(null)

                // The factory is registered under this name. The helper returns the qualifier for
                // the binder name, which is used just below, so the factory and binder stay paired
                // by key rather than by class alone.
                val bookCoverFactoryQualifier = named("READ_GOAL_YEARLY_BOOK_COVER_FACTORY_KEY")
                val bookCoverBinderQualifier = DefinitionRegistrar.registerNamedQualifier(
                    module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GoalAchieveViewHolderFactory::class, bookCoverFactoryQualifier, SwitchLambda(17), factoryKind, emptyList())).also { module.indexPrimaryType(it) },
                    "READ_GOAL_YEARLY_BOOK_COVER_BINDER_KEY",
                )
                // The binder is looked up by bookCoverBinderQualifier. Resolving
                // GoalAchieveViewHolderBinder without that qualifier will not find this
                // definition.
                val binderFactory = FactoryInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, GoalAchieveViewHolderBinder::class, bookCoverBinderQualifier, SwitchingLambda(12), factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, binderFactory)

                // Definitions scoped to SelveNixFragment
                val fragmentScopeQualifier = TypeQualifier(SelveNixFragment::class)
                // Definitions built through scopeDsl carry the fragment type qualifier as their
                // scope. They resolve only from a scope opened for SelveNixFragment, not from the
                // root.
                val scopeDsl = ScopeDSL(fragmentScopeQualifier, module)
                val viewModelModule = scopeDsl.module
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(scopeDsl.scopeQualifier, SelveNixViewModel::class, null, DefinitionDispatcher2(15), factoryKind, emptyList())).also { viewModelModule.indexPrimaryType(it) }
                KoinDefinition(viewModelModule, viewModelFactory)

                // Scoped instances live once per fragment scope and are dropped when that scope
                // closes.
                val scopedKind = Kind.Scoped
                val stateHandlerScopeFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeDsl.scopeQualifier, StateHandlerScope::class, null, LambdaDispatcher4(14), scopedKind, emptyList())
                )
                // Scoped factories are built directly, not through the registration helper, so
                // each one must be indexed by hand. Without indexing, lookups by primary type
                // would not find it.
                scopeDsl.module.indexPrimaryType(stateHandlerScopeFactory)
                // The onClose callback runs when the fragment scope closes and receives the
                // StateHandlerScope instance, giving it a hook to release it.
                KoinDefinition(scopeDsl.module, stateHandlerScopeFactory).onClose(androidx.compose.foundation.b2_2(12))

                val loggerFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeDsl.scopeQualifier, SelveNixStateHandlerLogger::class, null, DispatchingFunction2(14), scopedKind, emptyList())
                )
                scopeDsl.module.indexPrimaryType(loggerFactory)
                // Also exposed as StateHandlerLogger so generic state-handler code in the same
                // scope receives this logger.
                KoinDefinition(scopeDsl.module, loggerFactory).bind(StateHandlerLogger::class)

                val dailyAdapterFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeDsl.scopeQualifier, SelveNixDailyBlockDelegateAdapter::class, null, LambdaDispatcher3(18), scopedKind, emptyList())
                )
                scopeDsl.module.indexPrimaryType(dailyAdapterFactory)
                KoinDefinition(scopeDsl.module, dailyAdapterFactory)

                val yearlyAdapterFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeDsl.scopeQualifier, SelveNixYearlyBlockDelegateAdapter::class, null, DispatchingLambda(14), scopedKind, emptyList())
                )
                scopeDsl.module.indexPrimaryType(yearlyAdapterFactory)
                KoinDefinition(scopeDsl.module, yearlyAdapterFactory)

                val stateHandlerFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeDsl.scopeQualifier, SelveNixStateHandler::class, null, ScopedDefinitionDispatcher(17), scopedKind, emptyList())
                )
                scopeDsl.module.indexPrimaryType(stateHandlerFactory)
                // Binding to its own class adds nothing beyond the primary type; the secondary
                // types then include the same class.
                KoinDefinition(scopeDsl.module, stateHandlerFactory).binds(arrayOf(SelveNixStateHandler::class))

                // SelveNixFactory is a per-request factory inside the fragment scope, keyed by
                // this name. Resolution must pass the same qualifier.
                val selveNixFactoryQualifier = named("READ_GOAL_FACTORY_IMPL_KEY")
                val selveNixFactoryDefinition = LambdaDispatcher5(12)
                val selveNixFactoryModule = scopeDsl.module
                val selveNixFactoryFactory = FactoryInstanceFactory(                    BeanDefinition(scopeDsl.scopeQualifier, SelveNixFactory::class, selveNixFactoryQualifier, selveNixFactoryDefinition, factoryKind, emptyList())).also { selveNixFactoryModule.indexPrimaryType(it) }
                KoinDefinition(selveNixFactoryModule, selveNixFactoryFactory)

                val reducerDefinition: Definition<SelveNixReducer> = { new(::SelveNixReducer) }
                val reducerModule = scopeDsl.module
                val reducerFactory = FactoryInstanceFactory(                    BeanDefinition(scopeDsl.scopeQualifier, SelveNixReducer::class, null, reducerDefinition, factoryKind, emptyList())).also { reducerModule.indexPrimaryType(it) }
                KoinDefinition(reducerModule, reducerFactory)
                // Records the fragment scope on the module. Without this the scope qualifier is
                // not declared, and opening a SelveNixFragment scope would not see the definitions
                // above.
                module.scopes.add(fragmentScopeQualifier)

                // Registered after the scope block, at root scope, so RedesignSelveNixViewModel
                // resolves anywhere, unlike SelveNixViewModel, which resolves only inside the
                // fragment scope.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(ScopeRegistry.rootScopeQualifier, RedesignSelveNixViewModel::class, null, SelveNixModuleSelveNixModuleLambdaInlinedViewModelOfDefaultClosure0x1(), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                Unit
            }
            else -> {
                // Any a outside 0..12 lands here. The cast makes this branch return p1 unchanged
                // as a ContentBlock, or throw if p1 is not one.
                p1 as ContentBlock
            }
        }
    }
}
