package ru.calvovel.android.presentation.items

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.person.PersonListInfo

class CombinedAuthorItem(val persons: List<PersonListInfo>,
                         val onAuthorItemClickedListener: AuthorItem.OnAuthorItemClickedListener?,
                         val screen: String): DelegateAdapterItem {

    /**
     * No single id exists for a group, so the id comes from the persons list hashCode; equal lists give equal ids
     * only if equals is consistent.
     */
    override fun id(): Long = persons.hashCode().toLong()

    override fun content(): Any = persons
}
