/*
 * Holds one PDF RAM storage reference so it can be passed as a single dependency.
 */
package org.koin.generated.DefaultKy

class PdfStorageHolder(
    val pdfRamStorage: PdfRamStorage,
)
