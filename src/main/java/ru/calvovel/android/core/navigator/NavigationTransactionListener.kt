package ru.calvovel.android.core.navigator

import androidx.fragment.app.Fragment

/**
 * Told of each fragment transaction and tab switch of a screen's fragment stack.
 */
interface NavigationTransactionListener {

    fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)

    fun onTabTransaction(fragment: Fragment?, index: Int)

    enum class TransactionType {
        PUSH,
        POP,
        REPLACE
    }
}
