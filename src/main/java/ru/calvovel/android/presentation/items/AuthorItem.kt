/*
 * Wraps one author's PersonListInfo as a list item whose id is the person's id and whose content
 * is the person, carrying an optional click listener and a screen string.
 */
package ru.calvovel.android.presentation.items

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.person.PersonListInfo

class AuthorItem(val person: PersonListInfo,
                 val onAuthorItemClickedListener: OnAuthorItemClickedListener?,
                 val screen: String): DelegateAdapterItem {

    override fun id(): Long = person.id

    override fun content(): Any = person

    interface OnAuthorItemClickedListener {
        /**
         * AuthorAdapter calls this with the item's person, the holder's current adapter position
         * and the item's screen value.
         */
        fun onAuthorItemClicked(authorItem: PersonListInfo, position: Int, screen: String)
    }
}
