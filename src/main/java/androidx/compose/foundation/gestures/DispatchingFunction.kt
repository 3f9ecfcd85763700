/*
 * A single Function1 class stands in for many unrelated one-argument functions, and caseIndex,
 * fixed at construction, picks which one runs on each call. Cases 3, 4 and 8 take a Koin Module
 * and register definitions in its root scope. Each builds a BeanDefinition, wraps it in a
 * FactoryInstanceFactory or SingleInstanceFactory, and indexes it on the module. Singletons are
 * also queued for eager creation when the module asks for that, and some are then bound to an
 * interface. The other cases cast their argument and then return Unit, return a derived value,
 * call a helper, or set an option on a Koin definition. The suppressions let the Module code below
 * reach members of Koin's Module and BeanDefinition that are not normally visible from this
 * package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import org.koin.core.module.dsl.new
import org.koin.core.definition.Definition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.media3.session.MediaController
import androidx.window.embedding.EmbeddingBackend
import com.vk.id.network.util.CreateRequestKt
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds
import app.di.ModuleBindings
import app.lambdas3.DefinitionDispatcher2
import app.lambdas3.LambdaDispatcher4
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.LambdaDispatcher7
import app.lambdas3.SwitchFunction22
import app.lambdas3.SwitchLambda
import app.lambdas3.SwitchingLambda
import ru.calvovel.android.account.AccountLoginBackgroundTaskRunner
import ru.calvovel.android.account.data.AuthorSubscriptionsLocalDataSource
import ru.calvovel.android.account.data.AuthorSubscriptionsRepositoryImpl
import ru.calvovel.android.account.data.GoogleAuthRepositoryImpl
import ru.calvovel.android.account.data.SequenceSubscriptionsLocalDataSource
import ru.calvovel.android.account.data.SequenceSubscriptionsRepositoryImpl
import ru.calvovel.android.account.data.SidRepositoryImpl
import ru.calvovel.android.account.data.UserFoundationRepositoryImpl
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.account.di.AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.account.domain.AfterLoginScenario
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.account.domain.GoogleAuthRepository
import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository
import ru.calvovel.android.account.domain.SidRepository
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.account.domain.repository.SubscriptionBrandIdentityRepository
import ru.calvovel.android.account.domain.usecase.GetAllSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase
import ru.calvovel.android.account.domain.usecase.InsertAllUserOperatorSubscriptionUseCase
import ru.calvovel.android.account.domain.usecase.SubscribeOnAuthorSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.SyncGalvenorUseCase
import ru.calvovel.android.account.domain.user.UpdateUserABTestUseCase
import ru.calvovel.android.account.domain.user.UpdateUserMailUseCase
import ru.calvovel.android.account.socnet.SocNetHelper
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.ralvifen.domain.PostponeBookPreferencesRepository
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.data.PostponeBookPreferencesRepositoryImpl
import ru.calvovel.android.dateformatter.di.DateFormatterModuleDateFormatterModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.dateformatter.presentation.drafts.ReleaseDateFormatter
import ru.calvovel.android.domain.SaveBookIdForPrefPostponeUseCase
import ru.calvovel.android.editorial.domain.models.Rubric
import ru.calvovel.android.homepage.ui.compose.`ComposableSingletons$HomepageSectionsShimmerKt`
import ru.calvovel.android.network.foundation.models.purchase.PromotionDto
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.`ComposableSingletons$SleepTimerVIewKt`
import ru.calvovel.android.push.common.GalvenorRepository
import ru.calvovel.android.push.common.GalvenorRepositoryImpl

// Shared function object; caseIndex selects which of the bundled functions runs.
class DispatchingFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Because the declared return type is Any?, each branch chooses what callers get back: Unit
     * for side-effect-only cases, or a computed value. Every branch starts by casting p1 to the
     * type it expects, so a null or mismatched argument throws at that cast before any work is
     * done. Any caseIndex outside the listed constants falls to the final branch, which returns
     * p1's hash code and throws if p1 is null.
     */
    override fun invoke(p1: Any?): Any? {
        // Each branch matches a distinct constant, so their order has no effect; cases 2 and 0
        // listed last match exactly as if they came first.
        when (caseIndex) {
            1 -> {
                // The cast is the only work here: it rejects a wrong argument type, and otherwise
                // the call is a no-op that returns Unit.
                p1 as TextLayoutResult
                return Unit
            }

            3 -> {
                val m = p1 as Module
                val def = DateFormatterModuleDateFormatterModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // Kind.Factory means Koin runs the definition on every resolution rather than
                // caching one instance, so no eager-creation check follows as it does for
                // singletons. indexPrimaryType records the factory under ReleaseDateFormatter in
                // this module.
                val blueprint1 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ReleaseDateFormatter::class, null, def, Kind.Factory, emptyList())).also { m.indexPrimaryType(it) }
                // No options or secondary types are attached, so ReleaseDateFormatter can only be
                // resolved by its own class.
                KoinDefinition(m, blueprint1)
                return Unit
            }

            4 -> {
                // Every definition in this branch goes into the same module in the order written:
                // singletons for repositories, data sources and helpers, and factories for use
                // cases and scenarios.
                val m = p1 as Module
                val composable3 = ModuleBindings(2)
                val singleton3 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, InsertAllUserOperatorSubscriptionUseCase::class, null, composable3, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                // Eager creation is tied to the module's own flag; when it is false, this
                // singleton is built lazily on first resolution.
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton3)
                // The KoinDefinition result is discarded; constructing it has no further effect
                // here beyond what SingleInstanceFactory already registered.
                KoinDefinition(m, singleton3)
                val composable2 = SwitchLambda(5)
                // GetAllSubscriptionsUseCase is a factory, so each injection gets a fresh instance
                // built by the SwitchLambda passed in.
                val blueprint1 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetAllSubscriptionsUseCase::class, null, composable2, Kind.Factory, emptyList())).also { m.indexPrimaryType(it) }
                KoinDefinition(m, blueprint1)
                val factoryBinding = SwitchingLambda(5)
                // Registered only under SubscriptionBrandIdentityRepository itself, with no extra
                // bindings added.
                val singleton2 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SubscriptionBrandIdentityRepository::class, null, factoryBinding, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton2)
                KoinDefinition(m, singleton2)
                val def3 = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val blueprint2 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AfterLoginScenario::class, null, def3, Kind.Factory, emptyList())).also { m.indexPrimaryType(it) }
                // Passing null to onOptions applies no options, so the factory stays exactly as
                // constructed; the same holds for the later onOptions(null) calls.
                KoinDefinition(m, blueprint2).onOptions(null)
                val def2 = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x2()

                val blueprint3 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetOneTimeSidUseCase::class, null, def2, Kind.Factory, emptyList())).also { m.indexPrimaryType(it) }
                KoinDefinition(m, blueprint3).onOptions(null)
                val def1 = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val blueprint4 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SubscribeOnAuthorSubscriptionsUseCase::class, null, def1, Kind.Factory, emptyList())).also { m.indexPrimaryType(it) }
                KoinDefinition(m, blueprint4).onOptions(null)
                val factoryBinding2 = DefinitionDispatcher2(6)
                // Unlike the neighbouring factories, this one ends without onOptions; the
                // registration is already complete once indexPrimaryType has run.
                val blueprint5 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountLoginBackgroundTaskRunner::class, null, factoryBinding2, Kind.Factory, emptyList())).also { m.indexPrimaryType(it) }
                KoinDefinition(m, blueprint5)
                val factoryBinding3 = LambdaDispatcher4(5)
                val singleton = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SidRepositoryImpl::class, null, factoryBinding3, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton)
                // binds adds SidRepository as a secondary type, so asking Koin for either
                // SidRepository or SidRepositoryImpl yields the same cached singleton.
                KoinDefinition(m, singleton).binds(arrayOf(SidRepository::class))
                val factoryBinding1 = LambdaDispatcher5(7)
                val singleton1 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserFoundationRepositoryImpl::class, null, factoryBinding1, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton1)
                // The same pattern applies here: UserFoundationRepository resolves to this single
                // UserFoundationRepositoryImpl instance.
                KoinDefinition(m, singleton1).binds(arrayOf(UserFoundationRepository::class))
                // Koin's constructor DSL new() fills each GoogleAuthRepositoryImpl constructor
                // parameter by resolving it from the scope, so those dependencies must be
                // registered before the singleton is first created.
                val factoryBinding4: Definition<GoogleAuthRepositoryImpl> = { new(::GoogleAuthRepositoryImpl) }
                val singleton8 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GoogleAuthRepositoryImpl::class, null, factoryBinding4, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton8)
                // bind with a single class has the same effect as binds with a one-element array:
                // GoogleAuthRepository becomes a secondary key for this singleton.
                KoinDefinition(m, singleton8).bind(GoogleAuthRepository::class)
                val def9 = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val blueprint8 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateUserABTestUseCase::class, null, def9, Kind.Factory, emptyList())).also { m.indexPrimaryType(it) }
                KoinDefinition(m, blueprint8).onOptions(null)
                val def7 = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val blueprint7 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UpdateUserMailUseCase::class, null, def7, Kind.Factory, emptyList())).also { m.indexPrimaryType(it) }
                KoinDefinition(m, blueprint7).onOptions(null)
                val def10 = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x1()
                // SocNetHelper is a singleton with no secondary type, so code must ask for
                // SocNetHelper itself.
                val singleton9 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SocNetHelper::class, null, def10, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton9)
                KoinDefinition(m, singleton9).onOptions(null)
                val factoryBinding5 = LambdaDispatcher7(12)
                val singleton10 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GalvenorRepositoryImpl::class, null, factoryBinding5, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton10)
                // Binding to GalvenorRepository lets consumers that depend on the interface
                // receive this one GalvenorRepositoryImpl instance.
                KoinDefinition(m, singleton10).binds(arrayOf(GalvenorRepository::class))
                val def11 = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                // SyncGalvenorUseCase is created fresh per resolution, but any GalvenorRepository
                // it resolves is the shared singleton registered just above.
                val blueprint9 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SyncGalvenorUseCase::class, null, def11, Kind.Factory, emptyList())).also { m.indexPrimaryType(it) }
                KoinDefinition(m, blueprint9).onOptions(null)
                val def12 = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val singleton11 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthorSubscriptionsLocalDataSource::class, null, def12, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton11)
                KoinDefinition(m, singleton11).onOptions(null)
                val factoryBinding6 = SwitchFunction22(6)
                val singleton12 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthorSubscriptionsRepositoryImpl::class, null, factoryBinding6, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton12)
                // Like the other repository singletons, the implementation is also resolvable
                // through its AuthorSubscriptionsRepository interface.
                KoinDefinition(m, singleton12).binds(arrayOf(AuthorSubscriptionsRepository::class))
                val def13 = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x3()
                val singleton13 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SequenceSubscriptionsLocalDataSource::class, null, def13, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton13)
                // The local data source has no interface binding, so it is looked up by its
                // concrete class.
                KoinDefinition(m, singleton13).onOptions(null)
                val def14 = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x4()
                val singleton14 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SequenceSubscriptionsRepositoryImpl::class, null, def14, Kind.Singleton, emptyList())).also { m.indexPrimaryType(it) }
                if (m._createdAtStart)
                    m.prepareForCreationAtStart(singleton14)
                // The final definition is finished through KoinDefinition instead of KoinDefinition, then
                // bound to its interface the same way as the other repository singletons.
                KoinDefinition(m, singleton14).bind(SequenceSubscriptionsRepository::class)
                return Unit
            }

            5 -> {
                // Case 5 runs inside a LazyColumn or LazyRow builder and adds placeholder rows to
                // the scope it receives.
                val lazyListScope = p1 as LazyListScope
                var count7 = 0
                // The loop runs for count7 = 0 through 9, adding exactly ten items; changing the
                // bound changes how many placeholders appear.
                while (count7 < 10) {
                    // Each item reuses the same shared composable lambda with no key or content
                    // type, so all ten rows render identically.
                    lazyListScope.item(content = `ComposableSingletons$HomepageSectionsShimmerKt`.`lambda$423229454`)
                    ++count7
                }
                return Unit
            }

            6 -> {
                // Only a type check; a MoreInfoClickable argument produces no effect beyond
                // returning Unit.
                p1 as MoreInfoClickable
                return Unit
            }

            7 -> {
                // Same as above for PaymentMethodUiModel: the cast either passes or throws, and
                // nothing else happens.
                p1 as PaymentMethodUiModel
                return Unit
            }

            8 -> {
                val k = p1 as Module
                // The unchecked cast only fixes the generic type seen by BeanDefinition; the
                // actual instance is whatever ModuleBindings(7) produces when Koin invokes it.
                val composable5 = ModuleBindings(7) as Definition<PostponeBookPreferencesRepositoryImpl>
                val singleton7 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PostponeBookPreferencesRepositoryImpl::class, null, composable5, Kind.Singleton, emptyList())).also { k.indexPrimaryType(it) }
                if (k._createdAtStart)
                    // The eager-creation queue depends on k's flag, so the same branch yields a
                    // lazy or eager singleton depending on how the module was declared.
                    k.prepareForCreationAtStart(singleton7)
                // PostponeBookPreferencesRepository becomes a secondary key, so consumers of the
                // interface share this singleton.
                KoinDefinition(k, singleton7).bind(PostponeBookPreferencesRepository::class)
                val composable4 = SwitchLambda(9)
                // SaveBookIdForPrefPostponeUseCase is a factory, giving a new instance per
                // injection.
                val blueprint6 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SaveBookIdForPrefPostponeUseCase::class, null, composable4, Kind.Factory, emptyList())).also { k.indexPrimaryType(it) }
                KoinDefinition(k, blueprint6)
                return Unit
            }

            // Returns the Rubric's name property, so this case serves as a selector from Rubric to
            // its name.
            9 ->
                return (p1 as Rubric).name

            // Hands the MediaController to ControlPlayerRepositoryImpl.stopAndCleanCommand and
            // returns whatever that call returns.
            10 ->
                return ControlPlayerRepositoryImpl.stopAndCleanCommand(p1 as MediaController)

            // The argument must be a boxed Int; the mapped value comes entirely from
            // mapTimerValue.
            11 ->
                return `ComposableSingletons$SleepTimerVIewKt`.mapTimerValue(p1 as Int)

            12 -> {
                val j = p1 as BeanDefinition<*>
                // Marks the received definition for creation at start. This case is shaped to
                // serve as an options block applied to a BeanDefinition.
                j.createdAtStart()
                return Unit
            }

            // Returns a copy with priceOfferType set to 1 and hasPriceOffer set to true, keeping
            // every other field and leaving the original object unchanged.
            13 ->
                return (p1 as MiniBookDomain).copy(priceOfferType = 1, hasPriceOffer = true)

            // Passes the map entry straight through and returns the helper's result unchanged.
            14 ->
                return CreateRequestKt.a(p1 as Map.Entry<*, *>)

            15 -> {
                val promotionDto = p1 as PromotionDto
                // A null type is replaced with an empty string, so callers always get a non-null
                // String. For example, type "x" returns "x", and a null type returns "".
                return promotionDto.type ?: ""
            }

            16 -> {
                p1 as SocNet
                return Unit
            }

            2 -> {
                // An identity mapping: once the cast succeeds, the same EmbeddingBackend object is
                // returned.
                val backend = p1 as EmbeddingBackend
                return backend
            }

            0 -> {
                // The argument must be a boxed Long. No value is read from it, and the call
                // returns Unit.
                p1 as Long
                return Unit
            }

            else ->
                return p1!!.hashCode()
        }
    }



}
