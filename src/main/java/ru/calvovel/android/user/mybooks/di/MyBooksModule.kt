/*
 * Assembles the Koin module for the My Books screen: app-wide singles and factories for its use
 * cases, repositories, data source and analytics, a per-fragment scope for the list's adapters and
 * view holder factories, and the view model. Definitions come in three forms: closure classes
 * whose invoke builds the object from scope.get() calls, inline lambdas, and definition objects
 * cast to Definition<T>. Koin resolves definitions lazily on request, so order here need not
 * follow dependencies, but each constructor parameter type must be registered in a loaded module
 * or get() throws then. Each call returns a new Module to load before any lookup.
 */
package ru.calvovel.android.user.mybooks.di

import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher14
import app.lambdas3.DefinitionDispatcher4
import app.lambdas3.DispatchLambda
import app.lambdas3.KoinDefinitionLambda
import app.lambdas3.KoinLambdaDispatcher
import app.lambdas3.LambdaDispatcher15
import app.lambdas3.LambdaDispatcher20
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToReadListenUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksInProgressUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetSelveNixEntityUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPostponedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.SetupFinishedBooksIdsInCurrentYearUseCase
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksListItemFactory
import ru.calvovel.android.user.mybooks.presentation.observer.MyBooksUpdateObserver
import app.dispatch2.DispatchingFunction2
import app.dispatch2.LambdaDispatcher
import app.lambdas3.DispatchFunction
import app.lambdas3.IndexedFunction2
import app.lambdas3.LambdaDispatcher3
import app.lambdas3.LambdaDispatcher6
import app.lambdas3.SliderScopeProvider
import app.lambdas3.SwitchLambda3
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.BookListsSectionCardContainerDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.LoginDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.PostponedBookSectionCardContainerDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.ReadAndListenBlockDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.SelveNixDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.YearReviewDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.BookListsViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory
import app.lambdas3.DefinitionDispatcher6
import app.lambdas3.KoinDefinitions
import ru.calvovel.android.user.mybooks.domain.repository.MyBookDownloadRepository
import app.lambdas3.DefinitionDispatcher8
import app.lambdas3.DefinitionDispatcher10
import app.lambdas3.DispatchingLambda
import app.lambdas3.LambdaDispatcher17
import app.lambdas3.LambdaDispatcher2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.book.options.di.BookOptionsToMyBookDependencyProvider
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.analytic.SharedMyBooksAnalytics
import ru.calvovel.android.user.mybooks.data.helper.RequestSyncHelper
import ru.calvovel.android.user.mybooks.data.mapper.BookListIdMapper
import ru.calvovel.android.user.mybooks.data.repository.MyBooksWriteOnlyRepository
import ru.calvovel.android.user.mybooks.domain.repository.FollowReviewBlockRepository
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.launcher.RenameBookListLauncher
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksCountRepository
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksViewModel

