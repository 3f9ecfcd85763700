/*
 * Builds the labels for the search result tabs from a set of result counters. getTabs keeps only
 * the tab types whose counter is non-zero, in the fixed order of searchTabs. It pairs each kept
 * tab with a label that shows the title, a space and the count. The title colour depends on
 * whether the tab is selected, and the count always uses a muted colour.
 */
package ru.calvovel.search.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import ru.calvovel.android.darkmode.UiModeSensitiveContextProvider
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.filters.domain.CounterInfoDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.tiles.viewholder.factory.createContextWithTilesTheme

class FilterableSearchTabsProvider(
    private val resourcesProvider: ResourceProvider,
    private val uiModeSensitiveContextProvider: UiModeSensitiveContextProvider
) {

    /**
     * Fixed display order of the tabs; getTabs filters this list but never reorders it.
     */
    private val searchTabs: List<SearchTypeScreen> = listOf(
        SearchTypeScreen.ALL_BOOKS,
        SearchTypeScreen.GENRE,
        SearchTypeScreen.AUTHOR,
        SearchTypeScreen.SEQUENCE,
        SearchTypeScreen.COLLECTIONS
    )

    /**
     * The context is rebuilt with the tiles theme on every call, and both colour attributes below
     * are resolved against it.
     */
    private fun buildTabLabel(
        searchType: SearchTypeScreen,
        count: Int,
        isSelected: Boolean
    ): SpannableStringBuilder {
        val themedContext = createContextWithTilesTheme(uiModeSensitiveContextProvider.handledContext)
        val title = resourcesProvider.getString(searchType.searchTabTitle)
        val countStr = "$count"

        return SpannableStringBuilder()
            .append(title)
            .append(" ")
            .append(countStr)
            .apply {
                // The first span covers only the title, from 0 up to title.length. It uses the
                // primary colour when the tab is selected and gray otherwise.
                setSpan(
                    ForegroundColorSpan(
                        themedContext.resolveColorInt(
                            if (isSelected) {
                                R.attr.colorContentPrimary
                            } else {
                                ru.calvovel.android.commons.R.attr.colorContentGray2
                            }
                        )
                    ),
                    0,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // This span runs from title.length to title.length + 1 + countStr.length, so it
                // covers the space and the digits. For title "Authors" and count 12, the label
                // "Authors 12" gets spans 0..7 and 7..10.
                setSpan(
                    ForegroundColorSpan(themedContext.resolveColorInt(R.attr.colorContentGray3)),
                    title.length,
                    countStr.length + title.length.inc(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    private fun buildTabWithCounter(
        screen: SearchTypeScreen,
        counterInfoDomain: CounterInfoDomain,
        isSelected: Boolean
    ): SpannableStringBuilder {
        // Picks the counter field that matches each tab type; these are the same fields that
        // getTabs checks for zero.
        return when (screen) {
            SearchTypeScreen.ALL_BOOKS -> buildTabLabel(
                screen,
                counterInfoDomain.allBooksCount,
                isSelected
            )
            SearchTypeScreen.GENRE -> buildTabLabel(
                screen,
                counterInfoDomain.tagsAndGenresCount,
                isSelected
            )
            SearchTypeScreen.AUTHOR -> buildTabLabel(
                screen,
                counterInfoDomain.personCount,
                isSelected
            )
            SearchTypeScreen.SEQUENCE -> buildTabLabel(
                screen,
                counterInfoDomain.seriesCount,
                isSelected
            )
            SearchTypeScreen.COLLECTIONS -> buildTabLabel(
                screen,
                counterInfoDomain.collectionCount,
                isSelected
            )
            // The tab-less result screens have no counter here.
            else -> throw IllegalArgumentException("Unsupported search screen: $screen")
        }
    }

    /**
     * currentSelectedTab is an index into the filtered list, not into searchTabs. With a zero
     * genre count the author tab becomes index 1, and an index past the end leaves every tab
     * unselected.
     */
    fun getTabs(
        counterInfoDomain: CounterInfoDomain,
        currentSelectedTab: Int
    ): List<Pair<SearchTypeScreen, SpannableStringBuilder>> {
        // The else branch drops tab types that have no counter here, so buildTabWithCounter never
        // reaches its throwing branch from this path.
        return searchTabs
            .filter { screen ->
                when (screen) {
                    SearchTypeScreen.ALL_BOOKS -> counterInfoDomain.allBooksCount != 0
                    SearchTypeScreen.GENRE -> counterInfoDomain.tagsAndGenresCount != 0
                    SearchTypeScreen.AUTHOR -> counterInfoDomain.personCount != 0
                    SearchTypeScreen.SEQUENCE -> counterInfoDomain.seriesCount != 0
                    SearchTypeScreen.COLLECTIONS -> counterInfoDomain.collectionCount != 0
                    else -> false
                }
            }
            .mapIndexed { index, screen ->
                screen to buildTabWithCounter(screen, counterInfoDomain, currentSelectedTab == index)
            }
    }
}
