/*
 * Builds the flat recycler list for the other-versions block. Each linked group contributes a text
 * header row followed by tile items for its books, in the order given. Books whose mapping yields
 * null are dropped, but the header is still added, so a group with no mappable books shows only
 * its header.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.ext.getGroupNameTextRes
import ru.calvovel.android.bookcard.presentation.ui.recycler.simpletextrow.SimpleTextRowItem
import ru.calvovel.android.bookinfo.domain.model.LinkedGroupToBooks
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper

class OtherVersionsListCreator(
    private val resourceProvider: ResourceProvider,
    private val bookInfoMapper: BookInfoMapper,
) {

    private suspend fun mapBook(
        domain: MiniBookDomain,
        isSafeModeEnabled: Boolean,
        isDraftRebrandingEnabled: Boolean,
    ): TilesBookItem? {
        // The book's own isSynchronizedWithAnotherBookType flag is passed through, with null for
        // the next two arguments. A null model returns null, so create skips that book.
        val model = bookInfoMapper.map(domain, domain.isSynchronizedWithAnotherBookType, null, null, isSafeModeEnabled, isDraftRebrandingEnabled)
        return model?.let { TilesBookItem(it) }
    }

    suspend fun create(
        linkedGroupsToBooks: List<LinkedGroupToBooks>,
        isSafeModeUnspecifiedOrEnabled: Boolean,
        isDraftRebrandingEnabled: Boolean,
    ): List<DelegateAdapterItem> {
        val largeModelRecyclerList = mutableListOf<DelegateAdapterItem>()

        // Order matters: each header is appended before its group's books, so the list reads
        // header, books, header, books.
        linkedGroupsToBooks.forEach { group ->
            val nameResource = group.group.getGroupNameTextRes()
            // A value of -1 from getGroupNameTextRes means there is no string resource. The header
            // text is then empty instead of being looked up.
            val name = if (nameResource != -1) {
                resourceProvider.getString(nameResource)
            } else {
                ""
            }
            // The header row is added even when its text is empty.
            SimpleTextRowItem(name).let { largeModelRecyclerList.add(it) }
            group.books.forEach { book ->
                mapBook(book, isSafeModeUnspecifiedOrEnabled, isDraftRebrandingEnabled = isDraftRebrandingEnabled)
                    ?.let { largeModelRecyclerList.add(it) }
            }
        }

        return largeModelRecyclerList
    }
}
