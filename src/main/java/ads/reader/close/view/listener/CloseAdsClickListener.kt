package ads.reader.close.view.listener

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Close button of a full-screen ads fragment: removes that fragment from its manager, so the
 * screen under the banner shows again.
 */
class CloseAdsClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A fragment that is already detached has nothing to close.
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }
}
