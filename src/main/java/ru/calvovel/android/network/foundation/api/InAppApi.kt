/*
 * Posts a Google Play in-app purchase request body to the backend and decodes the server's
 * purchase response.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.calvovel.android.network.foundation.models.inapps.PurchaseInAppRequestBody
import ru.calvovel.android.network.foundation.models.inapps.PurchaseInAppResponse

interface InAppApi {

    @POST("foundation/api/in-apps/google-play/purchase")
    suspend fun purchaseInApp(
        @Body purchaseInAppRequest: PurchaseInAppRequestBody
    ) : PurchaseInAppResponse
}
