@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class, InternalSerializationApi::class)

package androidx.compose.material

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.CaseBodyFunction1
import androidx.compose.foundation.gestures.IndexedCaseFunction1
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BranchingFunction1
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.style.LineHeightStyle

import app.lambdas3.DefinitionDispatcher14 as DefinitionDispatcher
import app.lambdas3.LambdaDispatcher2 as DefinitionLambda
import app.lambdas3.DispatchLambda
import app.lambdas3.KoinDefinitionLambda
import app.lambdas3.KoinLambdaDispatcher
import lambdas.LambdaDispatcher

import com.vk.id.internal.auth.AuthActivity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds

import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.author.di.AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.author.domain.BuildAuthorDonationUrlScenario
import ru.calvovel.android.author.domain.GetAuthorSubscriptionByIdAsFlowUseCase
import ru.calvovel.android.author.domain.GetDonationAvailabilityUseCase
import ru.calvovel.android.author.domain.GetRefreshedSequencesForAuthorUseCase
import ru.calvovel.android.author.domain.GetSequencesForAuthorUseCase
import ru.calvovel.android.author.domain.IsNewAuthorScreenUiEnabledUseCase
import ru.calvovel.android.author.ui.aboutperson.AboutAuthorViewModel
import ru.calvovel.android.playerx.di.defineModule
import ru.calvovel.android.playerx.ui.player.compose.components.`ComposableSingletons$PlayerTimeLeftViewKt`
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ReaderBookmarksTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabViewModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabViewModel
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.data.datasource.CacheRemoteConfigDataSource
import ru.calvovel.android.remoteconfig.data.datasource.NetworkRemoteConfigDataSource
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigSharedPrefs
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigLitresRepository
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.subscription.analytics.FreePeriodDialogAnalytics
import ru.calvovel.android.subscription.analytics.LitresSubscriptionAnalyticsImpl
import ru.calvovel.android.subscription.analytics.SubscriptionPlanChangeAnalyticsImpl
import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanViewModel
import ru.calvovel.android.subscription.common.rebill.domain.GetSyncedRebillsUseCase
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanViewModel
import ru.calvovel.android.subscription.congratulation.LitresSubscriptionPurchaseUpsellViewModel
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationViewModel
import ru.calvovel.android.subscription.data.ChangeSubscriptionPlanRepositoryImpl
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x2
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x3
import ru.calvovel.android.subscription.di.LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x4
import ru.calvovel.android.subscription.domain.CancelSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.ConfirmSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.IsChangeSubscriptionPlanEnabledScenario
import ru.calvovel.android.subscription.domain.IsNewUpsellForLitresSubscriptionEnabledUseCase
import ru.calvovel.android.subscription.domain.PrepareSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository
import ru.calvovel.android.subscription.domain.scenario.BuildChangePaymentMethodUrlScenario
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPlansInChangePlanScenario
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPlansInLandingABScenario
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPurchaseUpsellDashboardScenario
import ru.calvovel.android.subscription.domain.scenario.GetSubscriptionPlansChangePlanConfigScenario
import ru.calvovel.android.subscription.domain.scenario.GetSubscriptionPlansLandingABTestStatusScenario
import ru.calvovel.android.subscription.freeperiod.presentation.FreePeriodViewModel
import ru.calvovel.android.subscription.litres.analytics.LitresSubscriptionAnalytics
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementViewModel
import ru.calvovel.android.subscription.presentation.BelverexHasProblemViewModel
import ru.calvovel.android.subscription.presentation.ChurnSurveyViewModel
import ru.calvovel.android.subscription.presentation.LitresSubscriptionBenefitItemCreator
import ru.calvovel.android.subscription.presentation.SubscriptionHasProblemViewModel
import ru.calvovel.android.subscription.presentation.model.LandingAction
import ru.calvovel.android.webtoonupsell.di.WebtoonUpsellModuleWebtoonUpsellModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellViewModel

