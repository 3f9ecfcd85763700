/*
 * Maps subscription plan tiers between the domain plan type and UI models. Each UI tier holds its
 * "for those" text, its advantage rows, an included-books block and a list position.
 * getUiModelFromDomain formats the book count and picks the tier subclass, and that subclass
 * passes the values into the superclass constructor. getDomainModelFromUi and
 * getChipTypeFromPlanUiType read the tier back from the subclass type alone.
 */
package ru.calvovel.android.subscription.litres.ui

import androidx.annotation.StringRes
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import ru.calvovel.android.commons.compose.components.ChipType
import ru.calvovel.android.subscription.litres.R
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

/**
 * Every subclass passes fixed resources here, so two instances of one tier differ only in their
 * book count and its formatted text.
 */
sealed class SubscriptionPlanUiType (
    @StringRes val forThoseStringResId: Int,
    val advantages: List<SubscriptionPlanAdvantageUiModel>,
    val includedUiModel: SubscriptionPlanManagementIncludedUiModel,
    // Порядок отображения плана в списке ui
    val orderNumber: Int
) {
    /**
     * Lowest tier, orderNumber 0. formattedCount becomes the bold start of the first advantage
     * and, together with countBooks, fills the included block.
     */
    data class BaseSubscriptionPlan(
        val countBooks: Int,
        val formattedCount: String
    ): SubscriptionPlanUiType(
            forThoseStringResId = R.string.subscription_plan_type_base_for_those ,
            advantages = listOf(
                SubscriptionPlanAdvantageUiModel(R.drawable.ic_check, R.string.subscription_plan_advantage_only_ebooks, formattedCount),
                SubscriptionPlanAdvantageUiModel(R.drawable.ic_check, R.string.subscription_plan_advantage_chitai_gorod_discount),
                SubscriptionPlanAdvantageUiModel(R.drawable.ic_check, R.string.subscription_plan_advantage_litres_discount),
            ),
            includedUiModel = SubscriptionPlanManagementIncludedUiModel(
                countBook = countBooks,
                formattedCount = formattedCount, description = R.string.subscription_plan_management_only_ebooks ),
            orderNumber = 0
        )

    /**
     * Middle tier, orderNumber 1. It wires the count like the base tier but has four advantages,
     * including audio-text sync.
     */
    data class OptimalSubscriptionPlan(
        val countBooks: Int,
        val formattedCount: String
    ) : SubscriptionPlanUiType(
             forThoseStringResId = R.string.subscription_plan_type_optimal_for_those,
            advantages = listOf(
                SubscriptionPlanAdvantageUiModel(
                    R.drawable.ic_check,
                    R.string.subscription_plan_advantage_ebooks_and_more,
                    formattedCount
                ),
                SubscriptionPlanAdvantageUiModel(R.drawable.ic_check, R.string.subscription_plan_advantage_audio_text_sync),
                SubscriptionPlanAdvantageUiModel(R.drawable.ic_check, R.string.subscription_plan_advantage_chitai_gorod_discount),
                SubscriptionPlanAdvantageUiModel(R.drawable.ic_check, R.string.subscription_plan_advantage_litres_discount),
            ),
            includedUiModel = SubscriptionPlanManagementIncludedUiModel(
                countBook = countBooks,
                formattedCount = formattedCount, description = R.string.subscription_plan_management_all_types_books ),
             orderNumber = 1
        )

    /**
     * Top tier, orderNumber 2. The first advantage's bold text and the included count are
     * literals, so countBooks stays a property that feeds neither of them; formattedCount still
     * reaches the included block.
     */
    data class MaximumSubscriptionPlan(
        val countBooks: Int,
        val formattedCount: String
    ): SubscriptionPlanUiType(
             forThoseStringResId = R.string.subscription_plan_type_maximum_for_those,
            advantages = listOf(
                    SubscriptionPlanAdvantageUiModel(
                        R.drawable.ic_check,
                        R.string.subscription_plan_advantage_ebooks_and_more,
                        boldFirstPart = "900 000"
                    ),
                    SubscriptionPlanAdvantageUiModel(R.drawable.ic_fair, R.string.subscription_plan_advantage_bestsellers, isAccent = true),
                    SubscriptionPlanAdvantageUiModel(R.drawable.ic_check, R.string.subscription_plan_advantage_audio_text_sync),
                    SubscriptionPlanAdvantageUiModel(R.drawable.ic_check, R.string.subscription_plan_advantage_chitai_gorod_discount),
                    SubscriptionPlanAdvantageUiModel(R.drawable.ic_check, R.string.subscription_plan_advantage_litres_discount),
                ),
            includedUiModel = SubscriptionPlanManagementIncludedUiModel(
                countBook = 900000,
                formattedCount = formattedCount, description = R.string.subscription_plan_management_all_types_books ),

             orderNumber = 2,
        )

    companion object {

        // The when covers the sealed subclasses with no else, so a new tier fails to compile here
        // until it is mapped. This inverts getUiModelFromDomain: a plan built from BASE maps back
        // to BASE.
        fun getDomainModelFromUi(subscriptionPlayUiType: SubscriptionPlanUiType): SubscriptionPlanTypeDomain {
            return when (subscriptionPlayUiType) {
                is BaseSubscriptionPlan -> SubscriptionPlanTypeDomain.BASE
                is OptimalSubscriptionPlan -> SubscriptionPlanTypeDomain.OPTIMAL
                is MaximumSubscriptionPlan -> SubscriptionPlanTypeDomain.MAXIMUM
            }
        }

        // Both count fields come from the one countBooks argument. For example, OPTIMAL with 12345
        // gives OptimalSubscriptionPlan(12345, "12 345"), where the digit groups are split by the
        // French grouping character.
        fun getUiModelFromDomain(subscriptionPlanType: SubscriptionPlanTypeDomain, countBooks: Int): SubscriptionPlanUiType =
            when (subscriptionPlanType) {
                SubscriptionPlanTypeDomain.BASE -> BaseSubscriptionPlan(countBooks, countBooks.formatCount())
                SubscriptionPlanTypeDomain.OPTIMAL -> OptimalSubscriptionPlan(countBooks, countBooks.formatCount())
                SubscriptionPlanTypeDomain.MAXIMUM -> MaximumSubscriptionPlan(countBooks, countBooks.formatCount())
            }

        // A getter, not a stored value, so each read builds a new base plan from the count the
        // domain type carries.
        val subscriptionBaseStub: SubscriptionPlanUiType
            get() = getUiModelFromDomain(SubscriptionPlanTypeDomain.BASE, SubscriptionPlanTypeDomain.BASE.countBook)
        val subscriptionMaxStub: SubscriptionPlanUiType
            get() = getUiModelFromDomain(SubscriptionPlanTypeDomain.MAXIMUM, SubscriptionPlanTypeDomain.MAXIMUM.countBook)

        // Declared inside the companion, so this extension resolves only where the companion's
        // members are in scope.
        fun SubscriptionPlanUiType.getChipTypeFromPlanUiType(): ChipType =
            when (this) {
                is BaseSubscriptionPlan -> ChipType.TEXT
                is OptimalSubscriptionPlan -> ChipType.STANDART
                is MaximumSubscriptionPlan -> ChipType.MAX
            }

        // Creates a new DecimalFormat on each call. The pattern groups integer digits by three,
        // and the French symbols supply the separator instead of a comma, so 1234567 is shown as 1
        // 234 567.
        fun Int.formatCount(): String {
            val df = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.FRENCH))
            return df.format(this)
        }


    }
}
