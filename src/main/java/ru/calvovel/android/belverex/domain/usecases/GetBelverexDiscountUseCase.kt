/*
 * Turns the first repository plan that has a special price into a discount for that plan's class,
 * or returns null when the repository call fails or no plan has one.
 */
package ru.calvovel.android.belverex.domain.usecases

import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.belverex.BelverexDiscount
import ru.calvovel.android.subscription.belverex.BelverexPeriod
import ru.calvovel.android.subscription.belverex.domain.repository.BelverexRepository

class GetBelverexDiscountUseCase(
    private val belverexRepository: BelverexRepository
) {

    suspend operator fun invoke(): BelverexDiscount? {
        val plan = belverexRepository.getBelverexPlans().rightOrNull()
            ?.firstOrNull {plan -> plan.specialPrice != null }
         ?: return null

        // specialPrice was checked non-null when the plan was picked, so the -1f fallback is not
        // taken.
        return BelverexDiscount(
            classId = BelverexPeriod.ClassId(plan.classId),
            discountPrice = plan.specialPrice ?: -1f
        )
    }
}
