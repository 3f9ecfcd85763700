package ru.calvovel.android.presentation.items.search

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.domain.models.SearchCorrectionInfo

/**
 * The "did you mean" row of the search results; a click asks to search the query as typed.
 */
class SearchCorrectionItem(
    val correctionInfo: SearchCorrectionInfo,
    val clickListener: OnIgnoreCorrectionItemClickedListener?,
    val screen: String,
) : DelegateAdapterItem {

    override fun id(): Long = correctionInfo.hashCode().toLong()

    override fun content(): Any = correctionInfo

    interface OnIgnoreCorrectionItemClickedListener {
        fun onIgnoreCorrectionItemClicked(correctionInfo: SearchCorrectionInfo, position: Int)
    }
}
