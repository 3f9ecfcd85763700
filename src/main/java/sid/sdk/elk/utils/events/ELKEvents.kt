package sid.sdk.elk.utils.events

/**
 * Events of the ELK screen and its widgets, sent to the host through the SDK's event flow.
 */
sealed class ELKEvents {
    data object ShowELK : ELKEvents()

    data object HideELK : ELKEvents()

    data object ErrorELK : ELKEvents()

    data object ReloadELK : ELKEvents()

    data class ClickELK(val eventName: String) : ELKEvents()

    data class ShowWidgetELK(val widgetName: String) : ELKEvents()

    data class OpenWidgetELK(val widgetName: String, val widgetType: String?) : ELKEvents()

    data class WidgetErrorELK(val widgetName: String, val errorMessage: String?, val errorCode: Int?) : ELKEvents()
}
