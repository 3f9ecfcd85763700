package ru.calvovel.android.ui.bookcard

import app.lambdas3.LambdaDispatcher2
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ui.bookcard.book.QuoteReviewPresenter
import ru.calvovel.android.ui.bookcard.book.repos.BookRepository
import ru.calvovel.android.ui.bookcard.book.repos.QuotesReviewsReporitory
import ru.calvovel.android.ui.dialogs.coupon.CollectionGiftDialog

/**
 * Builds the Koin module of the book card: the quotes/reviews presenter BookFragment injects, and
 * the art list paging of the collection gift dialog's scope (its compiled closures 0x4).
 */
fun bookCardModule(): Module =
    module {
        factory { QuotesReviewsReporitory(get(), get()) }
        factory { QuoteReviewPresenter(get()) }
        // The book card's repository (toc, files, podcast info); the merged dispatcher's case 8 builds it.
        factory<BookRepository>(definition = LambdaDispatcher2(8) as Definition<BookRepository>)
        scope<CollectionGiftDialog> {
            scoped<ArtListPaginationFoundationRepositoryImpl>(
                definition = BookCardDiModuleBookCardModuleLambdaInlinedScopedOfDefaultClosure0x4x1() as Definition<ArtListPaginationFoundationRepositoryImpl>
            ).onOptions(null) bind ArtListPaginationFoundationRepository::class
            factory<LoadArtListByUrlDataScenario>(
                definition = BookCardDiModuleBookCardModuleLambdaInlinedFactoryOfDefaultClosure0x4x1() as Definition<LoadArtListByUrlDataScenario>
            ).onOptions(null)
            factory<LoadArtListByUrlUseCase>(
                definition = BookCardDiModuleBookCardModuleLambdaInlinedFactoryOfDefaultClosure0x4x2() as Definition<LoadArtListByUrlUseCase>
            ).onOptions(null)
            // The dialog's books and state subscriptions over the scope's pagination repository.
            factory<SubscribeBooksArtListUseCase>(definition = app.di.LambdaDispatcher3(21) as Definition<SubscribeBooksArtListUseCase>)
            factory<SubscribeStateArtListUseCase>(definition = app.di.DispatchingLambda(16) as Definition<SubscribeStateArtListUseCase>)
        }
    }
