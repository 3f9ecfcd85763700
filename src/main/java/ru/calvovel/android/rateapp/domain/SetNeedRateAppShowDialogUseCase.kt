/*
 * Passes the caller's show-again choice unchanged to RateAppRepository.setNeedShowDialog.
 */
package ru.calvovel.android.rateapp.domain

class SetNeedRateAppShowDialogUseCase(
    private val rateAppRepository: RateAppRepository,
) {
    operator fun invoke(needShowDialog: Boolean) {
        rateAppRepository.setNeedShowDialog(needShowDialog)
    }
}
