package ru.calvovel.android.bookcard.navigator

import android.os.Bundle
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

const val CHAPTERS_SCOPE_NAME = "chapters"

public fun EntryProviderScope<NavKey>.webtoonChaptersNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
    koin: Koin,
) {
    entry<ComposeScreen.WebtoonChapters> { key ->
        val args = Bundle().apply {
            // The key's values are packed into a Bundle and read back below, so the same argument
            // keys and defaults apply here.
            putBoolean(WebtoonChaptersActivity.WEBTOON_BOOK_ARG, key.isWebtoon)
            putParcelable(WebtoonChaptersActivity.BOOK_ARG, key.book)
        }

        val isWebtoon = args.getBoolean(WebtoonChaptersActivity.WEBTOON_BOOK_ARG, false)
        val book = args.getParcelable<BookBase>(WebtoonChaptersActivity.BOOK_ARG)
        // A missing book fails here rather than inside the view model's constructor.
        requireNotNull(book) { "No arguments were passed to WebtoonChaptersViewModel" }

        // The scope is looked up by a fixed id before creating it, so every entry shares one
        // scope; creating a second scope with the same id would fail in Koin.
        val navViewModel = koin.getScopeOrNull(CHAPTERS_SCOPE_NAME) ?: run {
            koin.createScope<WebtoonChaptersBelveToGraphActivity>(
                scopeId = CHAPTERS_SCOPE_NAME,
            )
        }
        // Order matters: the view model receives isWebtoon first, then book.
        val viewModel: WebtoonChaptersViewModel = navViewModel.get {
            parametersOf(
                isWebtoon,
                book,
            )
        }
        val sortingViewModel: SortingViewModel = navViewModel.get()
        WebtoonChaptersActivityContent(viewModel, composeFeatureNavigator, sortingViewModel)
    }
}
