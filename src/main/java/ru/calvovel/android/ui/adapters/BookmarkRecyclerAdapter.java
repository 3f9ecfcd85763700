/*
 * Shows a list of bookmarks and keeps it in step with changes, either one item at a time or by a
 * DiffUtil-backed replacement. The adapter holds the caller's list object directly; addItem,
 * changeItem, removeItem and setItems all change it and send the matching RecyclerView
 * notifications. Each row is filled by BookmarkViewHolder.build, which receives the context,
 * bookmark, position and click listener.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.ui.adapters.holders.BookmarkViewHolder;

public class BookmarkRecyclerAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {

    public interface OnClickListener {
        void onClick(int position, Bookmark bookmark);
    }

    public class DiffUtilCallback extends DiffUtil.Callback{

        public final List<Bookmark> oldList;
        public final List<Bookmark> newList;

        public DiffUtilCallback(List<Bookmark> oldList, List<Bookmark> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Bookmark oldBookmark = oldList.get(oldItemPosition);
            Bookmark newBookmark = newList.get(newItemPosition);
            // Bookmarks are the same item when their IDs match; TextUtils.equals also treats two
            // null IDs as equal.
            return TextUtils.equals(oldBookmark.getId(), newBookmark.getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Bookmark oldBookmark = oldList.get(oldItemPosition);
            Bookmark newBookmark = newList.get(newItemPosition);

            // A difference in chapter index, second, last update, group or title makes DiffUtil
            // rebind the row.
            return TextUtils.equals(oldBookmark.getId(), newBookmark.getId())
                    && oldBookmark.getChapterIndex() == newBookmark.getChapterIndex()
                    && oldBookmark.getSecond() == newBookmark.getSecond()
                    && oldBookmark.getLastUpdate() == newBookmark.getLastUpdate()
                    && TextUtils.equals(oldBookmark.getGroup(), newBookmark.getGroup())
                    && TextUtils.equals(oldBookmark.getTitle(), newBookmark.getTitle());
        }
    }

    public final Context context;
    public final OnClickListener listener;

    @NonNull
    public List<Bookmark> bookmarks;

    public BookmarkRecyclerAdapter(Context context, @NonNull List<Bookmark> bookmarks, OnClickListener itemClickListener){
        // Stored without copying, so every change made here also changes the caller's list.
        this.bookmarks = bookmarks;
        this.context = context;
        this.listener = itemClickListener;
    }

    public void addItem(Bookmark item) {
        final int position;
        // Read before adding, so it is the index the new bookmark lands at.
        position = bookmarks.size();
        bookmarks.add(item);
        this.notifyItemInserted(position);
    }

    public void changeItem(Bookmark item){
        if (item == null){
            return;
        }
        for (int i = 0; i < bookmarks.size(); i++){
            Bookmark bookmark = bookmarks.get(i);
            // Matches IDs ignoring case and replaces only the first match; each bookmark already
            // in the list must have a non-null ID. A bookmark with no match is ignored.
            if (bookmark.getId().equalsIgnoreCase(item.getId())){
                bookmarks.set(i, item);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public void removeItem(Bookmark item){
        if (item == null){
            return;
        }
        for (int i = 0; i < bookmarks.size(); i++){
            Bookmark bookmark = bookmarks.get(i);
            // Same matching as changeItem; only the first matching bookmark is removed.
            if (bookmark.getId().equalsIgnoreCase(item.getId())){
                bookmarks.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public void setItems(List<Bookmark> items){
        List<Bookmark> oldList = this.bookmarks;
        // The diff runs before the list is cleared: oldList is this same list, so clearing first
        // would compare against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtilCallback(oldList, items));
        bookmarks.clear();
        bookmarks.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Same value as getItemCount.
     */
    public int size(){
        return bookmarks.size();
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Bookmark bookmark = bookmarks.get(position);
        holder.build(context, bookmark, position, listener);
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bookmark, parent, false);
        BookmarkViewHolder holder = new BookmarkViewHolder(view);
        return holder;
    }

}
