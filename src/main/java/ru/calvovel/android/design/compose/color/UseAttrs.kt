/*
 * An opt-in marker at error level: any use of a marked property fails to compile unless the caller
 * opts in.
 */
package ru.calvovel.android.design.compose.color

@RequiresOptIn(level = RequiresOptIn.Level.ERROR, message = "Используйте атрибуты")
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class UseAttrs
