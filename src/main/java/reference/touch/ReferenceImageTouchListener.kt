/*
 * Maps a finger lift on an image list item to a reference link held by the adapter. On ACTION_UP
 * it walks the adapter's tmpReferences pairs of URL and Rect and widens each rect by the
 * picture_epsilon dimension on all four sides. For a hit whose URL starts with "http", it calls
 * onLinkClick and then dissmisUnit.
 */
package reference.touch

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.reader.ui.popup.ReferenceBottomSheetDialog

// Opens the http link of the image area under the lifted finger; every touch is consumed.
class ReferenceImageTouchListener(
    private val adapter: ReferenceBottomSheetDialog.ImageAdapter,
    private val holder: RecyclerView.ViewHolder?
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                for (pair in adapter.tmpReferences) {
                    // holder and every rect must be non-null here, or the !! throws.
                    val epsilon = holder!!.itemView.resources.getDimension(R.dimen.picture_epsilon)
                    val rect: Rect = pair.second!!
                    // For example, with left 100 and an epsilon of 8 pixels, a touch at x 93 still
                    // counts as inside.
                    if (event.x >= (rect.left - epsilon) &&
                        event.x <= (rect.right + epsilon) &&
                        event.y >= (rect.top - epsilon) &&
                        event.y <= (rect.bottom + epsilon)
                    ) {
                        val url = pair.first
                        // A hit with a null or non-http URL does not end the loop, so later areas
                        // are still checked.
                        if (url != null && url.startsWith("http")) {
                            adapter.onLinkClick(url)
                            adapter.dissmisUnit()
                            // The first matching area wins, in tmpReferences order.
                            return true
                        }
                    }
                }
                return true
            }
            else -> return true
        }
    }

}
