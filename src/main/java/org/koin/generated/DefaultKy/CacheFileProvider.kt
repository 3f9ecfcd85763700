/*
 * Implements PdfFileSource by holding its two constructor values, a nullable cache file and
 * TempPdfFileFactory.
 */
package org.koin.generated.DefaultKy

import java.io.File

class CacheFileProvider(
    val commonConnector: OkConnectorHolder,
    val pdfBitmapExtractor: BlockModel
) : PdfFileSource {

    var cacheFile: File? = null

    val connectorState: TempPdfFileFactory = TempPdfFileFactory
}
