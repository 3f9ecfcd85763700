// Stand-in for the Galvenor marketing SDK (pushes, in-app messages, customer operations), which no
// registry serves. It keeps what the app hands it on the device and sends nothing anywhere: no
// server is reached, no push is shown, and its worker factory creates no workers.
package cloud.galvenor.mobile_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import java.util.UUID

object Galvenor {

    /** Creates none of the app's workers, so the delegating factory falls through to the default one. */
    val galvenorWorkerFactory: WorkerFactory = object : WorkerFactory() {
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters,
        ): ListenableWorker? = null
    }

    private var configuration: GalvenorConfiguration? = null
    private var pushServices: List<GalvenorPushService> = emptyList()
    private var deviceUuid: String? = null
    private val deviceUuidSubscribers = mutableListOf<(String) -> Unit>()

    /** Starts the SDK: a device UUID is made once and handed to whoever waits for it. */
    fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<GalvenorPushService>) {
        this.configuration = configuration
        this.pushServices = pushServices
        val uuid = deviceUuid ?: UUID.randomUUID().toString().also { deviceUuid = it }
        deviceUuidSubscribers.toList().forEach { it(uuid) }
        deviceUuidSubscribers.clear()
    }

    /** Calls [subscription] with the device UUID, at once when the SDK has started, else once it starts. */
    fun subscribeDeviceUuid(subscription: (String) -> Unit) {
        deviceUuid?.let(subscription) ?: deviceUuidSubscribers.add(subscription)
    }

    /** A push click is reported to the service; the stand-in has no service to report to. */
    fun onPushClicked(context: Context, intent: Intent) = Unit

    /** The link that the clicked push carries, if any. */
    fun getUrlFromPushIntent(intent: Intent?): String? = intent?.getStringExtra(EXTRA_PUSH_URL)

    /** The payload that the clicked push carries, if any. */
    fun getPayloadFromPushIntent(intent: Intent?): String? = intent?.getStringExtra(EXTRA_PUSH_PAYLOAD)

    /** The user answered the notification permission request; nothing is sent. */
    fun updateNotificationPermissionStatus(context: Context) = Unit

    /** An operation for the customer's profile on the service; nothing is sent. */
    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: OperationBodyRequest) = Unit

    private val pushTokens = mutableMapOf<String, String>()

    /** Keeps the push token that [pushService] got; with no server it is sent nowhere. */
    fun updatePushToken(context: Context, token: String, pushService: GalvenorPushService) {
        synchronized(pushTokens) { pushTokens[pushService.tag] = token }
    }

    /**
     * A push that arrived for the SDK: the stand-in's service sends none, so no notification is
     * shown and false tells that the message was not the SDK's.
     */
    fun handleRemoteMessage(
        context: Context,
        message: Any?,
        channelId: String,
        channelName: String,
        pushSmallIcon: Int,
        defaultActivity: Class<out Activity>,
        channelDescription: String?,
        activities: Map<String, String>?,
    ): Boolean = false

    private const val EXTRA_PUSH_URL = "galvenor_push_url"
    private const val EXTRA_PUSH_PAYLOAD = "galvenor_push_payload"
}
