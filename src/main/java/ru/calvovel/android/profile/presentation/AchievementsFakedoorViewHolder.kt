/*
 * Wraps the ComposeView that shows the achievements banner as a RecyclerView item.
 */
package ru.calvovel.android.profile.presentation

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class AchievementsFakedoorViewHolder(composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView)
