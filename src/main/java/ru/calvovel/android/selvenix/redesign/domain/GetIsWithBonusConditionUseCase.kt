/*
 * Returns true only when the remote-config condition resolves to WITH_BONUS; CONTROL and
 * WITHOUT_BONUS both give false.
 */
package ru.calvovel.android.selvenix.redesign.domain

class GetIsWithBonusConditionUseCase(
    private val getSelveNixConditionUseCase: GetSelveNixConditionUseCase,
) {
    operator fun invoke(): Boolean {
        return when (getSelveNixConditionUseCase()) {
            SelveNixConditionDomain.WITH_BONUS -> true
            else -> false
        }
    }
}
