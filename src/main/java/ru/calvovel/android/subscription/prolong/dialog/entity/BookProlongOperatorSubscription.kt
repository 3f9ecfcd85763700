/*
 * Parcelable summary of one book (id, title, author, cover, audio flag) that the launchers pass to
 * the prolongation fragment factories.
 */
package ru.calvovel.android.subscription.prolong.dialog.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.book.domain.ArtCover

@Parcelize
data class BookProlongOperatorSubscription(
    val bookId : Long,
    val title: String,
    val author: String,
    val coverUrl: ArtCover,
    val isAnyAudio: Boolean,
) : Parcelable
