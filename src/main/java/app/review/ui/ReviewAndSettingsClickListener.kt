/*
 * One click listener serves two views, and the kind decides how target, value and extra are cast.
 * Kind 0 reports a chosen reader setting to the adapter's listener. It prefers a plain label
 * string and falls back to a label resource. The other kinds build a themed popup menu anchored to
 * the review's options icon and pass item clicks to ReviewMenuClickListener along with the holder
 * and the review.
 */
package app.review.ui

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.models.User
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingSelectItemAdapter
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingSelectItemAdapterItem
import ru.calvovel.android.reviews.data.ReviewMainInfo
import ru.calvovel.android.ui.adapters.holders.ReviewHolder
import ru.calvovel.android.ui.adapters.holders.ReviewMenuClickListener

// Kind 0 handles a reader setting item click, any other kind opens a review options menu.
class ReviewAndSettingsClickListener(val target: Any?, val value: Any?, val extra: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val item = target as ReaderSettingSelectItemAdapterItem
                val selectedValue = value as String?
                val adapter = extra as ReaderSettingSelectItemAdapter
                // With a label present, a null selected value reports nothing; the resource path
                // runs only when the label is null, and it too reports nothing without a resource.
                if (item.label != null) {
                    if (selectedValue != null) {
                        adapter.listener.onReaderSettingStringChanged(item.readerSetting, selectedValue)
                    }
                } else {
                    val labelResource = item.labelResource
                    if (labelResource != null) {
                        adapter.listener.onReaderSettingStringResourceChanged(item.readerSetting, labelResource.toInt())
                    }
                }
            }
            else -> {
                val holder = target as ReviewHolder
                val user = value as User?
                val review = extra as ReviewMainInfo
                // The popup context wraps the holder's context with the popup style, then forcibly
                // applies the app theme on top of it.
                val moreMenu = PopupMenu(ContextThemeWrapper(holder.holderContext(), R.style.LtPopupStyle).also { it.theme.applyStyle(R.style.Theme_Litres, true) }, holder.binding.ivReviewOptions)
                // The complaint item, with id 0, is always added.
                moreMenu.menu.add(0, 0, 0, R.string.review_complain)
                // The block item is hidden only when the viewer's id equals the author's; a null
                // user gives null, so the item still shows unless the review's user id is also
                // null.
                if (user?.userId != review.userId) {
                    moreMenu.menu.add(0, 1, 0, R.string.profile_block_user)
                }
                moreMenu.setOnMenuItemClickListener(ReviewMenuClickListener(holder, review))
                moreMenu.show()
            }
        }
    }
}
