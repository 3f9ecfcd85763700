/*
 * Receives HMS push callbacks and forwards them to the Galvenor SDK. Every dependency is a lazy
 * Koin injection, resolved on its first .value access. onCreate calls initDi for this class, and
 * Android runs onCreate before the message and token callbacks. Incoming messages are shown
 * through Galvenor.handleRemoteMessage, using channel data from resources and the provider's
 * splash activity. New tokens go to both Galvenor and the data collector, and token errors are
 * only logged.
 */
package ru.calvovel.android.huaweipushes

import android.os.Bundle
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import com.huawei.hms.push.BaseException
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import kotlin.Lazy
import org.koin.android.ext.android.inject
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.push.common.HuaweiPushesDependencyProvider

/**
 * HMS push entry point that hands incoming messages and tokens to Galvenor.
 */
public class GalveNorHmsMessagingServices : HmsMessageService() {
    /**
     * These are not resolved at construction; each one is looked up when .value is first read.
     */
    private val huaweiPushesDependencyProvider: Lazy<HuaweiPushesDependencyProvider> = inject()
    private val dataCollector: Lazy<DefaultDataCollector> = inject()
    private val galvenorPushService: Lazy<GalvenorPushService> = inject()
    private val logger: Lazy<Logger> = inject()
    private val diInitializer: Lazy<DiInitializer> = inject()

    override fun onCreate() {
        super.onCreate()
        diInitializer.value.initDi(clazz = GalveNorHmsMessagingServices::class.java)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The channel id, name and description are read from string resources on every message.
        val channelId = getString(R.string.galvenor_notification_channel_id)
        val channelName = getString(R.string.galvenor_notification_channel_name)
        val channelDescription = getString(R.string.galvenor_notification_channel_description)
        val smallIcon = R.drawable.abc_vector_test
        // An empty map is passed, so no custom image messaging style entries are supplied.
        val customImageMessagingStyle = hashMapOf<String, String>()
        // The arguments are positional: the splash activity comes before the channel description,
        // following the SDK's parameter order.
        Galvenor.handleRemoteMessage(
            applicationContext,
            remoteMessage,
            channelId,
            channelName,
            smallIcon,
            huaweiPushesDependencyProvider.value.splashActivity,
            channelDescription,
            customImageMessagingStyle
        )
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The same token is passed first to Galvenor, together with the injected push service, and
        // then to the data collector.
        Galvenor.updatePushToken(
            applicationContext,
            newToken,
            galvenorPushService.value
        )
        // The push token doubles as the device id in analytics.
        dataCollector.value.updateDeviceId(newToken)
    }


    override fun onTokenError(e: Exception, bundle: Bundle?) {
        // The exception is cast to HMS BaseException to read its error code. The failure is only
        // logged at debug level, and nothing is retried.
        val errorEnum = (e as BaseException).errorCode
        val errorInfo = e.message
        logger.value.d("onTokenError called, errCode: $errorEnum ,errInfo: $errorInfo ")
    }
}
