/*
 * Builds a Koin module that registers the book-info mapper, repositories, remote data source, use
 * cases and manager. Koin builds each one by resolving its constructor parameters from the
 * container, so the order of declarations here does not matter.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.calvovel.android.bookinfo.BookManagerImpl
import ru.calvovel.android.bookinfo.data.bookwithoutdetails.BookWithoutDetailsMapper
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersRemoteDataSource
import ru.calvovel.android.bookinfo.data.draftchapters.DraftChaptersRepositoryImpl
import ru.calvovel.android.bookinfo.domain.UpdateBookFieldsUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetBookUploadStateUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.domain.usecase.IsBookMineUseCase
import ru.calvovel.android.bookinfo.foundation.data.BookWithoutDetailsFoundationRepositoryImpl
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoWithDataOriginFoundationScenario

fun appBookInfoModule(): Module = module {
    // With factoryOf, each injection gets a new instance, so nothing is shared between callers.
    factoryOf(::BookWithoutDetailsMapper)

    // With singleOf, one instance is created on first request and then reused by every consumer,
    // so any state it holds is shared.
    singleOf(::BookWithoutDetailsFoundationRepositoryImpl)

    factoryOf(::GetDetailedCardBookInfoUseCase)

    // Upload Book
    factoryOf(::GetBookUploadStateUseCase)

    factoryOf(::GetDetailedCardBookInfoWithDataOriginFoundationScenario)

    //Books
    factoryOf(::UpdateBookFieldsUseCase)

    factoryOf(::IsBookMineUseCase)

    factoryOf(::BookManagerImpl)

    // Kept as a single instance, like the data source below, so all use cases see the same
    // repository.
    singleOf(::DraftChaptersRepositoryImpl)

    singleOf(::DraftChaptersRemoteDataSource)

    factoryOf(::GetDraftChaptersUseCase)
}
