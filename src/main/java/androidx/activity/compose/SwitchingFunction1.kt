/*
 * Routes a one-argument call to one of seventeen branches chosen by the integer given at
 * construction. The small branches serve Compose callbacks: run a lambda, accept a sheet value,
 * set a semantics role, or check an item's type. Others are player and model helpers. The largest
 * branches fill a Koin Module or ScopeDSL with bean definitions. Each of those spells out Koin's
 * declaration steps by hand: build a BeanDefinition, wrap it in the instance factory for its Kind,
 * index it in the module, then wrap it in a KoinDefinition to add options or extra bound types.
 * The suppression lets this package call Koin members the compiler would otherwise reject as
 * invisible. The only state is caseIndex, so one instance serves every call for its case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity.compose

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.media3.session.MediaController
import lambdas.DownloadNewFileViewModelDefinition
import app.di.LambdaDispatcher5 as ReaderSyncViewModelDefinition
import app.di.ModuleBindings as ReaderUpdateDataDraftViewModelDefinition
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.checkout.core.data.repository.CurrencyRepositoryImpl
import ru.calvovel.android.checkout.core.domain.repository.CurrencyRepository
import ru.calvovel.android.checkout.core.domain.scenario.RequestUserPaymentInfoScenario
import ru.calvovel.android.checkout.core.domain.usecase.EffectsAfterTerminalStateUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GetFormattedPriceWithDotUseCase
import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.StartAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.core.domain.usecase.order.StopAwaitOrderCompleteUseCase
import ru.calvovel.android.checkout.core.domain.usecase.user.GetUserPaymentInfoUseCase
import ru.calvovel.android.checkout.core.domain.usecase.user.RefreshUserInfoUseCase
import ru.calvovel.android.checkout.core.domain.usecase.user.RequestUserRebillsUseCase
import ru.calvovel.android.checkout.core.domain.usecase.user.StartReloginUserUseCase
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.checkout.di.CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.fb3reader.ReaderSyncViewModel
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel
import ru.calvovel.android.fb3reader.di.ReaderSyncModuleReaderSyncModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.fb3reader.ui.DownloadNewDraftFileViewModel
import ru.calvovel.android.fb3reader.ui.DownloadNewFileViewModel
import ru.calvovel.android.network.foundation.models.common.ArtDetailedPerson
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl
import ru.calvovel.android.recommendationssurvey.data.RecommendationsSurveyRepositoryImpl
import ru.calvovel.android.recommendationssurvey.di.RECS_SURVEY_SCOPE
import ru.calvovel.android.recommendationssurvey.di.RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x1
import ru.calvovel.android.recommendationssurvey.di.RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x2
import ru.calvovel.android.recommendationssurvey.di.RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x3
import ru.calvovel.android.recommendationssurvey.di.RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x4
import ru.calvovel.android.recommendationssurvey.di.RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x5
import ru.calvovel.android.recommendationssurvey.di.RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedScopedOfDefaultClosure0x0x1
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository
import ru.calvovel.android.recommendationssurvey.domain.scenario.PreloadSurveyInitialDataScenario
import ru.calvovel.android.recommendationssurvey.domain.scenario.SendSurveyResultsScenario
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetArtOptionsForSurveyUseCase
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetGenresForSurveyUseCase
import ru.calvovel.android.recommendationssurvey.domain.usecases.GetSurveyResultsUseCase
import ru.calvovel.android.subscription.operator.di.OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.subscription.operator.di.OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.subscription.operator.di.OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x0x1
import ru.calvovel.android.subscription.operator.domain.SetOperatorSubscriptionDomainUseCase
import ru.calvovel.android.subscription.operator.presentation.OperatorSubscriptionsDialogSelector
import ru.calvovel.android.subscription.operator.presentation.OperatorSubscriptionsDialogSelectorImpl
import ru.calvovel.android.subscription.operator.presentation.SelectDomainProviderDialog
import ru.calvovel.android.subscription.operator.presentation.SelectDomainProviderViewModel

// One function object shared by several Compose lambdas and Koin module/scope
// blocks; caseIndex selects which one runs.
class SwitchingFunction1(
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Dispatches on caseIndex at every call. p1 is cast to the type the chosen branch expects, so
     * a wrong or null argument fails at the cast instead of being ignored. Any caseIndex outside 0
     * to 15, negative values included, falls to the reader module branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Runs the passed no-argument lambda once per invoke and returns its Unit.
        0 -> (p1 as () -> Unit)()
        // These constant branches never read p1, so it may be null or of any type. The result is
        // Unit.
        1 -> Unit
        2 -> Unit
        // Returns true for every ModalBottomSheetValue. The cast still throws for an argument of
        // any other type, including null.
        3 -> {
            p1 as ModalBottomSheetValue
            ModalBottomSheetState.Companion
            true
        }
        // Like cases 1 and 2, these branches ignore p1 and yield Unit.
        4 -> Unit
        5 -> Unit
        // Marks the receiving semantics node with the carousel role. The branch returns Unit,
        // matching the receiver-lambda shape of a semantics block.
        6 -> {
            (p1 as SemanticsPropertyReceiver).role = Role.Carousel
            Unit
        }
        // Fills a Koin scope block. Every definition here is keyed by the scope's own qualifier,
        // so these instances resolve from a scope opened with that qualifier rather than from the
        // root scope.
        7 -> (p1 as ScopeDSL).let {
            RECS_SURVEY_SCOPE
            val recommendationsSurveyRepositoryDefinition =
                RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedScopedOfDefaultClosure0x0x1()
            // The null argument is the definition's own qualifier, so the class alone identifies
            // the entry. The empty list holds secondary types, which the bind call below extends.
            val definition = BeanDefinition(
                it.scopeQualifier, RecommendationsSurveyRepositoryImpl::class, null,
                recommendationsSurveyRepositoryDefinition, Kind.Scoped, emptyList(),
            )
            // Kind.Scoped with a ScopedInstanceFactory means Koin keeps one repository per open
            // scope instance and releases it when that scope closes.
            val factory = ScopedInstanceFactory(definition)
            // Indexing under the primary type is what puts the factory into the module's mappings.
            // Without it, a lookup of RecommendationsSurveyRepositoryImpl in this scope would find
            // no definition.
            it.module.indexPrimaryType(factory)
            // bind adds the interface as a secondary type, so a request for
            // RecommendationsSurveyRepository gets the same scoped instance as the implementation.
            // onOptions(null) applies no extra options and returns the definition unchanged.
            KoinDefinition(it.module, factory).onOptions(null).bind(RecommendationsSurveyRepository::class)
            // The use cases and scenarios from here on are Kind.Factory. Each lookup in the scope
            // runs its definition again and yields a fresh object, unlike the scoped repository
            // above.
            val getArtOptionsForSurveyDefinition =
                RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
            val artOptionsFactory = FactoryInstanceFactory(                BeanDefinition(
                    it.scopeQualifier, GetArtOptionsForSurveyUseCase::class, null,
                    getArtOptionsForSurveyDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.module.indexPrimaryType(factory) }
            // The KoinDefinition is built only to run onOptions and then discarded, because
            // indexing in the also block has already stored the factory in it.module.
            KoinDefinition(it.module, artOptionsFactory).onOptions(null)
            val getSurveyResultsDefinition =
                RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x2()
            val surveyResultsFactory = FactoryInstanceFactory(                BeanDefinition(
                    it.scopeQualifier, GetSurveyResultsUseCase::class, null,
                    getSurveyResultsDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.module.indexPrimaryType(factory) }
            // Same pattern for GetSurveyResultsUseCase: a scoped-qualifier factory, indexed, then
            // onOptions with no options.
            KoinDefinition(it.module, surveyResultsFactory).onOptions(null)
            val sendSurveyResultsDefinition =
                RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x3()
            val sendResultsFactory = FactoryInstanceFactory(                BeanDefinition(
                    it.scopeQualifier, SendSurveyResultsScenario::class, null,
                    sendSurveyResultsDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.module.indexPrimaryType(factory) }
            // SendSurveyResultsScenario is registered the same way. Its class is the only key,
            // since no bind follows.
            KoinDefinition(it.module, sendResultsFactory).onOptions(null)
            val getGenresForSurveyDefinition =
                RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x4()
            val genresFactory = FactoryInstanceFactory(                BeanDefinition(
                    it.scopeQualifier, GetGenresForSurveyUseCase::class, null,
                    getGenresForSurveyDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.module.indexPrimaryType(factory) }
            // GetGenresForSurveyUseCase follows the same factory, index and onOptions sequence as
            // its neighbours.
            KoinDefinition(it.module, genresFactory).onOptions(null)
            val preloadSurveyInitialDataDefinition =
                RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x5()
            // The last survey factory gets no onOptions call. Its registration comes entirely from
            // the indexing inside also, and the wrapper is not used further.
            KoinDefinition(it.module,
                FactoryInstanceFactory(                    BeanDefinition(
                        it.scopeQualifier, PreloadSurveyInitialDataScenario::class, null,
                        preloadSurveyInitialDataDefinition, Kind.Factory, emptyList(),
                    )).also { factory -> it.module.indexPrimaryType(factory) })
            // Unit matches the ScopeDSL receiver-lambda shape that Koin scope blocks take.
            Unit
        }
        // Only confirms that p1 is a ChapterUiModel. Nothing is read from it, and a null or other
        // type throws at the cast.
        8 -> run { p1 as ChapterUiModel; Unit }
        // Builds the operator subscription module: one root-scope factory, one scope keyed by
        // SelectDomainProviderDialog holding a view model, and one singleton bound to its selector
        // interface.
        9 -> (p1 as Module).let {
            val setOperatorSubscriptionDomainDefinition =
                OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            // rootScopeQualifier makes this use case resolvable from the root scope, and so from
            // scopes that fall back to it.
            val domainFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, SetOperatorSubscriptionDomainUseCase::class, null,
                    setOperatorSubscriptionDomainDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            KoinDefinition(it, domainFactory).onOptions(null)
            // The dialog's class becomes the scope key. A scope opened for
            // SelectDomainProviderDialog is matched against this TypeQualifier.
            val qualifier = TypeQualifier(SelectDomainProviderDialog::class)
            // ScopeDSL wraps the same module it, so definitions indexed through scope.module land
            // in this module's mappings under the dialog qualifier.
            val scope = ScopeDSL(qualifier, it)
            val selectDomainProviderViewModelDefinition =
                OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x0x1()
            // The view model is declared as Kind.Factory inside the dialog scope. Each request
            // from an open dialog scope builds a new SelectDomainProviderViewModel.
            val viewModelFactory = FactoryInstanceFactory(                BeanDefinition(
                    scope.scopeQualifier, SelectDomainProviderViewModel::class, null,
                    selectDomainProviderViewModelDefinition, Kind.Factory, emptyList(),
                )).also { scope.module.indexPrimaryType(it) }
            // onOptions(null) here only returns the definition; the factory was already indexed
            // through scope.module in the also block.
            KoinDefinition(scope.module, viewModelFactory).onOptions(null)
            // Adding the qualifier to it.scopes is what declares this scope when the module is
            // loaded into Koin. Without it, the scoped view model would have no registered scope
            // to live in.
            it.scopes.add(qualifier)
            val operatorSubscriptionsDialogSelectorImplDefinition =
                OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1()
            // Kind.Singleton with a SingleInstanceFactory keeps one selector for the whole Koin
            // container, built on first request unless the module asks for eager creation.
            val selectorFactory = SingleInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, OperatorSubscriptionsDialogSelectorImpl::class, null,
                    operatorSubscriptionsDialogSelectorImplDefinition, Kind.Singleton, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            // A module created with createdAtStart queues the singleton to be built as soon as
            // modules load instead of on first use. Otherwise this step is skipped.
            if (it._createdAtStart) {
                it.prepareForCreationAtStart(selectorFactory)
            }
            // binds also registers the selector under OperatorSubscriptionsDialogSelector, so
            // callers depending on the interface receive the same singleton as those asking for
            // the implementation.
            KoinDefinition(it, selectorFactory).binds(arrayOf(OperatorSubscriptionsDialogSelector::class))
            // Unit matches the Module receiver-lambda shape of a module block.
            Unit
        }
        // Type check only: p1 must be a DravaZoItem, and Unit is returned.
        10 -> run { p1 as DravaZoItem; Unit }
        // Type check only: p1 must be a BookmarkListItem, and Unit is returned.
        11 -> run { p1 as BookmarkListItem; Unit }
        // Hands the controller to the player repository helper and returns whatever that call
        // returns.
        12 -> ControlPlayerRepositoryImpl.seekBackController(p1 as MediaController)
        // Returns the result of copy with isChecked set to true, whatever the flag held in p1.
        13 -> (p1 as MiniBookDomain).copy(isChecked = true)
        // Returns the person's fullName property as it is stored.
        14 -> (p1 as ArtDetailedPerson).fullName
        // Builds the checkout module from eleven root-scope factories. Only the first,
        // CurrencyRepositoryImpl, is also bound to an interface.
        15 -> (p1 as Module).let {
            val currencyRepositoryDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x1()
            // bind makes a request for CurrencyRepository resolve to CurrencyRepositoryImpl.
            // Because this is a factory, two requests give two separate objects.
            KoinDefinition(it,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, CurrencyRepositoryImpl::class, null,
                        currencyRepositoryDefinition, Kind.Factory, emptyList(),
                    )).also { factory -> it.indexPrimaryType(factory) }).bind(CurrencyRepository::class)
            val requestUserPaymentInfoDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x2()
            // The following checkout entries share one sequence: build the definition, index it
            // under its concrete class, then call onOptions(null). No bind follows, so each entry
            // is keyed only by its own class here.
            val requestUserPaymentInfoFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RequestUserPaymentInfoScenario::class, null,
                    requestUserPaymentInfoDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            KoinDefinition(it, requestUserPaymentInfoFactory).onOptions(null)
            val refreshUserInfoDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x3()
            val refreshUserInfoFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RefreshUserInfoUseCase::class, null,
                    refreshUserInfoDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            // RefreshUserInfoUseCase is registered with the same factory, index and onOptions
            // steps.
            KoinDefinition(it, refreshUserInfoFactory).onOptions(null)
            val getUserPaymentInfoDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x4()
            val getUserPaymentInfoFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GetUserPaymentInfoUseCase::class, null,
                    getUserPaymentInfoDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            KoinDefinition(it, getUserPaymentInfoFactory).onOptions(null)
            val startReloginUserDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x5()
            val startReloginUserFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, StartReloginUserUseCase::class, null,
                    startReloginUserDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            // StartReloginUserUseCase gets a fresh object per lookup, like every other factory in
            // this branch.
            KoinDefinition(it, startReloginUserFactory).onOptions(null)
            val requestUserRebillsDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x6()
            val requestUserRebillsFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RequestUserRebillsUseCase::class, null,
                    requestUserRebillsDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            KoinDefinition(it, requestUserRebillsFactory).onOptions(null)
            val notifyUnhandledCaseDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x7()
            val notifyUnhandledCaseFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, NotifyUnhandledCaseUseCase::class, null,
                    notifyUnhandledCaseDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            // NotifyUnhandledCaseUseCase follows the same pattern, keyed by its class in the root
            // scope.
            KoinDefinition(it, notifyUnhandledCaseFactory).onOptions(null)
            val effectsAfterTerminalStateDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x8()
            val effectsAfterTerminalStateFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, EffectsAfterTerminalStateUseCase::class, null,
                    effectsAfterTerminalStateDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            KoinDefinition(it, effectsAfterTerminalStateFactory).onOptions(null)
            val getFormattedPriceWithDotDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x9()
            val getFormattedPriceWithDotFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, GetFormattedPriceWithDotUseCase::class, null,
                    getFormattedPriceWithDotDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            // GetFormattedPriceWithDotUseCase is indexed the same way; onOptions(null) leaves its
            // definition unchanged.
            KoinDefinition(it, getFormattedPriceWithDotFactory).onOptions(null)
            val startAwaitOrderCompleteDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x10()
            val startAwaitOrderCompleteFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, StartAwaitOrderCompleteUseCase::class, null,
                    startAwaitOrderCompleteDefinition, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            KoinDefinition(it, startAwaitOrderCompleteFactory).onOptions(null)
            val stopAwaitOrderCompleteDefinition = CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x11()
            // The final checkout factory skips onOptions, so its registration rests only on the
            // indexing inside also.
            KoinDefinition(it,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, StopAwaitOrderCompleteUseCase::class, null,
                        stopAwaitOrderCompleteDefinition, Kind.Factory, emptyList(),
                    )).also { factory -> it.indexPrimaryType(factory) })
            // Unit ends the module block as Koin's module lambda expects.
            Unit
        }
        else -> (p1 as Module).let {
            // The first and third reader definitions are objects of other classes built with an
            // integer argument, passed here as given. All four reader view models are declared as
            // Kind.Factory in the root scope.
            val d0 = ReaderSyncViewModelDefinition(14)
            val readerSyncFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ReaderSyncViewModel::class, null,
                    d0, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            // The reader module's KoinDefinition wrappers get no onOptions call. Registration
            // comes entirely from indexPrimaryType in the preceding also blocks.
            KoinDefinition(it, readerSyncFactory)
            val d1 = DownloadNewFileViewModelDefinition()
            val downloadNewFileFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DownloadNewFileViewModel::class, null,
                    d1, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            // DownloadNewFileViewModel resolves from the root scope as a new object for each
            // request.
            KoinDefinition(it, downloadNewFileFactory)
            val d2 = ReaderUpdateDataDraftViewModelDefinition(18)
            val readerUpdateDataDraftFactory = FactoryInstanceFactory(                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ReaderUpdateDataDraftViewModel::class, null,
                    d2, Kind.Factory, emptyList(),
                )).also { factory -> it.indexPrimaryType(factory) }
            // ReaderUpdateDataDraftViewModel is registered the same way, keyed only by its class.
            KoinDefinition(it, readerUpdateDataDraftFactory)
            // The last reader definition comes from its own definition class rather than an
            // integer-driven one, but is indexed the same way.
            val downloadNewDraftFileDefinition = ReaderSyncModuleReaderSyncModuleLambdaInlinedViewModelOfDefaultClosure0x1()
            KoinDefinition(it,
                FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier, DownloadNewDraftFileViewModel::class, null,
                        downloadNewDraftFileDefinition, Kind.Factory, emptyList(),
                    )).also { factory -> it.indexPrimaryType(factory) })
            // Unit completes the module block, matching the shape of the other module branches.
            Unit
        }
    }
}
