package ru.calvovel.android.bookinfo.di

import androidx.compose.material.ModuleBlockDispatcher
import app.di.dispatch.DispatchingFunction2
import app.lambdas4.LambdaDispatcher2
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.bookinfo.BookManager
import ru.calvovel.android.bookinfo.data.BookInfoDomainInMemoryDataSource
import ru.calvovel.android.bookinfo.data.BooksTableWriteLock
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.bookinfo.data.book.BookLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository

/**
 * Every binding here is a factory, so each get call builds a new instance, and nothing in this
 * module caches one. Koin resolves bindings lazily, so the order of these lines does not affect
 * construction order; a missing dependency surfaces only when it is first requested.
 */
val bookInfoModule = module {
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x17())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x19()) bind BookManager::class
    single(definition = BookInfoModulesBookInfoModuleLambdaInlinedSingleOfDefaultClosure0x5()) bind BookRepository::class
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
    @Suppress("UNCHECKED_CAST")
    single<LocalDbBookDataSource>(definition = DispatchingFunction2(9) as Definition<LocalDbBookDataSource>)
    single { BooksTableWriteLock() }
    @Suppress("UNCHECKED_CAST")
    single<BookInfoDomainInMemoryDataSource>(definition = ModuleBlockDispatcher(9) as Definition<BookInfoDomainInMemoryDataSource>)
    @Suppress("UNCHECKED_CAST")
    single<SyncedBookLocalDataSource>(definition = LambdaDispatcher2(10) as Definition<SyncedBookLocalDataSource>)
}
