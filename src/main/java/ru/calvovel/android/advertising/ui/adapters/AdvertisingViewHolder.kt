/*
 * Holds the inflated native-ad binding so bind callbacks can reach its views.
 */
package ru.calvovel.android.advertising.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.advertising.databinding.ListItemNativeAdsBinding

class AdvertisingViewHolder(val binding: ListItemNativeAdsBinding) : RecyclerView.ViewHolder(binding.root)
