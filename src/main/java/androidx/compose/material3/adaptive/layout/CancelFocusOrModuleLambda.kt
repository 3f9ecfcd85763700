// Koin's published internals (used by its inline DSL) are called directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3.adaptive.layout

import org.koin.dsl.binds
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import app.dispatch2.DispatchingFunction2
import app.dispatch2.LambdaDispatcher
import app.lambdas3.DefinitionDispatcher10
import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher14
import app.lambdas3.DefinitionDispatcher3
import app.lambdas3.DefinitionDispatcher4
import app.lambdas3.DefinitionDispatcher6
import app.lambdas3.DefinitionDispatcher8
import app.lambdas3.DispatchFunction
import app.lambdas3.DispatchLambda
import app.lambdas3.DispatchingLambda
import app.lambdas3.LambdaDispatcher17 as DispatchingLambda23
import app.lambdas3.IndexedFunction2
import app.lambdas3.KoinComposeLambda
import app.lambdas3.KoinDefinitionLambda
import app.lambdas3.KoinDefinitions
import app.lambdas3.KoinLambdaDispatcher
import app.lambdas3.LambdaDispatcher1
import app.lambdas3.LambdaDispatcher10
import app.lambdas3.LambdaDispatcher11
import app.lambdas3.LambdaDispatcher2
import app.lambdas3.LambdaDispatcher20
import app.lambdas3.LambdaDispatcher3
import app.lambdas3.LambdaDispatcher6
import app.lambdas3.LambdaDispatcher8
import app.lambdas3.SwitchLambda3

import androidx.compose.foundation.text.input.internal.MergedSelectorFunction1
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.layout.Placeable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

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

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.provider.GlobalEventListProvider
import ru.calvovel.android.analytic.manager.provider.LocalEventMapProvider
import ru.calvovel.android.analytic.services.holder.EventHolder
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.book.options.di.BookOptionsToMyBookDependencyProvider
import ru.calvovel.android.bookposition.data.BookPositionMapper
import ru.calvovel.android.bookposition.data.BookPositionRepositoryImpl
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.bookposition.di.BookPositionModuleBookPositionModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.bookposition.domain.mapper.BookPositionDomainMapper
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookposition.domain.scenario.CompareBookPositionWithServerAndGetPositionScenario
import ru.calvovel.android.bookposition.domain.usecase.ClearLastSyncTypeForArtUseCase
import ru.calvovel.android.bookposition.domain.usecase.GetBookPositionFromLocalUseCase
import ru.calvovel.android.bookposition.domain.usecase.RequestBookPositionFromServerUseCase
import ru.calvovel.android.bookposition.domain.usecase.SubscribeOnUpdateBookPointerUseCase
import ru.calvovel.android.bookposition.domain.usecase.SyncBookPositionUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateBookPointerUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateBookPositionInLocalStorageUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateLocalSyncedStatusForBookFPositionUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateLocalSyncedStatusForBookPositionUseCase
import ru.calvovel.android.bookposition.domain.usecase.UpdateVersionForBookPositionUseCase
import ru.calvovel.android.core.analytics.AppMetricaLifeCycleProvider
import ru.calvovel.android.core.db.room.settings.UserSettingsDao_Impl
import ru.calvovel.android.core.models.room.ViewedPopupEntity
import ru.calvovel.android.di.analytic.AnalyticModuleNewAnalyticModuleLambdaInlinedSingleOfClosure0x1
import ru.calvovel.android.di.analytic.AppConnectionAnalyticsTracker
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSourceImpl
import ru.calvovel.android.inappupdate.data.InAppUpdateSettingsRepositoryImpl
import ru.calvovel.android.inappupdate.domain.InAppUpdateSettingsRepository
import ru.calvovel.android.inappupdate.domain.LegacyIsNeedToAskForUpdateUseCase
import ru.calvovel.android.inappupdate.domain.LegacyIsNeedToAskForUpdateUseCaseImpl
import ru.calvovel.android.inappupdate.domain.ResetInAppUpdateSettingsUseCase
import ru.calvovel.android.inappupdate.domain.di.InAppUpdateModuleInAppUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.analytic.SharedMyBooksAnalytics
import ru.calvovel.android.user.mybooks.analytic.SharedMyBooksAnalyticsImpl
import ru.calvovel.android.user.mybooks.data.helper.RequestSyncHelper
import ru.calvovel.android.user.mybooks.data.mapper.BookListIdMapper
import ru.calvovel.android.user.mybooks.data.repository.FollowReviewBlockRepositoryImpl
import ru.calvovel.android.user.mybooks.data.repository.MyBooksCountRepositoryImpl
import ru.calvovel.android.user.mybooks.data.repository.MyBooksWriteOnlyRepository
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x1
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x2
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x3
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x4
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x5
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x6
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x7
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x8
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x9
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x1
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x2
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x3
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x4
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x5
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x6
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedSingleOfClosure0x1
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.user.mybooks.di.MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.user.mybooks.domain.repository.FollowReviewBlockRepository
import ru.calvovel.android.user.mybooks.domain.repository.MyBookDownloadRepository
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksCountRepository
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToReadListenUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.DeleteUserArtFromMyBooksScenario
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetHiddenFollowReviewBookIdUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksInProgressUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPostponedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetSelveNixEntityUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetVisibleFollowReviewBookScenario
import ru.calvovel.android.user.mybooks.domain.usecase.HideFollowReviewBookUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.IsFollowReviewInMyBooksEnabledUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.RemoveBookCacheUseCaseImpl
import ru.calvovel.android.user.mybooks.domain.usecase.SetupFinishedBooksIdsInCurrentYearUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.ShouldShowOfflineModeByAppConnectionScenario
import ru.calvovel.android.user.mybooks.domain.usecase.SubscribeBookReviewEventUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.UpdateMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.launcher.RenameBookListLauncher
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksListItemCreator
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksListItemFactory
import ru.calvovel.android.user.mybooks.presentation.observer.MyBooksUpdateObserver
import ru.calvovel.android.user.mybooks.presentation.observer.SectionEventObserver
import ru.calvovel.android.user.mybooks.presentation.scenario.GetMyBooksScenario
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.BookListsSectionCardContainerDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.BookSectionDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.BookShelvesTitleDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.DescriptionSubTextDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.DescriptionTextDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.LoginDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.LandeRioDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.OutlineBookSectionDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.PostponedBookSectionCardContainerDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.ReadAndListenBlockDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.SelveNixDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.YearReviewDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksViewModel

