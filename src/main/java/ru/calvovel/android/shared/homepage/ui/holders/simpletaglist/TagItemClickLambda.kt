/*
 * Relays a tag click and its index to the view model, adding the captured tab and content block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

class TagItemClickLambda(
    val contentBlock: ContentBlockSimpleTagList,
    val homeTab: HomeTab,
    val viewModel: SimpleTagListBlockViewModel,
) : Function2<Int, SimpleTagListItem, Unit> {
    /**
     * Arguments are reordered for openTagArtsList: item, tab, block, then index.
     */
    override fun invoke(index: Int, item: SimpleTagListItem) {
        viewModel.openTagArtsList(item, homeTab, contentBlock, index)
    }
}
