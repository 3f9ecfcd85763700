/*
 * Holds a PDF book's path, id, title, reading position and ownership flags in one value. It can be
 * passed in an Android Parcel or through kotlinx serialization, where the path and title go
 * through StringEncodingSerializer.
 */
package ru.calvovel.android.core.models.reader

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.utils.StringEncodingSerializer
import android.os.Parcelable

@Serializable
@Parcelize
data class PdfBookData(
    @Serializable(with = StringEncodingSerializer::class)
    val pathToPdf: String,
    val bookId: Long,
    @Serializable(with = StringEncodingSerializer::class)
    val bookTitle: String,
    val currentPosition: Int,
    val ownerType: OwnerType,
    val isEncrypted: Boolean,
    val isUserCustomBook: Boolean
) : Parcelable {
    /**
     * Each check compares ownerType with one constant, so isFragment and isMine are never both
     * true.
     */
    fun isFragment() = ownerType == OwnerType.FRAGMENT
    fun isMine() = ownerType == OwnerType.MINE
}
