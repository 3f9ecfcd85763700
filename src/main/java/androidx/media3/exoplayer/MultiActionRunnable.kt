/*
 * Runs one of three unrelated deferred actions picked by target2, with target and target3 holding
 * that action's inputs. Case 0 reports a DRM session release, and case 1 calls a two-argument
 * function with a live activity. Any other value fills a subscription-exclusives holder with its
 * books.
 */
package androidx.media3.exoplayer

import android.util.Pair
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.source.MediaSource

import com.google.android.material.button.MaterialButton

import listeners.HolderClickListener

import ru.calvovel.android.belverex.data.models.BelverexBelverexExclusives
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexExclusivesHolder
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListAdapter
import ru.calvovel.android.slider.ShimmerViewGroup

class MultiActionRunnable(val target2: Int, val target: Any, val target3: Any) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.target2) {
            0 -> {
                // The pair holds the window index as first and the media period id as second, cast
                // unchecked.
                val pair = this.target3 as Pair<*, *>
                (this.target as MediaSourceList.ControllerListener).`this$0`.eventListener
                    .onDrmSessionReleased(pair.first as Int, pair.second as MediaSource.MediaPeriodId)
            }
            1 -> {
                val appCompatActivity = this.target as AppCompatActivity
                val function2 = this.target3 as (Any?, Any?) -> Any?
                if (appCompatActivity.isDestroyed) {
                    return
                }
                // The activity is passed as both arguments.
                function2.invoke(appCompatActivity, appCompatActivity)
            }
            else -> {
                val it = this.target as BelverexItem
                val holder = this.target3 as BelverexExclusivesHolder
                val books: List<ArtSliderTileItem>? = (it as BelverexBelverexExclusives).books
                // A null book list leaves the holder untouched, shimmer included.
                if (books == null) {
                    return
                }
                val progress: View = holder.contentView
                val label: TextView = holder.subtitleView
                val allBtn: MaterialButton = holder.allButton
                val adapter: BookListAdapter = holder.bookAdapter
                // Shows the content and stops the shimmer before filling the views; the all button
                // is wired to HolderClickListener with tag 0.
                progress.visibility = View.VISIBLE
                (holder.itemView as ShimmerViewGroup).hideShimmer()
                allBtn.setOnClickListener(HolderClickListener(holder, 0))
                allBtn.text = holder.context.getText(ru.calvovel.android.strings.R.string.belverex_exclusives_list_title)
                label.text = holder.context.getText(ru.calvovel.android.strings.R.string.belverex_exclusives_list_subtitle)
                label.visibility = View.VISIBLE
                adapter.setShowBookInfo(false)
                // The more-books action appears only above ten items: 11 books show it, and 10 do
                // not.
                adapter.setShowMoreBooksAction(books.size > 10)
                // The books are passed together with the fixed "subscription_exclusives" string.
                adapter.setBooks(books, "subscription_exclusives")
            }
        }
    }
}
