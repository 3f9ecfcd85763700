/*
 * Phone block model whose type is always "PhoneBlock" and which counts as filled once value is
 * non-null; the four text fields are mutable and are filled in separately.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKPhoneBlock(
    val value : String?,
    val icon : String?,
    override val click : ClickAction2?,
    override val load : String?,
    override val loadLite : String?,
    override val widgetName : String?,
    override val isLiteELK : Boolean,
    override val widgets : List<ELKOfferBase>?,
) : ELKData, ELKOfferBase, StringStore {

    override val type : String
        get() = "PhoneBlock"

    // Set after creation; not part of equals, hashCode or toString.
    override var header : String? = null
    override var hint : String? = null
    override var subtitle : String? = null
    override var label : String? = null

    override val isFill : Boolean
        get() = value != null

    /**
     * copy carries only constructor properties, so the returned block starts with null header,
     * hint, subtitle and label.
     */
    override fun replaceWidgets(widgets: List<ELKOfferBase>): ELKData = copy(widgets = widgets)

}
