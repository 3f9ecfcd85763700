/*
 * Immutable snapshot of one image load request: urls, target view or listener, context or
 * fragment, and display options. Every option is null, empty or false by default.
 * ImageLoaderBuilder changes it only by replacing it with a copy.
 */
package ru.calvovel.android.commons.image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.Transformation

data class ImageLoader(
    val url: String,
    val imageView: ImageView?,
    val context: Context? = null,
    val fragment: Fragment? = null,
    val fitCenter: Boolean? = null,
    val imageLoaderListener: ImageLoaderListener? = null,
    val animation: ImageAnimation? = null,
    @DrawableRes val placeholder: Int? = null,
    val placeholderColor: Int? = null,
    val transformations: List<Transformation<Bitmap>> = emptyList(),
    val localCache: Boolean = false,
    val fallbackUrl: String? = null
)
