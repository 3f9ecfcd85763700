/*
 * Contract for building a RecyclerView holder from an inflater, a parent and an integer view type.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface GoalAchieveViewHolderFactory {
    fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
