/*
 * Info card widget model whose constructor values come back through the overridden getters, with
 * getType fixed to "InfoCard". Four private mutable fields back the device id, user id, access
 * token and refresh token accessors. replaceWidgets builds a copy that differs only in its
 * widgets, and isFill decides whether the card has any content.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKInfoCard(
	val title: String?,
	val titleIcon: String?,
	val logos: List<Logo>?,
	val currency: String?,
	val valueCurrency: String?,
	val isSingleLine: Boolean?,
	val isIconTint: Boolean?,
	val isShowClickable: Boolean?,
	val description: String?,
	val value: String?,
	private val click: ClickAction?,
	private val load: String?,
	private val loadLite: String?,
	private val widgetName: String?,
	private val isLiteELK: Boolean,
	private val widgets: List<ELKData>?
) : ELKData, ELKOfferBase, StringStore {

	/**
	 * Backs getDeviceId and setDeviceId; it starts null and is not copied by replaceWidgets.
	 */
	private var sublabel: String? = null

	/**
	 * Backs getUserId and setUserId; it starts null.
	 */
	private var icon: String? = null

	/**
	 * Backs getAccessToken and setAccessToken; it starts null.
	 */
	private var label: String? = null

	/**
	 * Backs getRefreshToken and setRefreshToken; it starts null.
	 */
	private var hint: String? = null

	override fun getType(): String = "InfoCard"

	override fun getClick(): ClickAction? = click

	override fun getLoad(): String? = load

	override fun getLoadLite(): String? = loadLite

	override fun getWidgetName(): String? = widgetName

	override fun isLiteELK(): Boolean = isLiteELK

	override fun getWidgets(): List<ELKData>? = widgets

	override fun getDeviceId(): String? = sublabel

	override fun setDeviceId(deviceId: String?) { sublabel = deviceId }

	override fun getUserId(): String? = icon

	override fun setUserId(userId: String?) { icon = userId }

	override fun getAccessToken(): String? = label

	override fun setAccessToken(accessToken: String?) { label = accessToken }

	override fun getRefreshToken(): String? = hint

	override fun setRefreshToken(refreshToken: String?) { hint = refreshToken }

	/**
	 * Returns a new card with the same constructor values and replacement as its widgets; this
	 * instance is unchanged, and the four setter-held values are null in the copy.
	 */
	override fun replaceWidgets(replacement: List<ELKData>?): ELKData {
		return ELKInfoCard(title, titleIcon, logos, currency, valueCurrency, isSingleLine, isIconTint, isShowClickable, description, value, click, load, loadLite, widgetName, isLiteELK, replacement)
	}

	/**
	 * Icons, flags and click data are not checked, and an empty widgets list counts as no content,
	 * while an empty string still counts: title = "" alone gives true.
	 */
	override fun isFill(): Boolean {
		return title != null || description != null || logos != null || value != null || currency != null || valueCurrency != null || widgets.isNullOrEmpty().not()
	}
}
