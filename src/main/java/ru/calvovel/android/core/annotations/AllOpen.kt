/*
 * Marker annotation kept at runtime, so reflection can detect annotated classes.
 */
package ru.calvovel.android.core.annotations

@Retention(AnnotationRetention.RUNTIME)
annotation class AllOpen
