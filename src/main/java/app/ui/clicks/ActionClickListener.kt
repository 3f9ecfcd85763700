/*
 * Runs one click action chosen by kind, with extra supplying the data that action needs. The
 * meaning of extra changes with kind: it is a string to copy for kind 0 and a view holder for
 * every other kind. Here kind comes first in the constructor, ahead of target and extra.
 */
package app.ui.clicks

import android.view.View

import ru.calvovel.android.core.utils.copyTextToClipboard
import ru.calvovel.android.customdebug.ui.deeplink.TargetAppOptionsAdapter
import ru.calvovel.android.tiles.presentation.PromoArtDialogFragment

// Runs one of several captured click actions, selected by kind.
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View?): Unit {
        when (kind) {
            0 ->
                (target as PromoArtDialogFragment).run {
                    val text = extra as String

                    // Copies the captured text through the fragment's context. requireContext
                    // throws if the fragment is no longer attached.
                    requireContext().copyTextToClipboard(text)
                }
            else ->
                (target as TargetAppOptionsAdapter).run {
                    val holder = extra as TargetAppOptionsAdapter.TargetAppOptionsViewHolder
                    // Reads the holder's item when the click happens rather than when the listener
                    // was made, so a rebound holder reports its new item.
                    listener.onTargetAppClick(holder.item)
                }
        }
    }
}
