/*
 * Saves a list of read reports by passing it straight to the repository, with no dispatcher switch
 * or error handling of its own.
 */
package ru.calvovel.android.readreport.usecase

import ru.calvovel.android.readreport.model.ReadReportDomain
import ru.calvovel.android.readreport.repository.ReadReportRepository

class SaveReadReportsUseCase(
    private val readReportRepository: ReadReportRepository,
) {
    suspend operator fun invoke(reports: List<ReadReportDomain>) {
        readReportRepository.saveReports(reports)
    }
}
