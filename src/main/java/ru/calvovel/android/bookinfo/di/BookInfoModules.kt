/*
 * Declares bookInfoModule, the Koin module that wires the book-info layer's repositories, data
 * sources, use cases and scenarios. A factory entry builds a new object on every lookup. A single
 * entry builds one object on its first lookup and gives that same object to every later caller in
 * the container. bind makes one entry answer for an extra type as well. Many entries hand
 * construction to definition classes that implement (Scope, ParametersHolder) -> T, and Koin
 * accepts these as Definition<T>, because a function type with a receiver and one taking that
 * receiver as its first parameter are the same type. Other entries build inline, with one get()
 * per constructor parameter. Lookups run when an object is built, not when the module loads, so
 * entries may appear in any order, but a type that no loaded module declares makes the lookup
 * throw at that moment.
 */
package ru.calvovel.android.bookinfo.di

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.ModuleBlockDispatcher
import app.di.dispatch.DispatchingFunction2
import app.di.dispatch.SwitchingLambda
import app.lambdas3.LambdaDispatcher9
import app.lambdas3.LambdaSwitch
import app.lambdas3.LibraryObserverDefinition
import app.lambdas4.LambdaDispatcher2
import androidx.compose.material.SwitchFunction2
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.bookinfo.BookManager
import ru.calvovel.android.bookinfo.data.ArtFoldersLocalDataSource
import ru.calvovel.android.bookinfo.data.BookAlternativeVersionsRepositoryImpl
import ru.calvovel.android.bookinfo.data.BookReviewRepositoryImpl
import ru.calvovel.android.bookinfo.data.DownloadedBookIdsDataSource
import ru.calvovel.android.bookinfo.data.DownloadedBookIdsRepositoryImpl
import ru.calvovel.android.bookinfo.data.BookToAlternativeBookLocalDataSource
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.bookinfo.data.book.BookToOperatorSubscriptionLocalDataSource
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersLocalDataSource
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersRemoteDataSource
import ru.calvovel.android.bookinfo.domain.LinkedBooksRepository
import ru.calvovel.android.bookinfo.domain.bookidtooperatorsubid.BookIdToOperatorSubscriptionRepository
import ru.calvovel.android.bookinfo.domain.draftchapters.DraftChaptersRepository
import ru.calvovel.android.bookinfo.domain.repository.BookAlternativeVersionsRepository
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.domain.repository.BookRatingRepository
import ru.calvovel.android.bookinfo.domain.repository.BookReviewRepository
import ru.calvovel.android.bookinfo.domain.repository.DownloadedBookIdsRepository
import ru.calvovel.android.bookinfo.domain.repository.DraftLastDateReleaseRepository
import ru.calvovel.android.bookinfo.domain.rightowners.RightOwnersRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemJavaUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.bookinfo.domain.usecase.IsPaperBookCardEnabledUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithoutDetailsFoundationUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithoutDetailsWithDataOriginFoundationUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.bookinfo.data.BookInfoDomainInMemoryDataSource
import ru.calvovel.android.bookinfo.data.BooksTableWriteLock
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.bookinfo.data.LocalDbBookRepository
import ru.calvovel.android.bookinfo.data.book.BookLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookRepositoryImpl
import ru.calvovel.android.bookinfo.domain.synced.book.SyncedBookRepository
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.bookinfo.data.bookwithoutdetails.BookWithoutDetailsLocalDataSource
import ru.calvovel.android.bookinfo.data.bookwithoutdetails.BookWithoutDetailsMapper
import ru.calvovel.android.bookinfo.foundation.data.BookWithoutDetailsRemoteFoundationDataSource
import ru.calvovel.android.bookinfo.foundation.domain.BookWithoutDetailsFoundationRepository

/**
 * Koin runs this block to collect the definitions. None of these types can be resolved until
 * bookInfoModule is passed to startKoin or loadKoinModules.
 */
