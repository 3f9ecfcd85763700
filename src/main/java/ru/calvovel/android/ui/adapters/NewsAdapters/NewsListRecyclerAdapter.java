/*
 * Turns a list of news into a feed sorted newest first, with a title row before the first item of
 * each age group: under one, two, seven and thirty days. populateItems builds the flat
 * ListNewsItem list, where title rows carry no news, and each entry's TypeView id becomes the view
 * type that picks layout and binding. News older than thirty days is left out. The context is
 * taken when the adapter is attached, and binding and clicks need it.
 */
package ru.calvovel.android.ui.adapters.NewsAdapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.News;
import ru.calvovel.android.ui.adapters.holders.NewsHolder;
import ru.calvovel.android.utils.Utils;

public class NewsListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public List<ListNewsItem> mNews = new ArrayList<>();

    public NewsListRecyclerAdapter() {
    }

    public NewsListRecyclerAdapter(List<News> news) {
        // Fills the list without notifying; setNews is the path that also notifies observers.
        populateItems(news);
    }

    /**
     * Linear scan, used so each group title is added only once.
     */
    public final boolean hasItemOfType(TypeView type){
        for (ListNewsItem item : mNews){
            if (item.type.equals(type))
                return true;
        }
        return false;
    }

    public final void populateItems(List<News> news){
        // Rebuilds from scratch; the sort below reorders the caller's list in place.
        mNews.clear();
        // newest news first
        Collections.sort(news, (first, second) -> Long.compare(Utils.convertDateToMillis(second.getDate()),
                Utils.convertDateToMillis(first.getDate())));

        for (int i = 0; i < news.size(); i++) {
            // Bounds are checked from shortest up, so each item lands in the first one it is
            // under; since items arrive newest first, each title lands just before its group's
            // first item and titles appear in age order.
            if (System.currentTimeMillis() - Utils.convertDateToMillis(news.get(i).getDate())
                    < TypeView.ITEM_VIEW_TYPE_TODAY.getMilliseconds()) {
                if (!hasItemOfType(TypeView.ITEM_VIEW_TYPE_TODAY)) {
                    mNews.add(new ListNewsItem(null, TypeView.ITEM_VIEW_TYPE_TODAY));
                }
                mNews.add(new ListNewsItem(news.get(i), TypeView.ITEM_VIEW_TYPE_NEWS));

            } else if (System.currentTimeMillis() - Utils.convertDateToMillis(news.get(i).getDate())
                    < TypeView.ITEM_VIEW_TYPE_YESTERDAY.getMilliseconds()) {

                if (!hasItemOfType(TypeView.ITEM_VIEW_TYPE_YESTERDAY)){
                    mNews.add(new ListNewsItem(null, TypeView.ITEM_VIEW_TYPE_YESTERDAY));
                }

                mNews.add(new ListNewsItem(news.get(i), TypeView.ITEM_VIEW_TYPE_NEWS));

            } else if (System.currentTimeMillis() - Utils.convertDateToMillis(news.get(i).getDate())
                    < TypeView.ITEM_VIEW_TYPE_LAST_WEEK.getMilliseconds()) {

                if (!hasItemOfType(TypeView.ITEM_VIEW_TYPE_LAST_WEEK)){
                    mNews.add(new ListNewsItem(null, TypeView.ITEM_VIEW_TYPE_LAST_WEEK));
                }

                mNews.add(new ListNewsItem(news.get(i), TypeView.ITEM_VIEW_TYPE_NEWS));

            } else if (System.currentTimeMillis() - Utils.convertDateToMillis(news.get(i).getDate())
                    < TypeView.ITEM_VIEW_TYPE_LAST_MONTH.getMilliseconds()) {

                if (!hasItemOfType(TypeView.ITEM_VIEW_TYPE_LAST_MONTH)){
                    mNews.add(new ListNewsItem(null, TypeView.ITEM_VIEW_TYPE_LAST_MONTH));
                }

                mNews.add(new ListNewsItem(news.get(i), TypeView.ITEM_VIEW_TYPE_NEWS));

            }

        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Stored for binding and click handling, so binding needs the adapter attached first.
        mContext = recyclerView.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        // Every view type other than the news id gets the title layout.
        if (viewType == TypeView.ITEM_VIEW_TYPE_NEWS.id) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_news_card, parent, false);
            viewHolder = new NewsHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_title, parent, false);
            viewHolder = new TitleNewsHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TypeView viewType = mNews.get(position).type;

        if (viewType == TypeView.ITEM_VIEW_TYPE_NEWS) {
            if (viewHolder instanceof NewsHolder) {

                NewsHolder holder = (NewsHolder) viewHolder;
                // Clears the recycled holder's old image before setup.
                holder.mNewsImage.setImageBitmap(null);

                News news = mNews.get(position).news;
                holder.setup(mContext, news);
                // A tap opens the news URL with an ACTION_VIEW intent through the stored context.
                holder.getView().setOnClickListener(view -> {
                    Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
                    openUrlIntent.setData(Uri.parse(news.getUrl()));
                    mContext.startActivity(openUrlIntent);
                });
            }
        } else {
            TextView title = viewHolder.itemView.findViewById(R.id.title);
            // Title rows show their TypeView's string resource.
            title.setText(mContext.getResources().getString(viewType.getResId()));
        }

    }

    @Override
    public int getItemViewType(int position) {
        return mNews.get(position).type.id;
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves.
        return i;
    }

    public void setNews(List<News> news){
        populateItems(news);
        notifyDataSetChanged();
    }

    public boolean isEmpty(){
        return getItemCount() == 0;
    }

    public enum ItemType {
        ITEM_AUTHOR("a"),
        ITEM_BOOK("b"),
        ITEM_COLLECTION("c"),
        ITEM_ADVERTISMENT("ad");

        public final String shortId;

        ItemType(String shortId) {
            this.shortId = shortId;
        }
    }

    public class TitleNewsHolder extends RecyclerView.ViewHolder {

        public TitleNewsHolder(View itemView) {
            super(itemView);
        }
    }

    public class ListNewsItem {
        /**
         * Null for title rows.
         */
        public News news;
        public TypeView type;

        public ListNewsItem(News news, TypeView type) {
            this.news = news;
            this.type = type;
        }
    }

    public enum TypeView {
        /**
         * Ids 11 to 15 serve as view types; the last value is the age bound in milliseconds.
         */
        ITEM_VIEW_TYPE_TODAY(11, R.string.news_title_today, 1000 * 60 * 60 * 24),
        ITEM_VIEW_TYPE_YESTERDAY(12, R.string.news_title_yesterday, 1000 * 60 * 60 * 48),
        ITEM_VIEW_TYPE_LAST_WEEK(13, R.string.news_title_week, 1000 * 60 * 60 * 24 * 7),
        /**
         * Thirty days is about 2.59 billion milliseconds, beyond int range, so 1000L makes the
         * product long; the smaller bounds fit in int.
         */
        ITEM_VIEW_TYPE_LAST_MONTH(14, R.string.news_month_title_month, 1000L * 60 * 60 * 24 * 30),
        /**
         * Marks news rows: its bound of 0 is never compared and its string is never shown, since
         * only title rows read the resource.
         */
        ITEM_VIEW_TYPE_NEWS(15, R.string.news_title_today, 0);

        private int resourseId;
        private long milliseconds;
        public int id;

        TypeView(int id, int resourceId, long milliseconds) {
            this.id = id;
            this.resourseId = resourceId;
            this.milliseconds = milliseconds;
        }

        public long getMilliseconds() {
            return milliseconds;
        }

        public int getResId() {
            return resourseId;
        }
    }
}
