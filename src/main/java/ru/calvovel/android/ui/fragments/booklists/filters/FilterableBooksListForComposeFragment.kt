package ru.calvovel.android.ui.fragments.booklists.filters

import android.os.Bundle
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.FacetedUrl
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.domain.ListContentType

/**
 * The filterable list hosted inside a compose screen (sequence books, author books). Its view
 * model is the compose variant, resolved in the list's "homepage_tab_list_scope" Koin scope.
 */
class FilterableBooksListForComposeFragment : FilterableBooksListFragment() {

    /**
     * The host screen's id, under which the list reports its app bar state.
     */
    val scopeId: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ARG_SCOPE_ID) }

    override val scope: Scope by lazy {
        getKoin().getOrCreateScope(listName, named("homepage_tab_list_scope"))
    }

    override fun initViewModel() {
        bookListViewModel = scope.get<FilterableBooksListForComposeViewModel> {
            // A URL that is not a FacetedUrl gives an empty filter list. Argument order must match
            // what the view model factory expects: URL, content type, list name.
            val facetsList: List<FilterQuery> = (url as? FacetedUrl)?.facetsList ?: emptyList()
            parametersOf(FilterableBooksListViewModel.createUrl(url, facetsList), contentType, listName)
        }
    }

    companion object {
        private const val ARG_SCOPE_ID = "ARG_SCOPE_ID"

        /**
         * The filterable list's arguments plus the host screen's scope id.
         */
        fun getArguments(
            name: String?,
            artListUrlData: ArtListUrlData,
            contentType: ListContentType? = null,
            filterableBooksListUiDefaultArgs: FilterableBooksListUiDefaultArgs,
            sourceInternalHistory: SourceInternalHistory?,
        ): Bundle = FilterableBooksListFragment.getArguments(
            name,
            artListUrlData,
            contentType,
            filterableBooksListUiDefaultArgs,
            sourceInternalHistory
        ).apply {
            putString(ARG_SCOPE_ID, filterableBooksListUiDefaultArgs.scopeId)
        }
    }
}
