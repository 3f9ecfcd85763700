package ru.calvovel.android.checkout.core.presentation.purchase.order

/**
 * Задача, запускаемая после обновления списка: откладывает обновление видимости кнопки покупки внизу экрана.
 */
class ListLayoutPostRunnable(private val fragment: OrderFragment) : Runnable {
    /**
     * Posts once more so the check runs after the list lays out the new items; without a binding
     * nothing is scheduled.
     */
    override fun run() {
        fragment._binding?.rvOrderList?.post(BottomButtonVisibilityRunnable(fragment))
    }
}
