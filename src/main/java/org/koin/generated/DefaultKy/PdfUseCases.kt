/*
 * Pairs the downloadPDFUseCase and clearPDFDataUseCase dependencies in one object with read-only
 * properties.
 */
package org.koin.generated.DefaultKy

public class PdfUseCases(
    public val downloadPDFUseCase: PdfDependencies,
    public val clearPDFDataUseCase: PdfStorageHolder,
)
