/*
 * Fetches upsell blocks for one art id on the IO dispatcher and returns either a NetworkFailure or
 * the domain model. Connection errors and HTTP errors are caught and turned into Left values. HTTP
 * errors carry the parsed error body, the headers and the raw body text. A successful response is
 * converted twice, once into a content block list and once into a dashboard tagged as an upsell
 * source.
 */
package ru.calvovel.android.homepage.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.withContext
import java.io.IOException
import retrofit2.HttpException
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.homepage.converter.createContentBlockList
import ru.calvovel.android.shared.homepage.converter.toHomeTabBlocks
import ru.calvovel.android.network.foundation.homepage.UpSaleApi
import ru.calvovel.android.network.foundation.homepage.UpsaleResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.shared.upsell.data.UpsellRepository
import ru.calvovel.android.shared.upsell.domain.DynamicUpsellDataDomain

@StabilityInferred(parameters = 0)
internal class UpsellRepositoryImpl(
    private val upSaleApi: UpSaleApi,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : UpsellRepository {
    override suspend fun getUpsellBlocks(artId: Long): Either<NetworkFailure, DynamicUpsellDataDomain> {
        return withContext(dispatcherProvider.io()) {
            val result: Either<NetworkFailure, UpsaleResponse> = try {
                // Exceptions other than IOException and HttpException are not caught and reach the
                // caller.
                Either.Right(upSaleApi.getUpsellBlocks(artId))
            } catch (e: IOException) {
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                // An OkHttp body can be read only once. The text is kept in a variable so it can
                // be both parsed and attached raw.
                val errorBody = e.response()?.errorBody()?.string()
                // With no body, errorResponse is null, so the error and payload fields of the
                // failure are null too.
                val errorResponse = errorBody?.let { errorResponse(it) }
                Either.Left(
                    NetworkFailure.HttpFailure(
                        e,
                        errorResponse?.error,
                        e.response()?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorBody
                    )
                )
            }
            // The Left value is wrapped again because the success type changes from UpsaleResponse
            // to DynamicUpsellDataDomain.
            when (result) {
                is Either.Left -> Either.Left(result.value)
                is Either.Right -> {
                    val response = result.value
                    val blocks = response.payload.data.createContentBlockList()
                    // The same payload data is converted again. Only this dashboard copy has its
                    // sourceInternal replaced with Upsell.
                    val dynamicUpsellData = response.payload.data.toHomeTabBlocks().copy(
                        sourceInternal = SourceInternal.Upsell
                    )
                    val domain = DynamicUpsellDataDomain(
                        upsellDashBoard = dynamicUpsellData,
                        contentBlockList = blocks.blocks
                    )
                    Either.Right(domain)
                }
            }
        }
    }
}
