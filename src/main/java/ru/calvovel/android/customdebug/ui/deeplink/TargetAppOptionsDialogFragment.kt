/*
 * Shows a bottom sheet of fixed target apps and returns the tapped one to the opener. newInstance
 * stores the current TargetApp under PARAM. onCreateView inflates the shared deeplink options
 * layout, and onViewCreated fills it with the apps, marking the one whose scheme matches.
 * onTargetAppClick sets a fragment result under FRAGMENT_RESULT_ID with the choice keyed by PARAM,
 * then dismisses.
 */
package ru.calvovel.android.customdebug.ui.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.customdebug.databinding.FragmentDeeplinkOptionsBinding
import ru.calvovel.android.customdebug.presentation.deeplink.TargetApp
import ru.calvovel.android.design.dialog.applyEinkBackground

class TargetAppOptionsDialogFragment : BottomSheetDialogFragment(), TargetApp.OnTargetAppClickListener {

    /**
     * The schemes are the values that get compared, while displayName is only shown; any scheme
     * not in this list leaves every row unmarked.
     */
    private val targetApps by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf(
            TargetApp(scheme = "examplereader", displayName = "Example reader android"),
            TargetApp(scheme = "partner-app", displayName = "Partner app android"),
            TargetApp(scheme = "partner-app-qa", displayName = "Partner app QA android"),
        )
    }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter.Builder().add(TargetAppOptionsAdapter(this)).build()
    }
    /**
     * Held only while the view exists; onDestroyView clears it so the fragment does not keep a
     * destroyed view.
     */
    private var binding: FragmentDeeplinkOptionsBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onTargetAppClick(targetApp: TargetApp) {
        // The opener reads the chosen TargetApp from the result bundle under PARAM, the same key
        // used for the arguments.
        setFragmentResult(FRAGMENT_RESULT_ID, bundleOf(PARAM to targetApp))
        dismiss()
    }

    /**
     * Fails if newInstance was not used: requireArguments throws without arguments, and a null
     * TargetApp under PARAM raises IllegalStateException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyEinkBackground()
        with(binding!!.recyclerViewDeeplinkOptions) {
            adapter = this@TargetAppOptionsDialogFragment.adapter
        }
        // Marks the option whose scheme matches the target app passed in the arguments
        adapter.submitList(
            targetApps.map { t ->
                val current = requireArguments().getParcelable<TargetApp>(PARAM)
                    ?: error("argument must not be null")
                // Matches by exact string, so a current scheme of "partner-app" marks only the
                // second row and never "partner-app-qa"; copy leaves the lazy list itself
                // unmarked.
                if (t.scheme == current.scheme) t.copy(isSelected = true) else t
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = FragmentDeeplinkOptionsBinding.inflate(inflater, container, false)
        val root = binding!!.root

        return root
    }

    companion object {
        fun newInstance(deeplink: TargetApp) = TargetAppOptionsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARAM, deeplink)
            }
        }

        const val PARAM = "TargetAppOptionsDialogFragment.param"
        const val FRAGMENT_RESULT_ID = "TargetAppOptionsDialogFragment.result"
    }
}
