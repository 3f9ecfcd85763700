/*
 * The item contract for CompositeAdapter: id backs getItemId, and payload returns Payloadable.None
 * unless overridden.
 */
package ru.calvovel.android.commons.baseui.adapter

interface DelegateAdapterItem {
    fun id(): Long

    fun content(): Any

    fun payload(newItem: Any): Payloadable = Payloadable.None

    interface Payloadable {
        object None : Payloadable
    }
}
