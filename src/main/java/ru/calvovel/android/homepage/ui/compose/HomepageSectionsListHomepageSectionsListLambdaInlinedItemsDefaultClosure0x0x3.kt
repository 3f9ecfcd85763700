/*
 * Turns an index into a value by passing the section at that index to itemContent;
 * HomepageSectionsList uses it for content types.
 */
package ru.calvovel.android.homepage.ui.compose

import ru.calvovel.android.homepage.ui.model.HomepageSection

class HomepageSectionsListHomepageSectionsListLambdaInlinedItemsDefaultClosure0x0x3(
    private val itemContent: (HomepageSection) -> Any?,
    private val list: List<HomepageSection>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return itemContent(list[index])
    }
}
