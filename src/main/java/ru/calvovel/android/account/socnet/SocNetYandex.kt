/*
 * Signs in through the Yandex auth SDK using an activity-result launcher that each activity
 * registers. registerLaunchersStartActivityForResult must run before login: it builds the SDK
 * contract for that activity and keeps the launcher and the activity's hash in the companion. Its
 * callback maps success, failure and cancel onto the stored listener. login stores the listener
 * and launches the launcher, so it does nothing while no launcher is registered.
 */
package ru.calvovel.android.account.socnet

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator
import ru.calvovel.android.logger.Logger

class SocNetYandex( private val logger : Logger)
    : SocNetInterface, ActivityResultLauncherGenerator<YandexAuthLoginOptions> {

    override val socNetName: String
        get() = SOC_NET_NAME

    override fun registerLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity) {
        activityHash = 0
        launcher = null
        activityHash = appCompatActivity.hashCode()
        launcher = appCompatActivity.registerForActivityResult(
            YandexAuthSdk.create(YandexAuthOptions(appCompatActivity)).contract
        ) { result ->
            when (result) {
                is YandexAuthResult.Success -> {
                    logger.d(socNetName+ " success")
                    listener?.onSuccess(result.token.value)
                }
                is YandexAuthResult.Failure -> {
                    logger.e(result.exception, "${socNetName} auth error")
                    // Reports the first of the exception's error strings, or an empty message when
                    // it has none.
                    listener?.onError(YANDEX_SDK_ERROR, result.exception.errors.firstOrNull() ?: "")
                }
                YandexAuthResult.Cancelled -> {
                    logger.d("${socNetName} cancelled")
                    listener?.onCancel()
                }
            }
        }
    }

    override fun unregisterLaunchersStartActivityForResult(appCompatActivity: AppCompatActivity) {
        // Only the activity that created the current launcher can clear it: if activity B
        // registered after A, unregistering A leaves B's launcher in place.
        if (appCompatActivity.hashCode() == activityHash) {
            launcher = null
        }
    }

    override fun login(listener: SocNetListener) {
        logger.d("Start login ${socNetName}")
        SocNetYandex.listener = listener
        launcher?.launch(YandexAuthLoginOptions())
    }

    override fun share() {
    }

    override fun logOut() {
    }

    companion object{
        const val SOC_NET_NAME = "Yandex"
        const val YANDEX_SDK_ERROR = 199991

        var listener : SocNetListener? = null
        private var launcher: ActivityResultLauncher<YandexAuthLoginOptions>? = null

        // hash of the activity that registered the current launcher
        private var activityHash: Int = 0
    }

    /**
     * The key is ignored, and the same single launcher is returned for any key.
     */
    override fun getLauncher(key: String?): ActivityResultLauncher<YandexAuthLoginOptions>? {
        return launcher
    }

}
