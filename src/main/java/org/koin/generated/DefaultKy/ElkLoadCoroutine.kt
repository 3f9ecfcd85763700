package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.elkLoadCoroutine(
    onFinally: suspend CoroutineScope.() -> Unit,
    delayAction: suspend CoroutineScope.() -> Unit,
    delayMillis: Long,
    self: ElkContentLoader,
    widgetId: String?,
    location: String?,
    containerType: ContainerKind
) {
    // Failures are held so onFinally runs before the failure is rethrown.
    val outerResult = kotlin.runCatching {
        delayAction.invoke(this)
        kotlinx.coroutines.delay(delayMillis)
        // The root screen is requested without a widget id
        val resolvedWidgetId = if (widgetId == "!ITS_ELK_ROOT_SCREEN!") null else widgetId
        val screenHint =
            if (containerType == ContainerKind.NATIVE) widgetId else null
        val elkApiService = self.apiClient as ElkApiClient
        val response =
            elkApiService.fetchElkOffers(resolvedWidgetId, screenHint, location)

        when (response) {
            is ApiResponse -> {
                self.processResponse(widgetId, location, response.data, containerType)
            }
            is ElkErrorResponse -> {
                self.processError(widgetId, location)
            }
        }
    }
    // Runs after success or failure, but only if this function itself is reached; onFinally's own
    // exception replaces the held one.
    onFinally.invoke(this)
    if (outerResult.isFailure)
        throw outerResult.exceptionOrNull()!!
}
