/*
 * Turns a lazy-list index into a key by applying keyOf to the section at that index.
 */
package ru.calvovel.android.homepage.ui.compose

import ru.calvovel.android.homepage.ui.model.HomepageSection

class HomepageSectionsListHomepageSectionsListLambdaInlinedItemsDefaultClosure0x0x2(
    private val keyOf: (Any) -> Any,
    private val list: List<HomepageSection>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return keyOf(list[index])
    }
}
