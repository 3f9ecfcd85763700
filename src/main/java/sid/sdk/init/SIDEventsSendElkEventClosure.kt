/*
 * Forwards one event to the event sender of the shared NativeDialogHelper instance. The event
 * carries its widget type, an optional element id and name, and the avatar status.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogHelper
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType

/**
 * elementId and elementName may be null and are passed on as they are.
 */
internal class SIDEventsSendElkEventClosure(
    private val eventType: ELKEventType,
    private val widgetType: ELKWidgetType,
    private val elementId: String?,
    private val elementName: String?,
    private val avatar: ELKAvatarStatusType
) : () -> Unit {
    override fun invoke() {
        val helper = NativeDialogHelper.instance
        // The arguments keep the constructor's order.
        helper.eventSender.sendEvent(
            eventType, widgetType,
            elementId, elementName, avatar
        )
    }
}
