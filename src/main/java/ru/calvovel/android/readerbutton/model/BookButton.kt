package ru.calvovel.android.readerbutton.model

/**
 * Sealed root of the button models, so every subclass lives in this module and a when over it can
 * be exhaustive.
 */
sealed class BookButton

/**
 * No button: the book gets neither an action button nor a download button.
 */
object None : BookButton()
