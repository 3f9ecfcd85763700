/*
 * Search-result header row whose type fields are fixed, so equality rests on the title alone.
 */
package ru.calvovel.android.domain.models

import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType

data class HeaderInfo(
    val title: String,
) : SearchItem {
    override val searchType = SearchType.HEADER
    override val searchTypeTitle = "HEADER"
}
