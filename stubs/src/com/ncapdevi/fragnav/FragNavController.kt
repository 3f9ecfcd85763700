// Stand-in for the FragNav library's FragNavController (no registry serves that library): one
// fragment stack per bottom-navigation tab in one container, with the members the app calls.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class FragNavController(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
) {
    interface RootFragmentListener {
        fun getNumberOfRootFragments(): Int
        fun getRootFragment(index: Int): Fragment
    }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { PUSH, POP, REPLACE }

    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    var defaultTransactionOptions: FragNavTransactionOptions = FragNavTransactionOptions.newBuilder().build()

    private val stacks = mutableListOf<MutableList<Fragment>>()

    var currentStackIndex: Int = TAB1
        private set

    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()

    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    /** Shows the root of tab [index]; fragments that a saved state brought back are dropped. */
    fun initialize(index: Int, savedInstanceState: Bundle?) {
        val count = rootFragmentListener?.getNumberOfRootFragments() ?: 0
        stacks.clear()
        repeat(count) { stacks.add(mutableListOf()) }
        val restored = savedInstanceState?.getInt(KEY_CURRENT_TAB, index) ?: index
        commit {
            fragmentManager.fragments.filter { it.id == containerId }.forEach { remove(it) }
        }
        currentStackIndex = restored
        commit { showTop(currentStackIndex) }
    }

    fun switchTab(index: Int) {
        if (index == currentStackIndex || index !in stacks.indices) return
        commit {
            currentFrag?.let { detach(it) }
            showTop(index)
        }
        currentStackIndex = index
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun pushFragment(fragment: Fragment) {
        commit {
            currentFrag?.let { detach(it) }
            add(containerId, fragment, tag(currentStackIndex, stacks[currentStackIndex].size))
        }
        stacks[currentStackIndex].add(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    fun popFragment(): Boolean {
        if (isRootFragment) return false
        val stack = stacks[currentStackIndex]
        val top = stack.removeAt(stack.lastIndex)
        commit {
            remove(top)
            attach(stack.last())
        }
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
        return true
    }

    /** Pops the current tab down to its root. */
    fun clearStack() {
        val stack = stacks.getOrNull(currentStackIndex) ?: return
        if (stack.size <= 1) return
        commit {
            while (stack.size > 1) remove(stack.removeAt(stack.lastIndex))
            attach(stack.first())
        }
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
    }

    fun replaceFragment(fragment: Fragment) {
        val stack = stacks[currentStackIndex]
        commit {
            stack.removeLastOrNull()?.let { remove(it) }
            add(containerId, fragment, tag(currentStackIndex, stack.size))
        }
        stack.add(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.REPLACE)
    }

    fun showDialogFragment(dialogFragment: DialogFragment) {
        dialogFragment.show(fragmentManager, dialogFragment.javaClass.name)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_TAB, currentStackIndex)
    }

    /** Attaches the top of tab [index], creating its root the first time. */
    private fun FragmentTransaction.showTop(index: Int) {
        val stack = stacks[index]
        val top = stack.lastOrNull()
        if (top == null) {
            val root = requireNotNull(rootFragmentListener).getRootFragment(index)
            stack.add(root)
            add(containerId, root, tag(index, 0))
        } else {
            attach(top)
        }
    }

    /** As the library does: the transaction is scheduled (it runs on the main thread's next turn), not run at once. */
    private inline fun commit(block: FragmentTransaction.() -> Unit) {
        val transaction = fragmentManager.beginTransaction().apply(block)
        if (defaultTransactionOptions.allowStateLoss) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    private fun tag(index: Int, depth: Int) = "fragnav_tab${index}_$depth"

    companion object {
        const val TAB1 = 0
        const val TAB2 = 1
        const val TAB3 = 2
        const val TAB4 = 3
        const val TAB5 = 4
        private const val KEY_CURRENT_TAB = "fragnav_current_tab"
    }
}
