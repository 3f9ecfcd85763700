package ru.calvovel.android.core.models.book.domain

import kotlinx.serialization.Serializable

/**
 * A promotion a book or an order takes part in. The server and the book table name it by the
 * constant's name, in any case; a name with no constant here is [UNKNOWN].
 */
@Serializable
enum class PromotionTypeDomain(
    /** The analytics value sent under promotion_discounted (as the book card sends it). */
    val value: String,
) {
    MANUAL_SECOND_PURCHASE_DISCOUNT("second_purch_20"),
    UNKNOWN("unknown");

    /** An order position's discounted_price_type code: the constants' order. */
    val type: Int get() = ordinal

    companion object {
        fun getPromotionType(type: String): PromotionTypeDomain =
            entries.firstOrNull { it.name.equals(type.trim(), ignoreCase = true) } ?: UNKNOWN

        /** The book table keeps a book's promotions as one comma-separated string. */
        fun getPromotionTypes(types: String): List<PromotionTypeDomain> =
            types.split(',').filter { it.isNotBlank() }.map { getPromotionType(it) }
    }
}
