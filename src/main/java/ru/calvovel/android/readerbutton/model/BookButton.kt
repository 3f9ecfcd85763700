package ru.calvovel.android.readerbutton.model

/**
 * Sealed root of the button models, so every subclass lives in this module and a when over it can
 * be exhaustive.
 */
sealed class BookButton
