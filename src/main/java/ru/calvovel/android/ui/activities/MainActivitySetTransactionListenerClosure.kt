/*
 * Adapts FragNav transaction callbacks to the app's own NavigationTransactionListener, so
 * navigation listeners need not depend on FragNav types.
 */
package ru.calvovel.android.ui.activities

import com.ncapdevi.fragnav.FragNavController
import ru.calvovel.android.core.navigator.NavigationTransactionListener

class MainActivitySetTransactionListenerClosure(
    private val listener: NavigationTransactionListener,
) : FragNavController.TransactionListener {
    override fun onFragmentTransaction(
        fragment: androidx.fragment.app.Fragment?,
        transactionType: FragNavController.TransactionType
    ) {
        // Translates each FragNav transaction type to the app type of the same name. Because this
        // is an exhaustive when expression, the code stops compiling if FragNav adds a type, which
        // forces an explicit mapping.
        val navTransactionType = when (transactionType) {
            FragNavController.TransactionType.PUSH -> NavigationTransactionListener.TransactionType.PUSH
            FragNavController.TransactionType.POP -> NavigationTransactionListener.TransactionType.POP
            FragNavController.TransactionType.REPLACE -> NavigationTransactionListener.TransactionType.REPLACE
        }
        listener.onFragmentTransaction(fragment, navTransactionType)
    }

    override fun onTabTransaction(fragment: androidx.fragment.app.Fragment?, index: Int) {
        listener.onTabTransaction(fragment, index)
    }
}
