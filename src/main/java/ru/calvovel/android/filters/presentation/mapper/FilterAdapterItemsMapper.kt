/*
 * Turns filter facets into the flat list of adapter items for the filters screen and into row
 * models for the languages screen. mapAllFilters starts with the block from
 * addPreselectedFiltersBlock: chips for every selected value, a dismiss item and a divider. It
 * then appends one section per facet, in facet order. The only state is the Context, used solely
 * to look up flag drawables from each value's code. A lookup result of -1 becomes a null flag on
 * the chip items.
 */
package ru.calvovel.android.filters.presentation.mapper

import android.content.Context

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.core.models.filters.FacetName
import ru.calvovel.android.filters.domain.FacetType
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.presentation.adapters.dismiss.DismissFiltersAdapterItem
import ru.calvovel.android.filters.presentation.adapters.divider.FilterDividerItem
import ru.calvovel.android.filters.presentation.adapters.filterschip.FilterChipAdapterItem
import ru.calvovel.android.filters.presentation.adapters.preselected.PreselectedFiltersChipAdapterItem
import ru.calvovel.android.filters.presentation.adapters.switcher.FiltersSwitcherAdapterItem
import ru.calvovel.android.filters.presentation.adapters.title.FiltersTitleAdapterItem
import ru.calvovel.android.filters.presentation.languages.ListItemLanguage
import ru.calvovel.android.flags.getFlagResourceWithCorrections

class FilterAdapterItemsMapper(private val context: Context) {

    /**
     * If facetsList.facets is null, the result is just the preselected block, which is itself
     * empty when nothing is selected. For example, one selected switch and one checkbox facet with
     * three entries give switcher chip, dismiss, divider, switcher, title, three chips and a
     * divider.
     */
    fun mapAllFilters(facetsList: FacetsList): List<DelegateAdapterItem> {
        val itemsList: MutableList<DelegateAdapterItem> = mutableListOf()
        itemsList.addAll(addPreselectedFiltersBlock(facetsList))

        val filtersItems: MutableList<DelegateAdapterItem> = mutableListOf()
        facetsList.facets?.forEach { facet ->
            when (facet.type) {
                // A switch reads only the first data entry. With no entries, the value is an empty
                // string and the switch is off.
                FacetType.SWITCH -> {
                    filtersItems.add(
                        FiltersSwitcherAdapterItem(
                            facet.queryName.toString(),
                            facet.title,
                            facet.subTitle,
                            facet.data.firstOrNull()?.value.orEmpty(),
                            facet.data.firstOrNull()?.isSelected ?: false
                        )
                    )
                }

                FacetType.CHECKBOX,
                FacetType.CHECKBOX_SEARCH -> {
                    val items = mutableListOf<DelegateAdapterItem>()
                    when (facet.queryName) {
                        FacetName.LANGUAGES -> {
                            // Worked example: 13 languages make this true and only the first 10
                            // get chips. Exactly 10 makes it false, with all of them shown.
                            val isMoreButtonNeeded = facet.data.size > ShownLanguagesLimit
                            items.add(
                                FiltersTitleAdapterItem(
                                    facet.queryName.toString(),
                                    facet.title,
                                    isMoreButtonNeeded
                                )
                            )
                            items.addAll(
                                facet.data.take(ShownLanguagesLimit).map {
                                    // Passing -1 as the fallback and mapping it to null lets a
                                    // language without a known flag produce a chip with no icon
                                    // instead of an invalid resource.
                                    val flag = getFlagResourceWithCorrections(context, it.value, -1)
                                        .takeIf { flag -> flag != -1 }
                                    FilterChipAdapterItem(
                                        it.queryName.toString(),
                                        it.title,
                                        it.value,
                                        it.isSelected,
                                        flag
                                    )
                                }
                            )
                            items.add(FilterDividerItem())
                        }

                        FacetName.ART_TYPES,
                        FacetName.ONLY_BELVEREX_ARTS,
                        FacetName.ONLY_DISCOUNT_ARTS,
                        FacetName.ONLY_SELFPUBLISHED_ARTS,
                        FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS,
                        FacetName.ONLY_HIGH_RATED,
                        FacetName.ONLY_LITRES_EXCLUSIVES,
                        FacetName.ONLY_DRAFTS,
                        FacetName.ONLY_BELVEREX_EXCLUSIVES,
                        FacetName.ONLY_FROM_LIBRARIES,
                        FacetName.ONLY_DRAFTS_FULL_FREE,
                        FacetName.ONLY_ARTS_WITH_PAPER_BOOKS -> {
                            items.add(
                                FiltersTitleAdapterItem(
                                    facet.queryName.toString(),
                                    facet.title,
                                    false
                                )
                            )
                            items.addAll(
                                facet.data.map {
                                    // These chips get no flag argument, unlike the language chips
                                    // above.
                                    FilterChipAdapterItem(
                                        it.queryName.toString(),
                                        it.title,
                                        it.value,
                                        it.isSelected
                                    )
                                }
                            )
                            items.add(FilterDividerItem())
                        }

                        // Unsupported facets add nothing at all, not even a title or divider.
                        FacetName.UNSUPPORTED -> {}
                    }
                    filtersItems.addAll(items)
                }
            }
        }

        itemsList.addAll(filtersItems)
        return itemsList
    }

    /**
     * For every facet, each selected entry becomes a chip carrying that facet's query name, so
     * chips from different facets can be told apart. A flag lookup runs for every chip, not only
     * for languages. Two selected values across any facets yield two chips, a dismiss item and a
     * divider.
     */
    fun addPreselectedFiltersBlock(facetsList: FacetsList): List<DelegateAdapterItem> {
        val filters = mutableListOf<DelegateAdapterItem>()
        facetsList.facets?.forEach { facet ->
            val selectedFilters = facet.data.filter { it.isSelected }
            val preselectedFilterChipAdapterItems = selectedFilters.map {
                PreselectedFiltersChipAdapterItem(
                    facet.queryName.toString(),
                    it.value,
                    it.title,
                    it.isSelected,
                    getFlagResourceWithCorrections(context, it.value, -1)
                        .takeIf { flag -> flag != -1 }
                )
            }
            filters.addAll(preselectedFilterChipAdapterItems)
        }
        // The dismiss item and divider are added only when at least one value is selected, so with
        // no selections the block is an empty list.
        if (filters.isNotEmpty()) {
            filters.add(DismissFiltersAdapterItem())
            filters.add(FilterDividerItem(10))
        }
        return filters
    }

    /**
     * One row per entry, in input order and with no ShownLanguagesLimit cap. It uses the flag
     * lookup without the -1 fallback, and the result goes straight to painterResource in
     * LanguageViewHolder.
     */
    fun mapLanguageRowItems(
        list: List<FacetData>
    ): List<ListItemLanguage> = List(list.size) {
        ListItemLanguage(
            name = list[it].title,
            flagIcon = getFlagResourceWithCorrections(context, list[it].value),
            isSelected = list[it].isSelected
        )
    }

    companion object {
        /**
         * Caps how many language chips the main filters list shows. A longer list also turns on
         * the title's more button.
         */
        private const val ShownLanguagesLimit = 10
    }
}
