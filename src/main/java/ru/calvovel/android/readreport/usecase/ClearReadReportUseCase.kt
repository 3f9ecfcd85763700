/*
 * Clears all stored read reports by delegating straight to the repository.
 */
package ru.calvovel.android.readreport.usecase

import ru.calvovel.android.readreport.repository.ReadReportRepository

class ClearReadReportUseCase(private val readReportRepository: ReadReportRepository) {
    suspend operator fun invoke() {
        readReportRepository.removeReports()
    }
}
