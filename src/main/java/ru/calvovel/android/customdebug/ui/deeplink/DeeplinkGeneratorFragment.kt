/*
 * A debug screen that builds deeplink strings. The user picks a deeplink type and a target app in
 * dialog fragments, and each choice comes back through child fragment result listeners. Each
 * returned choice, and each button press, regenerates the deeplink from the extra input text. The
 * view model's current values are observed with the STARTED state to fill the text views, the
 * extra-input visibility and the generated string. A copy event puts the string on the clipboard
 * and shows a toast. Koin modules are loaded before anything resolves the lazily injected view
 * model.
 */
package ru.calvovel.android.customdebug.ui.deeplink

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.databinding.FragmentDeeplinkGeneratorBinding
import ru.calvovel.android.customdebug.di.deeplink.deeplinkGeneratorModule
import ru.calvovel.android.customdebug.presentation.deeplink.Deeplink
import ru.calvovel.android.customdebug.presentation.deeplink.DeeplinkGeneratorEvent
import ru.calvovel.android.customdebug.presentation.deeplink.DeeplinkGeneratorViewModel
import ru.calvovel.android.customdebug.presentation.deeplink.TargetApp

@StabilityInferred(parameters = 0)
class DeeplinkGeneratorFragment : BaseFragment(R.layout.fragment_deeplink_generator) {

    private var _binding: FragmentDeeplinkGeneratorBinding? = null
    /**
     * Throws a NullPointerException when read outside the window between onViewCreated and
     * onDestroyView.
     */
    val binding: FragmentDeeplinkGeneratorBinding get() = _binding!!

    internal val viewModel: DeeplinkGeneratorViewModel by viewModel()
    private val koinModules = listOf(deeplinkGeneratorModule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getKoin().loadModules(koinModules)
        // Registered in onCreate with the fragment as lifecycle owner, so each fragment instance
        // registers its listeners only once, not once per view.
        bindFragmentResultListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        getKoin().unloadModules(koinModules)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is already inflated through the BaseFragment constructor argument, so this
        // only binds to it.
        _binding = FragmentDeeplinkGeneratorBinding.bind(view)

        binding.apply {
            buttonGenerateDeeplink.setOnClickListener {
                generateDeeplink()
            }

            textViewChosenDeeplinkType.setOnClickListener {
                // The dialog receives the current choice so it can preselect it. The tag is the
                // dialog's result id.
                DeeplinkTypeOptionsDialogFragment.newInstance(viewModel.getCurrentChosenDeeplink().value)
                    .show(childFragmentManager, DeeplinkTypeOptionsDialogFragment.FRAGMENT_RESULT_ID)
            }

            textViewChosenTargetApp.setOnClickListener {
                TargetAppOptionsDialogFragment.newInstance(viewModel.getCurrentTargetApp().value)
                    .show(childFragmentManager, TargetAppOptionsDialogFragment.FRAGMENT_RESULT_ID)
            }
        }

        // Подписка на ViewModel
        viewModel.getCurrentGeneratedDeeplinkString().observe(viewLifecycleOwner, Lifecycle.State.STARTED) { deeplink ->
            binding.textViewGeneratedDeeplink.text = deeplink
        }

        // Events handled here: the only one is a request to copy the generated deeplink.
        viewModel.getEvent().observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when (event) {
                is DeeplinkGeneratorEvent.CopyDeeplinkToClipBoard -> {
                    copyDeeplinkToClipboard(deeplink = event.deeplink)
                }
            }
        }

        viewModel.getCurrentTargetApp().observe(viewLifecycleOwner, Lifecycle.State.STARTED) { targetApp ->
            binding.apply {
                textViewChosenTargetApp.text = targetApp.displayName
            }
        }

        viewModel.getCurrentChosenDeeplink().observe(viewLifecycleOwner, Lifecycle.State.STARTED) { deeplink ->
            binding.apply {
                textViewChosenDeeplinkType.text = deeplink.displayName
            }
        }

        viewModel.isExtraInputVisible.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { isExtraInputVisible ->
            binding.apply {
                editTextDeeplinkExtraInfo.isVisible = isExtraInputVisible
            }
        }
    }

    /**
     * If there is no activity or no clipboard service, the copy is skipped, but the toast is still
     * shown.
     */
    private fun copyDeeplinkToClipboard(deeplink: String) {
        (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText("deeplink", deeplink))

        Toast.makeText(
            context,
            getString(R.string.deeplink_copied_to_clipboard),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun bindFragmentResultListeners() {
        // This request key must match the key the dialog uses to publish its result, or the
        // listener never fires.
        childFragmentManager.setFragmentResultListener(
            "DeeplinkTypeOptionsDialogFragment.result",
            this
        ) { _, bundle ->
            // The choice is applied before regenerating, so the new deeplink reflects it; a missing
            // value leaves the current choice.
            bundle.getParcelable<Deeplink>(DeeplinkTypeOptionsDialogFragment.PARAM)?.let(viewModel::onNewDeeplinkChosen)
            generateDeeplink()
        }

        childFragmentManager.setFragmentResultListener(
            "TargetAppOptionsDialogFragment.result",
            this
        ) { _, bundle ->
            bundle.getParcelable<TargetApp>(TargetAppOptionsDialogFragment.PARAM)?.let(viewModel::onNewTargetAppChosen)
            // The target app is applied before regenerating, the same way as the deeplink type
            // above.
            generateDeeplink()
        }
    }

    /** The extra input holds the book id for the deeplink types that open a book. */
    private fun generateDeeplink() {
        // Uses the nullable binding, so with no view the artId falls back to an empty string
        // instead of throwing. For example, typed text "123" gives artId "123".
        viewModel.generateDeeplink(artId = _binding?.editTextDeeplinkExtraInfo?.text?.toString().orEmpty())
    }

    companion object {
        /**
         * Takes no arguments; all of the fragment's state comes from its view model.
         */
        fun newInstance(): DeeplinkGeneratorFragment {
            return DeeplinkGeneratorFragment()
        }
    }
}
