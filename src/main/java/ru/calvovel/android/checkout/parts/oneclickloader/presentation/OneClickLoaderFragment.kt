/*
 * Hosts the one-click purchase loader sheet in a Compose view. It rebuilds OneClickLoaderArgs from
 * its arguments bundle and hands them to a Koin-provided OneClickLoaderViewModel. User actions
 * that the view model emits are passed back to the parent as fragment results, so the screen never
 * navigates on its own.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderSheet
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderViewModel
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.purchase.OneClickLoaderArgs

class OneClickLoaderFragment : Fragment() {

    // The view model receives the checkout arguments passed through newInstance
    internal val viewModel by viewModel<OneClickLoaderViewModel> { createParameters() }

    /**
     * Runs lazily on the first access to viewModel, so the arguments bundle must already be set;
     * requireArguments throws if it is not.
     */
    internal fun createParameters(): ParametersHolder {
        val bundle = requireArguments()
        // API 33 and newer has a type-checked getParcelable overload, and older versions need the
        // untyped deprecated one.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(PARAM_KEY, OneClickLoaderArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<OneClickLoaderArgs>(PARAM_KEY)
        }
        // A bundle without the key throws IllegalStateException when the view model is first
        // resolved.
        return parametersOf(args ?: error("No arguments: $PARAM_KEY"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, even if the fragment stays on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LitresTheme {
                    OneClickLoaderSheet(viewModel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each action becomes a fragment result that a listener must read using these exact
        // literal keys.
        viewModel.userAction.observe(this, Lifecycle.State.STARTED) {
            setFragmentResult(
                "CheckoutNavigation.REQUEST_KEY",
                bundleOf("UserNavigateAction.PARAM_KEY" to it)
            )
        }
    }

    companion object {
        /**
         * Sets the bundle under the same key that createParameters reads.
         */
        fun newInstance(args: OneClickLoaderArgs) = OneClickLoaderFragment().apply {
            arguments = bundleOf(PARAM_KEY to args)
        }

        private const val PARAM_KEY = "OneClickLoaderFragment.ARGS"
    }
}
