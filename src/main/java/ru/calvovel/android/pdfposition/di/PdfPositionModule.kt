/*
 * Declares the Koin bindings for PDF reading positions. The use cases and the mapper are
 * factories, so a new instance is built for each injection, while the repository is one shared
 * singleton. Koin fills each constructor from this same graph.
 */
package ru.calvovel.android.pdfposition.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.pdfposition.data.PdfBookPositionMapper
import ru.calvovel.android.pdfposition.data.PdfBookPositionRepositoryImpl
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionFromLocalUseCase
import ru.calvovel.android.pdfposition.domain.PdfBookPositionRepository
import ru.calvovel.android.pdfposition.domain.RequestBookPositionFromNetworkUseCase
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionFromReaderScenario
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionUseCase
import ru.calvovel.android.pdfposition.domain.UpdatePdfBookPositionVersionUseCase

fun pdfPositionModule(): Module = module {
    factoryOf(::GetPdfBookPositionFromLocalUseCase)
    factoryOf(::UpdatePdfBookPositionUseCase)
    factoryOf(::UpdatePdfBookPositionFromReaderScenario)
    factoryOf(::RequestBookPositionFromNetworkUseCase)
    factoryOf(::UpdatePdfBookPositionVersionUseCase)

    factoryOf(::PdfBookPositionMapper)
    // bind lets classes that ask for the PdfBookPositionRepository interface, such as the use
    // cases, receive this one instance.
    singleOf(::PdfBookPositionRepositoryImpl) bind PdfBookPositionRepository::class
}
