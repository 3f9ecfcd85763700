/*
 * Holds the text, images, colours and actions of a medium offer card as an ELKData record, with
 * every constructor field optional so partial data can still build an instance. Renderers can
 * check isFill before showing the card. replaceWidgets produces a copy with a new widget list and
 * leaves the original unchanged. The mutable visibility flag is declared outside the constructor,
 * so the copy does not carry it over and starts again at SHOW.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.ELKColorModel
import sid.sdk.ui.models.root.ELKData

data class ELKOfferMedium(
    val templateId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val adText: String? = null,
    val backTitle: String? = null,
    val backDescription: String? = null,
    val adHideTitle: String? = null,
    val adHideDescription: String? = null,
    val adHideImageUrl: String? = null,
    val cardImageUrl: String? = null,
    val titleColor: ELKColorModel? = null,
    val descriptionColor: ELKColorModel? = null,
    val adTextColor: ELKColorModel? = null,
    val adBackgroundColor: ELKColorModel? = null,
    val imageBackgroundColor: ELKColorModel? = null,
    val backTitleColor: ELKColorModel? = null,
    val backDescriptionColor: ELKColorModel? = null,
    val backgroundColor: ELKColorModel? = null,
    val dotsColor: ELKColorModel? = null,
    val weight: Float? = null,
    val commId: String? = null,
    override val click: ClickAction? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKAtomBase>? = null,
    val side: String? = null,
    val value: String? = null,
): ELKData, ELKOfferBase {

    // Not part of equals/hashCode/toString/copy.
    var visibility: VisibilityState = VisibilityState.SHOW

    /**
     * A fixed tag that is the same for every instance whatever its fields hold; it is computed by
     * a getter, so it plays no part in equals or copy.
     */
    override val type: String get() = "PersonalOfferTypeMedium"

    /**
     * True only when every listed field is non-null and widgets has at least one item; for
     * example, widgets = emptyList() gives false even if everything else is set. titleColor,
     * commId, load, loadLite, widgetName, side and value are not checked, so a card without them
     * still counts as filled.
     */
    override val isFill: Boolean
        get() =
            !(templateId == null ||
                    title == null ||
                    description == null ||
                    adText == null ||
                    backTitle == null ||
                    backDescription == null ||
                    adHideTitle == null ||
                    adHideDescription == null ||
                    adHideImageUrl == null ||
                    cardImageUrl == null ||
                    descriptionColor == null ||
                    adTextColor == null ||
                    adBackgroundColor == null ||
                    imageBackgroundColor == null ||
                    backTitleColor == null ||
                    backDescriptionColor == null ||
                    backgroundColor == null ||
                    dotsColor == null ||
                    weight == null ||
                    click == null ||
                    widgets == null ||
                    widgets?.isEmpty() == true)

    /**
     * The result matches this instance in every constructor field except widgets, and its
     * visibility begins at SHOW instead of copying this one's state.
     */
    override fun replaceWidgets(list: List<ELKAtomBase>): ELKData = copy(widgets = list)
}
