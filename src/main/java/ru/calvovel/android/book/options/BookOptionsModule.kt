package ru.calvovel.android.book.options

import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.binds
import org.koin.dsl.lazyModule
import ru.calvovel.android.book.options.data.RecommendationsOptionRepositoryImpl
import ru.calvovel.android.book.options.domain.ExcludeRecommendationArtUseCase
import ru.calvovel.android.book.options.domain.GetIxdaRixScenario
import ru.calvovel.android.book.options.domain.IsBookAvailableForExportUseCase
import ru.calvovel.android.book.options.domain.IsBookInArchiveUseCase
import ru.calvovel.android.book.options.domain.IsBookMarkAsReadUseCase
import ru.calvovel.android.book.options.domain.IsBookRemoveFromAllBookListsUseCase
import ru.calvovel.android.book.options.domain.PutArtToArchiveScenario
import ru.calvovel.android.book.options.domain.RecommendationsOptionRepository
import ru.calvovel.android.book.options.domain.actions.ExportBookUseCase
import ru.calvovel.android.book.options.domain.actions.ShareBookUseCase
import ru.calvovel.android.book.options.domain.model.BookOptionsParam
import ru.calvovel.android.book.options.presentation.BookOptionsDialogFragment
import ru.calvovel.android.book.options.presentation.BookOptionsViewModel
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.ralvifen.domain.usecases.SubscribingToDoNotRecommendBookEventUseCase

/** The book options dialog (t0_2 index 7): its use cases, actions and scope. */
@Suppress("UNCHECKED_CAST")
fun bookOptionsModule(): LazyModule = lazyModule {
    // Each use case is a root-scope factory, so every injection gets a new instance.
    factory { IsBookAvailableForExportUseCase() }
    factory { IsBookMarkAsReadUseCase() }
    factory { IsBookInArchiveUseCase(get()) }
    factory { IsBookRemoveFromAllBookListsUseCase(get()) }
    factory { PutArtToArchiveScenario(get(), get(), get(), get(), get(), BookRepositoryProvider.myBooks, get(), get()) }
    factory { ShareBookUseCase(bookOptionsProvider = get()) }
    factory { ExportBookUseCase(downloadManager = get(), analyticManager = get()) }
    // The repository resolves by its implementation type and by RecommendationsOptionRepository.
    single<RecommendationsOptionRepositoryImpl>(definition = BookOptionsModuleBookOptionsModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<RecommendationsOptionRepositoryImpl>) binds arrayOf(RecommendationsOptionRepository::class)
    factory<ExcludeRecommendationArtUseCase>(definition = BookOptionsModuleBookOptionsModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<ExcludeRecommendationArtUseCase>).onOptions(null)
    // One event holder shared by every subscriber use case.
    single<DoNotRecommendBookEventHolder>(definition = BookOptionsModuleBookOptionsModuleLambdaInlinedSingleOfDefaultClosure0x2() as Definition<DoNotRecommendBookEventHolder>).onOptions(null)
    factory<SubscribingToDoNotRecommendBookEventUseCase>(definition = BookOptionsModuleBookOptionsModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<SubscribingToDoNotRecommendBookEventUseCase>).onOptions(null)
    // Visible only inside the BookOptionsDialogFragment scope: the scenario once per scope, the
    // view model (its BookOptionsParam is injection parameter 0) new on every request.
    scope<BookOptionsDialogFragment> {
        scoped<GetIxdaRixScenario>(definition = BookOptionsModuleBookOptionsModuleLambdaInlinedScopedOfDefaultClosure0x10x1() as Definition<GetIxdaRixScenario>).onOptions(null)
        factory { params ->
            BookOptionsViewModel(
                params.elementAt<BookOptionsParam>(0, BookOptionsParam::class),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
    }
}
