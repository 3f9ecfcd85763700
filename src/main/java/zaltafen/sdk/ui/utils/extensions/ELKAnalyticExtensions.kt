/*
 * Turns ELKData elements into ElkTracker analytics for clicks, error-state clicks, hides and
 * shows. Each function switches on the ELKData subtype and, for Root, on rootType, acting only for
 * MAIN_SCREEN and NATIVE. Some subtypes only write a log line through WebViewWithCloseUpdate
 * instead of sending an event. Error and hide events are built here and sent through sender,
 * reading sessionInfo, screen, errorStore and DeviceIdProvider at send time.
 */
package zaltafen.sdk.ui.utils.extensions

import common.WebViewWithCloseUpdate
import device.DeviceIdProvider
import zaltafen.sdk.global.analytics.models.AnalyticModels
import zaltafen.sdk.ui.models.root.ELKData
import zaltafen.sdk.ui.models.root.ELKRootTypes
import tracker.ElkTracker

/**
 * Log tags and message prefixes. The element's type is appended to the prefix, so a section click
 * logs clickOnSectionMessage followed by data.type.
 */
const val clickTag = "parseELKClick"
const val showTag = "parseELKShow"
const val clickOnSectionMessage = "Нажато на секцию - "
const val notKnownMessage = "Не распределено - "

/**
 * Routes a click by element subtype. link reaches only info-card and NATIVE root tracking, and
 * isPopup reaches only info cards, where it stays null unless the caller passes it.
 */
internal fun ElkTracker.parseELKClick(
    data: ELKData,
    link: String,
    isPopup: Boolean? = null
) {
    // Section clicks produce only a log line, not an analytics event.
    when (data) {
        is ELKData.ListSection, is ELKData.NoScrollSection, is ELKData.ScrollSection, is ELKData.TableSection -> WebViewWithCloseUpdate.log(
            clickTag,
            clickOnSectionMessage + data.type
        )

        is ELKData.PhoneBlock, is ELKData.UserInfo, is ELKData.UserInfoMini -> {
            trackItemClick(
                elkType = data.type,
                elkName = data.elementName
            )
        }

        is ELKData.InfoCardLong, is ELKData.InfoCard -> {
            trackInfoCardClick(
                isPopup = isPopup,
                link = link,
                name = data.elementName,
                widget = data.widgetName
            )
        }

        is ELKData.HotKey -> {
            trackHotKeyClick(data)
        }

        is ELKData.Root -> {
            // For Root, only NATIVE sends a click; MAIN_SCREEN and every other rootType do
            // nothing.
            when (data.rootType) {
                ELKRootTypes.MAIN_SCREEN -> {}
                ELKRootTypes.NATIVE -> {
                    trackNativeClick(link)
                }
                else -> {}
            }
        }

        is ELKData.HotKeyPrime, is ELKData.Spacer, is ELKData.ItemDataButtonBlock -> WebViewWithCloseUpdate.log(
            clickTag,
            notKnownMessage + data.type
        )
    }
}

/**
 * Sends a Click event for a Root element's error state. Non-Root data and rootTypes other than
 * MAIN_SCREEN and NATIVE send nothing.
 */
internal fun ElkTracker.parseELKClickErrorReload(
    data: ELKData
) {
    when (data) {
        is ELKData.Root -> {
            when (data.rootType) {
                ELKRootTypes.MAIN_SCREEN -> {
                    // MAIN_SCREEN sends ErrorEvent with the current elkErrorType name from
                    // errorStore, which is null when no error type is stored.
                    sender.send(
                        AnalyticModels.ErrorEvent(
                            errorType = errorStore.state().data.elkErrorType?.named,
                            eventActionType = "Click",
                            sessionId = sessionInfo.sessionId(),
                            widget = screen.name,
                            publicSbDeviceId = DeviceIdProvider.deviceId(),
                            sbAppVersion = "android_4.2.2",
                            clientId = sessionInfo.clientId()
                        )
                    )
                }
                // NATIVE sends PopupErrorEvent, which carries no errorType.
                ELKRootTypes.NATIVE -> {
                    sender.send(
                        AnalyticModels.PopupErrorEvent(
                            eventActionType = "Click",
                            sessionId = sessionInfo.sessionId(),
                            widget = screen.name,
                            publicSbDeviceId = DeviceIdProvider.deviceId(),
                            sbAppVersion = "android_4.2.2",
                            clientId = sessionInfo.clientId()
                        )
                    )
                }
                else -> {}
            }
        }
        else -> {
            // No-op for non-root types
        }
    }
}

