/*
 * Closed set of four cache modes: Auto, None, Resource and All.
 */
package ru.calvovel.android.commons.image

sealed class ImageCacheType {
    object Auto : ImageCacheType()
    object None : ImageCacheType()
    object Resource : ImageCacheType()
    object All : ImageCacheType()
}
