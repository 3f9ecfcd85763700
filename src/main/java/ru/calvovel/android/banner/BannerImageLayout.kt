package ru.calvovel.android.banner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import ru.calvovel.android.commons.image.ImageLoaderListener
import ru.calvovel.android.commons.image.ImageManager

/**
 * The banner picture of a server banner item: an image (the layout's ImageView child, or one of
 * its own) under a dimming overlay, loaded through the app's image manager.
 */
class BannerImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageOverlay: View = View(context).apply {
        setBackgroundColor(OVERLAY_COLOR)
        visibility = GONE
    }

    private var image: ImageView? = null
    private var imageManager: ImageManager? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The overlay is added after the inflated children so it lies above the image.
        addView(imageOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun imageView(): ImageView = image ?: ((0 until childCount).map { getChildAt(it) }
        .firstOrNull { it is ImageView } as? ImageView ?: ImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }).also { image = it }

    fun setFoundationImageManager(manager: ImageManager) {
        imageManager = manager
    }

    /**
     * 1 shows the picture in full colour, 0 in greys.
     */
    fun setSaturation(saturation: Float) {
        imageView().colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
    }

    /**
     * Scheme-relative addresses ("//host/path") get https.
     */
    fun transformUrl(url: String?): String {
        val value = url.orEmpty()
        return if (value.startsWith("//")) "https:$value" else value
    }

    fun setImageUrl(url: String, loaderListener: ImageLoaderListener) {
        val manager = imageManager ?: return
        val target = imageView()
        manager.loadAsync(url, target, context).into(object : ImageLoaderListener {
            override fun onLoadStarted() {
                loaderListener.onLoadStarted()
            }

            override fun onResourceReady(resource: Bitmap?) {
                if (resource != null) {
                    target.setImageBitmap(resource)
                }
                loaderListener.onResourceReady(resource)
            }

            override fun onLoadFailed() {
                loaderListener.onLoadFailed()
            }

            override fun onLoadCleared() {
                target.setImageDrawable(null)
                loaderListener.onLoadCleared()
            }
        })
    }

    private companion object {
        val OVERLAY_COLOR = Color.argb(102, 0, 0, 0)
    }
}
