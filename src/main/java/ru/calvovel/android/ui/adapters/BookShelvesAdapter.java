/*
 * Extends the shelf list with a second row kind that shows a horizontal strip of book covers.
 * getItemViewType picks the covers row for book shelves, the all-books shelf and the listened and
 * not-listened shelves. onCreateViewHolder maps any type other than 1 to BookCoversViewHolder.
 * Binding calls setup and setClickListener, which BookCoversViewHolder overrides, so one
 * onBindViewHolder serves both row kinds. In a covers row, taps on the shelf, the covers block,
 * the covers list or a single cover all reach the same shelf click listener.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.R;
import ru.calvovel.android.models.ShelfItem;

public class BookShelvesAdapter extends BaseShelvesAdapter{

    public BookShelvesAdapter(Context context, @NonNull ItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        ShelfItem item = getItem(position);
        // Example: a shelf of type LISTENED gets VIEW_TYPE_BOOK (0) and the covers layout; a shelf
        // matching none of these gets 1 and the plain layout.
        return item.isBookShelf() || item.isAllBooks()
                || item.getType() == ShelfItem.ShelfType.LISTENED
                || item.getType() == ShelfItem.ShelfType.NOT_LISTENED
                ? BookCoversViewHolder.VIEW_TYPE_BOOK : 1;
    }

    @Override
    public void onBindViewHolder(ShelfItemVH holder, int position) {
        holder.setup(mItems.get(position), mContext);
        holder.setClickListener(v -> mViewItemClickListener.itemClicked(v, holder.item, holder.getAdapterPosition()));
    }

    @Override
    public ShelfItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets the covers layout, not only VIEW_TYPE_BOOK.
        if (viewType != 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_shelf, parent, false);
            return new BookCoversViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_shelf_item, parent, false);
            return new ShelfItemVH(view);
        }
    }

    public static class BookCoversViewHolder extends ShelfItemVH{
        public final static int VIEW_TYPE_BOOK = 0;
        public Button actionButton;
        public View coversBlock;
        public View coversProgress;
        public RecyclerView coversList;
        /**
         * Copy of the last ACTION_DOWN on the covers list, kept until the matching ACTION_UP and
         * then released.
         */
        public MotionEvent lastTouchEvent;

        public BookCoversViewHolder(View itemView) {
            super(itemView);
            actionButton = (Button) itemView.findViewById(R.id.shelf_item_btn);
            coversBlock = itemView.findViewById(R.id.book_covers_block);
            coversProgress = itemView.findViewById(R.id.book_covers_progress);
            coversList = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }

        @Override
        public void setClickListener(View.OnClickListener listener) {
            shelfView.setOnClickListener(listener);
            coversBlock.setOnClickListener(listener);
            // a tap on the covers list is passed on as a click on the shelf
            coversList.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A copy is taken because the framework may reuse the event object after
                    // dispatch; the copy is recycled at ACTION_UP.
                    lastTouchEvent = MotionEvent.obtain(event);
                } else if (event.getAction() == MotionEvent.ACTION_UP && lastTouchEvent != null) {
                    float slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // A press and release within the touch slop on both axes counts as a tap, so
                    // drags that scroll the strip do not open the shelf.
                    if (Math.abs(event.getX() - lastTouchEvent.getX()) < slop
                            && Math.abs(event.getY() - lastTouchEvent.getY()) < slop) {
                        listener.onClick(shelfView);
                    }
                    lastTouchEvent.recycle();
                    lastTouchEvent = null;
                }
                // Returning false leaves the event to the list, so it still scrolls.
                return false;
            });
        }

        @Override
        public void setup(ShelfItem item, Context context) {
            super.setup(item, context);
            if (this.item.isMenuShown()){
                actionButton.setVisibility(View.VISIBLE);
            }else{
                actionButton.setVisibility(View.INVISIBLE);
            }

            // The button opens the row's context menu; when the shelf's menu is off it is
            // INVISIBLE, so it still takes its space in the layout.
            actionButton.setOnClickListener(v -> itemView.showContextMenu());

            // Resets visibilities on every bind because holders are reused; countView in
            // particular is only hidden in the loading branch below.
            coversProgress.setVisibility(View.VISIBLE);
            coversBlock.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
            // Null books means the covers are still loading, so the progress shows and the list
            // and count are hidden.
            if (item.getBooks() == null){
                coversProgress.setVisibility(View.VISIBLE);
                coversList.setVisibility(View.GONE);
                countView.setVisibility(View.GONE);
                coversBlock.setVisibility(View.VISIBLE);
            }else if (item.getBooks().isEmpty()){
                countView.setText(String.valueOf(item.getBooks().size()));
                coversProgress.setVisibility(View.GONE);
                coversList.setVisibility(View.GONE);
                coversBlock.setVisibility(View.GONE);
            }else{
                // A new cover adapter and layout manager are set on each bind; tapping any cover
                // performs a click on the shelf view.
                BookShelvesCoversAdapter coverAdapter = new BookShelvesCoversAdapter(
                        this.context, item.getBooks(),
                        (view, book, position) -> shelfView.performClick());
                countView.setText(String.valueOf(item.getBooks().size()));
                // Nested scrolling is turned off, so the inner horizontal list does not take part
                // in the outer list's nested scrolling.
                coversList.setNestedScrollingEnabled(false);
                coversList.setAdapter(coverAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                coversList.setLayoutManager(layoutManager);
                coversProgress.setVisibility(View.GONE);
                coversList.setVisibility(View.VISIBLE);
                coversBlock.setVisibility(View.VISIBLE);
            }
        }
    }
}
