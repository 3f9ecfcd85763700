/*
 * Declares what one search results tab must support: showing or updating a result list with
 * optional correction info, reporting whether results exist for a query or match given data, and
 * error, loading and paging-footer states.
 */
package ru.calvovel.search.ui

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.domain.models.SearchCorrectionInfo

interface SearchResultView {

    fun showResult(query: String, correctionInfo: SearchCorrectionInfo?, data: List<DelegateAdapterItem>, cleanPrevious: Boolean = false, updateCurrent: Boolean = false)
    fun updateResult(query: String, correctionInfo: SearchCorrectionInfo?, data: List<DelegateAdapterItem>)

    fun hasResult(query: String?): Boolean
    fun showServerError()
    fun showError()

    fun showLoading()
    fun hideLoading()
    fun updateFooterLoading(isVisible: Boolean)
    fun updateFooterError(isVisible: Boolean)

    fun areDataEquals(data: List<DelegateAdapterItem>?): Boolean
}
