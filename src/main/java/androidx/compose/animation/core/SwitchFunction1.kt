@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.adaptive.layout.CancelFocusOrModuleLambda
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.style.Hyphens
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.lambdas3.SliderScopeProvider as DefinitionProvider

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

import ru.calvovel.android.dravazo.di.DravaZoDependencyProvider
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookinfo.MiniBookManagerCacheProviderImpl
import ru.calvovel.android.bookinfo.di.DravaZoDependencyProviderImpl
import ru.calvovel.android.bookinfo.di.BookCardDependencyProviderImpl
import ru.calvovel.android.booklist.domain.usecase.RemoveIsAppBarExpandedStateUseCase
import ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GetGoogleBillingStateFlowUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.data.GoogleBillingRepositoryImpl
import ru.calvovel.android.checkout.parts.payments.googleplay.data.InAppPurchaseRepositoryImpl
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.checkout.parts.payments.googleplay.di.GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedViewModelOfDefaultClosure0x14x1
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentEffectHandler
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentReducer
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.InAppPurchaseRepository
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.PurchaseSubscriptionScenario
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.inapp.RequestPurchasesUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.AcknowledgeInAppPurchaseUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConfirmPurchaseInAppUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.GetBillingLibraryResultUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.LaunchBillingFlowUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingNavigation
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingRootFragment
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingViewModel
import ru.calvovel.android.core.di.data.MiniBookManagerCacheProvider
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.room.SelveNixDbEntity
import ru.calvovel.android.core.models.room.WebtoonAutoBookmarkEntity
import ru.calvovel.android.data.bookinfo.BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.data.bookinfo.BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.data.bookinfo.BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.data.bookinfo.BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.data.bookinfo.BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.data.bookinfo.BookRepoModuleBookRepoModuleLambdaInlinedSingleOfClosure0x1
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSourceImpl
import ru.calvovel.android.foundation.booklist.domain.GetAdvertisingSimilarBooksScenario
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAdvertisingSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForAuthorsOtherBooksUseCase
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6x1
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6x2
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6x3
import ru.calvovel.android.sequence.domain.usecase.SendSequenceFollowClickEventUseCase
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsViewModel
import ru.calvovel.android.sequence.ui.sequence.BlurSequenceViewModel
import ru.calvovel.android.user.loyalty.data.repository.LoyaltyRepositoryImpl
import ru.calvovel.android.user.loyalty.di.LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.user.loyalty.di.LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.user.loyalty.di.LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.user.loyalty.di.LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.user.loyalty.domain.repository.LoyaltyRepository
import ru.calvovel.android.user.loyalty.domain.usecase.GetLoyaltyUserBonusesUseCase
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramActiveUseCase
import ru.calvovel.android.user.loyalty.domain.usecase.RegisterUserInLoyaltyProgramUseCase
import ru.calvovel.android.user.mybooks.presentation.viewmodel.DeleteBookFilesDialogViewModel
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper
import scopes.ScopeDeclaration

/**
 * Each caseId picks one branch. The argument is cast to the type that branch expects, so a wrong
 * type throws ClassCastException. A caseId that no branch names falls through to the else branch.
 */
