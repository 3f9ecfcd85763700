package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import ru.calvovel.android.follows.model.LandeRio

class LandeRioAdapterItem(
    val landeRio: LandeRio,
) : MyBooksDelegateAdapterItem {

    /**
     * Not a data class, so the id and content are per instance and do not depend on landeRio.
     */
    override fun id(): Long {
        return this.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
