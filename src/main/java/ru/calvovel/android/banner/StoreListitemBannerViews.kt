package ru.calvovel.android.banner

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.ContentLoadingProgressBar
import ru.calvovel.android.banner.databinding.StoreListitemBannerBinding

/**
 * The server banner item's views beside the ones its binding holds (store_listitem_banner).
 */
internal val StoreListitemBannerBinding.mainLayout: BannerImageLayout
    get() = ViewCompat.requireViewById<BannerImageLayout>(root, R.BannerViewIds.mainLayout)

internal val StoreListitemBannerBinding.highlightView: View
    get() = ViewCompat.requireViewById<View>(root, R.BannerViewIds.highlightView)

internal val StoreListitemBannerBinding.progressBar: ContentLoadingProgressBar
    get() = ViewCompat.requireViewById<ContentLoadingProgressBar>(root, R.BannerViewIds.progressBar)

internal val StoreListitemBannerBinding.errorInfoText: TextView
    get() = ViewCompat.requireViewById<TextView>(root, R.BannerViewIds.errorInfoText)

internal val StoreListitemBannerBinding.journalIndicator: ImageView
    get() = ViewCompat.requireViewById<ImageView>(root, R.BannerViewIds.journalIndicator)

internal val StoreListitemBannerBinding.privateChallengeImageView: ImageView
    get() = ViewCompat.requireViewById<ImageView>(root, R.BannerViewIds.privateChallengeImageView)

internal val StoreListitemBannerBinding.advertisingMarkIcon: ImageView
    get() = ViewCompat.requireViewById<ImageView>(root, R.BannerViewIds.advertisingMarkIcon)
