/*
 * Builds a Coil image disk cache in the app cache directory, capped at 10 * 1024 * 1024 =
 * 10,485,760 bytes; each invocation creates a new cache object.
 */
package org.koin.generated.DefaultKy

import coil.disk.DiskCache

internal object ImageDiskCacheProvider : () -> coil.disk.DiskCache {
    override fun invoke(): coil.disk.DiskCache =
        DiskCache.Builder()
            .directory(appContextLazy.value.cacheDir.resolve("sid_image_cache"))
            .maxSizeBytes(10 * 1024 * 1024L)
            .build()
}
