/*
 * Builds Glide URLs that carry the app's User-Agent header, and extracts numeric cover ids from
 * URLs.
 */
package ru.calvovel.android.commons.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.network.base.userAgent

/**
 * Parses string to make GlideUrl object
 */
fun String.toGlideUrl(): GlideUrl =
    GlideUrl(this,
        LazyHeaders.Builder().addHeader("User-Agent", CoreDependencyStorage.coreDependency.appConfigurationProvider.userAgent())
            .build())

/**
 * Returns the first run of digits between a slash and a dot, e.g. ".../1234.jpg" gives 1234, or -1
 * when there is no such match.
 */
fun String.parseCoverIdFoundation(): Long {
    val partWithExtension =
        Regex("/(\\d+)\\.").find(this)?.value
    return  partWithExtension?.let { Regex("(\\d+)").find(it)?.value?.toLong() } ?: -1
}
