/*
 * Builds analytics events for shows, clicks and errors of widgets, offers, custom elements, popups
 * and value fields, and passes each one to analyticsCollector.track. Most methods fill the common
 * fields the same way: stand text and OIDC stand id from generalStorage, session id from
 * authStorage, and the app id from AppInfo. Those reads cast the storages to StandStorage and
 * AuthRamStorage, so the injected instances must be of those types, or a ClassCastException is
 * thrown before anything is tracked. Only sendWidgetClicked reads uiStorage. The companion
 * functions give static entry points that either call the instance methods or build a click event
 * directly.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

class AnalyticsEventReporter
{
	// Receives every event built here; each method calls track once, except that sendWidgetsShown
	// can return before tracking.
	@JvmField val analyticsCollector: AnalyticsCollector
	@JvmField val generalStorage: GeneralRamStorage
	@JvmField val authStorage: AuthStorage
	// Read only by sendWidgetClicked, to find the clicked widget's position.
	@JvmField val uiStorage: UiRamStorage
	constructor(
		analyticCollector: AnalyticsCollector,
		generalRamStorage: GeneralRamStorage,
		authRamStorage: AuthStorage,
		uiRamStorage: UiRamStorage) {
		this.analyticsCollector = analyticCollector
		this.generalStorage = generalRamStorage
		this.authStorage = authRamStorage
		this.uiStorage = uiRamStorage
	}
	fun sendWidgetsShown(data: List<ELKData>) {
		// Keeps only the HotKey entries and ignores other ELKData kinds, so an input with no
		// HotKey sends nothing.
		val list =
			data.filterIsInstance<HotKey>()
		if (list.isEmpty()) return
		// elkSize counts only the HotKey items, and elkWidget joins those same items, so the
		// two describe the same set.
		val event =
			HotKeyEvent(
				event = "Show",
				text = (generalStorage as StandStorage).standText,
				sessionId = (authStorage as AuthRamStorage).sessionId,
				appId = AppInfo.getAppId(),
				oidcStandId = (generalStorage as StandStorage).getOidcStandId(),
				elkSize = list.size.toString(),
				elkWidget = list.joinToString(),)
		analyticsCollector.track(event)
	}
	// Reports a shown medium personal offer, sending its templateId, side and value as the offer
	// uid, offer type and field list.
	fun sendOfferShown(data: ELKOfferMedium) {
		val standStorage = generalStorage as StandStorage
		val event =
			OffersEvent(
				event = "Show",
				text = standStorage.standText,
				oidcStandId = standStorage.getOidcStandId(),
				sessionId = (authStorage as AuthRamStorage).sessionId,
				appId = AppInfo.getAppId(),
				typeOffer = "PersonalOfferTypeMedium",
				offerUid = data.templateId,
				offerType = data.side,
				offerFieldList = data.value,)
		analyticsCollector.track(event)
	}
	fun sendCustomElementShown(data: ELKCustomElement) {
		val standStorage = generalStorage as StandStorage
		// Stand text, OIDC stand id and session id go into customViewGroup, customViewName and
		// projectId, and fixed strings go into text, sessionId, elkSize and oidcStandId; only
		// elkType comes from the element.
		val event =
			CustomElementELK(
				event = "Show",
				text = "SID",
				sessionId = "app",
				customViewGroup = standStorage.standText,
				customViewName = standStorage.getOidcStandId(),
				projectId = (authStorage as AuthRamStorage).sessionId,
				elkSize = "android_1.8.17",
				appId = AppInfo.getAppId(),
				oidcStandId = "ELK",
				elkType = data.type,)
		analyticsCollector.track(event)
	}
	fun sendWidgetEvent(widgetContent: String,
		isError: Boolean,
		ky: KeyPairManager?) {
		val event =
			JsonPayloadK(
				event = if (isError) "Error" else "Show",
				text = (generalStorage as StandStorage).standText,
				sessionId = (authStorage as AuthRamStorage).sessionId,
				appId = AppInfo.getAppId(),
				oidcStandId = (generalStorage as StandStorage).getOidcStandId(),
				elkWidget = widgetContent,
				userId = ky?.getUserId(),
				deviceId = ky?.getDeviceId(),
				jwtToken = null,)
		analyticsCollector.track(event)
	}
	fun sendWidgetClicked(data: HotKey) {
		// 1-based position of the widget inside the first element that holds it
		var index = 0
		var position: Int? = null
		// Elements that don't contain the widget are skipped without advancing index, so the count
		// runs only inside the first matching element; for widgets [a, b, c] and a click on b,
		// position becomes 2.
		search@ for (elkData in (uiStorage as UiStorage).elements.value.values) {
			if (elkData.widgets?.contains(data) != true) continue
			val widgets = elkData.widgets ?: break
			for (widget in widgets) {
				index++
				if (widget == data) {
					position = index
					break@search
				}
			}
		}
		val event =
			HotKeyEvent(
				event = "Click",
				text = (generalStorage as StandStorage).standText,
				sessionId = (authStorage as AuthRamStorage).sessionId,
				appId = AppInfo.getAppId(),
				oidcStandId = (generalStorage as StandStorage).getOidcStandId(),
				elkPath = ElementPathProvider.resolve(data.click),
				elkLocation = position.toString(),
				elkTitle = data.title,)
		analyticsCollector.track(event)
	}
	fun sendScreenShown() {
		analyticsCollector.track(PopupEvent(
			event = "Show",
			text = (generalStorage as StandStorage).standText,
			sessionId = (authStorage as AuthRamStorage).sessionId,
			appId = AppInfo.getAppId(),
			oidcStandId = (generalStorage as StandStorage).getOidcStandId(),
		))
	}
	fun sendScreenClicked(value: String) {
		analyticsCollector.track(PopupEvent(
			event = "Click",
			text = (generalStorage as StandStorage).standText,
			sessionId = (authStorage as AuthRamStorage).sessionId,
			appId = AppInfo.getAppId(),
			oidcStandId = (generalStorage as StandStorage).getOidcStandId(),
			name = value,
		))
	}
	fun sendOfferClicked(data: ELKOfferMedium) {
		val event =
			OffersEvent(
				event = "Click",
				text = (generalStorage as StandStorage).standText,
				sessionId = (authStorage as AuthRamStorage).sessionId,
				appId = AppInfo.getAppId(),
				oidcStandId = (generalStorage as StandStorage).getOidcStandId(),
				typeOffer = "PersonalOfferTypeMedium",
				offerUid = data.templateId,
				offerType = data.side,
				offerFieldList = data.value,)
		analyticsCollector.track(event)
	}
	fun sendSliderError(data: SliderSectionData) {
		val standStorage = generalStorage as StandStorage
		// Sends an "Error" tagged SliderSection that carries only the common fields, with no offer
		// uid, type or field list.
		val event =
			OffersEvent(
				event = "Error",
				text = standStorage.standText,
				oidcStandId = standStorage.getOidcStandId(),
				sessionId = (authStorage as AuthRamStorage).sessionId,
				appId = AppInfo.getAppId(),
				typeOffer = "SliderSection",)
		analyticsCollector.track(event)
	}
	fun sendCustomElementClicked(data: ELKCustomElement) {
		val standStorage = generalStorage as StandStorage
		analyticsCollector.track(CustomElementELK(
			event = "Click",
			text = "SID",
			sessionId = "app",
			customViewGroup = standStorage.standText,
			customViewName = standStorage.getOidcStandId(),
			projectId = (authStorage as AuthRamStorage).sessionId,
			elkSize = "android_1.8.17",
			appId = AppInfo.getAppId(),
			oidcStandId = "ELK",
			elkType = data.type,
		))
	}
	fun sendDeviceEvent(ky: KeyPairManager?) {
		// Has no event name argument; stand text and session id go into customViewGroup and
		// customViewName, and user and device ids come from ky, or are null when ky is null.
		val event =
			RootShow(
				text = "SID",
				sessionId = "app",
				customViewGroup = (generalStorage as StandStorage).standText,
				customViewName = (authStorage as AuthRamStorage).sessionId,
				appId = AppInfo.getAppId(),
				stageType = "android_1.8.17",
				oidcStandId = (generalStorage as StandStorage).getOidcStandId(),
				userId = ky?.getUserId(),
				deviceId = ky?.getDeviceId(),
				name = "ELK",)
		analyticsCollector.track(event)
	}
	fun sendValueEvent(value: String,
		userId: String?,
		isError: Boolean,
		ky: KeyPairManager?) {
		val event =
			ValueEvent(
				event = if (isError) "Error" else "Show",
				text = (generalStorage as StandStorage).standText,
				sessionId = (authStorage as AuthRamStorage).sessionId,
				appId = AppInfo.getAppId(),
				oidcStandId = (generalStorage as StandStorage).getOidcStandId(),
				elkWidget = value,
				userId = userId ?: ky?.getUserId(),
				deviceId = ky?.getDeviceId(),
				jwtToken = null,)
		analyticsCollector.track(event)
	}
	fun sendValueClick(value: String,
		userId: String?,
		isShowClickable: Boolean?,
		ky: KeyPairManager?) {
		val event =
			ValueEvent(
				event = "Click",
				text = (generalStorage as StandStorage).standText,
				sessionId = (authStorage as AuthRamStorage).sessionId,
				appId = AppInfo.getAppId(),
				oidcStandId = (generalStorage as StandStorage).getOidcStandId(),
				elkWidget = value,
				userId = userId ?: ky?.getUserId(),
				deviceId = ky?.getDeviceId(),
				jwtToken = null,
				elk = isShowClickable.toString(),
			)
		analyticsCollector.track(event)
	}
	// @JvmStatic makes these callable as statics from Java; showWidget and setWidgetValue always
	// send the non-error variant.
	companion object {
		@JvmStatic
		fun showWidget(reporter: AnalyticsEventReporter,
			widgetContent: String,
			ky: KeyPairManager?) {
			reporter.sendWidgetEvent(widgetContent, false, ky)
		}
		@JvmStatic
		fun clickWidget(reporter: AnalyticsEventReporter,
			widgetContent: String) {
			// Unlike sendWidgetEvent, this click event carries no user or device id.
			val event =
				JsonPayloadK(
					event = "Click",
					text = (reporter.generalStorage as StandStorage).standText,
					sessionId = (reporter.authStorage as AuthRamStorage).sessionId,
					appId = AppInfo.getAppId(),
					oidcStandId = (reporter.generalStorage as StandStorage).getOidcStandId(),
					elkWidget = widgetContent,
					userId = null,
					deviceId = null,
					jwtToken = null,)
			reporter.analyticsCollector.track(event)
		}
		@JvmStatic
		fun setWidgetValue(reporter: AnalyticsEventReporter,
			value: String,
			userId: String?,
			ky: KeyPairManager?) {
			reporter.sendValueEvent(value, userId, false, ky)
		}
	}
}
