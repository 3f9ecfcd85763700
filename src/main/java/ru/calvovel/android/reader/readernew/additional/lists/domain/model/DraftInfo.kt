/*
 * Draft page counts, expected update frequency, and start and last-update strings.
 */
package ru.calvovel.android.reader.readernew.additional.lists.domain.model

data class DraftInfo(
    val pageCount: Long,
    val pageCountFullDraft: Long,
    val expUpdateFreq: Int,
    val startDate: String,
    val lastTimeUpdate: String
) {
    /**
     * pageCount is ignored here, so DraftInfo(5, 0, 0, "", "") returns false.
     */
    fun hasAnyField(): Boolean = pageCountFullDraft > 0
            || expUpdateFreq != 0
            || startDate.isNotEmpty()
            || lastTimeUpdate.isNotEmpty()
}