// Koin definitions are written out the way the inlined DSL registers them,
// so the published-API members of Module and ScopeRegistry are used directly.
class KoinDefinitionSwitchFunction1(@JvmField val a: Int) : (Any?) -> Any? {
    /**
     * Dispatches on the branch index fixed at construction, so one class serves as many unrelated
     * single-argument lambdas. Each branch casts p1 to its expected type first; passing a value of
     * another type throws ClassCastException rather than falling through. Indices outside 0..18
     * fall to the else branch and are treated as a Koin Module.
     */
    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                // The cast is kept even though the result is unused, so a wrong argument type
                // still fails here instead of passing silently; the branch itself is a no-op
                // semantics block.
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            1 -> {
                // Restores a saved state from a list of at least three numbers in the order the
                // constructor takes them. A shorter list throws IndexOutOfBoundsException, and a
                // non-number element throws ClassCastException. Any Number subtype is accepted and
                // widened or narrowed to Float, so a saved Double such as 12.5 comes back as
                // 12.5f.
                val values = p1 as List<*>
                return BottomAppBarState(
                    (values[0] as Number).toFloat(),
                    (values[1] as Number).toFloat(),
                    (values[2] as Number).toFloat())
            }
            2 -> {
                (p1 as SemanticsPropertyReceiver).role = Role.Checkbox
                return Unit
            }
            3 -> {
                // Only checks the argument type; nothing is read from the immutable typeface
                // result.
                p1 as TypefaceResult.Immutable
                return Unit
            }
            4 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Declares one required, non-annotated String element named "data". The false flag
                // means the field is not optional, so decoding fails when it is absent.
                builder.element("data", StringSerializer.descriptor, emptyList(), false)
                return Unit
            }
            5 -> {
                // Registers the author-page definitions into the given module. All of them live in
                // the root scope qualifier, have no name qualifier and no secondary types, and are
                // factories, so each lookup builds a new instance.
                val module: Module = p1 as Module
                val companion = ScopeRegistry.Companion
                val kind = Kind.Factory
                // Each factory is wrapped in KoinDefinition and then given default options with
                // onOptions(null), matching what the factory DSL does when no options block is
                // given.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetRefreshedSequencesForAuthorUseCase::class, null,
                    AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x1(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetSequencesForAuthorUseCase::class, null,
                    AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x2(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    TogglePostponedStatusForArtSliderItemScenario::class, null,
                    AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x3(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetAuthorSubscriptionByIdAsFlowUseCase::class, null,
                    AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x4(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ReloadAuthorSubscriptionsUseCase::class, null,
                    AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x5(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    BuildAuthorDonationUrlScenario::class, null,
                    AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetDonationAvailabilityUseCase::class, null,
                    AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x7(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // Opens a child scope for the "author_page" qualifier. The definitions registered
                // after it are still added to the module itself, not to that scope, because they
                // use the root scope qualifier.
                module.scope(named("author_page")) { BranchingFunction1(5)(this) }
                // Unlike the neighbouring factories, this one is wrapped without the onOptions
                // call, so no options step runs for it.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    AboutAuthorViewModel::class, null, DispatchLambda(2), kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    IsNewAuthorScreenUiEnabledUseCase::class, null,
                    AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x8(), kind, emptyList())).also { module.indexPrimaryType(it) })
                return Unit
            }
            // Passes the failure on and returns whatever the helper yields; a non-Throwable
            // argument throws ClassCastException.
            6 -> return AuthActivity.l(p1 as Throwable)
            7 -> {
                // Registers the reader list view models as root-scope factories, then declares the
                // scope tied to newReaderScopeQualifier. Changing the order only changes when the
                // scope block runs, not where these factories are registered.
                val module: Module = p1 as Module
                val companion = ScopeRegistry.Companion
                val kind = Kind.Factory
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ReaderListsViewModel::class, null, LambdaDispatcher(1), kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ReaderTocTabViewModel::class, null, DispatchLambda(4), kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ReaderBookmarksTabViewModel::class, null, DefinitionDispatcher(2), kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ReaderQuotesTabViewModel::class, null, KoinDefinitionLambda(5), kind, emptyList())).also { module.indexPrimaryType(it) })
                module.scope(newReaderScopeQualifier) { IndexedCaseFunction1(11)(this) }
                return Unit
            }
            8 -> {
                // Registers the remote config graph. The first three entries are singletons so
                // that one instance of the config and its debug storage is shared for the module's
                // lifetime; the data sources below are factories.
                val module: Module = p1 as Module
                val companion = ScopeRegistry.Companion
                val kind = Kind.Singleton
                val remoteConfigFactory = SingleInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    RemoteConfig::class, null, LambdaDispatcher(2), kind, emptyList())).also { module.indexPrimaryType(it) }
                // When the module was declared with createdAtStart, each singleton has to be
                // queued for eager creation before it is wrapped. Leaving this out would make that
                // singleton lazy even in an eager module. Factories skip this step, since eager
                // creation only applies to singletons.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(remoteConfigFactory)
                }
                KoinDefinition(module, remoteConfigFactory)
                val sharedPrefsFactory = SingleInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    DebugRemoteConfigSharedPrefs::class, null, DispatchLambda(5), kind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(sharedPrefsFactory)
                }
                KoinDefinition(module, sharedPrefsFactory)
                val debugRepositoryFactory = SingleInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    DebugRemoteConfigRepository::class, null, DefinitionDispatcher(3), kind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(debugRepositoryFactory)
                }
                KoinDefinition(module, debugRepositoryFactory)
                // From here on each lookup builds a fresh repository or data source, while the
                // singletons above are reused.
                val factoryKind = Kind.Factory
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    RemoteConfigLitresRepository::class, null, KoinDefinitionLambda(6), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    CacheRemoteConfigDataSource::class, null, KoinLambdaDispatcher(4), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    NetworkRemoteConfigDataSource::class, null, DefinitionLambda(7), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                return Unit
            }
            9 -> {
                // Registers the subscription module. Every entry is a root-scope factory with no
                // name qualifier, except the plan-change repository, which is a singleton.
                val module: Module = p1 as Module
                val companion = ScopeRegistry.Companion
                val kind = Kind.Factory
                // The analytics implementation is registered under its concrete class and
                // additionally bound to the analytics interface, so it can be resolved through
                // either type.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    LitresSubscriptionAnalyticsImpl::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1(), kind, emptyList())).also { module.indexPrimaryType(it) })
                    .bind(LitresSubscriptionAnalytics::class)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    FreePeriodDialogAnalytics::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x2(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetSyncedRebillsUseCase::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x3(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    BuildChangePaymentMethodUrlScenario::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x4(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    PurchaseCongratulationViewModel::class, null, LambdaDispatcher(4), kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    SubscriptionHasProblemViewModel::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x1(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    BelverexHasProblemViewModel::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x2(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ChurnSurveyViewModel::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x3(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    LitresSubscriptionManagementViewModel::class, null, DispatchLambda(7), kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    IsChangeSubscriptionPlanEnabledScenario::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x5(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    LitresSubscriptionBenefitItemCreator::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x6(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ChangeSubscriptionPlanViewModel::class, null, DefinitionDispatcher(5), kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ConfirmChangeSubscriptionPlanViewModel::class, null, KoinDefinitionLambda(7), kind, emptyList())).also { module.indexPrimaryType(it) })
                // The repository is a singleton so that every use case resolving it shares one
                // instance. It is queued for eager creation only when the module itself is eager.
                val singletonKind = Kind.Singleton
                val repositoryFactory = SingleInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ChangeSubscriptionPlanRepositoryImpl::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedSingleOfDefaultClosure0x1(), singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // Binding to the repository interface lets the prepare, confirm and cancel use
                // cases below resolve it by interface instead of by the implementation class.
                KoinDefinition(module, repositoryFactory).binds(arrayOf(ChangeSubscriptionPlanRepository::class))
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    PrepareSubscriptionPlanChangeUseCase::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x7(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    ConfirmSubscriptionPlanChangeUseCase::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x8(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    CancelSubscriptionPlanChangeUseCase::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x9(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // Same pattern as the first analytics entry: registered under the concrete class
                // and also bound to the interface.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    SubscriptionPlanChangeAnalyticsImpl::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x10(), kind, emptyList())).also { module.indexPrimaryType(it) })
                    .bind(SubscriptionPlanChangeAnalytics::class)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetLitresSubscriptionPlansInLandingABScenario::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x11(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetSubscriptionPlansLandingABTestStatusScenario::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x12(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetSubscriptionPlansChangePlanConfigScenario::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x13(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetLitresSubscriptionPlansInChangePlanScenario::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x14(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    FreePeriodViewModel::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedViewModelOfDefaultClosure0x4(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    GetLitresSubscriptionPurchaseUpsellDashboardScenario::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x15(), kind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    LitresSubscriptionPurchaseUpsellViewModel::class, null, KoinLambdaDispatcher(6), kind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(companion.rootScopeQualifier,
                    IsNewUpsellForLitresSubscriptionEnabledUseCase::class, null,
                    LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x16(), kind, emptyList())).also { module.indexPrimaryType(it) })
                return Unit
            }
            10 -> {
                // Converts the raw int into the line-height trim mode. The int is wrapped as is,
                // without being checked against the known trim values.
                return LineHeightStyle.Trim(p1 as Int)
            }
            11 -> {
                val beanDefinition: BeanDefinition<*> = p1 as BeanDefinition<*>
                // Appends another secondary type rather than replacing the list, so bindings added
                // earlier are kept. The definition then also resolves as
                // LitresSubscriptionPlansRepository.
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + (LitresSubscriptionPlansRepository::class)
                return Unit
            }
            12 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Pairs no enter animation with no exit animation, so content swaps instantly. The
                // scope argument is only type-checked.
                return EnterTransition.None togetherWith ExitTransition.None
            }
            13 -> {
                // Forwards the boolean flag and returns whatever the callback yields. A
                // non-Boolean argument, including null, throws.
                val isFirstTimeLeft: Boolean = p1 as Boolean
                return `ComposableSingletons$PlayerTimeLeftViewKt`.onFirstTimeLeftChange(isFirstTimeLeft)
            }
            14 -> {
                p1 as ReaderTheme
                return Unit
            }
            15 -> {
                // Only a type check: a non-String or null argument throws, and any String is
                // otherwise ignored.
                p1 as String
                return Unit
            }
            16 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Describes a two-field structure: a string "type" followed by a list "value"
                // whose element layout comes from the CaseBodyFunction1(16) builder. Field order is the order the
                // elements are declared here.
                builder.element("type", PrimitiveSerialDescriptor("typeDescriptor", PrimitiveKind.STRING))
                builder.element("value", buildSerialDescriptor("valueDescriptor", StructureKind.LIST, builder = CaseBodyFunction1(16) as (ClassSerialDescriptorBuilder) -> Unit))
                return Unit
            }
            17 -> {
                val module: Module = p1 as Module
                val rootScopeQualifier = ScopeRegistry.Companion.rootScopeQualifier
                // Registers the webtoon upsell view model as a root-scope factory through the same
                // helper used for the last entries of the author and subscription modules.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(rootScopeQualifier,
                    WebtoonUpsellViewModel::class, null,
                    WebtoonUpsellModuleWebtoonUpsellModuleLambdaInlinedViewModelOfDefaultClosure0x1(), Kind.Factory, emptyList())).also { module.indexPrimaryType(it) })
                return Unit
            }
            18 -> {
                p1 as LandingAction
                return Unit
            }
            else -> return defineModule(p1 as Module)
        }
    }
}
