/*
 * Base for producers of RecyclerView view holders: subclasses list their view types and build
 * holders, and produce checks the requested type against that list before delegating.
 */
package ru.calvovel.android.shared.homepage.ui.utils.producer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolderProducer {
    abstract val itemTypes: List<Int>

    open fun produce(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType !in itemTypes) {
            throw CantProduceViewHolderException(this::class.java.simpleName, viewType)
        }
        return produceInternal(parent, viewType)
    }

    abstract fun produceInternal(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
