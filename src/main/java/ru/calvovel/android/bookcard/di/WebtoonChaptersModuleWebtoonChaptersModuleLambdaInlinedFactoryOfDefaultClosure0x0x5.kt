/*
 * Builds a WebtoonChapterItemsCreator from a Koin scope. It pulls seven collaborators from that
 * scope: the book card dependency provider, a price formatter, a currency provider, a locale
 * helper, the book-complete-status use case, the download manager and a resource provider.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.creator.WebtoonChapterItemsCreator
import ru.calvovel.android.bookcompletestatus.domain.usecase.GetBookCompleteStatusUseCase
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.formatters.PriceFormatter
import ru.calvovel.android.resourceprovider.ResourceProvider

internal class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x0x5 :
    Function2<Scope, ParametersHolder, WebtoonChapterItemsCreator> {
    /**
     * Each call creates a new creator. Arguments are resolved left to right, so the first
     * dependency the scope cannot supply makes get throw, and the later lookups never run. The
     * price formatter is bound to the constructor parameter named artPriceFormatter.
     */
    override fun invoke(scopeInvoke: Scope, parameters: ParametersHolder): WebtoonChapterItemsCreator =
        WebtoonChapterItemsCreator(
            bookCardDependencyProvider = scopeInvoke.get<BookCardDependencyProvider>(),
            artPriceFormatter = scopeInvoke.get<PriceFormatter>(),
            currencyProvider = scopeInvoke.get<BookCurrencyProvider>(),
            localeHelper = scopeInvoke.get<LTLocaleHelper>(),
            getBookCompleteStatusUseCase = scopeInvoke.get<GetBookCompleteStatusUseCase>(),
            downloadManager = scopeInvoke.get<LTBookDownloadManager>(),
            resourceProvider = scopeInvoke.get<ResourceProvider>(),
        )
}
