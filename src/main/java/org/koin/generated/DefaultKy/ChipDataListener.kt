/*
 * Routes a chip click: click type "adHide" calls onHide; anything else, null action included,
 * hands onOther a copy of template tagged with the chip's title.
 */
package org.koin.generated.DefaultKy

internal class ChipDataListener(
  private val onHide: () -> Unit,
  private val onOther: ((ELKOfferMedium?, ClickAction?) -> Unit)?,
  private val template: ELKOfferMedium,
) : (ELKChip, ClickAction?) -> Unit {

  override fun invoke(chipData: ELKChip, action: ClickAction?) {
    if (action?.clickType == "adHide") {
      onHide()
    } else {
      onOther?.invoke(template.copy(reportReason = chipData.title, feedbackFlow = "reverse"), action)
    }
  }
}
