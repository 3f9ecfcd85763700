/*
 * Turns a list of News items into a RecyclerView list grouped under age headers (today, yesterday,
 * last week, last month) and opens the matching screen when a card is tapped. The adapter
 * registers itself with the NewsManager singleton on construction. onNewsRefreshed pulls the
 * manager's list and passes it to setNews, which rebuilds the flat display list and redraws
 * everything. Header rows and card rows share that list and are told apart by TypeView, whose id
 * doubles as the view type. Context is only set in onAttachedToRecyclerView, so binding and click
 * handling rely on the adapter being attached first.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import j.c.b_2;
import j.e_2;
import j.h.a_2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.News;
import ru.calvovel.android.network.catalit.NewsManager;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.holders.NewsHolder;
import ru.calvovel.android.ui.fragments.AuthorFragment;
import ru.calvovel.android.ui.fragments.BaseFragment;
import ru.calvovel.android.ui.fragments.BookCardFragment;
import ru.calvovel.android.ui.fragments.BookCollectionFragment;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.ui.fragments.WebViewFragment;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.catalit.LTCatalitClient;

/**
 * Adapter for news list which is separated by time of publish.  
 */
public class NewsListRecyclerAdapter extends RecyclerView.a_2<RecyclerView.x> implements NewsManager.Delegate {

    /**
     * Flat display list mixing header rows (news is null) and card rows; an index in it is the
     * adapter position.
     */
    private List<ListNewsItem> news = new ArrayList<>();

    protected Context context;

    /**
     * News list type
     */
    public enum TypeView{
        /**
         * Thresholds are rolling windows measured back from now, not calendar days: an item 30
         * hours old fails the 24-hour test and passes the 48-hour one, so it goes under Yesterday.
         */
        ITEM_VIEW_TYPE_TODAY(11, R.string.news_title_today, 3600000*24), // 24 hours
        ITEM_VIEW_TYPE_YESTERDAY(12, R.string.news_title_yesterday, 3600000*24*2), // 48 hours
        ITEM_VIEW_TYPE_LAST_WEEK(13, R.string.news_title_week, 3600000*24*7), // 7 days
        /**
         * The L suffix matters here: 86,400,000 × 30 is 2,592,000,000, which is above the int
         * maximum, while the 7-day product of 604,800,000 still fits in int.
         */
        ITEM_VIEW_TYPE_LAST_MONTH(14, R.string.news_month_title_month, 86400000L*30), // 30 days
        /**
         * Marks a card row rather than a header; its zero window is never tested in
         * updateNewsItems.
         */
        ITEM_VIEW_TYPE_NEWS(15, R.string.news_title_today, 0L);

        public int id;
        private int resourseId;
        private long milliseconds;
        TypeView(int type, int resId, long milliseconds) {
            id = type;
            resourseId = resId;
            this.milliseconds = milliseconds;
        }

        public int getResId() {
            return resourseId;
        }
        public long getMilliseconds(){
            return milliseconds;
        }
    }

    /**
     * shortId values are compared against News.getRawType() in openCardOperations to pick the
     * screen to open.
     */
    public enum ItemType{
        ITEM_AUTHOR("a"),
        ITEM_BOOK("b"),
        ITEM_COLLECTION("c"),
        ITEM_ADVERTISMENT("ad");

        public final String shortId;

        ItemType(String sid){
            shortId = sid;
        }
    }

    public NewsListRecyclerAdapter() {
        NewsManager.getInstance().addDelegate(this);
    }