/**
 * Reports that a Root element was hidden, using the same session, widget, device and client fields
 * as the click events.
 */
internal fun ElkTracker.hideELKError(
    data: ELKData.Root,
    isPopup: Boolean,
) {
    when (data.rootType) {
        ELKRootTypes.MAIN_SCREEN -> {
            sender.send(
                AnalyticModels.ErrorEvent(
                    errorType = errorStore.state().data.elkErrorType?.named,
                    eventActionType = "Hide",
                    sessionId = sessionInfo.sessionId(),
                    widget = screen.name,
                    publicSbDeviceId = DeviceIdProvider.deviceId(),
                    sbAppVersion = "android_4.2.2",
                    clientId = sessionInfo.clientId()
                )
            )
        }
        ELKRootTypes.NATIVE -> {
            // For NATIVE, isPopup false sends PopupEvent and true sends PopupErrorEvent.
            // MAIN_SCREEN ignores the flag and always sends ErrorEvent.
            if (isPopup.not()) {
                sender.send(
                    AnalyticModels.PopupEvent(
                        eventActionType = "Hide",
                        sessionId = sessionInfo.sessionId(),
                        widget = screen.name,
                        publicSbDeviceId = DeviceIdProvider.deviceId(),
                        sbAppVersion = "android_4.2.2",
                        clientId = sessionInfo.clientId()
                    )
                )
            } else {
                sender.send(
                    AnalyticModels.PopupErrorEvent(
                        eventActionType = "Hide",
                        sessionId = sessionInfo.sessionId(),
                        widget = screen.name,
                        publicSbDeviceId = DeviceIdProvider.deviceId(),
                        sbAppVersion = "android_4.2.2",
                        clientId = sessionInfo.clientId()
                    )
                )
            }
        }
        else -> {
            // No-op for other root types
        }
    }
}

/**
 * Reports that an element was shown. With isError true, only Root elements reach the error
 * trackers and every other type is ignored without a log. With false, normal show tracking runs.
 */
internal fun ElkTracker.parseShow(
    data: ELKData,
    isError: Boolean = false
) {
    if (isError) {
        if (data is ELKData.Root) {
            when (data.rootType) {
                ELKRootTypes.MAIN_SCREEN -> {
                    trackMainScreenError()
                }
                ELKRootTypes.NATIVE -> {
                    trackNativePopupError()
                }
                else -> {}
            }
        }
    } else {
        when (data) {
            is ELKData.PhoneBlock, is ELKData.UserInfo, is ELKData.UserInfoMini -> {
                trackItemShow(data.type, data.elementName)
                // Widgets are tracked only when the element's list is non-null. An empty list is
                // still passed on.
                data.widgets?.let { trackWidgetsShow(it) }
            }

            is ELKData.InfoCard, is ELKData.InfoCardLong -> {
                (data as? ELKData.Clickable)?.let {
                    // The safe cast skips an info card that is not Clickable. The link goes
                    // through tryGetLink, so it becomes "Empty Click" when absent or blank.
                    trackInfoCardShow(
                        link = it.click.tryGetLink(),
                        name = data.elementName,
                        widget = data.widgetName
                    )
                }
            }

            is ELKData.Root -> {
                when (data.rootType) {
                    ELKRootTypes.MAIN_SCREEN -> {
                        trackMainScreenShow()
                    }
                    ELKRootTypes.NATIVE -> {
                        trackNativeShow()
                    }
                    else -> {}
                }
            }

            is ELKData.HotKeyPrime, is ELKData.Spacer, is ELKData.HotKey, is ELKData.ItemDataButtonBlock,
            is ELKData.ListSection, is ELKData.NoScrollSection, is ELKData.ScrollSection, is ELKData.TableSection -> {
                // HotKey is tracked on click but only logged on show, while sections are logged in
                // both cases.
                WebViewWithCloseUpdate.log(
                    showTag,
                    notKnownMessage + data.type
                )
            }
        }
    }
}
