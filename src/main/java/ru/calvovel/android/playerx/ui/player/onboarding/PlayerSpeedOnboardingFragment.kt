/*
 * Shows the playback-speed onboarding as a bottom sheet that opens fully expanded and is closed by
 * either its close icon or its OK button. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.calvovel.android.playerx.ui.player.onboarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.calvovel.android.playerx.R
import ru.calvovel.android.playerx.databinding.FragmentPlayerSpeedOnboardingBinding

class PlayerSpeedOnboardingFragment : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(): PlayerSpeedOnboardingFragment = PlayerSpeedOnboardingFragment()
    }

    private var _binding: FragmentPlayerSpeedOnboardingBinding? = null

    /**
     * requireNotNull throws if the binding is read before onCreateView or after onDestroyView, so
     * it must only be used while the view exists.
     */
    private val binding get() = requireNotNull(_binding)

    override fun getTheme(): Int {
        return R.style.Theme_Litres_BottomSheetDialogStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        // Setting the expanded state before the dialog is shown makes the sheet open at full
        // height rather than at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPlayerSpeedOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before calling super so the fragment keeps no reference to the
        // destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon and the OK button do the same thing, and the null-safe call does nothing
        // if there is no dialog.
        binding.iwCloseOnboarding.setOnClickListener { dialog?.dismiss() }
        binding.btnPlayerSpeedOnboardingOk.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
