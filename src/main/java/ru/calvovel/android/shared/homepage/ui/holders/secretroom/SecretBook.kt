/*
 * Holds one slider book: its id, its cover with height and width, and the adult, revealed and
 * limited-access flags.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import androidx.compose.runtime.Immutable
import ru.calvovel.android.core.models.book.domain.ArtCover

@Immutable
data class SecretBook(
    val bookId: Long,
    val coverUrl: ArtCover,
    val coverHeight: Int,
    val coverWidth: Int,
    val isAdultContent: Boolean,
    val isRevealed: Boolean,
    val needLimitAccess: Boolean,
)
