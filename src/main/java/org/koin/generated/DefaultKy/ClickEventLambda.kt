/*
 * Builds the click handler for a banner event that reports a click-shaped copy of that event to an
 * optional callback.
 */
package org.koin.generated.DefaultKy

internal class ClickEventLambda(
    private val onResult: ((ActionContentState, Any?) -> Unit)?,
    private val event: ActionContentState,
) : () -> Unit {

    override fun invoke() {
        // A null callback makes the click a no-op; otherwise the second argument is the original
        // event's click value.
        if (onResult != null) {
            val clickedEvent = event.copy(
                bannerSessionId = null,
                actionType = null,
                link = null,
                app = "front",
                antivirus = "banner",
            )
            clickedEvent.visibility = VisibilityState.CLICK
            onResult.invoke(clickedEvent, event.click)
        }
    }
}
