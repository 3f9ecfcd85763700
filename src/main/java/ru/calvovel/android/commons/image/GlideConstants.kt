package ru.calvovel.android.commons.image

/**
 * The constants for usage with blur transformation in Glide library
 */

const val BLUR_RADIUS = 25
/**
 * Images are downscaled by this factor before blurring.
 */
const val BLUR_SAMPLING = 3 // scaling factor
