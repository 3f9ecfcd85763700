/*
 * Turns a parsed error body into a domain error, falling back to HttpException.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.purchases.requestorder.data.model.PurchaseErrorDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

internal fun PurchaseErrorDto?.toDomain(
    code: Int,
    message: String,
): PurchaseErrorDomain {
    // isSingleArt is true only for exactly one failed position. A null or empty list gives false.
    return this?.errorType?.toDomain(
        isSingleArt = data?.failedPositions
            ?.size == 1
    )
        ?: PurchaseErrorDomain.HttpException(code, message)
}