    @Override
    public RecyclerView.x onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.x viewHolder = null;
        // Any view type other than the card id gets the shared header layout, so all four header
        // types reuse one holder class.
        if (viewType == TypeView.ITEM_VIEW_TYPE_NEWS.id) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_news_card, parent, false);
            viewHolder = new NewsHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.news_title, parent, false);
            viewHolder = new TitleNewsHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.x holder, final int position) {
        TypeView type = news.get(position).type;
        if (type == TypeView.ITEM_VIEW_TYPE_NEWS) {
            // Guards the cast below in case the holder does not match the row type.
            if (!(holder instanceof NewsHolder)) {
                return;
            }

            final NewsHolder newsHolder = (NewsHolder) holder;
            // Clears the bitmap a recycled holder still shows before setup fills it for the new
            // item.
            newsHolder.newsImage.setImageBitmap(null);

            final News newsItem = news.get(position).news;
            newsHolder.setup(context, newsItem);

            newsHolder.getView().setOnClickListener(v -> {
                openCardOperations(newsHolder, newsItem);

                AnalyticsHelper.getInstance(context).trackOpenedNews(newsItem);

                // Only the first tap marks the item viewed, refreshes the row, stores it and
                // reports it; later taps only open the card and log analytics.
                if (!newsItem.isAlreadyViewed()) {
                    newsItem.setAlreadyViewed(1);

                    // Posts the row refresh to the current thread's queue so it runs after the
                    // click handler returns; position is the one captured at bind time.
                    new Handler().post(() -> notifyItemChanged(position));

                    // Stores the changed viewed flag through updateNewsDb, with
                    // AsyncTask.THREAD_POOL_EXECUTOR given to the chain.
                    e_2.a(newsItem)
                            .b(a_2.a(AsyncTask.THREAD_POOL_EXECUTOR))
                            .a(a_2.a(AsyncTask.THREAD_POOL_EXECUTOR))
                            .b((b_2<News>) this::updateNewsDb);

                    LTCatalitClient.getInstance().trackNewsItemViewed(newsItem.getSpamPackId(), newsItem.getTicketId());
                }
            });
        } else {
            ((TextView) holder.itemView.findViewById(ru.calvovel.catalit.R.id.title)).setText(context.getResources().getString(type.getResId()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return news.get(position).type.id;
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The only place context is assigned; onBindViewHolder and openCardOperations both read
        // it.
        context = recyclerView.getContext();
    }

    /**
     * Picks a fragment by comparing the raw type with each ItemType.shortId; an unmatched type
     * leaves fragment null and nothing opens. Book and collection ids go through Long.parseLong,
     * so a non-numeric id there throws NumberFormatException.
     */
    private void openCardOperations(NewsHolder holder, News newsItem) {
        //hide marker
        holder.hideMarker();

        //open object
        BaseFragment fragment = null;

        if(newsItem.getRawType().equals(ItemType.ITEM_AUTHOR.shortId)) {
            fragment = AuthorFragment.newInstance(String.valueOf(newsItem.getId()));
        }
        else if(newsItem.getRawType().equals(ItemType.ITEM_BOOK.shortId)) {
            fragment = BookCardFragment.newInstance(Long.parseLong(newsItem.getId()), false);
        }
        else if(newsItem.getRawType().equals(ItemType.ITEM_COLLECTION.shortId)) {
            fragment = FullScreenPlaceholderFragment.newInstance(BookCollectionFragment.class, BookCollectionFragment
                    .getArguments(Long.parseLong(newsItem.getId())), R.drawable.ic_ab_back, newsItem.getText());
        }
        else if (newsItem.getRawType().equals(ItemType.ITEM_ADVERTISMENT.shortId)) {
            fragment = FullScreenPlaceholderFragment.newInstance(WebViewFragment.class, WebViewFragment
                    .getArguments(newsItem.getId()), R.drawable.ic_ab_back, context.getString(R.string.nav_drawer_title_news));
        }

        // Requires the attached RecyclerView's context to be a MainActivity, otherwise the cast
        // throws.
        if(fragment != null) ((MainActivity) context).pushFragment(fragment);
    }

    /**
     * Fades v between the two alpha values over 2 seconds and keeps the final alpha once the
     * animation ends.
     */
    private void startAlphaAnimation(View v, float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    /**
     * Writes the item, including its viewed flag, with the news DAO's createOrUpdate; a
     * SQLException is caught here and not rethrown.
     */
    private void updateNewsDb(News newsItem){
        try {
            DatabaseHelper.getInstance().getNewsDao()
                    .createOrUpdate(newsItem);
        } catch (SQLException e) {
            com.google.a.a.a.a.a.a_2.a(e);
        }
    }


    /**
     * One display row: news is set only for card rows and is null for header rows.
     */
    public class ListNewsItem{
        private News news; //may be null
        private TypeView type;

        public ListNewsItem(News news, TypeView type) {
            this.news = news;
            this.type = type;
        }
    }

    /**
     * Holder for header rows; the title TextView is looked up again on each bind.
     */
    public class TitleNewsHolder extends RecyclerView.x {

        public TitleNewsHolder(View itemView) {
            super(itemView);
        }
    }



    public boolean isEmpty(){
        return getItemCount() == 0;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onNewsRefreshed() {
        List<News> list = NewsManager.getInstance().getNews();
        setNews(list);
    }

    /**
     * Rebuilds all display rows and then redraws the whole list, since a refresh can add, drop or
     * move items between bands.
     */
    public void setNews(List<News> news){
        updateNewsItems(news);
        notifyDataSetChanged();
    }

    /**
     * Sorts the caller's list in place, newest date first, then walks it once, putting each item
     * in the first window it fits. Items 30 days old or older match no branch and are left out.
     * containsType keeps each header to one, so with newest-first order a header lands just before
     * the first card of its band.
     */
    private void updateNewsItems(List<News> news){
        this.news.clear();
        Collections.sort(news, (lhs, rhs) -> rhs.getDate().compareTo(lhs.getDate()));

        for (int i = 0; i < news.size(); i++){
            long currentNewsTime = Utils.parseTime(news.get(i).getDate()).getTime();

            if (System.currentTimeMillis() - currentNewsTime < TypeView.ITEM_VIEW_TYPE_TODAY.getMilliseconds()){ //Today
                if (!containsType(TypeView.ITEM_VIEW_TYPE_TODAY))
                    this.news.add(new ListNewsItem(null, TypeView.ITEM_VIEW_TYPE_TODAY));
                this.news.add(new ListNewsItem(news.get(i), TypeView.ITEM_VIEW_TYPE_NEWS));
            } else if (System.currentTimeMillis() - currentNewsTime < TypeView.ITEM_VIEW_TYPE_YESTERDAY.getMilliseconds()){//Yesterday
                if (!containsType(TypeView.ITEM_VIEW_TYPE_YESTERDAY))
                    this.news.add(new ListNewsItem(null, TypeView.ITEM_VIEW_TYPE_YESTERDAY));
                this.news.add(new ListNewsItem(news.get(i), TypeView.ITEM_VIEW_TYPE_NEWS));
            } else if (System.currentTimeMillis() - currentNewsTime < TypeView.ITEM_VIEW_TYPE_LAST_WEEK.getMilliseconds()){//Last week
                if (!containsType(TypeView.ITEM_VIEW_TYPE_LAST_WEEK))
                    this.news.add(new ListNewsItem(null, TypeView.ITEM_VIEW_TYPE_LAST_WEEK));
                this.news.add(new ListNewsItem(news.get(i), TypeView.ITEM_VIEW_TYPE_NEWS));
            } else if (System.currentTimeMillis() - currentNewsTime < TypeView.ITEM_VIEW_TYPE_LAST_MONTH.getMilliseconds()){//Last month
                if (!containsType(TypeView.ITEM_VIEW_TYPE_LAST_MONTH))
                    this.news.add(new ListNewsItem(null, TypeView.ITEM_VIEW_TYPE_LAST_MONTH));
                this.news.add(new ListNewsItem(news.get(i), TypeView.ITEM_VIEW_TYPE_NEWS));
            }
        }
    }

    /**
     * Linear scan over the rows built so far; it runs for each item, so the scan grows with the
     * list.
     */
    private boolean containsType(TypeView type){
        for (ListNewsItem item : news){
            if (item.type == type) return true;
        }
        return false;
    }
}
