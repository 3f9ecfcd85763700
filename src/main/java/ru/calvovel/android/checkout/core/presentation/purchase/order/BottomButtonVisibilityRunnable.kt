package ru.calvovel.android.checkout.core.presentation.purchase.order

/**
 * Задача для обновления видимости кнопки покупки внизу экрана.
 */
class BottomButtonVisibilityRunnable(private val fragment: OrderFragment) : Runnable {
    /**
     * Posted to the list view, so the fragment recomputes bottom button visibility on the UI
     * thread.
     */
    override fun run() {
        fragment.manageBottomButtonVisibility()
    }
}
