package ru.calvovel.android.user.mybooks.di

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.calvovel.android.artfiles.domain.GetArtsFilesFromLocalStorageUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.user.mybooks.data.repository.GetDownloadedFileSizeRepositoryImpl
import ru.calvovel.android.user.mybooks.domain.repository.GetDownloadedFileSizeRepository
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksInfoScenario
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

/**
 * Builds a Koin module whose definitions all live under the scope qualifier of the given section
 * type, so each section type gets its own scoped instances.
 */
fun sectionListModule(sectionType: BookSectionType): Module = module {
    scope(sectionType.scopeQualifier) {
        // Scoped: one repository instance per scope, shared by every factory below that asks for
        // it within that scope.
        scoped<ArtListPaginationFoundationRepository> { ArtListPaginationFoundationRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { LoadArtListByUrlUseCase(get()) }
        factory { GetArtsFilesFromLocalStorageUseCase(get()) }
        // Scoped, so the file-size repository is reused across scenario instances created in the
        // same scope.
        scoped<GetDownloadedFileSizeRepository> { GetDownloadedFileSizeRepositoryImpl(get()) }
        factory { GetDownloadedBooksInfoScenario(get(), get(), get()) }
        factory { LoadArtListByUrlDataScenario(get(), get()) }
    }
}
