/*
 * A click action that, when invoked, passes the model's ReaderTocItem to onClick.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import ru.calvovel.android.reader.entities.ReaderTocItem

class TocItemClickAction(
    val onClick: (ReaderTocItem) -> Unit,
    val model: TocUiModel,
) : () -> Unit {
    override fun invoke() = onClick(model.item)
}
