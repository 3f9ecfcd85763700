/*
 * Every editor block exposes its data as the adapter content and takes its adapter id from that
 * data's hash code.
 */
package ru.calvovel.android.editorjskit.models.blocks

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

interface EJBlock : DelegateAdapterItem {

    override fun content(): Any = data

    override fun id(): Long = data.hashCode().toLong()

    val data: EJData
}
