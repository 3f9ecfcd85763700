/*
 * Builds a Coil disk cache capped at 10485760 bytes in a sid_image_cache folder under the injected
 * Context's cacheDir.
 */
package zaltafen.sdk.ui.utils.extensions

import coil.disk.DiskCache

internal object AsyncImageExtensionsImageLoaderWithCacheLoaderClosure1x2 : () -> DiskCache? {
    override fun invoke(): DiskCache? {
        return DiskCache.Builder()
            .directory(AsyncImageExtensionsSpecialInlinedInjectDefaultClosure().cacheDir.resolve("sid_image_cache"))
            .maxSizeBytes(10485760L)
            .build()
    }
}
