/*
 * Assembles a WebtoonChapterItemsCreator from seven dependencies resolved from the Koin scope: the
 * book-card dependency provider, price formatting and currency, locale, book completion status,
 * download manager and resource provider. Each dependency is fetched without a qualifier or
 * parameters, one after another, and then passed positionally to the constructor. Every invoke
 * builds a new creator.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.creator.WebtoonChapterItemsCreator
import ru.calvovel.android.bookcompletestatus.domain.usecase.GetBookCompleteStatusUseCase
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.pricemapper.BookCurrencyProvider
import ru.calvovel.android.pricemapper.formatters.PriceFormatter

class WebtoonChaptersModuleWebtoonChaptersModuleLambdaInlinedFactoryOfDefaultClosure0x1x5() : Function2<Scope, ParametersHolder, WebtoonChapterItemsCreator> {
   override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): WebtoonChapterItemsCreator {
      // Dependencies resolve in the order of these lines; the first missing binding throws and
      // stops the rest.
      val data = `$this$factory`.get<BookCardDependencyProvider>(BookCardDependencyProvider::class, null, null)
      val priceFormatter = `$this$factory`.get<PriceFormatter>(PriceFormatter::class, null, null)
      val currencyProvider = `$this$factory`.get<BookCurrencyProvider>(BookCurrencyProvider::class, null, null)
      val localeHelper = `$this$factory`.get<LTLocaleHelper>(LTLocaleHelper::class, null, null)
      val getBookCompleteStatusUseCase = `$this$factory`.get<GetBookCompleteStatusUseCase>(GetBookCompleteStatusUseCase::class, null, null)
      val bookDownloadManager = `$this$factory`.get<LTBookDownloadManager>(LTBookDownloadManager::class, null, null)
      val resourceProvider = `$this$factory`.get<ResourceProvider>(ResourceProvider::class, null, null)
      // The arguments are positional, so their order must match the constructor's parameter list
      // exactly.
      return WebtoonChapterItemsCreator(data, priceFormatter, currencyProvider, localeHelper, getBookCompleteStatusUseCase, bookDownloadManager, resourceProvider)
   }
}
