/*
 * Builds the rows of the cancel interview list in a fixed order: a title, an optional error
 * tooltip, one checkable row per reason, and a last row for free-text other reasons. When a saved
 * state is given, it restores which reasons were checked and the other-reasons text with its check
 * mark.
 */
package ru.calvovel.android.belverex.cancel.presentation.factory

import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity
import ru.calvovel.android.belverex.cancel.presentation.entity.BaseListItem
import ru.calvovel.android.belverex.cancel.presentation.entity.CancelReasonListItem
import ru.calvovel.android.belverex.cancel.presentation.entity.ErrorTooltipListItem
import ru.calvovel.android.belverex.cancel.presentation.entity.OtherCancelReasonsListItem
import ru.calvovel.android.belverex.cancel.presentation.entity.TitleListItem
import ru.calvovel.android.belverex.cancel.presentation.state.BelverexCancelInterviewSavedState

class ListItemFactory {

    fun createItems(
        reasons: List<BelverexCancelReasonEntity>,
        additionalProperties: AdditionalProperties,
        savedState: BelverexCancelInterviewSavedState?
    ): List<BaseListItem> {
        val items = mutableListOf<BaseListItem>()
        items.add(TitleListItem())
        if (additionalProperties.isAddErrorTooltip) {
            items.add(ErrorTooltipListItem())
        }
        // A reason row starts checked only when its text is in the saved selection. A null saved
        // state or a null selection leaves every row unchecked. Matching is by text, so reasons
        // with the same text share one check state.
        items.addAll(reasons.map { reason ->
            CancelReasonListItem(
                reason = reason,
                isCheckedSavedState = savedState?.selectedCancelReasons?.contains(reason.text) == true
            )
        })

        items.add(
            OtherCancelReasonsListItem(
                reasonsSavedState = savedState?.anotherReasons,
                isCheckedSavedState = savedState?.isCheckedAnotherReasons
            )
        )
        return items
    }

    data class AdditionalProperties(
        val isAddErrorTooltip: Boolean
    )
}
