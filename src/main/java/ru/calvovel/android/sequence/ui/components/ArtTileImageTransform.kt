/*
 * Builds a Glide request transform for a slider tile, chosen by whether the tile needs limited
 * access; the instance is applied to a RequestBuilder before loading.
 */
package ru.calvovel.android.sequence.ui.components

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.slider.ArtSliderTileItem

class ArtTileImageTransform(
    private val tileItem: ArtSliderTileItem,
    private val placeholderRes: Int,
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(options: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // Limited-access tiles get blurred and show the given placeholder resource while loading.
        return if (tileItem.needLimitAccess()) {
            options
                .transform(BlurTransformation(100, 1))
                .placeholder(placeholderRes)
        } else {
            // dontTransform clears any transformations already on the builder, so open tiles
            // render unaltered.
            options.dontTransform()
        }
    }

}
