/*
 * Forwards each call to RateAppRepository.initRateDialog and adds no logic of its own.
 */
package ru.calvovel.android.rateapp.domain

class PrepareRateDialogUseCase(private val rateAppRepository: RateAppRepository) {
    operator fun invoke() {
        rateAppRepository.initRateDialog()
    }
}
