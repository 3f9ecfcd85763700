/*
 * Turns a decoded SVG into a PictureDrawable: the document is recorded once into a Picture, and
 * the drawable replays that Picture when drawn.
 */
package ru.calvovel.android.core.image.svg

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get()
        // The Picture's size follows the document width and height, which SvgDecoder has already
        // scaled for density.
        val picture = svg.renderToPicture()
        return SimpleResource(PictureDrawable(picture))
    }
}
