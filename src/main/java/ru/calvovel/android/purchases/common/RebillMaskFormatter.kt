/*
 * Shortens a card name to a mask prefix plus its last four characters; a shorter name is kept
 * whole.
 */
package ru.calvovel.android.purchases.common

private const val MASK_PREFIX = "•• "
private const val MASK_VISIBLE_DIGITS = 4

fun formatRebillMaskShort(cardName: String): String =
    MASK_PREFIX + cardName.takeLast(MASK_VISIBLE_DIGITS)