/**
 * The function-level suppression also covers the Definition<T> casts from MyBookDownloadRepository
 * through the scope block that carry no annotation of their own. These casts are unchecked because
 * of erasure, so a definition producing another type fails only where its result is used as T,
 * with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun myBooksModule(): Module = module {
    // Use cases
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x3()) bind BookOptionsToMyBookDependencyProvider::class
    // A factory makes a new UpdateMyBooksCountUseCase on every get. No interface is bound to it,
    // so callers must request that concrete type.
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    // Each DeleteUserArtFromMyBooksScenario has its six dependencies resolved afresh from the
    // requesting scope. Singles among them are shared, while factories among them are new.
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x1())

    // A single gives one ShouldShowOfflineModeByAppConnectionScenario per Koin application,
    // created on first request and then reused, so its four dependencies are resolved only once.
    single(definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x1())

    // Data Sources
    single(named(DiConstants.LOCAL_BOOK_FOUNDATION_DATA_SOURCE_MY_BOOKS), definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfClosure0x1()) bind LocalBookFoundationDataSource::class

    // Repositories
    @Suppress("UNCHECKED_CAST")
    single<MyBooksWriteOnlyRepository>(definition = DispatchingLambda(12) as Definition<MyBooksWriteOnlyRepository>)
    // This single is keyed by its type argument, not by the cast object, so every consumer of
    // MyBooksRepository shares one instance.
    @Suppress("UNCHECKED_CAST")
    single<MyBooksRepository>(definition = DefinitionDispatcher8(9) as Definition<MyBooksRepository>)
    // Each consumer gets its own mapper.
    @Suppress("UNCHECKED_CAST")
    factory<BookListIdMapper>(definition = LambdaDispatcher2(24) as Definition<BookListIdMapper>)
    // Every consumer shares one helper.
    @Suppress("UNCHECKED_CAST")
    single<RequestSyncHelper>(definition = LambdaDispatcher17(17) as Definition<RequestSyncHelper>)
    // The sections' navigator (the merged module body c0_2 registers it as a root factory).
    @Suppress("UNCHECKED_CAST")
    factory<SectionNavigator>(definition = DefinitionDispatcher10(15) as Definition<SectionNavigator>)
    // The list rename's launcher (BookListActionMenuViewModel's; c0_2 registers it as a root factory, LambdaDispatcher11's 11).
    @Suppress("UNCHECKED_CAST")
    factory<RenameBookListLauncher>(definition = app.lambdas3.LambdaDispatcher11(11) as Definition<RenameBookListLauncher>)

    // SectionEventObserver is built on first request from three resolved dependencies, and each
    // screen that gets it sees that same instance.
    single(definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x4())
    // A new MyBooksAnalytic is made per request.
    @Suppress("UNCHECKED_CAST")
    factory<MyBooksAnalytic>(definition = DefinitionDispatcher6(13) as Definition<MyBooksAnalytic>)
    // The bind makes SharedMyBooksAnalyticsImpl resolvable as SharedMyBooksAnalytics too. Both
    // lookups run this one factory and return a new instance each time.
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x2()) bind SharedMyBooksAnalytics::class

    // Follow review block
    single(definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x3()) bind FollowReviewBlockRepository::class
    // The four follow-review use cases are factories, rebuilt by their closures on every request.
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x4())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x2())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x3())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x5())

    // BooksCount
    single(definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x2()) bind MyBooksCountRepository::class
    // The count repository single above is bound to MyBooksCountRepository, so it answers both the
    // interface and the concrete lookup.
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x1())
    // The screen's use cases and list factories (the merged module body c0_2 registers them in the MyBooksFragment scope).
    single<MyBookDownloadRepository>(definition = KoinDefinitions(14) as Definition<MyBookDownloadRepository>)
    // One MyBooksUpdateObserver is shared by every subscriber.
    single<MyBooksUpdateObserver>(definition = LambdaDispatcher15(6) as Definition<MyBooksUpdateObserver>)
    // get() resolves the use case's only constructor parameter by its declared type.
    factory { GetSelveNixEntityUseCase(get()) }
    // From here through the last inline closure, everything is a factory, so Koin caches none of
    // these instances.
    factory<GetMyBooksInProgressUseCase>(definition = DefinitionDispatcher11(13) as Definition<GetMyBooksInProgressUseCase>)
    factory<GetListsUseCase>(definition = DefinitionDispatcher14(17) as Definition<GetListsUseCase>)
    factory<GetPurchasedBooksUseCase>(definition = KoinDefinitionLambda(13) as Definition<GetPurchasedBooksUseCase>)
    factory<AddBookToReadListenUseCase>(definition = KoinLambdaDispatcher(19) as Definition<AddBookToReadListenUseCase>)
    factory<GetPostponedBooksUseCase>(definition = DispatchLambda(15) as Definition<GetPostponedBooksUseCase>)
    factory<SetupFinishedBooksIdsInCurrentYearUseCase>(definition = LambdaDispatcher20(10) as Definition<SetupFinishedBooksIdsInCurrentYearUseCase>)
    factory<MyBooksListItemFactory>(definition = DefinitionDispatcher4(12) as Definition<MyBooksListItemFactory>)
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x6())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x7())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x8())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x9())
    // The list's delegates and their view holder factories, one set per MyBooksFragment (its Koin scope).
    scope<MyBooksFragment> {
        // The three ViewHolderFactory definitions share one type, so each needs its own name
        // qualifier. An unqualified get<ViewHolderFactory>() would match none of them.
        scoped<ViewHolderFactory>(named("read_and_listen_view_holder_factory"), definition = LambdaDispatcher3(16) as Definition<ViewHolderFactory>)
        scoped<ViewHolderFactory>(named("postponed_view_holder_factory"), definition = SliderScopeProvider(15) as Definition<ViewHolderFactory>)
        scoped<ViewHolderFactory>(named("book_lists_view_holder_factory"), definition = IndexedFunction2(14) as Definition<ViewHolderFactory>)
        // A scoped definition is created once per MyBooksFragment scope instance and dropped when
        // that scope closes. A fragment with a new scope therefore gets new objects.
        scoped(definition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x1())
        scoped(definition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x2())
        scoped<LoginDelegateAdapter>(definition = LambdaDispatcher6(14) as Definition<LoginDelegateAdapter>)
        scoped<ReadAndListenBlockDelegateAdapter>(definition = DispatchingFunction2(14) as Definition<ReadAndListenBlockDelegateAdapter>)
        scoped<PostponedBookSectionCardContainerDelegateAdapter>(definition = LambdaDispatcher(16) as Definition<PostponedBookSectionCardContainerDelegateAdapter>)
        // The qualifier string must equal the book_lists name above or resolution fails.
        // BookListsViewHolderBinder is constructed directly rather than through Koin, so each
        // scope's adapter holds its own binder.
        scoped { BookListsSectionCardContainerDelegateAdapter(get(named("book_lists_view_holder_factory")), BookListsViewHolderBinder()) }
        scoped<SelveNixDelegateAdapter>(definition = DispatchFunction(12) as Definition<SelveNixDelegateAdapter>)
        scoped<YearReviewDelegateAdapter>(definition = SwitchLambda3(18) as Definition<YearReviewDelegateAdapter>)
        scoped(definition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x3())
        scoped(definition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x4())
        scoped(definition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x5())
        scoped(definition = MyBooksModuleMyBooksModuleLambdaInlinedScopedOfDefaultClosure0x25x6())
    }
    // it is the ParametersHolder from the caller's parametersOf, passed to the closure with this
    // scope. The as cast throws ClassCastException if the result is not a MyBooksViewModel.
    viewModel<MyBooksViewModel> { MyBooksModuleMyBooksModuleLambdaInlinedViewModelOfDefaultClosure0x25x1()(this, it) as MyBooksViewModel }
}
