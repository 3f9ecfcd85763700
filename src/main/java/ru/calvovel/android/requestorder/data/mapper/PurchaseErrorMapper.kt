/*
 * Maps an optional backend error body to a domain error, or else to an HTTP error built from the
 * code and message.
 */
package ru.calvovel.android.requestorder.data.mapper

import ru.calvovel.android.purchases.requestorder.data.model.PurchaseErrorDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

internal fun PurchaseErrorDto?.toDomain(code: Int, message: String): PurchaseErrorDomain {
    val backendError =
        this
            ?.errorType
            ?.let {
                // isSingleArt is true only when exactly one position failed; missing data or an
                // empty list gives false.
                it.toDomain(this.data?.failedPositions?.size == 1)
            } ?: return PurchaseErrorDomain.HttpException(
            code = code,
            message = message
        )
    return backendError
}
