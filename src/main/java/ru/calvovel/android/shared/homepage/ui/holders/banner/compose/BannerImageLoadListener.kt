/*
 * Listens to one Glide banner image request and reports the banner's id through the callbacks once
 * the drawable is ready. Failed loads are not reported.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.calvovel.android.core.models.banner.BannerFromServerDomain

internal class BannerImageLoadListener(
    private val callbacks: Callbacks,
    private val banner: BannerFromServerDomain,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean,
    ) = false

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        callbacks.onBannerImageLoaded.invoke(banner.id)
        // Returning false, here and in onLoadFailed, lets Glide still hand the image or the error
        // to its target as usual.
        return false
    }
}
