package ru.calvovel.android.customdebug.ui.design.system.tab.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * One page of the design-system screen: inflates [layoutRes], binds it through [setupBinding]
 * before subclasses use [binding], and names its tab with [titleRes].
 */
abstract class TabDesignFragment<B : ViewBinding>(
    @LayoutRes layoutRes: Int,
    @StringRes val titleRes: Int
) : Fragment(layoutRes) {

    abstract var binding: B?

    abstract fun setupBinding(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding(view)
    }

    override fun onDestroyView() {
        // The binding must not outlive the view it was bound to.
        binding = null
        super.onDestroyView()
    }
}
