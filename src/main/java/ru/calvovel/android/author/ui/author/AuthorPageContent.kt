package ru.calvovel.android.author.ui.author

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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

class AuthorPageContent(val uiState: AuthorUiState, val filterableBooksListForPreloaderComposeFragmentProvider: FilterableBooksListForComposeFragmentProvider, val tabs: List<AuthorTab>, val deeplinkData: ExtraDataFromDeeplinkArgs, val source: String, val authorScope: Scope, val onNavigate: (NavigationAction) -> Unit, val onAction: () -> Unit) :
    Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, i: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-1547228570, i, -1, "ru.calvovel.android.author.ui.author.AuthorHorizontalPager.<anonymous> (AuthorPagerLayout.kt:321)")
        }
        // Throws ClassCastException unless uiState is AuthorData; callers must only show the pager
        // once data is loaded.
        val id = (uiState as AuthorUiState.AuthorData).id.toString()
        // A null provider result falls back to a plain Fragment, which leaves the books tab empty.
        val bookDetailsFragment = filterableBooksListForPreloaderComposeFragmentProvider.getFilterableAuthorBooksListForComposeFragment()
        // Tab ids 0, 1 and 2 pick books, series and about person; any other id renders nothing.
        if (tabs[page].id == 0) {
            composer.startReplaceGroup(103008097)
            AndroidFragment(
                bookDetailsFragment ?: Fragment::class.java,
                null,
                rememberFragmentState(composer, 0),
                filterableBooksListForPreloaderComposeFragmentProvider.getFragmentArguments(
                    FilterableBookListArgs(
                        "AuthorBooks",
                        ArtListUrlData.AuthorArtsUrl(id, deeplinkData.queries),
                        LocalListContentType.PersonArts(id)
                    ),
                    deeplinkData.sourceInternalHistory,
                    source
                ),
                null,
                composer,
                0,
                18
            )
            composer.endReplaceGroup()
        }
        else if (tabs[page].id == 1) {
            composer.startReplaceGroup(104020836)
            AuthorSeriesScreen(authorScope, onNavigate, id, deeplinkData.sourceInternalHistory, null, composer, 0, 16)
            composer.endReplaceGroup()
        }
        else if (tabs[page].id == 2) {
            composer.startReplaceGroup(104382296)
            AboutPersonScreen(onNavigate, uiState as AuthorUiState.AuthorData, onAction, composer, 0)
            composer.endReplaceGroup()
        }
        else {
            // An empty replace group keeps the group structure consistent for unknown tab ids.
            composer.startReplaceGroup(104646044)
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
