/*
 * Builds a Koin module for one book section: every definition sits inside a scope named by the
 * section type's scopeQualifier, so each section gets its own graph of list repository, use cases,
 * paginator and view model. The two scoped repositories are created once per scope instance and
 * shared by everything resolved in it. The factory entries are rebuilt on each request but still
 * reach those shared repositories. SectionModuleController loads the module produced here and
 * unloads it again.
 */
package ru.calvovel.android.user.mybooks.di

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.ModuleBlockDispatcher
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material3.DispatchingFunction2
import app.di.dispatch.SwitchingLambda
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

import ru.calvovel.android.artfiles.domain.GetArtsFilesFromLocalStorageUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.RemoveBookUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.user.mybooks.data.repository.GetDownloadedFileSizeRepositoryImpl
import ru.calvovel.android.user.mybooks.domain.repository.GetDownloadedFileSizeRepository
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksInfoScenario
import ru.calvovel.android.user.mybooks.presentation.converter.EmptyBookSectionTypeToLoadedEmptyStateConverter
import ru.calvovel.android.user.mybooks.presentation.observer.UserEventsHandlerWrapper
import ru.calvovel.android.user.mybooks.presentation.pagination.BookListPaginator
import ru.calvovel.android.user.mybooks.presentation.ui.filter.creator.FilterCreator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.viewmodel.SectionViewModel

/**
 * The suppression covers the `as Definition<...>` casts below, which turn prebuilt function
 * objects into Koin definitions without a checked generic conversion.
 */
@Suppress("UNCHECKED_CAST")
fun sectionListModule(sectionType: BookSectionType): Module = module {
    // These types can be resolved only through a scope created with this qualifier, or one linked
    // to it; the root scope alone does not hold them.
    scope(sectionType.scopeQualifier) {
        // Scoped, so one repository instance backs every use case in this scope; each of the nine
        // get() calls is resolved by the type of the matching constructor parameter.
        scoped<ArtListPaginationFoundationRepository> { ArtListPaginationFoundationRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // A new use case per request, but it wraps the shared scoped repository above.
        factory { LoadArtListByUrlUseCase(get()) }
        factory { GetArtsFilesFromLocalStorageUseCase(get()) }
        // Bound under the interface type, so consumers must request
        // GetDownloadedFileSizeRepository rather than the Impl class.
        scoped<GetDownloadedFileSizeRepository> { GetDownloadedFileSizeRepositoryImpl(get()) }
        factory { GetDownloadedBooksInfoScenario(get(), get(), get()) }
        factory { LoadArtListByUrlDataScenario(get(), get()) }
        // The section's list: its paginator and view model (SectionFragment's scope is linked to this one and passes the
        // BookSectionType as the view model's parameter).
        factory<BookListPaginator>(definition = StatelessSwitchFunction2(20) as Definition<BookListPaginator>)
        viewModel<SectionViewModel>(definition = DispatchingFunction2(20) as Definition<SectionViewModel>)
        // The view model's own helpers: the filter chips, the user's actions on a book, the empty state.
        factory<FilterCreator>(definition = SwitchingLambda(23) as Definition<FilterCreator>)
        factory<UserEventsHandlerWrapper>(definition = WindowInsetsBottomCaseFunction2(18) as Definition<UserEventsHandlerWrapper>)
        // Removing a book from this section's list (the list's own repository, scoped above).
        factory<RemoveBookUseCase>(definition = ModuleBlockDispatcher(16) as Definition<RemoveBookUseCase>)
        // The fully qualified name separates this DispatchingFunction2 from the imported
        // androidx.compose.material3 class with the same simple name.
        factory<EmptyBookSectionTypeToLoadedEmptyStateConverter>(definition = app.di.dispatch.DispatchingFunction2(22) as Definition<EmptyBookSectionTypeToLoadedEmptyStateConverter>)
    }
}
