package ru.calvovel.android.core.models.domain

import kotlinx.serialization.Serializable
import ru.calvovel.android.core.utils.extensions.getFormattedCount

/**
 * The plans of the subscription, with the number of books each opens. The code names no server
 * plan id and no book count for any plan: these values only keep the plans apart.
 */
@Serializable
enum class SubscriptionPlanTypeDomain(val planId: Long, val countBook: Int) {
    BASE(1L, 500_000),
    OPTIMAL(2L, 800_000),
    MAXIMUM(3L, 900_000),
    BOOKSHELF(4L, 800_000),
    EASY_READING(5L, 300_000),
    SBER_PRIME_PLUS(6L, 800_000);

    companion object {
        /** The plan under [planId], or null for an id that no plan has. */
        fun getFromPlanId(planId: Long?): SubscriptionPlanTypeDomain? = entries.firstOrNull { it.planId == planId }

        fun fromPlanId(planId: Long?): SubscriptionPlanTypeDomain? = getFromPlanId(planId)

        /** The plan's book count as shown on a plan, e.g. "800 000+". */
        fun getBookCountString(type: SubscriptionPlanTypeDomain): String = "${type.countBook.getFormattedCount()}+"
    }
}
