/*
 * Maps an integer tag to one of several unrelated one-argument actions behind a single Function1.
 * The tag is fixed at construction, and invoke branches on it, casts its argument to the type that
 * branch expects, and returns a value or Unit. Some branches register Koin definitions into a
 * Module or a ScopeDSL while that module is being built. Others read a field from an entity, query
 * a SQLite connection, add a secondary type to a BeanDefinition, or wrap a Context's
 * ContentResolver through a reflective helper. Each instance holds nothing but its immutable tag,
 * so instances can be reused for any number of calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.content.Context
import androidx.activity.compose.SwitchingFunction1
import androidx.compose.foundation.gestures.DispatchingFunction as x0_2
import androidx.sqlite.SQLiteConnection
import app.di.LambdaDispatcher4 as KoinDefinitionSwitch
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.onClose
import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.downloader.book.domain.GetArtFileInfoForDownloadUseCase
import ru.calvovel.android.downloader.book.domain.GetNotDownloadedWebtoonChapterIndicesUseCase
import ru.calvovel.android.downloader.di.DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.downloader.di.DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.downloader.di.DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.downloader.di.DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.downloader.di.DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.downloader.di.DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.downloader.domain.GetArtUrlScenario
import ru.calvovel.android.downloader.domain.GetAudioArtUrlScenario
import ru.calvovel.android.downloader.domain.IsNeedToUseArtFileLinkUseCase
import ru.calvovel.android.downloader.domain.LegacyGetAudioArtUrlUseCase
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo
import ru.calvovel.android.news.domain.InitNewsCountUseCase
import ru.calvovel.android.partner.repository.data.ReferralsRepository
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.recommendationssurvey.analytics.RecommendationsSurveyAnalytics
import ru.calvovel.android.recommendationssurvey.di.RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager
import ru.calvovel.android.shared.upsell.di.UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.shared.upsell.di.UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.shared.upsell.di.UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.shared.upsell.di.UpsellModuleUpsellSharedModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.shared.upsell.domain.DynamicUpsellDataManagerImpl
import ru.calvovel.android.shared.upsell.domain.GetUpsellBlocksUseCase
import ru.calvovel.android.shared.upsell.domain.IsUpsellForNextBookInSeriesEnabledUseCase
import ru.calvovel.android.shared.upsell.domain.UpsellLauncher
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x17
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x18
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x19
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedSingleOfClosure0x1
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.splash.SplashModuleSplashModuleLambdaInlinedViewModelOfDefaultClosure0x2
import ru.calvovel.android.splash.domain.RemoteConfigActivateObserver
import ru.calvovel.android.splash.domain.scenario.AttachMailOrPhoneAfterStartScenario
import ru.calvovel.android.splash.domain.scenario.PostRemoteRefreshUpdateScenario
import ru.calvovel.android.splash.domain.scenario.SendAdvTokenIfNeedScenario
import ru.calvovel.android.splash.domain.usecases.CheckAvailableSpaceUseCase
import ru.calvovel.android.splash.domain.usecases.CheckNeedSendAdvTokenUseCase
import ru.calvovel.android.splash.domain.usecases.GetAdvertisingInfoUseCase
import ru.calvovel.android.splash.domain.usecases.IncreaseLaunchedCountUseCase
import ru.calvovel.android.splash.domain.usecases.IsFirstStartUseCase
import ru.calvovel.android.splash.loader.SplashDataInitializer
import ru.calvovel.android.splash.loader.SyncBelverexAsyncUseCase
import ru.calvovel.android.splash.presentation.mvvm.SplashOperationOrchestrator
import ru.calvovel.android.splash.presentation.mvvm.SplashViewModel
import ru.calvovel.android.splash.presentation.mvvm.processors.AppIdGenerator
import ru.calvovel.android.splash.presentation.mvvm.processors.ContentExtensionProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.DeepLinkProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.FileProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.GooglePlayServicesProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.LanguageProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.PermissionProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.SplashUserProcessor
import ru.calvovel.android.splash.presentation.mvvm.processors.StartAppIntentMaker
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryDomainReducer
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryEffectHandler
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryEffectHandlerImpl
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryReducer
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryStateHandler
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryStateHandlerImpl
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryStateHandlerLogger
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x1
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x2
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x3
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryModuleAttachLibraryModuleLambdaInlinedScopedOfDefaultClosure0x1x1
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryModuleAttachLibraryModuleLambdaInlinedScopedOfDefaultClosure0x1x2
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class CaseDispatchFunction(@JvmField val switching_field: Int) : Function1<Any?, Any?> {

    /**
     * Returns Unit for every registration branch and every no-op tag, and returns the computed
     * value for the other tags. A wrong argument type fails the cast at the top of its branch with
     * a ClassCastException, and null passed to any casting branch fails the same way.
     */
    override fun invoke(o: Any?): Any? {
        return when (switching_field) {
            // Tag 0 expects a Context and returns the object built by the reflective helper below
            // from its ContentResolver.
            0 -> BasicSecureTextFieldAndroidDefaultContentResolverForSecureTextFieldClosure1x1((o as Context).contentResolver)
            1 -> {
                // Tag 1 adds root-scope definitions to a Module and then opens a named scope on
                // the same module.
                val module = o as Module
                // Kind.Factory means every resolution of RecommendationsSurveyAnalytics builds a
                // new instance. There is no qualifier (null) and no secondary types, and
                // indexPrimaryType records the mapping so that a lookup by that class finds this
                // factory.
                val factory = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RecommendationsSurveyAnalytics::class, null, RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x1(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) }
                // With null options, onOptions applies nothing and returns the same
                // KoinDefinition, so this call leaves the definition as it is.
                KoinDefinition(module, factory).onOptions(null)
                // The named scope is declared after the root definition; definitions made inside
                // SwitchingFunction1(7) belong to "recs_survey_scope", not to the root scope.
                module.scope(named("recs_survey_scope")) { SwitchingFunction1(7)(this) }
                Unit
            }
            2 -> {
                // Tag 2 registers into a scope block. Every definition uses dsl.scopeQualifier, so
                // these types can only be resolved from an instance of that scope, never from the
                // root scope.
                val dsl = o as ScopeDSL
                val kind = Kind.Scoped
                // Scoped kind means one StateHandlerScope per scope instance, reused for every
                // lookup within that instance. The creating lambda comes from
                // KoinDefinitionSwitch(2).
                val definition = BeanDefinition(dsl.scopeQualifier, StateHandlerScope::class, null, KoinDefinitionSwitch(2), kind, emptyList())
                val factory = ScopedInstanceFactory(definition)
                dsl.module.indexPrimaryType(factory)
                // onClose attaches a callback that runs when the scoped instance is dropped as its
                // scope closes. The cast of MergedLambdaFunction1(5) to (Any?) -> Unit is
                // unchecked, so a mismatch would only show up when the callback is invoked.
                KoinDefinition(dsl.module, factory).onClose(androidx.compose.foundation.MergedLambdaFunction1(5) as (Any?) -> Unit)
                // The state handler is also scoped, so every component of the same scope instance
                // that asks for it shares one instance.
                val stateHandlerDefinition = BeanDefinition(dsl.scopeQualifier, AttachLibraryStateHandlerImpl::class, null, AttachLibraryModuleAttachLibraryModuleLambdaInlinedScopedOfDefaultClosure0x1x1(), kind, emptyList())
                val stateHandlerFactory = ScopedInstanceFactory(stateHandlerDefinition)
                dsl.module.indexPrimaryType(stateHandlerFactory)
                // bind adds AttachLibraryStateHandler as a secondary type, so resolving that
                // interface inside the scope returns this same AttachLibraryStateHandlerImpl
                // instance.
                KoinDefinition(dsl.module, stateHandlerFactory).onOptions(null).bind(AttachLibraryStateHandler::class)
                val loggerDefinition = BeanDefinition(dsl.scopeQualifier, AttachLibraryStateHandlerLogger::class, null, AttachLibraryModuleAttachLibraryModuleLambdaInlinedScopedOfDefaultClosure0x1x2(), kind, emptyList())
                val loggerFactory = ScopedInstanceFactory(loggerDefinition)
                dsl.module.indexPrimaryType(loggerFactory)
                // Binding to StateHandlerLogger makes the scoped AttachLibraryStateHandlerLogger
                // available under that general type as well.
                KoinDefinition(dsl.module, loggerFactory).onOptions(null).bind(StateHandlerLogger::class)
                // The remaining three definitions in this scope are factories. They still carry
                // the scope qualifier, so each request made through the scope builds a fresh
                // instance.
                val factoryKind = Kind.Factory
                val effectModule = dsl.module
                // The effect handler is bound to AttachLibraryEffectHandler, so a lookup by the
                // interface yields a new AttachLibraryEffectHandlerImpl each time.
                KoinDefinition(effectModule, FactoryInstanceFactory(BeanDefinition(dsl.scopeQualifier, AttachLibraryEffectHandlerImpl::class, null, AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x1(), factoryKind, emptyList())).also { effectModule.indexPrimaryType(it) }).bind(AttachLibraryEffectHandler::class)
                val reducerModule = dsl.module
                // Both reducers are registered under their concrete classes only, with no binding,
                // so they must be requested by AttachLibraryReducer or AttachLibraryDomainReducer
                // directly.
                KoinDefinition(reducerModule, FactoryInstanceFactory(BeanDefinition(dsl.scopeQualifier, AttachLibraryReducer::class, null, AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x2(), factoryKind, emptyList())).also { reducerModule.indexPrimaryType(it) }).onOptions(null)
                val domainReducerModule = dsl.module
                KoinDefinition(domainReducerModule, FactoryInstanceFactory(BeanDefinition(dsl.scopeQualifier, AttachLibraryDomainReducer::class, null, AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x3(), factoryKind, emptyList())).also { domainReducerModule.indexPrimaryType(it) })
                Unit
            }
            // Tags 3, 8, 9 and 13 ignore their argument and return Unit.
            3 -> Unit
            // Tag 4 returns a Boolean, not Unit. For example, invoke(null) gives true, and
            // invoke(0) or invoke("") gives false.
            4 -> o == null
            5 -> {
                // Tag 5 registers the upsell definitions in the root scope.
                val module = o as Module
                // Kind.Singleton means one DynamicUpsellDataManagerImpl is created and then shared
                // by every lookup in the Koin instance that loads this module.
                val factory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DynamicUpsellDataManagerImpl::class, null, UpsellModuleUpsellSharedModuleLambdaInlinedSingleOfDefaultClosure0x1(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                // Singletons of an eagerly created module are queued for creation at start
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // bind adds DynamicUpsellDataManager as a secondary type, so resolving the
                // interface returns the same singleton rather than a second object.
                KoinDefinition(module, factory).bind(DynamicUpsellDataManager::class)
                val factoryKind = Kind.Factory
                // The three use-case and launcher definitions are factories, so each injection
                // gets a new object.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetUpsellBlocksUseCase::class, null, UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x1(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UpsellLauncher::class, null, UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x2(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // This definition skips onOptions. Because onOptions(null) changes nothing, the
                // outcome matches the lines above.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsUpsellForNextBookInSeriesEnabledUseCase::class, null, UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x3(), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                Unit
            }
            6 -> {
                // Tag 6 registers six root-scope factories for the downloader. None is bound to
                // another type, and none has a qualifier.
                val module = o as Module
                val kind = Kind.Factory
                // Each definition pairs one class with its own definition lambda, so a lookup by
                // one of these classes builds an instance from that lambda on every request.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsNeedToUseArtFileLinkUseCase::class, null, DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x1(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetArtFileInfoForDownloadUseCase::class, null, DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x2(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetNotDownloadedWebtoonChapterIndicesUseCase::class, null, DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x3(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetArtUrlScenario::class, null, DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x4(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetAudioArtUrlScenario::class, null, DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x5(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // onOptions is omitted here with the same effect, since null options apply
                // nothing.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LegacyGetAudioArtUrlUseCase::class, null, DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x6(), kind, emptyList())).also { module.indexPrimaryType(it) })
                Unit
            }
            7 -> {
                // Tag 7 returns the entity's id. Any other argument type fails the cast.
                val entity = o as BelverexCancelReasonEntity
                entity.id
            }
            8 -> Unit
            9 -> Unit
            10 -> {
                // Tag 10 returns the art_id of every row in book_position as a List<Long>. The
                // query has no ORDER BY, so row order is whatever SQLite yields, and an empty
                // table gives an empty list.
                val connection = o as SQLiteConnection
                val statement = connection.prepare("SELECT art_id FROM book_position")
                try {
                    val list = ArrayList<Long>()
                    // step() returns true while a row is positioned and false once the rows are
                    // exhausted. getLong(0) reads the single selected column. For example, rows 5
                    // and 9 produce [5, 9].
                    while (statement.step()) {
                        list.add(statement.getLong(0))
                    }
                    list
                } finally {
                    // The finally block closes the prepared statement on both normal return and
                    // failure. If step() throws, the partial list is discarded and the exception
                    // propagates to the caller.
                    statement.close()
                }
            }
            11 -> {
                // Tag 11 expects a BeanDefinition and adds ReferralsRepository to its secondary
                // types.
                val definition = o as BeanDefinition<*>
                // The plus operator builds a new list and assigns it back rather than mutating the
                // old one. It does not remove duplicates, so applying this twice lists
                // ReferralsRepository twice.
                definition.secondaryTypes = definition.secondaryTypes + ReferralsRepository::class
                Unit
            }
            // Tag 12 forwards a Boolean to PlayerXControlsViewModel.ignoreShareResult and returns
            // whatever that returns.
            12 -> PlayerXControlsViewModel.ignoreShareResult(o as Boolean)
            13 -> Unit
            14 -> {
                // Tag 14 registers the splash flow into a Module. It adds nineteen factories and
                // then two singletons, all in the root scope without qualifiers.
                val module = o as Module
                val kind = Kind.Factory
                // The definition lambdas for CheckAvailableSpaceUseCase and InitNewsCountUseCase
                // come from KoinDefinitionSwitch(15) and LambdaDispatcher5(10). The second one is
                // cast to Definition<InitNewsCountUseCase> without a check.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckAvailableSpaceUseCase::class, null, KoinDefinitionSwitch(15), kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, InitNewsCountUseCase::class, null, app.di.LambdaDispatcher5(10) as Definition<InitNewsCountUseCase>, kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AttachMailOrPhoneAfterStartScenario::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x1(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SyncBelverexAsyncUseCase::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x2(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PostRemoteRefreshUpdateScenario::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x3(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SplashDataInitializer::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x4(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // SplashViewModel and DialogManagerViewModel are registered with Kind.Factory, so
                // each lookup through this definition builds a new instance.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SplashViewModel::class, null, SplashModuleSplashModuleLambdaInlinedViewModelOfDefaultClosure0x1(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DialogManagerViewModel::class, null, SplashModuleSplashModuleLambdaInlinedViewModelOfDefaultClosure0x2(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckNeedSendAdvTokenUseCase::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x5(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetAdvertisingInfoUseCase::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x6(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendAdvTokenIfNeedScenario::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x7(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IncreaseLaunchedCountUseCase::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x8(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsFirstStartUseCase::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x9(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // The processors, the generator, the intent maker and the orchestrator are all
                // factories. Each request gets its own object, and no state is shared between them
                // through Koin.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppIdGenerator::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x10(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeepLinkProcessor::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x11(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FileProcessor::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x12(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GooglePlayServicesProcessor::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x13(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LanguageProcessor::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x14(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PermissionProcessor::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x15(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ContentExtensionProcessor::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x16(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, StartAppIntentMaker::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x17(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SplashUserProcessor::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x18(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SplashOperationOrchestrator::class, null, SplashModuleSplashModuleLambdaInlinedFactoryOfDefaultClosure0x19(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // From here on, the definitions are singletons. Each one is created once and then
                // shared.
                val singleKind = Kind.Singleton
                val spaceFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CheckAvailableSpaceUseCase::class, null, SplashModuleSplashModuleLambdaInlinedSingleOfDefaultClosure0x1(), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                // The same eager-start rule applies to this singleton: if the module is marked
                // createdAtStart, the factory is queued so Koin builds it when it starts.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(spaceFactory)
                }
                KoinDefinition(module, spaceFactory).onOptions(null)
                // The options block comes from x0_2(12) through an unchecked cast to a
                // BeanDefinition receiver lambda, and it is applied at the onOptions call below.
                val observerOptions = x0_2(12) as BeanDefinition<Any?>.() -> Unit
                // RemoteConfigActivateObserver is a root-scope singleton. It is indexed under its
                // own class before its options are applied.
                val observerFactory = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoteConfigActivateObserver::class, null, SplashModuleSplashModuleLambdaInlinedSingleOfClosure0x1(), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    // Queues the observer for creation at start only when the whole module is
                    // eager. The options applied next can change the definition further.
                    module.prepareForCreationAtStart(observerFactory)
                }
                // Unlike the null calls above, these options are applied to the observer's bean
                // definition. If they mark a singleton as createdAtStart, onOptions queues it for
                // creation at start too.
                KoinDefinition(module, observerFactory).onOptions(observerOptions)
                Unit
            }
            15 -> {
                // Tag 15 returns the person's fullName. A non-PersonShortInfo argument fails the
                // cast.
                val info = o as PersonShortInfo
                info.fullName
            }
            else -> Unit
        }
    }
}

/** The library's DefaultContentResolverForSecureTextField wrapper of [contentResolver], built by reflection. */
private fun BasicSecureTextFieldAndroidDefaultContentResolverForSecureTextFieldClosure1x1(contentResolver: android.content.ContentResolver): Any =
    Class.forName("androidx.compose.foundation.text.BasicSecureTextField_androidKt\$DefaultContentResolverForSecureTextField\$1\$1")
        .getDeclaredConstructor(android.content.ContentResolver::class.java).apply { isAccessible = true }.newInstance(contentResolver)
