/*
 * Builds a Coil memory cache capped at 10485760 bytes, with strong references enabled, from the
 * injected Android Context.
 */
package zaltafen.sdk.ui.utils.extensions

import coil.memory.MemoryCache

internal object AsyncImageExtensionsImageLoaderWithCacheLoaderClosure1x1 : () -> MemoryCache? {
    override fun invoke(): MemoryCache? {
        return MemoryCache.Builder(AsyncImageExtensionsSpecialInlinedInjectDefaultClosure())
            .maxSizeBytes(10485760)
            .strongReferencesEnabled(true)
            .build()
    }
}
