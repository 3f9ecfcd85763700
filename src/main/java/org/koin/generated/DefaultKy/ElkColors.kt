/*
 * Defines the long info card as a data class with a fixed type tag, a fill check over its text
 * fields, and mutable token fields kept outside the constructor.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/** The long info card's callers name it by this file's name. */
typealias ElkColors = ELKInfoCardLong

data class ELKInfoCardLong(
  val title: String?,
  val icon: String?,
  val subtype: IconModel,
  val isIconTint: Boolean?,
  val isShowClickable: Boolean?,
  val description: String?,
  val value: String?,
  override val click: ClickAction?,
  override val load: String?,
  override val loadLite: String?,
  override val widgetName: String?,
  override val isLiteELK: Boolean,
  override val widgets: List<ELKData>?,
) : ELKData, ELKOfferBase, StringStore {
  override val type: String = "InfoCardLong"
  override val isFill: Boolean
    get() = title != null || value != null || description != null
  /**
   * These body properties sit outside equals, hashCode and copy, so replaceWidgets returns a card
   * with all four tokens reset to null.
   */
  override var accessToken: String? = null
  override var refreshToken: String? = null
  override var userId: String? = null
  override var deviceId: String? = null

  override fun replaceWidgets(widgets: List<ELKData>): ELKData {
    return this.copy(widgets = widgets)
  }
}
