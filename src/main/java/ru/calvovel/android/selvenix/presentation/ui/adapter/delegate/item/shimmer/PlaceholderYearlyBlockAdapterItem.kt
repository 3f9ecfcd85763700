/*
 * Loading placeholder for a yearly block, identified by a random UUID string.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.shimmer

import java.util.UUID
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixDelegateAdapterItem

/**
 * Data class equality rests only on uuid; the default gives each instance a fresh random value, so
 * id and content differ between placeholders.
 */
data class PlaceholderYearlyBlockAdapterItem(
    val uuid: String = UUID.randomUUID().toString()
) : SelveNixDelegateAdapterItem {

    override fun id(): Long {
        return uuid.hashCode().toLong()
    }

    override fun content(): String {
        return uuid
    }
}
