/*
 * View holder whose item view is a BannersView, exposed for binding.
 */
package ru.calvovel.android.banner.ui

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.banner.BannersView

class BannerViewHolder(val bannersView: BannersView) : RecyclerView.ViewHolder(bannersView)
