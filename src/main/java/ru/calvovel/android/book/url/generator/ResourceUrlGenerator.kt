/*
 * Turns a hub id into a cover resource URL. Image URLs always use CDN_PREFIX. XML URLs use a
 * host-specific address when the current host starts with "stage", and the CDN otherwise.
 */
package ru.calvovel.android.book.url.generator

class ResourceUrlGenerator(
    private val resourceUrlGeneratorDependencyProvider: Lazy<ResourceUrlGeneratorDependencyProvider>,
) {

    internal fun generateResourceUrl(hubId: Long, bookResource: Int, quality: String?): String {
        // The && short-circuits, so image requests never query the host provider.
        return if (bookResource == BookResource.XML && resourceUrlGeneratorDependencyProvider.value.getCurrentHosts().currentHost.startsWith("stage")) {
            buildStageUrl(hubId)
        } else {
            buildCoverUrl(
                resourceType = bookResource,
                quality = quality,
                hubId = hubId,
            )
        }
    }

    /**
     * Unlike generateResourceUrl, this always builds the XML URL and checks the host on every
     * call.
     */
    fun getTocResourceUrl(hubId: Long): String {
        return if (resourceUrlGeneratorDependencyProvider.value.getCurrentHosts().currentHost.startsWith("stage")) {
            buildStageUrl(hubId)
        } else {
            buildCoverUrl(
                resourceType = BookResource.XML,
                quality = null,
                hubId = hubId,
            )
        }
    }

    private fun buildStageUrl(hubId: Long): String {
        // Takes the tens digit: hubId 12345 gives 45 and then 4, so the URL starts with cv4.
        val hubIdToTens = hubId % 100 / 10
        val host = resourceUrlGeneratorDependencyProvider.value.getCurrentHosts().currentHost
        return "https://cv$hubIdToTens.$host/pub/c/cover/$hubId.xml"
    }

    companion object {
        private fun buildCoverUrl(resourceType: Int, quality: String?, hubId: Long): String {
            return when (resourceType) {
                // A null quality falls back to _330, so hub 7 gives
                // CDN_PREFIX/pub/c/cover_330/7.webp.
                BookResource.IMAGE -> "$CDN_PREFIX/pub/c/cover${quality ?: "_330"}/$hubId.webp"
                BookResource.XML -> "$CDN_PREFIX/pub/c/cover/$hubId.xml"
                else -> error("Wrong resource type")
            }
        }
    }
}
