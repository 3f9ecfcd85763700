/*
 * Zero-argument callback that asks the settings' repository to show feedback with the current
 * server URL, user id and session id.
 */
package xyz.dramenia.ui

internal class ShowFeedbackAction(
    private val host: DialogController
) : () -> Unit {

    override fun invoke() {
        host.providers.apply {
            settings().apply {
                repository().show(
                    serverUrl = serverUrl(),
                    userId = userId(),
                    sessionId = sessionId(),
                )
            }
        }
    }
}
