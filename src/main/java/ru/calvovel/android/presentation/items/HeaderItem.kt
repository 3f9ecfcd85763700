package ru.calvovel.android.presentation.items

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.domain.models.HeaderInfo

/**
 * A section header row of the search results.
 */
class HeaderItem(val header: HeaderInfo) : DelegateAdapterItem {

    override fun id(): Long = header.title.hashCode().toLong()

    override fun content(): Any = header
}
