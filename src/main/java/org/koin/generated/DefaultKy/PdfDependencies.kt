/*
 * Bundles a PdfRepository, a PdfRamStorage and CoroutineScopes into one read-only holder.
 */
package org.koin.generated.DefaultKy

class PdfDependencies(
    val pdfRepository: PdfRepository,
    val pdfRamStorage: PdfRamStorage,
    val coroutineScopes: CoroutineScopes
)
