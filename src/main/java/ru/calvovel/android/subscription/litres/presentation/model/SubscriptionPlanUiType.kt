package ru.calvovel.android.subscription.litres.presentation.model

import androidx.annotation.StringRes
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.utils.extensions.getFormattedCount
import ru.calvovel.android.design.compose.components.ChipType
import ru.calvovel.android.strings.R

/**
 * Sealed base for all plan variants. Subclasses never take these four values from callers; each
 * fixes them in its super call, mostly from its own countBooks and formattedCount. Because the
 * subclasses are data classes, equals and hashCode cover only countBooks and formattedCount. Two
 * instances of the same subclass with equal counts therefore compare equal, and instances of
 * different subclasses never do.
 */
sealed class SubscriptionPlanUiType(
    @StringRes val forThoseStringResId: Int,
    val advantages: List<SubscriptionPlanAdvantageUiModel>,
    val includedUiModel: SubscriptionPlanManagementIncludedUiModel,
    val orderNumber: Int,
) {
    /**
     * Has three advantages and only-ebooks wording in both the advantage list and the included
     * block. The formatted count goes into boldFirstPart of the first advantage. countBooks feeds
     * includedUiModel unchanged.
     */
    data class BaseSubscriptionPlan(
        val countBooks: Int,
        val formattedCount: String,
    ) : SubscriptionPlanUiType(
        forThoseStringResId = R.string.subscription_plan_type_base_for_those,
        advantages = listOf(
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_only_ebooks,
                boldFirstPart = formattedCount,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_advantage_cashback,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_litres_discount,
            ),
        ),
        includedUiModel = SubscriptionPlanManagementIncludedUiModel(
            countBook = countBooks,
            formattedCount = formattedCount,
            description = R.string.subscription_plan_management_only_ebooks,
        ),
        orderNumber = 0
    )

    /**
     * Shares orderNumber 0 with BaseSubscriptionPlan. Its four advantages add the audio-text sync
     * entry after the count entry. Its included block uses the all-types wording instead of
     * only-ebooks.
     */
    data class EasyReadingSubscriptionPlan(
        val countBooks: Int,
        val formattedCount: String,
    ) : SubscriptionPlanUiType(
        forThoseStringResId = R.string.subscription_plan_type_easy_reading_for_those,
        advantages = listOf(
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_easy_reading,
                boldFirstPart = formattedCount,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_audio_text_sync,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_advantage_cashback,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_litres_discount,
            )
        ),
        includedUiModel = SubscriptionPlanManagementIncludedUiModel(
            countBook = countBooks,
            formattedCount = formattedCount,
            description = R.string.subscription_plan_management_all_types_books,
        ),
        orderNumber = 0
    )

    /**
     * Gets orderNumber 1, a value it shares with SberPrimePlusSubscriptionPlan. Apart from that,
     * its advantage list and included block are identical to SberPrimePlusSubscriptionPlan's. The
     * only other difference is the chip type and the plan name returned for it in the companion.
     */
    data class OptimalSubscriptionPlan(
        val countBooks: Int,
        val formattedCount: String,
    ) : SubscriptionPlanUiType(
        forThoseStringResId = R.string.subscription_plan_type_optimal_for_those,
        advantages = listOf(
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_ebooks_and_more,
                boldFirstPart = formattedCount,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_audio_text_sync,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_advantage_cashback,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_litres_discount,
            )
        ),
        includedUiModel = SubscriptionPlanManagementIncludedUiModel(
            countBook = countBooks,
            formattedCount = formattedCount,
            description = R.string.subscription_plan_management_all_types_books,
        ),
        orderNumber = 1
    )

    /**
     * Unlike most plans, this one ignores its constructor count in two places. The first advantage
     * shows the literal "900 000", and includedUiModel.countBook is fixed at 900000. The block's
     * formattedCount still comes from the constructor. For example, if the domain countBook is
     * 5000, includedUiModel holds countBook 900000 alongside 5000.getFormattedCount(). The second
     * advantage uses ic_fair instead of ic_check.
     */
    data class MaximumSubscriptionPlan(
        val countBooks: Int,
        val formattedCount: String,
    ) : SubscriptionPlanUiType(
        forThoseStringResId = R.string.subscription_plan_type_maximum_for_those,
        advantages = listOf(
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_ebooks_and_more,
                boldFirstPart = "900 000",
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_fair,
                stringRes = R.string.subscription_plan_advantage_bestsellers,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_audio_text_sync,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_advantage_cashback,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_litres_discount,
            )
        ),
        includedUiModel = SubscriptionPlanManagementIncludedUiModel(
            countBook = 900000,
            formattedCount = formattedCount,
            description = R.string.subscription_plan_management_all_types_books,
        ),
        orderNumber = 2
    )

    /**
     * Mirrors MaximumSubscriptionPlan's layout: five advantages, an ic_fair second entry,
     * countBook fixed at 900000 and orderNumber 2. The difference is that the first advantage
     * shows the constructor's formattedCount rather than a literal, and the second advantage is
     * the free-book entry instead of bestsellers.
     */
    data class BookshelfSubscriptionPlan(
        val countBooks: Int,
        val formattedCount: String,
    ) : SubscriptionPlanUiType(
        forThoseStringResId = R.string.subscription_plan_type_bookshelf_for_those,
        advantages = listOf(
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_ebooks_and_more,
                boldFirstPart = formattedCount,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_fair,
                stringRes = R.string.subscription_plan_advantage_free_book,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_audio_text_sync,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_advantage_cashback,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_litres_discount,
            )
        ),
        includedUiModel = SubscriptionPlanManagementIncludedUiModel(
            countBook = 900000,
            formattedCount = formattedCount,
            description = R.string.subscription_plan_management_all_types_books,
        ),
        orderNumber = 2
    )

    data class SberPrimePlusSubscriptionPlan(
        val countBooks: Int,
        val formattedCount: String,
    ) : SubscriptionPlanUiType(
        forThoseStringResId = R.string.subscription_plan_type_optimal_for_those,
        advantages = listOf(
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_ebooks_and_more,
                boldFirstPart = formattedCount,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_audio_text_sync,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_advantage_cashback,
            ),
            SubscriptionPlanAdvantageUiModel(
                iconRes = ru.calvovel.android.subscription.litres.R.drawable.ic_check,
                stringRes = R.string.subscription_plan_advantage_litres_discount,
            )
        ),
        includedUiModel = SubscriptionPlanManagementIncludedUiModel(
            countBook = countBooks,
            formattedCount = formattedCount,
            description = R.string.subscription_plan_management_all_types_books,
        ),
        orderNumber = 1
    )

    /**
     * Holds the conversions between domain values, UI models, name strings and chip types, plus a
     * few ready-made UI instances.
     */
    companion object {

        // These stubs are computed getters, not stored values. Each read calls
        // getUiModelFromDomain again and builds a new instance, including a new advantages list,
        // from the current domain countBook. Thanks to data-class equality, successive reads
        // compare equal as long as that count doesn't change.
        val subscriptionBaseStub: SubscriptionPlanUiType
            get() = getUiModelFromDomain(SubscriptionPlanTypeDomain.BASE)

        val subscriptionEasyReadingStub: SubscriptionPlanUiType
            get() = getUiModelFromDomain(SubscriptionPlanTypeDomain.EASY_READING)
        val subscriptionMaxStub: SubscriptionPlanUiType
            get() = getUiModelFromDomain(SubscriptionPlanTypeDomain.MAXIMUM)

        val subscriptionBookshelfStub: SubscriptionPlanUiType
            get() = getUiModelFromDomain(SubscriptionPlanTypeDomain.BOOKSHELF)

        // Picks the plan's display name. Two subclasses map to names that differ from their class
        // names: Bookshelf maps to book_universe and Optimal maps to big_collection. Since the
        // sealed when has no else, a new subclass will not compile until it gets a name here.
        @StringRes
        fun getPlanNameResId(planType: SubscriptionPlanUiType): Int = when (planType) {
            is BookshelfSubscriptionPlan -> R.string.subscription_plan_type_book_universe
            is BaseSubscriptionPlan -> R.string.subscription_plan_type_base
            is MaximumSubscriptionPlan -> R.string.subscription_plan_type_maximum
            is OptimalSubscriptionPlan -> R.string.subscription_plan_type_big_collection
            is EasyReadingSubscriptionPlan -> R.string.subscription_plan_type_easy_reading
            is SberPrimePlusSubscriptionPlan -> R.string.subscription_plan_type_sber_prime_plus
        }

        fun getUiModelFromDomain(subscriptionPlanType: SubscriptionPlanTypeDomain): SubscriptionPlanUiType {
            // Read once and used for both the raw and the formatted count, so the two constructor
            // arguments always start from the same number.
            val countBook = subscriptionPlanType.countBook
            return when (subscriptionPlanType) {
                // For example, if BASE has countBook 1000, the result is
                // BaseSubscriptionPlan(1000, 1000.getFormattedCount()) with orderNumber 0, and
                // includedUiModel.countBook is 1000.
                SubscriptionPlanTypeDomain.BASE -> BaseSubscriptionPlan(
                    countBooks = countBook,
                    formattedCount = countBook.getFormattedCount()
                )

                SubscriptionPlanTypeDomain.OPTIMAL -> OptimalSubscriptionPlan(
                    countBooks = countBook,
                    formattedCount = countBook.getFormattedCount()
                )

                // The branch matches the others, but the count passed here reaches only
                // formattedCount and the copy's own countBooks. The subclass replaces the
                // advantage text and the included countBook with fixed values.
                SubscriptionPlanTypeDomain.MAXIMUM -> MaximumSubscriptionPlan(
                    countBooks = countBook,
                    formattedCount = countBook.getFormattedCount()
                )

                SubscriptionPlanTypeDomain.BOOKSHELF -> BookshelfSubscriptionPlan(
                    countBooks = countBook,
                    formattedCount = countBook.getFormattedCount()
                )
                SubscriptionPlanTypeDomain.SBER_PRIME_PLUS -> SberPrimePlusSubscriptionPlan(
                    countBooks = countBook,
                    formattedCount = countBook.getFormattedCount()
                )

                SubscriptionPlanTypeDomain.EASY_READING -> EasyReadingSubscriptionPlan(
                    countBooks = countBook,
                    formattedCount = countBook.getFormattedCount()
                )
            }
        }

        fun SubscriptionPlanUiType.toDomain(): SubscriptionPlanTypeDomain {
            return when (this@toDomain) {
                is BaseSubscriptionPlan -> SubscriptionPlanTypeDomain.BASE
                is OptimalSubscriptionPlan -> SubscriptionPlanTypeDomain.OPTIMAL
                is MaximumSubscriptionPlan -> SubscriptionPlanTypeDomain.MAXIMUM
                is BookshelfSubscriptionPlan -> SubscriptionPlanTypeDomain.BOOKSHELF
                is EasyReadingSubscriptionPlan -> SubscriptionPlanTypeDomain.EASY_READING
                is SberPrimePlusSubscriptionPlan -> SubscriptionPlanTypeDomain.SBER_PRIME_PLUS
            }
        }

        // Selects the design-system chip for a plan. Every subclass except BaseSubscriptionPlan
        // gets a plan-specific chip; BaseSubscriptionPlan falls back to ChipType.TEXT.
        fun SubscriptionPlanUiType.getChipTypeFromPlanUiType(): ChipType {
            return when (this) {
                is BaseSubscriptionPlan -> ChipType.TEXT
                is OptimalSubscriptionPlan -> ChipType.OPTIMAL
                is MaximumSubscriptionPlan -> ChipType.MAX
                is BookshelfSubscriptionPlan -> ChipType.BOOKSHELF
                is EasyReadingSubscriptionPlan -> ChipType.EASY_READING
                is SberPrimePlusSubscriptionPlan -> ChipType.SBER_PRIME_PLUS
            }
        }
    }
}
