package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable

/**
 * A promotion to activate, sent by the constant's name; a name with no constant here is [UNKNOWN].
 */
@Serializable
enum class PromotionType {
    MANUAL_SECOND_PURCHASE_DISCOUNT,
    UNKNOWN;

    companion object {
        fun fromString(value: String): PromotionType =
            entries.firstOrNull { it.name.equals(value.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
