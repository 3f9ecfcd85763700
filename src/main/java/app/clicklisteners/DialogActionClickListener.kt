/*
 * Handles clicks for four unrelated hosts, chosen by caseIndex. Index 0 opens a gift confirmation
 * dialog over a BookViewHolder, and index 1 forwards the click to a bookshelf adapter's register
 * listener. Index 2 picks the purple highlight in a selection colour menu, and any other index
 * navigates to the goal achieved screen. Each branch first casts target to the type it expects, so
 * a mismatched target and index throws ClassCastException on click.
 */
package app.clicklisteners

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import ru.calvovel.android.design.dialog.getDialogBorderForEinkOrNull
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.SelveNixYearlyBlockViewHolder
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.databinding.LayoutGiftConfirmationDialogBinding
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder
import ru.calvovel.android.ui.fragments.bookshelf.LoginViewMyBooksDelegateAdapter
import app.dialogactions.ActionClickListener

/**
    Click listener shared by several views; [caseIndex] selects the action performed on [target].
*/
class DialogActionClickListener(val target: Any?, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                val host = (target as BookViewHolder)
                val inflater = LayoutInflater.from(host.itemView.context)
                val layoutGiftConfirmationDialog = R.layout.layout_gift_confirmation_dialog
                val itemView = host.itemView
                // The item view is passed as parent only to resolve layout params; attachToRoot is
                // false, so the dialog, not the list item, holds the inflated view.
                val binding = LayoutGiftConfirmationDialogBinding.bind(
                    inflater.inflate(layoutGiftConfirmationDialog, itemView as ViewGroup, false)
                )
                val dialog: Dialog = AlertDialog.Builder(host.itemView.context).setView(binding.root).create()
                binding.textViewTakeGift.setOnClickListener(AuthClickListener(0, host, dialog))
                binding.textViewCancel.setOnClickListener(ActionClickListener(dialog, 1))
                val window = dialog.window
                // With no window the dialog still shows, just without the e-ink border or the
                // transparent background.
                if (window != null) {
                    val dialogBorderForEinkOrNull = getDialogBorderForEinkOrNull()
                    window.setBackgroundDrawableResource(dialogBorderForEinkOrNull ?: android.R.color.transparent)
                }
                dialog.show()
            }
            1 -> {
                (target as LoginViewMyBooksDelegateAdapter).onRegisterClickListener.onClick(v)
            }
            2 -> {
                val host = (target as SelectionMenuChangeColorView)
                // Needs a non-null clicked view, and the colour is recorded before
                // handleColorClick runs, so that call sees PURPLE as the last selection.
                host.applySelection(v!!, ru.calvovel.android.audio.R.color.purple_reader_selection)
                host.lastSelectedColor = SelectionMenuChangeColorView.SelectionColor.PURPLE
                host.handleColorClick()
            }
            else -> {
                (target as SelveNixYearlyBlockViewHolder).selveNixNavigator.navigateToGoalAchievedScreen()
            }
        }
    }
}
