/*
 * Sealed base class, so a when over its subclasses can be exhaustive.
 */
package ru.calvovel.android.reviews.ui.dialog

sealed class OtherTextValidStatus
