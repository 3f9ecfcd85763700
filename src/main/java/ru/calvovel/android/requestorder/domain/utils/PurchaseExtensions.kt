package ru.calvovel.android.requestorder.domain.utils

import java.io.IOException
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestorder.data.mapper.toDomain
import ru.calvovel.android.purchases.requestorder.data.model.PurchaseErrorResponse
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

/**
 * Extension functions for handling [Result] objects within the purchase domain logic.
 *
 * Provides utility methods to map [Result] objects into domain-specific types,
 * such as [Either], ensuring errors are converted to [PurchaseErrorDomain] and
 * successful responses are wrapped appropriately.
 */
internal object PurchaseExtensions {

    /**
     * Handles network errors and converts them into domain-specific error types.
     *
     * Processes the failure of a `Result<T>` by decoding it, extracting relevant information,
     * and converting it into `Either<PurchaseErrorDomain, T>`.
     *
     * It provides functionality to:
     * - Handle `IOException` and return a `NoConnection` error.
     * - Decode and process `HttpException` errors and map them to relevant domain error types.
     * - Return the result or an unknown error for other exception types.
     *
     * Helpers:
     * - `decodeHttpError`: Decodes an `HttpException` and attempts to map it to a domain-specific error.
     * - `decodePurchaseError`: Decodes the error response body into a `PurchaseErrorResponse` object.
     */
    fun <T> Result<T>.handleNetworkErrors(json: Json): Either<PurchaseErrorDomain, T> {
        // A success is passed through untouched; only the failure branch is mapped to a domain
        // error.
        return this.fold({ result -> Either.Right(result) }, { exception ->
            val errorDomain = when (exception) {
                is IOException -> PurchaseErrorDomain.NoConnection

                is retrofit2.HttpException -> decodeHttpError(exception, json)
                else -> PurchaseErrorDomain.Unknown(exception)
            }
            // Every exception type ends up as a Left, so callers never see a thrown network
            // failure from this call.
            Either.Left(errorDomain)
        })
    }

    /**
     * Extracts error response body and creates appropriate [PurchaseErrorDomain] error.
     *
     * Извлекает тело ответа и создаёт обёртку ошибки [PurchaseErrorDomain].
     */
    private fun decodeHttpError(
        error: retrofit2.HttpException,
        json: Json
    ): PurchaseErrorDomain {
        // A missing response or empty error body yields null here and falls through to the plain
        // HTTP error below.
        val purchaseError = error.response()?.errorBody()?.let { decodePurchaseError(it, json) }
        // Without a readable error in the body, fall back to a plain HTTP error
        if (purchaseError?.error == null) {
            return PurchaseErrorDomain.HttpException(
                code = error.code(),
                message = error.message()
            )
        }
        // When the decoded error has no domain mapping, the plain HTTP error with the same code
        // and message is used instead.
        return purchaseError.error.toDomain(error.code(), error.message())
            ?: PurchaseErrorDomain.HttpException(error.code(), error.message())
    }

    /**
     * Returns null when the body is not a decodable purchase error, so the caller can fall back.
     */
    private fun decodePurchaseError(
        errorBody: ResponseBody, json: Json
    ): PurchaseErrorResponse? {
        return try {
            // The body can be read only once; after this call the stream is consumed.
            val jsonString = errorBody.string()
            val error = json.decodeFromString<PurchaseErrorResponse>(jsonString)
            error
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
