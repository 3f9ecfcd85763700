/*
 * Builds a Koin module that registers the remote books data source and the book-id data source as
 * constructor-injected singletons.
 */
package ru.calvovel.android.mybooks.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.calvovel.android.mybooks.data.MyBookIdsDataSource
import ru.calvovel.android.mybooks.data.MyBooksRemoteDataSource

fun sharedMyBooksModule(): Module = module {
    singleOf(::MyBooksRemoteDataSource)

    singleOf(::MyBookIdsDataSource)
}