/**
 * Selects one of thirteen behaviours by its integer field and runs it when invoked. Most branches
 * fill a Koin Module with root-scope singletons and factories, and one also adds a block of
 * definitions scoped to MyBooksFragment. Other branches read rows from an SQLite connection, add a
 * secondary type to a bean definition, or cancel a focus change, and the remaining branches return
 * Unit. invoke is the only entry point, and case 11 forwards to the private function a. Because
 * the field is fixed at construction, an instance always takes the same branch, and the caller
 * must pass the type that branch casts to.
 */
class CancelFocusOrModuleLambda(val a: Int) : Function1<Any?, Any?> {

    /**
     * Registers the My Books definitions on the Module passed in and returns Unit. It first adds
     * root-scope singletons and factories, then builds a ScopeDSL over the same module for
     * definitions keyed to MyBooksFragment, and finally records that scope qualifier on the
     * module. Each definition is indexed as soon as its factory is built, so later steps don't
     * depend on earlier return values. Only the singleton steps consult _createdAtStart, so only
     * singletons can be created eagerly.
     */
    private fun a(p1: Any?): Any {
        // The cast throws if p1 is not a Module, before any definition is registered, so a wrong
        // argument leaves the module unchanged.
        val module = p1 as Module
        // The object passed as the definition argument of BeanDefinition is the function Koin
        // calls to build the instance when it is first requested.
        val shouldShowOfflineModeDefinition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x1()
        // rootScopeQualifier keys every definition before the scoped block to the root scope, so
        // it can be resolved from anywhere in the container.
        val companion = ScopeRegistry.Companion
        // This single Kind.Singleton value is reused by every singleton definition in this
        // function.
        val kind = Kind.Singleton
        // A SingleInstanceFactory builds its instance on the first request and then returns that
        // same object. The also block calls indexPrimaryType, which maps the key made of the
        // class, the null qualifier and the root scope to this factory. The empty list means no
        // secondary types exist until binds or options add them.
        val lambda = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                ShouldShowOfflineModeByAppConnectionScenario::class,
                null,
                shouldShowOfflineModeDefinition,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        // When the module was declared with createdAtStart, each singleton is queued for eager
        // creation as Koin starts. Otherwise it is built lazily on first use.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda)
        }
        // Passing null to onOptions applies no options, so the definition stays exactly as indexed
        // above.
        KoinDefinition(module, lambda).onOptions(null)
        // This object is the definition function for MyBooksWriteOnlyRepository. Its integer
        // argument is interpreted inside its own class, and this code only passes it through.
        val dispatchingLambda12 = DispatchingLambda(12)
        val lambda2 = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                MyBooksWriteOnlyRepository::class,
                null,
                dispatchingLambda12,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda2)
        }
        // The KoinDefinition wrapper is built and then dropped. The registration already took
        // effect through indexPrimaryType, so nothing further is needed here.
        KoinDefinition(module, lambda2)
        // The definition function for MyBookDownloadRepository, registered as a root singleton
        // without a bound secondary type, so it can only be resolved by that exact class.
        val dispatchingFunction2 = KoinDefinitions(14)
        val lambda3 = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                MyBookDownloadRepository::class,
                null,
                dispatchingFunction2,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda3)
        }
        KoinDefinition(module, lambda3)
        // The definition function for RenameBookListLauncher, which is the first factory in this
        // function.
        val dispatchingLambda2 = LambdaDispatcher11(11)
        // Kind.Factory makes every request build a new object. Factories are never passed to
        // prepareForCreationAtStart, because there is no shared instance to create early.
        val kind1 = Kind.Factory
        // FactoryInstanceFactory runs the definition function on every get, and indexPrimaryType
        // still keys it by class, null qualifier and root scope.
        val koinDefinition = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                RenameBookListLauncher::class,
                null,
                dispatchingLambda2,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition)
        // The definition function for DeleteUserArtFromMyBooksScenario. It is a factory, so each
        // consumer receives its own scenario object.
        val deleteUserArtDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x1()
        val koinDefinition2 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                DeleteUserArtFromMyBooksScenario::class,
                null,
                deleteUserArtDefinition,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition2).onOptions(null)
        // The definition function for MyBooksAnalytic, registered as a plain factory with no
        // options and no bound types.
        val dispatchingFunction24 = DefinitionDispatcher6(13)
        val koinDefinition3 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                MyBooksAnalytic::class,
                null,
                dispatchingFunction24,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition3)
        // The definition function for the concrete SharedMyBooksAnalyticsImpl. The primary key
        // uses the implementation class, and the interface is added by the binds call below.
        val sharedAnalyticsDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x2()
        // binds adds SharedMyBooksAnalytics to the secondary types and indexes that key as well. A
        // request for either the interface or the implementation reaches this factory, and each
        // request creates a new object.
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(
                    companion.rootScopeQualifier,
                    SharedMyBooksAnalyticsImpl::class,
                    null,
                    sharedAnalyticsDefinition,
                    kind1,
                    emptyList())).also { module.indexPrimaryType(it) })
            .binds(arrayOf(SharedMyBooksAnalytics::class))
        // An options lambda that is held here and applied to the local data source singleton at
        // the onOptions call below. What it sets is decided inside its own class.
        val localDataSourceOptions = androidx.compose.foundation.layout.CaseIndexBodyFunction1(20)
        // The definition function for LocalBookFoundationDataSourceImpl, which is a singleton
        // keyed by its concrete class.
        val localDataSourceDefinition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfClosure0x1()
        val lambda6 = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                LocalBookFoundationDataSourceImpl::class,
                null,
                localDataSourceDefinition,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda6)
        }
        // onOptions runs the lambda against the BeanDefinition of this singleton. Koin then
        // re-indexes the definition if the qualifier changed, indexes any secondary types that
        // were added, and prepares eager creation if the flag is set. Without a secondary type
        // from these options, the singleton is reachable only as
        // LocalBookFoundationDataSourceImpl.
        KoinDefinition(module, lambda6).onOptions { localDataSourceOptions(this) }
        // The definition function for MyBooksCountRepositoryImpl. The binds call after
        // registration also exposes it as MyBooksCountRepository.
        val countRepositoryDefinition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x2()
        val lambda7 = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                MyBooksCountRepositoryImpl::class,
                null,
                countRepositoryDefinition,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda7)
        }
        // Binding the interface gives both keys the same SingleInstanceFactory, so
        // MyBooksCountRepository and MyBooksCountRepositoryImpl requests share one instance.
        KoinDefinition(module, lambda7).binds(arrayOf(MyBooksCountRepository::class))
        // The definition function for FollowReviewBlockRepositoryImpl, which is exposed below
        // under FollowReviewBlockRepository as well.
        val followReviewRepositoryDefinition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x3()
        val lambda8 = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                FollowReviewBlockRepositoryImpl::class,
                null,
                followReviewRepositoryDefinition,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda8)
        }
        // As with the count repository, both class keys point to one cached singleton.
        KoinDefinition(module, lambda8).binds(arrayOf(FollowReviewBlockRepository::class))
        // The definition function for MyBooksRepository, registered directly under that type as a
        // root singleton.
        val dispatchingLambda15 = DefinitionDispatcher8(9)
        val lambda9 = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                MyBooksRepository::class,
                null,
                dispatchingLambda15,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda9)
        }
        KoinDefinition(module, lambda9)
        // The definition function for MyBooksUpdateObserver. As a singleton, it gives every
        // consumer the same observer object.
        val dispatchingLambda19 = LambdaDispatcher1(6)
        val lambda10 = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                MyBooksUpdateObserver::class,
                null,
                dispatchingLambda19,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda10)
        }
        KoinDefinition(module, lambda10)
        // The definition function for SectionEventObserver, which is also a shared root singleton.
        val sectionEventObserverDefinition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x4()
        val lambda11 = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                SectionEventObserver::class,
                null,
                sectionEventObserverDefinition,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda11)
        }
        KoinDefinition(module, lambda11).onOptions(null)
        // DispatchingLambda23 is an import alias of LambdaDispatcher17, and here it serves as the
        // definition function for RequestSyncHelper.
        val dispatchingLambda23 = DispatchingLambda23(17)
        val lambda12 = SingleInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                RequestSyncHelper::class,
                null,
                dispatchingLambda23,
                kind,
                emptyList())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lambda12)
        }
        KoinDefinition(module, lambda12)
        // The definition function for SectionNavigator, which is a root factory, so navigators are
        // not shared between consumers.
        val sectionNavigatorDefinition = DefinitionDispatcher10(15)
        val koinDefinition4 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                SectionNavigator::class,
                null,
                sectionNavigatorDefinition,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition4)
        // From here through AddBookToReadListenUseCase, each use case is a root-scope factory
        // without options or bound types. Every get call builds a fresh object, and the key is the
        // exact class.
        val dispatchingLambda9 = KoinComposeLambda(16)
        val koinDefinition5 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                GetSelveNixEntityUseCase::class,
                null,
                dispatchingLambda9,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition5)
        // The definition function for SetupFinishedBooksIdsInCurrentYearUseCase.
        val dispatchingLambda6 = LambdaDispatcher20(10)
        val koinDefinition6 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                SetupFinishedBooksIdsInCurrentYearUseCase::class,
                null,
                dispatchingLambda6,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition6)
        // The definition function for GetMyBooksInProgressUseCase.
        val dispatchingInitialisation6 = DefinitionDispatcher11(13)
        val koinDefinition7 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                GetMyBooksInProgressUseCase::class,
                null,
                dispatchingInitialisation6,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition7)
        // The definition function for GetPostponedBooksUseCase.
        val dispatchingFunction26 = DispatchLambda(15)
        val koinDefinition8 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                GetPostponedBooksUseCase::class,
                null,
                dispatchingFunction26,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition8)
        // The definition function for GetListsUseCase.
        val dispatchingLambda10 = DefinitionDispatcher14(17)
        val koinDefinition9 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                GetListsUseCase::class,
                null,
                dispatchingLambda10,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition9)
        // The definition function for GetPurchasedBooksUseCase.
        val dispatchingInitialisation5 = KoinDefinitionLambda(13)
        val koinDefinition10 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                GetPurchasedBooksUseCase::class,
                null,
                dispatchingInitialisation5,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition10)
        // The definition function for AddBookToReadListenUseCase, which is the last unbound root
        // factory before the cache use case.
        val dispatchingLambda43 = KoinLambdaDispatcher(19)
        val koinDefinition11 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                AddBookToReadListenUseCase::class,
                null,
                dispatchingLambda43,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition11)
        // The definition function for RemoveBookCacheUseCaseImpl, which is bound below under
        // BookOptionsToMyBookDependencyProvider.
        val removeBookCacheDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x3()
        // Any request for BookOptionsToMyBookDependencyProvider resolves to a new
        // RemoveBookCacheUseCaseImpl through the secondary key that binds indexes.
        KoinDefinition(module,
            FactoryInstanceFactory(                BeanDefinition(
                    companion.rootScopeQualifier,
                    RemoveBookCacheUseCaseImpl::class,
                    null,
                    removeBookCacheDefinition,
                    kind1,
                    emptyList())).also { module.indexPrimaryType(it) })
            .binds(arrayOf(BookOptionsToMyBookDependencyProvider::class))
        // The definition function for BookListIdMapper, which is a stateless root factory entry.
        val lambda13 = LambdaDispatcher2(24)
        val koinDefinition12 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                BookListIdMapper::class,
                null,
                lambda13,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition12)
        // The definition function for UpdateMyBooksCountUseCase, which is the last root-scope
        // definition in this function.
        val updateCountDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x4()
        val koinDefinition13 = FactoryInstanceFactory(            BeanDefinition(
                companion.rootScopeQualifier,
                UpdateMyBooksCountUseCase::class,
                null,
                updateCountDefinition,
                kind1,
                emptyList())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, koinDefinition13).onOptions(null)

        // Definitions scoped to MyBooksFragment
        val fragmentQualifier = TypeQualifier(MyBooksFragment::class)
        // ScopeDSL is built over this same module, so scopeDSL.module and the module1 to module10
        // values below are all the same Module object as module. Every scoped definition lands in
        // one module.
        val scopeDSL = ScopeDSL(fragmentQualifier, module)
        // The three ViewHolderFactory definitions share the class and the scope and differ only in
        // this named qualifier. Without the names, all three would map to one key. A caller must
        // use the same name string to get the matching factory.
        val namedQualifier2 = named("read_and_listen_view_holder_factory")
        val dispatchingLambda56 = LambdaDispatcher3(16)
        // Kind.Scoped keeps one instance per live scope object, and that instance is dropped when
        // its scope closes.
        val kind2 = Kind.Scoped
        // No scoped definition checks _createdAtStart, so these instances are only built on demand
        // inside an open MyBooksFragment scope.
        val scopedInstanceFactory2 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                ViewHolderFactory::class,
                namedQualifier2,
                dispatchingLambda56,
                kind2,
                emptyList()))
        // The key includes the MyBooksFragment scope qualifier, so resolving from the root scope
        // alone does not find this definition.
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory2)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory2)
        // The second ViewHolderFactory variant, which is distinguished only by this name.
        val namedQualifier3 = named("postponed_view_holder_factory")
        val dispatchingFunction29 = DefinitionDispatcher3(15)
        val scopedInstanceFactory3 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                ViewHolderFactory::class,
                namedQualifier3,
                dispatchingFunction29,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory3)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory3)
        // The third ViewHolderFactory variant. Its name string must match the one used at the
        // point of injection.
        val namedQualifier4 = named("book_lists_view_holder_factory")
        val dispatchingFunction27 = IndexedFunction2(14)
        val scopedInstanceFactory4 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                ViewHolderFactory::class,
                namedQualifier4,
                dispatchingFunction27,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory4)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory4)
        // The definition function for BookSectionDelegateAdapter. It is scoped, so one adapter
        // object is shared by all consumers within the same fragment scope.
        val bookSectionDelegateAdapterDefinition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x1()
        val scopedInstanceFactory5 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                BookSectionDelegateAdapter::class,
                null,
                bookSectionDelegateAdapterDefinition,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory5)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory5).onOptions(null)
        // The definition function for OutlineBookSectionDelegateAdapter, which is another
        // per-scope adapter.
        val outlineBookSectionDelegateAdapterDefinition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x2()
        val scopedInstanceFactory6 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                OutlineBookSectionDelegateAdapter::class,
                null,
                outlineBookSectionDelegateAdapterDefinition,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory6)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory6).onOptions(null)
        // The definition function for LoginDelegateAdapter.
        val dispatchingLambda28 = LambdaDispatcher6(14)
        val scopedInstanceFactory7 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                LoginDelegateAdapter::class,
                null,
                dispatchingLambda28,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory7)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory7)
        // The definition function for ReadAndListenBlockDelegateAdapter.
        val dispatchingFunction22 = DispatchingFunction2(14)
        val scopedInstanceFactory8 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                ReadAndListenBlockDelegateAdapter::class,
                null,
                dispatchingFunction22,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory8)
        KoinDefinition(
            scopeDSL.module,
            scopedInstanceFactory8)
        // The definition function for PostponedBookSectionCardContainerDelegateAdapter.
        val dispatchingLambda37 = LambdaDispatcher(16)
        val scopedInstanceFactory9 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                PostponedBookSectionCardContainerDelegateAdapter::class,
                null,
                dispatchingLambda37,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory9)
        KoinDefinition(
            scopeDSL.module,
            scopedInstanceFactory9)
        // The definition function for BookListsSectionCardContainerDelegateAdapter.
        val dispatchingLambda63 = LambdaDispatcher8(21)
        val scopedInstanceFactory10 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                BookListsSectionCardContainerDelegateAdapter::class,
                null,
                dispatchingLambda63,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory10)
        KoinDefinition(
            scopeDSL.module,
            scopedInstanceFactory10)
        // The definition function for SelveNixDelegateAdapter.
        val dispatchingFunction32 = DispatchFunction(12)
        val scopedInstanceFactory11 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                SelveNixDelegateAdapter::class,
                null,
                dispatchingFunction32,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory11)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory11)
        // The definition function for YearReviewDelegateAdapter.
        val dispatchingLambda7 = SwitchLambda3(18)
        val scopedInstanceFactory12 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                YearReviewDelegateAdapter::class,
                null,
                dispatchingLambda7,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory12)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory12)
        // The definition function for LandeRioDelegateAdapter.
        val landeRioDelegateAdapterDefinition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x3()
        val scopedInstanceFactory13 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                LandeRioDelegateAdapter::class,
                null,
                landeRioDelegateAdapterDefinition,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory13)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory13).onOptions(null)
        // The definition function for BookShelvesTitleDelegateAdapter.
        val bookShelvesTitleDelegateAdapterDefinition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x4()
        val scopedInstanceFactory14 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                BookShelvesTitleDelegateAdapter::class,
                null,
                bookShelvesTitleDelegateAdapterDefinition,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory14)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory14).onOptions(null)
        // The definition function for DescriptionTextDelegateAdapter.
        val descriptionTextDelegateAdapterDefinition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x5()
        val scopedInstanceFactory15 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                DescriptionTextDelegateAdapter::class,
                null,
                descriptionTextDelegateAdapterDefinition,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory15)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory15).onOptions(null)
        // The definition function for DescriptionSubTextDelegateAdapter, which is the last adapter
        // in the scoped block.
        val descriptionSubTextDelegateAdapterDefinition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x6()
        val scopedInstanceFactory16 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                DescriptionSubTextDelegateAdapter::class,
                null,
                descriptionSubTextDelegateAdapterDefinition,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory16)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory16).onOptions(null)
        // From here on, use cases inside the scope are factories: each request builds a new
        // object, but the key still carries the fragment scope qualifier. They can only be
        // resolved from that scope, where they may use scoped dependencies.
        val getMyBooksCountUseCaseDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x1()
        // module1 is scopeDSL.module, so indexing through it has the same effect as indexing
        // through module directly.
        val module1 = scopeDSL.module
        val koinDefinition14 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                GetMyBooksCountUseCase::class,
                null,
                getMyBooksCountUseCaseDefinition,
                kind1,
                emptyList())).also { module1.indexPrimaryType(it) }
        KoinDefinition(module1, koinDefinition14).onOptions(null)
        // The definition function for GetHiddenFollowReviewBookIdUseCase, which is a per-request
        // factory visible only within the fragment scope.
        val getHiddenFollowReviewBookIdUseCaseDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x2()
        val module2 = scopeDSL.module
        val koinDefinition15 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                GetHiddenFollowReviewBookIdUseCase::class,
                null,
                getHiddenFollowReviewBookIdUseCaseDefinition,
                kind1,
                emptyList())).also { module2.indexPrimaryType(it) }
        KoinDefinition(module2, koinDefinition15).onOptions(null)
        // The definition function for GetVisibleFollowReviewBookScenario.
        val getVisibleFollowReviewBookScenarioDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x3()
        val module3 = scopeDSL.module
        val koinDefinition16 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                GetVisibleFollowReviewBookScenario::class,
                null,
                getVisibleFollowReviewBookScenarioDefinition,
                kind1,
                emptyList())).also { module3.indexPrimaryType(it) }
        KoinDefinition(module3, koinDefinition16).onOptions(null)
        // The definition function for HideFollowReviewBookUseCase.
        val hideFollowReviewBookUseCaseDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x4()
        val module4 = scopeDSL.module
        val koinDefinition17 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                HideFollowReviewBookUseCase::class,
                null,
                hideFollowReviewBookUseCaseDefinition,
                kind1,
                emptyList())).also { module4.indexPrimaryType(it) }
        KoinDefinition(module4, koinDefinition17).onOptions(null)
        // The definition function for SubscribeBookReviewEventUseCase.
        val subscribeBookReviewEventUseCaseDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x5()
        val module5 = scopeDSL.module
        val koinDefinition18 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                SubscribeBookReviewEventUseCase::class,
                null,
                subscribeBookReviewEventUseCaseDefinition,
                kind1,
                emptyList())).also { module5.indexPrimaryType(it) }
        KoinDefinition(module5, koinDefinition18).onOptions(null)
        // The definition function for IsFollowReviewInMyBooksEnabledUseCase.
        val isFollowReviewInMyBooksEnabledUseCaseDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x6()
        val module6 = scopeDSL.module
        val koinDefinition19 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                IsFollowReviewInMyBooksEnabledUseCase::class,
                null,
                isFollowReviewInMyBooksEnabledUseCaseDefinition,
                kind1,
                emptyList())).also { module6.indexPrimaryType(it) }
        KoinDefinition(module6, koinDefinition19).onOptions(null)
        // The definition function for GetMyBooksScenario.
        val getMyBooksScenarioDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x7()
        val module7 = scopeDSL.module
        val koinDefinition20 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                GetMyBooksScenario::class,
                null,
                getMyBooksScenarioDefinition,
                kind1,
                emptyList())).also { module7.indexPrimaryType(it) }
        KoinDefinition(module7, koinDefinition20).onOptions(null)
        // MyBooksListItemFactory is scoped, so one factory object is reused within a fragment
        // scope. The MyBooksListItemCreator registered next is a factory and is rebuilt on every
        // request.
        val dispatchingLambda51 = DefinitionDispatcher4(12)
        val scopedInstanceFactory17 = ScopedInstanceFactory(
            BeanDefinition(
                scopeDSL.scopeQualifier,
                MyBooksListItemFactory::class,
                null,
                dispatchingLambda51,
                kind2,
                emptyList()))
        scopeDSL.module.indexPrimaryType(scopedInstanceFactory17)
        KoinDefinition(scopeDSL.module, scopedInstanceFactory17)
        // The definition function for MyBooksListItemCreator.
        val myBooksListItemCreatorDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x8()
        val module8 = scopeDSL.module
        val koinDefinition21 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                MyBooksListItemCreator::class,
                null,
                myBooksListItemCreatorDefinition,
                kind1,
                emptyList())).also { module8.indexPrimaryType(it) }
        KoinDefinition(module8, koinDefinition21).onOptions(null)
        // The definition function for MyBooksViewModel. Registered as a scoped factory, each get
        // call inside the fragment scope builds a new view model object.
        val dispatchingLambda55 = LambdaDispatcher10(15)
        val module9 = scopeDSL.module
        val koinDefinition22 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                MyBooksViewModel::class,
                null,
                dispatchingLambda55,
                kind1,
                emptyList())).also { module9.indexPrimaryType(it) }
        KoinDefinition(module9, koinDefinition22)
        // The definition function for GetDownloadedBooksUseCase, which is the final scoped-block
        // definition.
        val getDownloadedBooksUseCaseDefinition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x9()
        val module10 = scopeDSL.module
        val koinDefinition23 = FactoryInstanceFactory(            BeanDefinition(
                scopeDSL.scopeQualifier,
                GetDownloadedBooksUseCase::class,
                null,
                getDownloadedBooksUseCaseDefinition,
                kind1,
                emptyList())).also { module10.indexPrimaryType(it) }
        KoinDefinition(module10, koinDefinition23).onOptions(null)
        // Adds the fragment qualifier to the set of scopes on the module, which Koin reads when
        // loading modules to declare the scope. Because the collection is a set, running a again
        // on the same module adds no duplicate.
        module.scopes.add(fragmentQualifier)
        return Unit
    }

    /**
     * Dispatches on the constructor field a. Every branch returns Unit except case 5, which
     * returns the list of rows it read. Each branch casts p1 first, so a mismatched or null
     * argument throws before the branch has any effect.
     */
    override fun invoke(p1: Any?): Any {
        // Any value outside 0 to 11, including negative numbers, falls through to the else branch,
        // which registers the book position definitions.
        when (a) {
            0 -> {
                // Case 0 expects the scope Compose passes to focus enter or exit handlers.
                val scope = p1 as FocusEnterExitScope
                // Cancels the focus move that is in progress, so focus stays where it was instead
                // of entering or leaving.
                scope.cancelFocusChange()
                return Unit
            }
            1 -> {
                val action = p1 as ReaderMenuAction
                return Unit
            }
            2 -> {
                // Case 2 acts as an options lambda: it receives the BeanDefinition being
                // configured.
                val definition = p1 as BeanDefinition<*>
                // Appends to the existing list rather than replacing it, so earlier secondary
                // types are kept. Calling it twice on one definition leaves
                // LocalBookFoundationDataSource in the list twice.
                definition.secondaryTypes = definition.secondaryTypes + LocalBookFoundationDataSource::class
                return Unit
            }
            3 -> {
                // Case 3 registers the in-app update definitions on the module it receives.
                val module = p1 as Module
                // The definition function for InAppUpdateManager, which is a root singleton.
                val dispatchingLambda10 = DefinitionDispatcher3(7)
                val companion = ScopeRegistry.Companion
                val kind = Kind.Singleton
                val lambda = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        InAppUpdateManager::class,
                        null,
                        dispatchingLambda10,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                // As elsewhere, singletons are queued for eager creation only when the module has
                // createdAtStart set.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda)
                }
                KoinDefinition(module, lambda)
                    .binds(arrayOf(InAppUpdateManager::class))
                // The definition function for InAppUpdateSettingsRepositoryImpl. It is exposed
                // below under InAppUpdateSettingsRepository, so both keys share one instance.
                val dispatchingFunction28 = IndexedFunction2(6)
                val lambda2 = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        InAppUpdateSettingsRepositoryImpl::class,
                        null,
                        dispatchingFunction28,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda2)
                }
                KoinDefinition(module, lambda2)
                    .binds(arrayOf(InAppUpdateSettingsRepository::class))
                // The definition function for LegacyIsNeedToAskForUpdateUseCaseImpl, which is a
                // factory bound to its interface.
                val dispatchingFunction3 = InAppUpdateModuleInAppUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val kind3 = Kind.Factory
                // Requests for LegacyIsNeedToAskForUpdateUseCase get a new implementation object
                // each time through the bound secondary key.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            companion.rootScopeQualifier,
                            LegacyIsNeedToAskForUpdateUseCaseImpl::class,
                            null,
                            dispatchingFunction3,
                            kind3,
                            emptyList())).also { module.indexPrimaryType(it) })
                    .binds(arrayOf(LegacyIsNeedToAskForUpdateUseCase::class))
                // The definition function for ResetInAppUpdateSettingsUseCase, which is a factory
                // with no bound types.
                val dispatchingFunction13 = KoinDefinitions(7)
                val koinDefinition2 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        ResetInAppUpdateSettingsUseCase::class,
                        null,
                        dispatchingFunction13,
                        kind3,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition2)
                return Unit
            }
            4 -> {
                val layoutInfo = p1 as RegularOfferItem
                return Unit
            }
            5 -> {
                // Case 5 runs a query on the SQLiteConnection it receives and returns every row of
                // viewed_popup as a ViewedPopupEntity.
                val sQLiteConnection = p1 as SQLiteConnection
                val companion = UserSettingsDao_Impl.Companion
                // The prepared statement belongs to this branch and is closed in the finally block
                // below, on both success and failure.
                val statement = sQLiteConnection.prepare("SELECT * FROM viewed_popup")
                try {
                    // Throws if the result has no column called name. Because the call sits inside
                    // the try, the statement is still closed when it throws.
                    val columnIndexOrThrow = getColumnIndexOrThrow(statement, "name")
                    val list = ArrayList<ViewedPopupEntity>()
                    // step moves to the next row and returns false once the rows run out. An empty
                    // table therefore yields an empty list rather than an error.
                    while (statement.step()) {
                        // Each row contributes exactly one entity holding its name value, and rows
                        // keep the order in which the query returns them.
                        val text = statement.getText(columnIndexOrThrow)
                        list.add(ViewedPopupEntity(text))
                    }
                    // The return value is fixed here, and the finally block still closes the
                    // statement before control leaves the branch.
                    return list
                } finally {
                    statement.close()
                }
            }
            6 -> {
                val scope = p1 as Placeable.PlacementScope
                return Unit
            }
            7 -> {
                // Case 7 registers the analytics singletons on the module it receives. Every one
                // of them is root-scoped and can be created eagerly.
                val module = p1 as Module
                // The definition function for EventHolder.
                val dispatchingFunction2 = DefinitionDispatcher3(11)
                val companion = ScopeRegistry.Companion
                val kind = Kind.Singleton
                val lambda = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        EventHolder::class,
                        null,
                        dispatchingFunction2,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda)
                }
                KoinDefinition(module, lambda)
                // The definition function for the List singleton registered next.
                val lambda5 = IndexedFunction2(10)
                // The key uses the erased List class, so an unqualified request for any List type
                // from the root scope reaches this definition, whatever element type it asks for.
                val lambda2 = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        List::class,
                        null,
                        lambda5,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda2)
                }
                // The explicit List<*> type argument is needed because the List class alone fixes
                // no element type for KoinDefinition.
                KoinDefinition<List<*>>(module, lambda2)
                // The definition function for AnalyticManager.
                val dispatchingLambda10 = KoinDefinitions(10)
                val lambda3 = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        AnalyticManager::class,
                        null,
                        dispatchingLambda10,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda3)
                }
                KoinDefinition(module, lambda3)
                // The definition function for AppMetricaLifeCycleProvider.
                val dispatchingLambda3 = LambdaDispatcher6(6)
                val lambda4 = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        AppMetricaLifeCycleProvider::class,
                        null,
                        dispatchingLambda3,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda4)
                }
                KoinDefinition(module, lambda4)
                // The definition function for AnalyticWrapper.
                val dispatchingLambda5 = DispatchingFunction2(9)
                val lambda6 = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        AnalyticWrapper::class,
                        null,
                        dispatchingLambda5,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda6)
                }
                KoinDefinition(module, lambda6)
                // The definition function for GlobalEventListProvider.
                val dispatchingLambda8 = LambdaDispatcher(10)
                val lambda7 = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        GlobalEventListProvider::class,
                        null,
                        dispatchingLambda8,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda7)
                }
                KoinDefinition(module, lambda7)
                // The definition function for LocalEventMapProvider.
                val dispatchingLambda12 = LambdaDispatcher8(12)
                val lambda8 = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        LocalEventMapProvider::class,
                        null,
                        dispatchingLambda12,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda8)
                }
                KoinDefinition(module, lambda8)
                // An options lambda held here and applied to the tracker singleton at the
                // onOptions call below. What it configures is decided inside its own class.
                val trackerOptions = MergedSelectorFunction1(13)
                // The definition function for AppConnectionAnalyticsTracker.
                val dispatchingFunction24 = AnalyticModuleNewAnalyticModuleLambdaInlinedSingleOfClosure0x1()
                val lambda9 = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        AppConnectionAnalyticsTracker::class,
                        null,
                        dispatchingFunction24,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda9)
                }
                // Applying the options after indexing lets Koin index any secondary types that
                // were added and queue eager creation if the options set it.
                KoinDefinition(module, lambda9).onOptions { trackerOptions(this) }
                return Unit
            }
            8 -> {
                val reward = p1 as Long
                return Unit
            }
            9 -> {
                val isSubscribed = p1 as Boolean
                return Unit
            }
            10 -> {
                val isSubscribed2 = p1 as Boolean
                return Unit
            }
            11 -> {
                // Calls the private function a, not the property of the same name. The My Books
                // registrations live there, outside this when block.
                return a(p1)
            }
            else -> {
                // The default branch registers the book position definitions and runs for 12 and
                // for any other value that no case above matches.
                val module = p1 as Module
                // The definition function for BookPositionRepositoryImpl. It is a singleton bound
                // below to BookPositionRepository, so both keys share one instance.
                val dispatchingFunction23 = BookPositionModuleBookPositionModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val kind = Kind.Singleton
                val lambda = SingleInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        BookPositionRepositoryImpl::class,
                        null,
                        dispatchingFunction23,
                        kind,
                        emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(lambda)
                }
                KoinDefinition(module, lambda)
                    .binds(arrayOf(BookPositionRepository::class))
                // The definition function for BookPositionMapper. From here on, every book
                // position definition is a root factory.
                val dispatchingLambda8 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val kind2 = Kind.Factory
                val koinDefinition = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        BookPositionMapper::class,
                        null,
                        dispatchingLambda8,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition).onOptions(null)
                // The definition function for BookPositionDomainMapper.
                val dispatchingLambda11 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val koinDefinition2 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        BookPositionDomainMapper::class,
                        null,
                        dispatchingLambda11,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition2).onOptions(null)
                // The definition function for GetBookPositionFromLocalUseCase.
                val dispatchingLambda7 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val koinDefinition3 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        GetBookPositionFromLocalUseCase::class,
                        null,
                        dispatchingLambda7,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition3).onOptions(null)
                // The definition function for UpdateLocalSyncedStatusForBookPositionUseCase.
                val dispatchingLambda9 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val koinDefinition4 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        UpdateLocalSyncedStatusForBookPositionUseCase::class,
                        null,
                        dispatchingLambda9,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition4).onOptions(null)
                // The definition function for UpdateBookPositionInLocalStorageUseCase.
                val dispatchingLambda15 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val koinDefinition5 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        UpdateBookPositionInLocalStorageUseCase::class,
                        null,
                        dispatchingLambda15,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition5).onOptions(null)
                // The definition function for RequestBookPositionFromServerUseCase.
                val dispatchingLambda30 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val koinDefinition6 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        RequestBookPositionFromServerUseCase::class,
                        null,
                        dispatchingLambda30,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition6).onOptions(null)
                // The definition function for CompareBookPositionWithServerAndGetPositionScenario.
                val dispatchingInitialisation2 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val koinDefinition7 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        CompareBookPositionWithServerAndGetPositionScenario::class,
                        null,
                        dispatchingInitialisation2,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition7)
                    .onOptions(null)
                // The definition function for UpdateVersionForBookPositionUseCase.
                val dispatchingLambda5 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                val koinDefinition8 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        UpdateVersionForBookPositionUseCase::class,
                        null,
                        dispatchingLambda5,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition8).onOptions(null)
                // The definition function for SyncBookPositionUseCase.
                val dispatchingConverter3 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x9()
                val koinDefinition9 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        SyncBookPositionUseCase::class,
                        null,
                        dispatchingConverter3,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition9).onOptions(null)
                // The definition function for UpdateLocalSyncedStatusForBookFPositionUseCase. It
                // is a different class from the one registered earlier with a similar name, so it
                // gets its own key.
                val dispatchingLambda2 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x10()
                val koinDefinition10 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        UpdateLocalSyncedStatusForBookFPositionUseCase::class,
                        null,
                        dispatchingLambda2,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition10)
                    .onOptions(null)
                // The definition function for SubscribeOnUpdateBookPointerUseCase.
                val dispatchingLambda6 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x11()
                val koinDefinition11 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        SubscribeOnUpdateBookPointerUseCase::class,
                        null,
                        dispatchingLambda6,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition11).onOptions(null)
                // The definition function for UpdateBookPointerUseCase.
                val dispatchingFunction7 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x12()
                val koinDefinition12 = FactoryInstanceFactory(                    BeanDefinition(
                        companion.rootScopeQualifier,
                        UpdateBookPointerUseCase::class,
                        null,
                        dispatchingFunction7,
                        kind2,
                        emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, koinDefinition12).onOptions(null)
                // The definition function for ClearLastSyncTypeForArtUseCase, which is the last
                // definition registered by this branch.
                val dispatchingLambda41 = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x13()
                // No options or binds follow, so the factory is reachable only under its own class
                // key set by indexPrimaryType.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            companion.rootScopeQualifier,
                            ClearLastSyncTypeForArtUseCase::class,
                            null,
                            dispatchingLambda41,
                            kind2,
                            emptyList())).also { module.indexPrimaryType(it) })
                // Registration works only through side effects on the module, so the branch
                // returns Unit like the other registration branches.
                return Unit
            }
        }
    }
}
