/*
 * Turns a possibly missing error body into a domain error, falling back to an HTTP error built
 * from the status code and message.
 */
package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.data.model.PurchaseErrorDto
import ru.calvovel.android.checkout.domain.model.PurchaseErrorDomain

internal fun PurchaseErrorDto?.toDomain(code: Int, message: String): PurchaseErrorDomain {
    // isSingleArt is true only when failedPositions has exactly one entry: one entry gives true,
    // while two entries or a null list give false. A null body or a null errorType both lead to
    // HttpException.
    return this?.errorType?.toDomain(
        isSingleArt = this.data.failedPositions?.size == 1
    ) ?: PurchaseErrorDomain.HttpException(code, message)
}
