/*
 * Identifies a paper purchase as either a paper edition tied to an art or an art alone, so it can
 * be passed between Android components and encoded with kotlinx serialization.
 */
package ru.calvovel.android.purchasecommon.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed interface PurchasePaperType : Parcelable {

    /**
     * A book resolves to its paper edition id and an art to its art id, so Book(paperBookId = 5,
     * artId = 9) yields 5.
     */
    val itemId: Long
        get() = when (this) {
            is Art -> {
                artId
            }

            is Book -> {
                paperBookId
            }
        }

    val artId: Long

    @Serializable
    @Parcelize
    data class Book(
        val paperBookId: Long,
        override val artId: Long
    ) : PurchasePaperType

    @Serializable
    @Parcelize
    data class Art(
        override val artId: Long
    ) : PurchasePaperType
}
