package ru.calvovel.android.news.presentation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.parseDateWithFormat
import ru.calvovel.android.news.R
import ru.calvovel.android.news.databinding.NewsTitleBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The news feed: news newest first, under a header for each age bucket (today, yesterday, the last
 * week, the last month). News older than a month get no row.
 */
open class NewNewsListAdapter(val onAction: (UiAction) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class TypeView(val id: Int, @StringRes val resId: Int, val milliseconds: Long) {
        ITEM_VIEW_TYPE_TODAY(11, ru.calvovel.android.strings.R.string.news_title_today, 3600000L * 24),
        ITEM_VIEW_TYPE_YESTERDAY(12, ru.calvovel.android.strings.R.string.news_title_yesterday, 3600000L * 24 * 2),
        ITEM_VIEW_TYPE_LAST_WEEK(13, ru.calvovel.android.strings.R.string.news_title_week, 3600000L * 24 * 7),
        ITEM_VIEW_TYPE_LAST_MONTH(14, ru.calvovel.android.strings.R.string.news_month_title_month, 86400000L * 30),
        ITEM_VIEW_TYPE_NEWS(15, ru.calvovel.android.strings.R.string.news_title_today, 0L),
    }

    enum class ItemType(val shortId: String) {
        ITEM_AUTHOR("a"),
        ITEM_BOOK("b"),
        ITEM_COLLECTION("c"),
        ITEM_ADVERTISMENT("ad"),
    }

    /** A header row has no news. */
    data class ListNewsItem(val news: News?, val type: TypeView)

    val items = mutableListOf<ListNewsItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setNews(news: MutableList<News>) {
        items.clear()
        news.sortByDescending { it.date }
        val now = System.currentTimeMillis()
        val buckets = TypeView.entries.filter { it != TypeView.ITEM_VIEW_TYPE_NEWS }
        for (item in news) {
            val time = (parseDateWithFormat(item.date, dateFormat) as? Either.Right)?.value ?: continue
            val bucket = buckets.firstOrNull { now - time < it.milliseconds } ?: continue
            if (items.none { it.type == bucket }) items.add(ListNewsItem(null, bucket))
            items.add(ListNewsItem(item, TypeView.ITEM_VIEW_TYPE_NEWS))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TypeView.ITEM_VIEW_TYPE_NEWS.id) {
            NewNewsHolder(inflater.inflate(R.layout.listitem_news_card, parent, false))
        } else {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.news_title, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val news = item.news
        if (holder is NewNewsHolder && news != null) {
            holder.setup(news)
            holder.view.setOnClickListener(NewsItemClickListener(news, this, position, item.type, holder))
            onAction(UiAction.MarkNewsAsViewed(news))
        } else {
            NewsTitleBinding.bind(holder.itemView).title.setText(item.type.resId)
        }
    }

    private companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
