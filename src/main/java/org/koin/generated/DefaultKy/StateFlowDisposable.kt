package org.koin.generated.DefaultKy

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.flow.update

/**
 * Эффект для автоматического сброса состояния StateFlow при уничтожении Composable
 */
class StateFlowDisposable(
    private val stateHolder: PdfViewModel
) : DisposableEffectResult {
    /**
     * Resets the view state and shared storage on dispose, so a later screen starts with no pages
     * and a hidden progress indicator.
     */
    override fun dispose() {
        stateHolder.state.update { PdfViewState.Initial }
        stateHolder.pdfInteractor.storageHolder.setProgressVisible(false)
        stateHolder.pdfInteractor.storageHolder.updatePages(emptyList())
        // Принудительно сбрасываем прогресс загрузки
        stateHolder.pdfInteractor.storageHolder.updateProgress(0f)
    }
}
