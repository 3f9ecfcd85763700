package ru.calvovel.android.ui.fragments.booklists

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.utils.Utils

/**
 * Listen button of a reader-upsale row in the read app: starts listening to the book at once and reports the
 * upsale main action (the same as the list's row tap in [LTBookListRecyclerAdapterHorizontal]).
 */
class ReadUpsaleClickListener(
    private val book: BookMainInfo,
    private val context: Context,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        Utils.tryRunListen(book.hubId, context)
        Analytics.appAnalytics.trackFirebaseEvent(ReaderUpsaleAnalytics.BOOK_MAIN_ACTION_UPSALE, null)
    }
}
