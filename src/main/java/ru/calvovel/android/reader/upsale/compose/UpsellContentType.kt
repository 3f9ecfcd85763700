/*
 * Models the upsell screen's content as one of three states: loading, loaded content blocks with
 * the home tab blocks, or an error.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.runtime.Stable
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks

@Stable
sealed interface UpsellContentType {

    data object Loading : UpsellContentType
    data class Data(
        val blocks: List<ContentBlock>,
        val homeTabBlocks: HomeTabBlocks,
    ) : UpsellContentType

    /**
     * Besides the error messages, the error state carries flags that decide whether downloaded
     * books and a more-books button are offered.
     */
    data class Error(
        val screenTitle: Int,
        val canShowDownloadedBooks: Boolean,
        val needShowMoreBooksButton: Boolean,
        val errorMessages: ErrorMessages,
    ) : UpsellContentType
}
