/*
 * Hosts Compose content inside a Fragment by returning a ComposeView from onCreateView and
 * rendering ElkBlockFragmentContent with the fragment itself passed in.
 */
package sid.sdk.ui.screens.view.elk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.generated.DefaultKy.ElkBlockFragmentContent

/**
 * Legacy Fragment-обёртка, отображающая Compose-контент через {@link ComposeView}.
 *
 * @deprecated Заменить на {@link ELKContainerView}.
 */

@Deprecated(
    message = "Замените ELKBlockFragment на ELKContainerView",
    replaceWith = ReplaceWith("ELKContainerView(context = context)",
        imports = ["sid.sdk.elk.presentation.container.ELKContainerView"])
)
class ELKBlockFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view tree lifecycle, which in a Fragment is its view lifecycle, so
        // the composition ends when the view is destroyed rather than when the fragment is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { ElkBlockFragmentContent(fragment = this@ELKBlockFragment) }
    }
}
