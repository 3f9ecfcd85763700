/*
 * Runs after remote config refreshes and pushes two of its values into the app: certificate lists
 * with their enabled flag, and the Sentry sample rate.
 */
package ru.calvovel.android.splash.domain.scenario

import ru.calvovel.android.network.base.domain.UpdateCertificateUseCase
import ru.calvovel.android.performance.sentry.domain.UpdateSentrySampleRateUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

private const val KEY_CERTIFICATE = "feature_android_ldand44135"
private const val KEY_RATE = "feature_android_ldand42650"

class PostRemoteRefreshUpdateScenario(
    private val updateCertificateUseCase: UpdateCertificateUseCase,
    private val updateSentrySampleRateUseCase: UpdateSentrySampleRateUseCase,
    private val remoteConfig: RemoteConfig
) {
    suspend operator fun invoke() {
        val certificate: Certificates? = remoteConfig.getObject(KEY_CERTIFICATE, Certificates::class)
        // When getObject yields null, the certificate update is skipped, while the sample rate
        // update below still runs.
        certificate?.let { updateCertificateUseCase(it.toMapOf(), it.isEnabled) }
        // Whatever getDouble returns for this key is passed on unchecked.
        val sampleRate = remoteConfig.getDouble(KEY_RATE)
        updateSentrySampleRateUseCase(sampleRate)
    }
}
