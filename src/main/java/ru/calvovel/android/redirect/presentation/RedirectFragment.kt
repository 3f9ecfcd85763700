/*
 * Shows the redirect layout and, when started, asks its view model to process the redirect using
 * the Koin container.
 */
package ru.calvovel.android.redirect.presentation

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.redirect.R

class RedirectFragment : BaseFragment(R.layout.fragment_redirect) {

    private val viewModel by viewModel<RedirectViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): RedirectFragment {
            return RedirectFragment()
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, not only the first, so returning to the fragment triggers
        // processing again.
        viewModel.onFragmentStart(getKoin())
    }
}