class SwitchFunction1(val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (caseId) {
            0 -> {
                return (it as AnimationVector1D).value
            }

            1 -> {
                it as Int
                // The argument is only cast. The result is always NaN, whatever the value.
                return Float.NaN
            }

            // Deletes from the start of the current line up to the selection end
            2 -> {
                val selection = it as TextFieldPreparedSelection
                // If the line start is unknown, this returns null and no command is made.
                // Otherwise it deletes from the line start back from the selection end, and
                // nothing after it. For example, with the line start at 10 and the selection end
                // at 15, it builds DeleteSurroundingTextCommand(5, 0).
                return selection.getLineStartByOffset()?.let { lineStart ->
                    DeleteSurroundingTextCommand(selection.selection.end - lineStart, 0)
                }
            }

            3 -> {
                (it as SelectionMovementDeletionContext).moveCursorRightByChar()
                return Unit
            }

            // Google Play billing definitions
            4 -> {
                val module = it as Module
                val inAppPurchaseRepositoryDefinition =
                    GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val singletonKind = Kind.Singleton
                val inAppPurchaseRepositoryFactory = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, InAppPurchaseRepositoryImpl::class, null,
                        inAppPurchaseRepositoryDefinition, singletonKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // A singleton is queued for eager creation only when the module was declared
                // created-at-start. The factory definitions below never go through this check.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(inAppPurchaseRepositoryFactory)
                }
                // The bind lets a lookup by the InAppPurchaseRepository interface resolve this
                // implementation, not only a lookup by the concrete class.
                KoinDefinition(module, inAppPurchaseRepositoryFactory).bind(InAppPurchaseRepository::class)

                val googleBillingRepositoryDefinition =
                    GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val googleBillingRepositoryFactory = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, GoogleBillingRepositoryImpl::class, null,
                        googleBillingRepositoryDefinition, singletonKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(googleBillingRepositoryFactory)
                }
                // As above, callers asking for GoogleBillingRepository get the singleton built
                // from GoogleBillingRepositoryImpl.
                KoinDefinition(module, googleBillingRepositoryFactory).bind(GoogleBillingRepository::class)

                val stateFlowDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // The factory kind makes a new instance on every lookup, unlike the two singletons
                // above.
                val factoryKind = Kind.Factory
                val stateFlowFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, GetGoogleBillingStateFlowUseCase::class, null,
                        stateFlowDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // This registers the definition with no extra options.
                KoinDefinition(module, stateFlowFactory).onOptions(null)

                val confirmPurchaseDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val confirmPurchaseFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, ConfirmPurchaseInAppUseCase::class, null,
                        confirmPurchaseDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, confirmPurchaseFactory).onOptions(null)

                val acknowledgeDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val acknowledgeFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, AcknowledgeInAppPurchaseUseCase::class, null,
                        acknowledgeDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, acknowledgeFactory).onOptions(null)

                val requestPurchasesDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val requestPurchasesFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, RequestPurchasesUseCase::class, null,
                        requestPurchasesDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, requestPurchasesFactory).onOptions(null)

                val consumeDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val consumeFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, ConsumeInAppUseCase::class, null,
                        consumeDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, consumeFactory).onOptions(null)

                val billingResultDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val billingResultFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, GetBillingLibraryResultUseCase::class, null,
                        billingResultDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, billingResultFactory).onOptions(null)

                val launchBillingFlowDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val launchBillingFlowFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, LaunchBillingFlowUseCase::class, null,
                        launchBillingFlowDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, launchBillingFlowFactory).onOptions(null)

                val purchaseSubscriptionDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                val purchaseSubscriptionFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, PurchaseSubscriptionScenario::class, null,
                        purchaseSubscriptionDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, purchaseSubscriptionFactory).onOptions(null)

                val effectHandlerDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x9()
                val effectHandlerFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, GooglePlayPaymentEffectHandler::class, null,
                        effectHandlerDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, effectHandlerFactory).onOptions(null)

                val reducerDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x10()
                val reducerFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, GooglePlayPaymentReducer::class, null,
                        reducerDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, reducerFactory).onOptions(null)

                val handleBillingResultDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x11()
                val handleBillingResultFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, HandleBillingResultUseCase::class, null,
                        handleBillingResultDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, handleBillingResultFactory).onOptions(null)

                val inAppDataDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x12()
                val inAppDataFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, GetInAppDataUseCase::class, null,
                        inAppDataDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, inAppDataFactory).onOptions(null)

                // This declares the named scope "Payment_scope". Its definitions come from
                // ScopeDeclaration.
                module.scope(named("Payment_scope"), ScopeDeclaration(7))

                // Definitions scoped to the billing root fragment
                val qualifier = TypeQualifier(GoogleBillingRootFragment::class)
                val scopeDsl = ScopeDSL(qualifier, module)
                val navigationDefinition = app.lambdas3.DefinitionFactory(5)
                val navigationBeanDefinition = BeanDefinition(
                    scopeDsl.scopeQualifier, GoogleBillingNavigation::class, null,
                    navigationDefinition, Kind.Scoped, emptyList()
                )
                // A scoped kind keeps one instance per open scope. Indexing by primary type lets
                // the navigation be looked up by its class within that scope.
                val navigationFactory = ScopedInstanceFactory(navigationBeanDefinition)
                scopeDsl.module.indexPrimaryType(navigationFactory)
                KoinDefinition(scopeDsl.module, navigationFactory)

                val viewModelDefinition = GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedViewModelOfDefaultClosure0x14x1()
                val scopeModule = scopeDsl.module
                // The view model is a factory inside the fragment scope, so each lookup there
                // builds a fresh instance.
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeDsl.scopeQualifier, GoogleBillingViewModel::class, null,
                        viewModelDefinition, factoryKind, emptyList()
                    )).also { scopeModule.indexPrimaryType(it) }
                KoinDefinition(scopeModule, viewModelFactory).onOptions(null)
                // The qualifier is recorded among the module's scopes after all of its definitions
                // have been added.
                module.scopes.add(qualifier)
                return Unit
            }

            5 -> {
                it as Int
                // The argument is only cast, and the result is always Unit.
                return Unit
            }

            // Book info definitions
            6 -> {
                val module = it as Module
                val cacheProviderDefinition = app.lambdas3.DefinitionDispatcher(4)
                val companion = ScopeRegistry.Companion
                val singletonKind = Kind.Singleton
                val cacheProviderFactory = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, MiniBookManagerCacheProviderImpl::class, null,
                        cacheProviderDefinition, singletonKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // This is the same eager-creation rule as for the billing singletons. It applies
                // only when the module is created at start.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(cacheProviderFactory)
                }
                KoinDefinition(module, cacheProviderFactory).binds(arrayOf(MiniBookManagerCacheProvider::class))

                // These options are passed to the local data source definition below, not to the
                // others.
                val dataSourceOptions = CancelFocusOrModuleLambda(2)
                val dataSourceDefinition = BookRepoModuleBookRepoModuleLambdaInlinedSingleOfClosure0x1()
                val dataSourceFactory = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, LocalBookFoundationDataSourceImpl::class, null,
                        dataSourceDefinition, singletonKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(dataSourceFactory)
                }
                KoinDefinition(module, dataSourceFactory).onOptions { dataSourceOptions(this) }

                val bookCardDefinition = DefinitionProvider(4)
                val factoryKind = Kind.Factory
                val bookCardFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, BookCardDependencyProviderImpl::class, null,
                        bookCardDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // Lookups by BookCardDependencyProvider get a new BookCardDependencyProviderImpl
                // each time.
                (KoinDefinition(module, bookCardFactory) as KoinDefinition<out BookCardDependencyProvider>).bind(BookCardDependencyProvider::class)

                val dravaZoDefinition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            companion.rootScopeQualifier, DravaZoDependencyProviderImpl::class, null,
                            dravaZoDefinition, factoryKind, emptyList()
                        )).also { module.indexPrimaryType(it) }).bind(DravaZoDependencyProvider::class)

                val bookHelperDefinition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val bookHelperFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, BookHelperWrapper::class, null,
                        bookHelperDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, bookHelperFactory).onOptions(null)

                val authorsOtherBooksDefinition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val authorsOtherBooksFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, GetUrlForAuthorsOtherBooksUseCase::class, null,
                        authorsOtherBooksDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, authorsOtherBooksFactory).onOptions(null)

                val similarBooksDefinition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val similarBooksFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, GetAdvertisingSimilarBooksScenario::class, null,
                        similarBooksDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, similarBooksFactory).onOptions(null)

                val similarBooksUrlDefinition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            companion.rootScopeQualifier, GetUrlForAdvertisingSimilarBooksUseCase::class, null,
                            similarBooksUrlDefinition, factoryKind, emptyList()
                        )).also { module.indexPrimaryType(it) })
                return Unit
            }

            7 -> {
                // The Int is wrapped as a Hyphens value with no range check here.
                return Hyphens(it as Int)
            }

            // Definitions of the sequence scope
            8 -> {
                // Every definition here uses the DSL's scope qualifier and the DSL's module. None
                // of them resolve from the root scope.
                val scopeDsl = it as ScopeDSL
                val subscribeDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6x1()
                val subscribeModule = scopeDsl.module
                val factoryKind = Kind.Factory
                val subscribeFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeDsl.scopeQualifier, SubscribeToIsAppBarExpandedStateUseCase::class, null,
                        subscribeDefinition, factoryKind, emptyList()
                    )).also { subscribeModule.indexPrimaryType(it) }
                KoinDefinition(subscribeModule, subscribeFactory).onOptions(null)

                val followClickDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6x2()
                val followClickModule = scopeDsl.module
                val followClickFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeDsl.scopeQualifier, SendSequenceFollowClickEventUseCase::class, null,
                        followClickDefinition, factoryKind, emptyList()
                    )).also { followClickModule.indexPrimaryType(it) }
                KoinDefinition(followClickModule, followClickFactory).onOptions(null)

                val removeDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6x3()
                val removeModule = scopeDsl.module
                val removeFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeDsl.scopeQualifier, RemoveIsAppBarExpandedStateUseCase::class, null,
                        removeDefinition, factoryKind, emptyList()
                    )).also { removeModule.indexPrimaryType(it) }
                KoinDefinition(removeModule, removeFactory).onOptions(null)

                val blurViewModelDefinition = app.lambdas3.DefinitionDispatcher(8)
                val blurViewModelModule = scopeDsl.module
                val blurViewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeDsl.scopeQualifier, BlurSequenceViewModel::class, null,
                        blurViewModelDefinition, factoryKind, emptyList()
                    )).also { blurViewModelModule.indexPrimaryType(it) }
                // Unlike the use cases above, the two view models get no options call.
                KoinDefinition(blurViewModelModule, blurViewModelFactory)

                val reviewsViewModelDefinition = app.lambdas3.DefinitionFactory(12)
                val reviewsViewModelModule = scopeDsl.module
                val reviewsViewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        scopeDsl.scopeQualifier, SequenceReviewsViewModel::class, null,
                        reviewsViewModelDefinition, factoryKind, emptyList()
                    )).also { reviewsViewModelModule.indexPrimaryType(it) }
                KoinDefinition(reviewsViewModelModule, reviewsViewModelFactory)
                return Unit
            }

            9 -> {
                val _connection = it as SQLiteConnection
                // Only rows with synced equal to 0 are read. With no ORDER BY, the row order is
                // not fixed.
                val _sql: String = "SELECT * FROM webtoon_auto_bookmark WHERE synced = 0"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The finally block closes the statement even when a column lookup or a read
                // throws.
                try {
                    // getColumnIndexOrThrow throws if the result has no column by that name,
                    // before any row is read.
                    val _columnIndexOfChapterId: Int =
                        getColumnIndexOrThrow(_stmt, "chapter_id")
                    val _columnIndexOfId: Int =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCreatedAt: Int =
                        getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfPage: Int =
                        getColumnIndexOrThrow(_stmt, "page")
                    val _columnIndexOfVersion: Int =
                        getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfDeviceName: Int =
                        getColumnIndexOrThrow(_stmt, "device_name")
                    val _columnIndexOfPercent: Int =
                        getColumnIndexOrThrow(_stmt, "percent")
                    val _columnIndexOfSynced: Int =
                        getColumnIndexOrThrow(_stmt, "synced")
                    val _result: MutableList<WebtoonAutoBookmarkEntity> =
                        mutableListOf()
                    while (_stmt.step()) {
                        val _item: WebtoonAutoBookmarkEntity
                        val _tmpChapterId: Long
                        _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId)
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpCreatedAt: String
                        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                        val _tmpPage: Int
                        // The page is stored as an integer and narrowed to Int, so a value outside
                        // the Int range wraps.
                        _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
                        val _tmpVersion: Long?
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
                        }
                        val _tmpDeviceName: String?
                        if (_stmt.isNull(_columnIndexOfDeviceName)) {
                            _tmpDeviceName = null
                        } else {
                            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
                        }
                        val _tmpPercent: Float?
                        if (_stmt.isNull(_columnIndexOfPercent)) {
                            _tmpPercent = null
                        } else {
                            // The REAL column is read as a Double and narrowed to Float, so some
                            // precision can be lost.
                            _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
                        }
                        val _tmpSynced: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfSynced).toInt()
                        // Any nonzero value counts as true, not only 1.
                        _tmpSynced = _tmp != 0
                        _item = WebtoonAutoBookmarkEntity(_tmpChapterId,_tmpId,_tmpCreatedAt,_tmpPage,_tmpVersion,_tmpDeviceName,_tmpPercent,_tmpSynced)
                        _result.add(_item)
                    }
                    // When no row matches, this is an empty list, never null.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            10 -> {
                it as SelectionMenuChangeColorView.SelectionColor
                return Unit
            }

            // Calling toString on a String gives the same value.
            11 -> return (it as String).toString()

            12 -> return (it as GenreDomain).id

            // Loyalty program definitions
            13 -> {
                val module = (it as Module)
                val repositoryDefinition = LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val factoryKind = Kind.Factory
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            companion.rootScopeQualifier, LoyaltyRepositoryImpl::class, null,
                            repositoryDefinition, factoryKind, emptyList()
                        )).also { module.indexPrimaryType(it) }).bind(LoyaltyRepository::class)

                val bonusesDefinition = LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val bonusesFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, GetLoyaltyUserBonusesUseCase::class, null,
                        bonusesDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, bonusesFactory).onOptions(null)

                val programActiveDefinition = LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val programActiveFactory = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier, IsLoyaltyProgramActiveUseCase::class, null,
                        programActiveDefinition, factoryKind, emptyList()
                    )).also { module.indexPrimaryType(it) }
                KoinDefinition(module, programActiveFactory).onOptions(null)

                val registerDefinition = LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            companion.rootScopeQualifier, RegisterUserInLoyaltyProgramUseCase::class, null,
                            registerDefinition, factoryKind, emptyList()
                        )).also { module.indexPrimaryType(it) })
                return Unit
            }

            14 -> {
                val _connection = it as SQLiteConnection
                // The filter on id = 1 gives at most one row. Only the first step is read.
                val _sql: String = "SELECT * FROM read_goal WHERE id = 1"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfRead: Int =
                        getColumnIndexOrThrow(_stmt, "read")
                    val _columnIndexOfGoalToRead: Int =
                        getColumnIndexOrThrow(_stmt, "goal_to_read")
                    val _columnIndexOfLastUpdatedDate: Int =
                        getColumnIndexOrThrow(_stmt, "last_updated_date")
                    val _result: SelveNixDbEntity?
                    if (_stmt.step()) {
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpRead: Int
                        _tmpRead = _stmt.getLong(_columnIndexOfRead).toInt()
                        val _tmpGoalToRead: Int
                        _tmpGoalToRead = _stmt.getLong(_columnIndexOfGoalToRead).toInt()
                        val _tmpLastUpdatedDate: Long
                        // The date is returned as the raw stored Long, with no conversion.
                        _tmpLastUpdatedDate = _stmt.getLong(_columnIndexOfLastUpdatedDate)
                        _result = SelveNixDbEntity(_tmpId,_tmpRead,_tmpGoalToRead,_tmpLastUpdatedDate)
                    } else {
                        // A missing row gives null rather than an exception.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Delete book files dialog definitions
            else -> {
                // This branch runs for caseId 15 and for any value no other branch names.
                val module = it as Module
                val viewModelDefinition = app.lambdas3.DefinitionDispatcher(13)
                val viewModelFactory = FactoryInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.Companion.rootScopeQualifier, DeleteBookFilesDialogViewModel::class, null,
                        viewModelDefinition, Kind.Factory, emptyList()
                    )).also { module.indexPrimaryType(it) }
                // The view model factory is registered in the root scope with no options.
                KoinDefinition(module, viewModelFactory)
                return Unit
            }
        }
    }
}
