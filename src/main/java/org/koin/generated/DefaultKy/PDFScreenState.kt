/*
 * Holds a PDF screen's immutable state: loading and error flags, progress, an AuthUiState and
 * image cards.
 */
package org.koin.generated.DefaultKy

data class PDFScreenState(
    val isLoading: Boolean,
    val isError: Boolean,
    val progress: Float,
    val property: AuthUiState,
    val images: List<PdfImageCard>,
) {
    companion object {
        /**
         * The default state is loading, not in error, with zero progress, a new AuthUiState and no
         * images.
         */
        val DEFAULT = PDFScreenState(
            isLoading = true,
            isError = false,
            progress = 0f,
            property = AuthUiState(),
            images = emptyList(),
        )
    }
}
