/*
 * Hosts the Compose upsell screen in a fragment and turns the view model's one-shot events into
 * fragment-level actions. The view model is resolved from the fragment's Koin scope. onCreateView
 * builds the screen and then starts observing events. A chapter-open request goes back to the
 * caller as a fragment result, and a close request goes through the activity's back handling.
 * Callers build the fragment with newInstance so the upsell parameters travel in its arguments.
 */
package ru.calvovel.android.webtoonupsell.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.webtoonupsell.presentation.compose.WebtoonUpsellScreen
import ru.calvovel.android.core.webtoon.CoreWebtoonConstants.OPEN_WEBTOON_CHAPTER_ARG_KEY_CHAPTER_ID
import ru.calvovel.android.core.webtoon.CoreWebtoonConstants.OPEN_WEBTOON_CHAPTER_ARG_KEY_PARENT_ID
import ru.calvovel.android.core.webtoon.CoreWebtoonConstants.OPEN_WEBTOON_CHAPTER_RESULT_KEY

class WebtoonUpsellHostFragment : Fragment(), AndroidScopeComponent {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val view = ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, so it
            // follows the fragment's view and not window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { LitresTheme { WebtoonUpsellScreen() } }
        }

        // Events are collected against the view lifecycle and handled only while it is at least
        // STARTED; other event types fall through with no action.
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when (event) {
                is WebtoonUpsellEvent.NotifyAboutNeedOpenWebtoonChapter -> {

                    val bundle = bundleOf(
                        OPEN_WEBTOON_CHAPTER_ARG_KEY_CHAPTER_ID to event.chapterId,
                        OPEN_WEBTOON_CHAPTER_ARG_KEY_PARENT_ID to event.parentWebtoonId.toInt()
                    )
                    // Delivered to whichever listener registered this result key on the same
                    // fragment manager.
                    setFragmentResult(
                        OPEN_WEBTOON_CHAPTER_RESULT_KEY,
                        bundle
                    )
                }

                is WebtoonUpsellEvent.Close -> requireActivity().onBackPressed()
                else -> Unit
            }
        }

        return view
    }

    override val scope: Scope by fragmentScope()

    private val viewModel by viewModel<WebtoonUpsellViewModel>()

    companion object {
        private const val WEBTOON_UPSELL_ARGS_KEY = "webtoon_upsell_params"
        fun newInstance(
            webtoonUpsellParams: WebtoonUpsellParams
        ): WebtoonUpsellHostFragment =  WebtoonUpsellHostFragment().apply {
            val args = Bundle().apply {
                // Stored under a private key; any variant fits because the sealed interface
                // extends Parcelable.
                putParcelable(WEBTOON_UPSELL_ARGS_KEY, webtoonUpsellParams)
            }
            arguments = args
        }
    }
}
