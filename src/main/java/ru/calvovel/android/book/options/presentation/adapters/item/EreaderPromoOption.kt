/*
 * Singleton list element for the e-reader promo; it carries no book data.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

internal data object EreaderPromoOption : BookOptionListElement
