/*
 * Shows the achievements banner of a profile list as a Compose view inside a RecyclerView holder.
 * createViewHolder builds the ComposeView and sets its content once for each holder.
 * bindViewHolder has an empty body, so the model and payloads never change what the banner shows.
 */
package ru.calvovel.android.profile.presentation

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.profile.presentation.compose.AchievementsFakedoorViewHolderLayout

class AchievementsFakedoorDelegateAdapter(
    val onClickBanner: () -> Unit,
) : DelegateAdapter<ProfileBannerAdapterItem.AchievementsFakedoor, AchievementsFakedoorViewHolder>(
    ProfileBannerAdapterItem.AchievementsFakedoor::class.java
) {

    override fun bindViewHolder(
        model: ProfileBannerAdapterItem.AchievementsFakedoor,
        viewHolder: AchievementsFakedoorViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AchievementsFakedoorViewHolder(
            composeView = ComposeView(parent.context).apply {
                setContent {
                    // The onClickBanner lambda is captured when the holder is created, so every
                    // holder from this adapter invokes the same callback.
                    AchievementsFakedoorViewHolderLayout(onClickBanner)
                }
            }
        )
    }
}
