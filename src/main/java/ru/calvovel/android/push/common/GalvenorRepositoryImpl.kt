/*
 * Reports a signed-in user to the Galvenor SDK by sending an asynchronous operation whose customer
 * ids hold the user id as a string.
 */
package ru.calvovel.android.push.common

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerRequest
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest

public class GalvenorRepositoryImpl(
    private val context: Context
) : GalvenorRepository {
    override fun syncGalvenor(userId: Long) {
        val body = OperationBodyRequest(
            customer = CustomerRequest(
                ids = Ids(
                    "litresID" to userId.toString(),
                )
            )
        )
        // syncGalvenor reports no outcome; whatever this call returns is not used.
        Galvenor.executeAsyncOperation(
            context = context,
            operationSystemName = "LitresUserAuthorizationAndroid",
            operationBody = body,
        )
    }
}
