/*
 * Sends a test push for the current app configuration. sendPush moves to the IO dispatcher, maps
 * the configuration to a push app name and an endpoint id, and builds a PushRequestDto from the
 * params and user id. It then serializes the DTO with the injected Json and posts it through
 * OkHttp with a SecretKey Authorization header. Both lookups return null for ReadFree, and
 * sendPush then returns without building a request.
 */
package ru.calvovel.android.customdebug.pushgeneration.data.datasource

import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customdebug.pushgeneration.data.model.CustomParametersDto
import ru.calvovel.android.customdebug.pushgeneration.data.model.CustomerDto
import ru.calvovel.android.customdebug.pushgeneration.data.model.IdsDto
import ru.calvovel.android.customdebug.pushgeneration.data.model.PushRequestDto
import ru.calvovel.android.customdebug.pushgeneration.data.model.TriggerMechanicsDto
import ru.calvovel.android.customdebug.pushgeneration.domain.model.PushGenerationParams

public class PushGenerationRemoteDataSource(
    private val httpClient: OkHttpClient,
    private val json: Json,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {

    /**
     * The call suspends until the blocking HTTP call has finished. It returns Unit in every case,
     * so callers cannot tell whether a request went out.
     */
    public suspend fun sendPush(
        params: PushGenerationParams,
        userId: String,
        secretKey: String,
        galvenorUuid: String,
    ) {
        // The IO dispatcher is needed because execute() below blocks the thread until the response
        // arrives.
        withContext(dispatcherProvider.io()) {
            // A null app name (ReadFree) ends the block before any DTO or URL is built.
            val pushApp = getPushAppName(appConfigurationProvider.getAppConfiguration())
                ?: return@withContext
            val dto = PushRequestDto(
                customer = CustomerDto(ids = IdsDto(userId)),
                triggerMechanics = TriggerMechanicsDto(
                    customParameters = CustomParametersDto(
                        pushHeader = params.header,
                        pushText = params.text,
                        pushLink = params.deepLink,
                        pushImage = params.imageUrl,
                        pushButtonText = params.buttonText,
                        pushButtonLink = params.buttonDeepLink,
                        pushApp = pushApp,
                    )
                )
            )

            // The configuration is read a second time here rather than reused from the first
            // lookup.
            val url = getRemoteUrl(appConfigurationProvider.getAppConfiguration(), galvenorUuid)
                ?: return@withContext

            val request = Request.Builder()
                .url(url)
                .header("Authorization", "SecretKey $secretKey")
                .post(
                    json.encodeToString(dto)
                        .toRequestBody(jsonMediaType)
                )
                .build()
            // The response is closed without being checked and any network exception is swallowed, so a
            // failed send looks the same to the caller as a successful one.
            runCatching {
                // execute() is synchronous, and close() releases the response body and its
                // connection.
                httpClient.newCall(request).execute().close()
            }
        }
    }

    /**
     * Because this when is an expression with no else branch, a new AppConfiguration value fails
     * to compile until it is mapped here and in getRemoteUrl.
     */
    private fun getPushAppName(configuration: AppConfiguration): String? = when (configuration) {
        AppConfiguration.Listen -> "androidlisten"
        AppConfiguration.Litres.Global,
        AppConfiguration.Litres.Rus -> "androidread"
        AppConfiguration.ReadFree -> null
    }

    /**
     * For Listen with galvenorUuid "abc", this gives the Listen endpoint id followed by
     * "&operation=Pushfortests&deviceUUID=abc".
     */
    private fun getRemoteUrl(configuration: AppConfiguration, galvenorUuid: String): String? {
        val endpoint = when (configuration) {
            AppConfiguration.Listen -> "<LISTEN_ENDPOINT_ID>"
            AppConfiguration.Litres.Global,
            AppConfiguration.Litres.Rus -> "<BOOKS_ENDPOINT_ID>"
            AppConfiguration.ReadFree -> null
        } ?: return null

        // galvenorUuid is inserted into the query string as given, without URL encoding.
        return "https://api.galvenor.ru/v3/operations/async?endpointId=$endpoint" +
                "&operation=Pushfortests&deviceUUID=$galvenorUuid"
    }

    private companion object {
        /**
         * The media type is parsed once and shared by every instance.
         */
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    }
}
