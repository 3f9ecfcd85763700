/*
 * Starts loading a PDF from an address. An http or https address is downloaded into a fresh cache
 * file by a flow launched on the use case's IO scope, and each progress value is reported together
 * with that file. Any other address resets the view model's state and page storage, then marks the
 * state as an error.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import java.io.FileOutputStream
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import okhttp3.Request

internal suspend fun loadUrl(
    viewModel: PdfViewModel,
    remoteUrl: String
) {
    val uri = Uri.parse(remoteUrl)
    // Only hierarchical http(s) addresses are downloaded
    val isRemote = uri.isHierarchical &&
            (uri.scheme == "http" || uri.scheme == "https")
    if (isRemote) {
        val downloadPdfUseCase = viewModel.pdfInteractor.downloadPdfUseCase
        // The cast throws ClassCastException if the use case holds any other repository type.
        val repository = downloadPdfUseCase.repository as PdfDownloadRepositoryImpl
        val networkClient = repository.networkClient
        // Any file from an earlier download is deleted before a new one is created, so each call
        // writes to its own file.
        repository.cachedFile?.delete()
        repository.cachedFile = repository.cacheFileProvider()
        val outputStream = FileOutputStream(repository.cachedFile)

        val request = Request.Builder().apply {
            getMethod(HttpMethod.GET, body = null)
            getHeadersKey()
        }.url(remoteUrl).build()

        val httpClient = networkClient.httpClient
        // launchIn returns at once, so loadUrl finishes before the download does. cachedFile is
        // read again as each progress value arrives.
        flow { emitAll(httpClient.downloadProgressFlow(request, outputStream)) }
            .map { progress -> progress to repository.cachedFile }
            .onEach { (progress, downloadedFile) ->
                downloadPdfUseCase.onDownloadProgress(progress, downloadedFile)
            }
            .launchIn(downloadPdfUseCase.scopes.ioScope)
    } else {
        viewModel.uiState.update { PdfUiState.INITIAL }
        val pageStorage = viewModel.pdfInteractor.renderUseCase.pageStorage
        pageStorage.setLoading(false)
        pageStorage.setBitmapList(emptyList())
        pageStorage.setProgress(0.0f)

        // These values are read after the reset above, so the copy keeps them and changes only the
        // error flag and property.
        val isLoading = viewModel.uiState.value.isLoading
        val progress = viewModel.uiState.value.progress
        val images = viewModel.uiState.value.images
        viewModel.uiState.update {
            it.copy(
                isLoading = isLoading,
                isError = true,
                progress = progress,
                property = viewModel.propertyProvider.getProperty(),
                images = images
            )
        }
    }
}
