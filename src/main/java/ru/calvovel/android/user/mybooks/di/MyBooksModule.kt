package ru.calvovel.android.user.mybooks.di

import app.lambdas3.DefinitionDispatcher6
import app.lambdas3.DefinitionDispatcher8
import app.lambdas3.DefinitionDispatcher10
import app.lambdas3.DispatchingLambda
import app.lambdas3.LambdaDispatcher17
import app.lambdas3.LambdaDispatcher2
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
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksCountRepository
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository

/**
 * Koin module for the my-books feature; factory definitions build a new instance on every request,
 * single definitions build one instance shared for the container's lifetime.
 */
fun myBooksModule(): Module = module {
    // Use cases
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x3()) bind BookOptionsToMyBookDependencyProvider::class
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x1())

    // Registered as single, so every consumer shares one instance instead of getting a fresh one.
    single(definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x1())

    // Data Sources
    single(named(DiConstants.LOCAL_BOOK_FOUNDATION_DATA_SOURCE_MY_BOOKS), definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfClosure0x1()) bind LocalBookFoundationDataSource::class

    // Repositories
    @Suppress("UNCHECKED_CAST")
    single<MyBooksWriteOnlyRepository>(definition = DispatchingLambda(12) as Definition<MyBooksWriteOnlyRepository>)
    @Suppress("UNCHECKED_CAST")
    single<MyBooksRepository>(definition = DefinitionDispatcher8(9) as Definition<MyBooksRepository>)
    @Suppress("UNCHECKED_CAST")
    factory<BookListIdMapper>(definition = LambdaDispatcher2(24) as Definition<BookListIdMapper>)
    @Suppress("UNCHECKED_CAST")
    single<RequestSyncHelper>(definition = LambdaDispatcher17(17) as Definition<RequestSyncHelper>)
    // The sections' navigator (the merged module body c0_2 registers it as a root factory).
    @Suppress("UNCHECKED_CAST")
    factory<SectionNavigator>(definition = DefinitionDispatcher10(15) as Definition<SectionNavigator>)

    // Registered as single so every consumer shares one instance.
    single(definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x4())
    // A factory, so each request builds a new instance.
    @Suppress("UNCHECKED_CAST")
    factory<MyBooksAnalytic>(definition = DefinitionDispatcher6(13) as Definition<MyBooksAnalytic>)
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x2()) bind SharedMyBooksAnalytics::class

    // Follow review block
    single(definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x3()) bind FollowReviewBlockRepository::class
    // Every follow-review use case below is a factory, so each request gets a fresh instance.
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x4())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x2())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x3())
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x5())

    // BooksCount
    single(definition = MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x2()) bind MyBooksCountRepository::class
    // A factory, so each request gets a fresh instance.
    factory(definition = MyBooksModuleMyBooksModuleLambdaInlinedFactoryOfDefaultClosure0x25x1())
}
