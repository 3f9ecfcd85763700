/*
 * Reads an SVG from a stream for Glide and sizes the document for the device's display density,
 * producing the Resource<SVG> that SvgDrawableTranscoder later renders.
 */
package ru.calvovel.android.core.image.svg

import android.content.res.Resources
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Claims every stream, so any data that is not SVG fails only when decode parses it.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    /**
     * The width and height Glide passes in are ignored; the size comes only from the document and
     * the system density.
     */
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? {
        try {
            val svg = SVG.getFromInputStream(source)
            val systemDisplayMetrics = Resources.getSystem().displayMetrics
            // Scale is kept as Float, so 1.5 at 161..240 dpi is applied to the document size as is.
            val scale = scaleForDensity(systemDisplayMetrics.densityDpi)
            svg.renderDPI = systemDisplayMetrics.densityDpi.toFloat()
            svg.documentWidth = svg.documentWidth * scale
            svg.documentHeight = svg.documentHeight * scale
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            // The parse error is wrapped in the IOException that decode may throw, and kept as its
            // cause.
            throw IOException("Cannot load svg from current stream.", e)
        }
    }

    companion object {
        @JvmStatic
        fun scaleForDensity(dpi: Int): Float {
            if (dpi in 120..160) {
                return 1f
            } else if (dpi in 161..240) {
                return 1.5f
            } else if (dpi in 241..320) {
                return 2f
            } else if (dpi in 321..480) {
                return 3f
            } else if (dpi in 481..640) {
                return 4f
            }
            return 4f
        }
    }
}
