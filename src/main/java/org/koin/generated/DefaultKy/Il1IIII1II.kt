/*
 * When invoked, sends a FirstShowEvent carrying the given user info to the event sink.
 */
package org.koin.generated.DefaultKy

class DispatchActionLambda(
    private val eventSink: EventSink,
    private val action: ELKUserInfo) {
    suspend fun invoke() {
        eventSink(
            PresentationDrivenUserInfoWidgetEvent.FirstShowEvent(
                data = action,
            ),
        )
    }
}
