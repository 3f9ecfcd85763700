/*
 * Runs the feature-toggle check through the repository's network API. A true togglesStatus logs
 * that the device is blocked and queues nothing. Otherwise, or when the toggle call throws, it
 * logs the outcome and enqueues a GET_CAMPAIGNS request, so campaign loading still proceeds when
 * the check itself fails.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.RequestType

class InitSdkTask(private val toggleRepository: FeedbackRepository) {
    suspend operator fun invoke() {
        try {

            with (toggleRepository.networkApi.getToggles()) {
                if (togglesStatus) {
                    toggleRepository.logEvents.log(LogMessage.DEVICE_BLOCKED_BY_FEATURE_TOGGLE)
                } else {
                    toggleRepository.logEvents.log(LogMessage.DEVICE_FEATURE_TOGGLE_CHECK_SUCCESSFULLY)
                    toggleRepository.queueManager.addRequest(RequestType.GET_CAMPAIGNS,null)
                }
            }
            return
        } catch (e: Exception) {
            toggleRepository.logEvents.log(LogMessage.DEVICE_FEATURE_TOGGLE_CHECK_FAILURE)
            toggleRepository.queueManager.addRequest(RequestType.GET_CAMPAIGNS,null)
        }
    }
}
