/*
 * Shows a bottom sheet with promo text and a button that copies a link to the clipboard.
 * newInstance stores both strings in the fragment arguments, and onViewCreated reads them back.
 * onCreateDialog opens the sheet fully expanded. The binding is created in onCreateView and
 * cleared in onDestroyView, so every binding!! access must run between those two calls.
 */
package ru.calvovel.android.tiles.presentation

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.calvovel.android.design.R
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.tiles.databinding.FragmentPromoArtBottomSheetBinding

class PromoArtDialogFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only while the view exists, which lets the fragment drop the view hierarchy after
     * onDestroyView.
     */
    private var binding: FragmentPromoArtBottomSheetBinding? = null
    override fun getTheme(): Int = R.style.Theme_Litres_BottomSheetDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val bottomSheetBehavior = bottomSheetDialog.behavior
        // Forcing STATE_EXPANDED makes the sheet open at full height rather than stopping at its
        // collapsed peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned root is not attached here.
        binding = FragmentPromoArtBottomSheetBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyEinkBackground()
        // If arguments are missing, both values are null: the text view shows empty text and the
        // copied clip carries no link text.
        val description = arguments?.getString(EXTRA_PROMO_INFO)
        val link = arguments?.getString(EXTRA_TRANSITION_LINK)
        binding!!.textViewPromo.text = description

        binding!!.textViewPromoCopyLink.setOnClickListener {
            // context is null once the fragment is detached, and a click then does nothing.
            context?.let { context ->
                val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                val clip = ClipData.newPlainText("link", link)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(
                    context, context.getString(R.string.promo_link_copied_to_clipboard), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        private const val EXTRA_PROMO_INFO = "EXTRA_PROMO_INFO"
        private const val EXTRA_TRANSITION_LINK = "EXTRA_TRANSITION_LINK"

        fun newInstance(promoInfo: String, transitionLink: String): PromoArtDialogFragment {
            val fragment = PromoArtDialogFragment()
            // The capacity of 2 matches the two extras put below.
            val extras = Bundle(2)
            extras.putString(EXTRA_PROMO_INFO, promoInfo)
            extras.putString(EXTRA_TRANSITION_LINK, transitionLink)
            fragment.arguments = extras
            return fragment
        }
    }
}