val bookInfoModule = module {
    // Each get<GetDraftLastReleaseDate>() runs
    // BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x1 again and returns a new
    // object. The registered type is inferred from the definition's return type, so no explicit
    // type argument is needed.
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    // One lookup of GetDetailedBookInfoWithServerBookSourceAndLinkedBookScenario runs the
    // GetDetailedCardBookInfoUseCase factory twice: once directly, and once inside
    // GetDetailedBookInfoWithServerBookSourceScenario. One get therefore yields two separate use
    // case objects.
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x17())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    // bind adds BookManager as a second type for this factory, so get<BookManager>() and
    // get<BookManagerImpl>() both build a fresh BookManagerImpl.
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x19()) bind BookManager::class
    // This one object, created on its first request, answers for both its own type and
    // BookRepository. Every GetBookWithDataOriginUseCase and UpdateBookFieldsUseCase receives this
    // same instance.
    single(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x5()) bind BookRepository::class
    // Each get() resolves the declared type of the constructor parameter in its position, so the
    // five lookups follow the constructor's parameter list. Changing that list changes what is
    // looked up without any edit here.
    single { BookLocalDataSource(get(), get(), get(), get(), get()) }
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    single(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x6())
    single(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x8())
    single(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x9())
    // Type arguments are erased at run time, so this cast cannot check that DispatchingFunction2
    // yields a LocalDbBookDataSource. A wrong result shows up only as a ClassCastException where a
    // caller receives the object, and the same holds for each later cast entry.
    @Suppress("UNCHECKED_CAST")
    single<LocalDbBookDataSource>(definition = DispatchingFunction2(9) as Definition<LocalDbBookDataSource>)
    @Suppress("UNCHECKED_CAST") // the book table's repository (the webtoon reader records its last chapter read with it)
    single<LocalDbBookRepository>(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x11() as Definition<LocalDbBookRepository>)
    // Being single, one BooksTableWriteLock is shared by every component that asks for it. As a
    // factory, each component would get its own instance instead.
    single { BooksTableWriteLock() }
    // A single in-memory source, so whatever it holds is seen by all its users for the life of the
    // container.
    @Suppress("UNCHECKED_CAST")
    single<BookInfoDomainInMemoryDataSource>(definition = ModuleBlockDispatcher(9) as Definition<BookInfoDomainInMemoryDataSource>)
    @Suppress("UNCHECKED_CAST")
    single<SyncedBookLocalDataSource>(definition = LambdaDispatcher2(10) as Definition<SyncedBookLocalDataSource>)
    // Declared with the interface type, so only get<SyncedBookRepository>() finds it.
    // GetDetailedCardBookInfoUseCase and GetDetailedCardBookInfoWithDataOriginFoundationScenario
    // both receive this one instance.
    single<SyncedBookRepository> { SyncedBookRepositoryImpl(get()) }
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x21())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x22())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x27())
    // GetDetailedCardBookInfoWithDataOriginFoundationScenario takes this shared
    // RightOwnersRepository.
    @Suppress("UNCHECKED_CAST")
    single<RightOwnersRepository>(definition = WindowInsetsBottomCaseFunction2(8) as Definition<RightOwnersRepository>)
    // bind lets LinkedBooksRepository resolve to this single object, which is what
    // GetDetailedCardBookInfoWithDataOriginFoundationScenario receives.
    single(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x7()) bind LinkedBooksRepository::class
    // The use cases that read the book without details (its repository, BookWithoutDetailsFoundationRepository).
    single(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x4()) bind BookWithoutDetailsFoundationRepository::class
    single { BookWithoutDetailsLocalDataSource(get(), get(), get(), get(), get()) }
    // A factory, so each lookup builds a new remote data source, while the local data source above
    // stays single.
    factory { BookWithoutDetailsRemoteFoundationDataSource(get()) }
    factory { BookWithoutDetailsMapper(get(), get()) }
    factory { GetBookWithoutDetailsWithDataOriginFoundationUseCase(get()) }
    factory { GetBookWithoutDetailsFoundationUseCase(get(), get(), get()) }
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x25())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x23())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x24())
    // The audio serial's episodes and the sign-in prompt on following an author, which the book card asks for.
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x20())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x28())
    single { DownloadedBookIdsDataSource(get(), get(), get()) }
    single<DownloadedBookIdsRepository> { DownloadedBookIdsRepositoryImpl(get()) }
    // Every GetDraftLastReleaseDate built by its factory shares this one repository.
    @Suppress("UNCHECKED_CAST")
    single<DraftLastDateReleaseRepository>(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<DraftLastDateReleaseRepository>)
    @Suppress("UNCHECKED_CAST")
    single<BookRatingRepository>(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x2() as Definition<BookRatingRepository>)
    @Suppress("UNCHECKED_CAST")
    single<DraftChaptersRepository>(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x13() as Definition<DraftChaptersRepository>)
    @Suppress("UNCHECKED_CAST")
    single<DraftChaptersRemoteDataSource>(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x14() as Definition<DraftChaptersRemoteDataSource>)
    @Suppress("UNCHECKED_CAST")
    single<DraftChaptersLocalDataSource>(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x12() as Definition<DraftChaptersLocalDataSource>)
    // This definition class has a different name prefix from its neighbours but registers the same
    // way. Through bind, GetDetailedCardBookInfoUseCase and
    // GetDetailedCardBookInfoWithDataOriginFoundationScenario both receive this single instance as
    // BookIdToOperatorSubscriptionRepository.
    single(definition = AppBookInfoModulesAppBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x6()) bind BookIdToOperatorSubscriptionRepository::class
    single<BookAlternativeVersionsRepository> { BookAlternativeVersionsRepositoryImpl(get()) }
    single { BookToAlternativeBookLocalDataSource(get()) }
    // Built with no arguments. Being single, every screen that asks for BookReviewRepository gets
    // the same instance.
    single<BookReviewRepository> { BookReviewRepositoryImpl() }
    // UpdateBookReviewEventUseCase: the write-review sheet tells the book's screens about a sent review.
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x26())
    factory { IsPaperBookCardEnabledUseCase(get()) }
    @Suppress("UNCHECKED_CAST")
    factory<GetListBookItemJavaUseCase>(definition = SwitchingLambda(9) as Definition<GetListBookItemJavaUseCase>)
    // The package is written out because this DispatchingFunction2 is a different class from the
    // imported app.di.dispatch.DispatchingFunction2. Dropping the qualifier would silently switch
    // to the other class.
    @Suppress("UNCHECKED_CAST")
    factory<GetListBookItemUseCase>(definition = androidx.compose.material3.DispatchingFunction2(9) as Definition<GetListBookItemUseCase>)
    // A factory, so CheckDraftDraftReleaseDateAndRefreshScenario gets a fresh
    // GetDetailedCardBookInfoFoundationScenario each time it is built.
    @Suppress("UNCHECKED_CAST")
    factory<GetDetailedCardBookInfoFoundationScenario>(definition = LambdaSwitch(7) as Definition<GetDetailedCardBookInfoFoundationScenario>)
    // GetFullDetailedBookInfoScenario and CheckDraftDraftReleaseDateAndRefreshScenario each
    // receive a new GetBookUseCase from this factory.
    @Suppress("UNCHECKED_CAST")
    factory<GetBookUseCase>(definition = SwitchFunction2(10) as Definition<GetBookUseCase>)
    @Suppress("UNCHECKED_CAST")
    single<BookInfoRepository>(definition = LibraryObserverDefinition(9) as Definition<BookInfoRepository>)
    @Suppress("UNCHECKED_CAST")
    single<ArtFoldersLocalDataSource>(definition = LambdaDispatcher9(12) as Definition<ArtFoldersLocalDataSource>)
    // Four lookups by constructor parameter type. Being single, the data source is built once, on
    // its first request.
    single { MiniBookLocalDataSource(get(), get(), get(), get()) }
    @Suppress("UNCHECKED_CAST")
    single<BookToOperatorSubscriptionLocalDataSource>(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x10() as Definition<BookToOperatorSubscriptionLocalDataSource>)
}
