/*
 * Closed set of image transition choices; only a cross-fade is defined.
 */
package ru.calvovel.android.commons.image

sealed class ImageAnimation {
    object CrossFadeAnimation : ImageAnimation()
}
