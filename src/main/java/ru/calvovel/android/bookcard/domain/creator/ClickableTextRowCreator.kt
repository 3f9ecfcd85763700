/*
 * Produces an optional clickable explanation row for the book card. Ordinary books get zero items,
 * while audio serials and drafts get one. When a book is both, the audio serial case takes
 * priority.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext.ClickableTextRowAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class ClickableTextRowCreator(private val resourceProvider: ResourceProvider) {

    fun create(book: DetailedBookDomain, isDraftRebrandingEnabled: Boolean): List<DelegateAdapterItem> =
        buildList<DelegateAdapterItem> {
            // Every branch sets textId and actionType together, so actionType is non-null whenever
            // textId is; the !! below relies on this.
            val textId: Int?
            val actionType: ActionType?
            if (book.isAudioSerial) {
                textId = R.string.book_card_what_is_audio_serial
                actionType = ActionType.ShowWhatIsAudioSerialDialog
            } else if (book.isDraft) {
                // isDraftRebrandingEnabled only changes the text; the action is the same either
                // way.
                textId = if (isDraftRebrandingEnabled) {
                    R.string.what_is_book_in_progress
                } else {
                    R.string.book_card_what_is_draft
                }
                actionType = ActionType.OpenWhatIsDraftDescription
            } else {
                textId = null
                actionType = null
            }

            // A null textId adds nothing, which leaves the list empty.
            textId?.let {
                add(
                    ClickableTextRowAdapterItem(
                        text = resourceProvider.getString(it),
                        actionType = actionType!!
                    )
                )
            }
        }

}
