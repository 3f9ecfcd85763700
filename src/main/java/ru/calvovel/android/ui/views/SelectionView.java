/*
 * Shows a horizontal, snapping carousel of book selections, with a progress view shown until the
 * first non-empty list arrives. The adapter keeps its own copy of the items and, on bind, loads
 * each cover with Glide and opens the selection's collection screen when the item is tapped. A
 * scroll listener turns horizontal scrolling into positionSelected calls on the Callback, so
 * setCallback must be called before the user can scroll. onMeasure centres the list by padding it
 * on both sides whenever more than three columns fit in the width.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookSelection;
import ru.calvovel.android.managers.LTSelectionsManager;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.store.views.LinePagerIndicatorDecoration;
import ru.calvovel.android.utils.GlideApp;

public class SelectionView extends RelativeLayout{

    public RecyclerView recyclerView;
    public View progressView;
    public View content;
    public Callback callback;

    public SelectionsRecyclerAdapter adapter;

    public SelectionView(Context context) {
        this(context, null);
    }

    public SelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The list starts empty and hidden behind the progress view; setSelections is what reveals it.
     */
    public SelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_selections, this, true);
        content = this.findViewById(R.id.content);

        recyclerView = (RecyclerView) this.findViewById(R.id.view_pager);
        progressView = this.findViewById(R.id.progress);
        adapter = new SelectionsRecyclerAdapter(context, new ArrayList<BookSelection>());
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper settles a fling on a single item so the carousel moves like a pager, and
        // the decoration draws the page indicator.
        LinearSnapHelper mSnapHelper = new LinearSnapHelper();
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new LinePagerIndicatorDecoration());

        progressView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Scrolling forward reports the item after the first visible one unless the end is
                // near: with 10 items, 3 visible and the first at 4, 3 + 4 < 8 holds and 5 is
                // reported, but with the first at 5, 8 < 8 fails and nothing is reported.
                if(dx > 0) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    if (visibleItemCount + firstVisibleItems < totalItemCount - 2) {
                        callback.positionSelected(firstVisibleItems + 1);
                    }
                } else if(dx < 0){
                    // Get the pos of the first fully visible view
                    int firstVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // Scrolling back reports the first fully visible item plus one, and reports
                    // nothing once item 0 is fully visible or when no item is fully visible
                    // (position -1).
                    if(firstVisibleItems>0) {
                        callback.positionSelected(firstVisibleItems + 1);
                    }
                }

            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Counts how many whole columns fit; getDimension returns pixels, so both sides of the
        // division are in pixels.
        int maxCount = (int) (width/getContext().getResources().getDimension(R.dimen.book_list_column_width));
        // When more than three columns fit, two are dropped and the rest are centred, for example
        // width 1080 and column 200 give 5 columns, then 3, a list width of (200 + 4) * 3 = 612
        // and 234 pixels of padding on each side; at three or fewer columns the padding is not
        // touched.
        if(maxCount > 3){
            maxCount -= 2;

            // The extra 4 is added per column as raw pixels, not converted from dp.
            int recyclerWidth = (int) ((getContext().getResources().getDimension(R.dimen.book_list_column_width) + 4) * maxCount);

            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            recyclerView.setLayoutParams(lp);

            recyclerView.setPaddingRelative((width - recyclerWidth) / 2, 0, (width - recyclerWidth) / 2, 0);
        }
    }

    /**
     * Resizes only the inner content view, not this layout itself.
     */
    public void setWidth(int width){
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        lp.width = width;
        content.setLayoutParams(lp);
    }


    /**
     * Positions outside the current item count are ignored, and so is any call while the adapter
     * is empty.
     */
    public void scrollToView(int position){
        if (recyclerView != null && adapter.getItemCount() > 0 && position < adapter.getItemCount()){
            recyclerView.scrollToPosition(position);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A null or empty list is ignored, so the progress view stays visible until real data arrives.
     */
    public void setSelections(List<BookSelection> selections){
        if (selections == null || selections.isEmpty()){
            return;
        }
        progressView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
        adapter.setItems(selections);
    }

    public static class SelectionsRecyclerAdapter extends RecyclerView.Adapter<SelectionsRecyclerAdapter.SelectionViewHolder> {
        public final Context context;
        public List<BookSelection> selections = new ArrayList<>();

        public static class SelectionViewHolder extends RecyclerView.ViewHolder {

            public View selectionLayout;
            public ImageView imageView;
            public TextView titleView;
            public TextView counterView;

            public SelectionViewHolder(View itemView) {
                super(itemView);
                selectionLayout = itemView.findViewById(R.id.selection_layout);
                imageView = (ImageView) itemView.findViewById(R.id.image);
                titleView = (TextView) itemView.findViewById(R.id.title);
                counterView = (TextView) itemView.findViewById(R.id.counter_books);
            }
        }

        public SelectionsRecyclerAdapter(Context context, List<BookSelection> selections) {
            this.context = context;
            // Copies the given items into the adapter's own list, so later changes to the caller's
            // list are not seen.
            this.selections.addAll(selections);
        }

        @Override
        public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.selections_item, parent, false);
            return new SelectionViewHolder(itemView);
        }

        public BookSelection getItem(int position){
            return selections.get(position);
        }

        @Override
        public int getItemCount(){
            return selections.size();
        }

        /**
         * Replaces the whole list and redraws every item, without item-level change notifications.
         */
        public void setItems(List<BookSelection> items){
            selections.clear();
            selections.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(SelectionViewHolder holder, int position) {
            final BookSelection selection = selections.get(position);
            // Covers load with a cross-fade, show the pattern drawable until loaded, and use
            // Glide's automatic disk caching.
            GlideApp.with(context)
                    .load(LTSelectionsManager.getSelectionCoverUrl(selection))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .fitCenter()
                    .placeholder(R.drawable.pattern)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.imageView);
            holder.selectionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigator is looked up from Koin on each tap, and the captured selection
                    // supplies the id and title of the collection to open.
                    KoinJavaComponent.<AppNavigator>get(AppNavigator.class).openBookCollectionFragment(selection.getId(), selection.getTitle());
                }
            });
            holder.titleView.setText(selection.getTitle());
            // The arts count is passed both as the plural quantity and as the format argument, so
            // the text shows the number in the matching plural form.
            holder.counterView.setText(context.getResources().getQuantityString(R.plurals.book_sequence, selection.getArtsCount(), selection.getArtsCount()));
        }
    }

    /**
     * Receives the positions reported by the scroll listener, which are always the first visible
     * item plus one.
     */
    public interface Callback{
        void positionSelected(int position);
    }
}
