/*
 * Renders one page of the author pager. The id of the tab at the given page index chooses the
 * content: a fragment-backed book list, the author's series screen or the about-person screen.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import org.koin.core.scope.Scope
import ru.calvovel.android.author.ui.aboutperson.AboutPersonScreen
import ru.calvovel.android.author.ui.series.AuthorSeriesScreen
import ru.calvovel.android.booklist.ui.provider.FilterableBookListArgs
import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs
import ru.calvovel.android.core.models.domain.LocalListContentType

/**
 * Used as the pager's page content. Every page shares uiState, deeplinkData, source and the
 * callbacks, and only the page index differs between calls.
 */
class AuthorPageContent(val uiState: AuthorUiState, val filterableBooksListForPreloaderComposeFragmentProvider: FilterableBooksListForComposeFragmentProvider, val tabs: List<AuthorTab>, val deeplinkData: ExtraDataFromDeeplinkArgs, val source: String, val authorScope: Scope, val onNavigate: (Boolean) -> Unit, val onAction: () -> Unit) :
    @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // Pages require uiState to be AuthorData. Its id, as a string, keys the book list URL, the
        // local content type and the series screen.
        val id = (uiState as AuthorUiState.AuthorData).id.toString()
        val bookDetailsFragment = filterableBooksListForPreloaderComposeFragmentProvider.getFilterableAuthorBooksListForComposeFragment<Fragment>()
        // Tab ids, not positions, choose the content: 0 is the books list, 1 the series, 2 the
        // about page. Reordering tabs therefore keeps each page's content.
        if (tabs[page].id == 0) {
            // A null fragment class from the provider falls back to a plain Fragment. The
            // arguments bundle the author list URL with the deeplink queries, the content type,
            // the internal history and the source.
            AndroidFragment(
                bookDetailsFragment ?: Fragment::class.java,
                Modifier,
                fragmentState = rememberFragmentState(),
                arguments = filterableBooksListForPreloaderComposeFragmentProvider.getFragmentArguments(
                    FilterableBookListArgs(
                        "AuthorBooks",
                        ArtListUrlData.AuthorArtsUrl(id, deeplinkData.queries),
                        LocalListContentType.PersonArts(id)
                    ),
                    deeplinkData.sourceInternalHistory,
                    source
                )
            )
        }
        else if (tabs[page].id == 1) {
            AuthorSeriesScreen(authorScope, onNavigate, id, deeplinkData.sourceInternalHistory)
        }
        else if (tabs[page].id == 2) {
            // The about page gets the whole AuthorData, not just the id.
            AboutPersonScreen(onNavigate, uiState as AuthorUiState.AuthorData, onAction)
        }
        else {
            // Unknown tab ids render nothing.
        }
    }
}
