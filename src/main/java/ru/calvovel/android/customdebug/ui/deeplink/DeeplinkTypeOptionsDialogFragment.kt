/*
 * Shows a bottom sheet with one option per DeeplinkType and sends the tapped one back to the
 * opener. newInstance puts the current Deeplink in the arguments under PARAM. onCreateView
 * inflates the binding, and onViewCreated attaches the adapter and submits the list with the
 * current type marked. onDeeplinkClick publishes the choice as a fragment result under
 * FRAGMENT_RESULT_ID, again keyed by PARAM, then closes the sheet.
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
import ru.calvovel.android.customdebug.presentation.deeplink.Deeplink
import ru.calvovel.android.customdebug.presentation.deeplink.DeeplinkType
import ru.calvovel.android.design.R
import ru.calvovel.android.design.dialog.applyEinkBackground

class DeeplinkTypeOptionsDialogFragment : BottomSheetDialogFragment(), Deeplink.OnDeeplinkClickListener {
    override fun getTheme(): Int = R.style.Theme_Litres_BottomSheetDialogStyle
    /**
     * One row per enum entry in declaration order, labelled with the entry's name; lazy without
     * synchronization, so it relies on access from a single thread.
     */
    private val deeplinks by lazy(LazyThreadSafetyMode.NONE) {
        DeeplinkType.entries.map { Deeplink(type = it, displayName = it.name) }
    }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter.Builder().add(DeeplinkTypeOptionsAdapter(this)).build()
    }
    /**
     * Non-null only between onCreateView and onDestroyView, which is why onViewCreated can use it
     * with !!.
     */
    private var binding: FragmentDeeplinkOptionsBinding? = null

    override fun onDeeplinkClick(deeplink: Deeplink) {
        // The caller must listen on the same FragmentManager under FRAGMENT_RESULT_ID and read the
        // Deeplink from the bundle key PARAM.
        setFragmentResult(FRAGMENT_RESULT_ID, bundleOf(PARAM to deeplink))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Needs arguments from newInstance: requireArguments throws if there are none, and a missing
     * Deeplink under PARAM fails with an IllegalStateException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyEinkBackground()

        with(binding!!.recyclerViewDeeplinkOptions) {
            adapter = this@DeeplinkTypeOptionsDialogFragment.adapter
        }

        // Marks the option whose type matches the deeplink passed in the arguments
        adapter.submitList(
            deeplinks.map { t ->
                val current = requireArguments().getParcelable<Deeplink>(PARAM)
                    ?: error("argument must not be null")
                // Matching rows are copied, not changed, so the lazy list stays unmarked if the
                // view is created again; if the current type equals the third entry, only that row
                // becomes isSelected = true.
                if (t.type == current.type) t.copy(isSelected = true) else t
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = FragmentDeeplinkOptionsBinding.inflate(inflater, container, false)
        val root = binding!!.root

        return root
    }

    companion object {
        fun newInstance(deeplink: Deeplink) = DeeplinkTypeOptionsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARAM, deeplink)
            }
        }

        const val PARAM = "DeeplinkTypeOptionsDialogFragment.param"
        const val FRAGMENT_RESULT_ID = "DeeplinkTypeOptionsDialogFragment.result"
    }
}
