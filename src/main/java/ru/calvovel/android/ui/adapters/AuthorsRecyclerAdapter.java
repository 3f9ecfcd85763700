/*
 * Lists authors by full name and reports row taps to a listener given at construction. The adapter
 * owns its author list. The list is filled by the constructor or setItems and changed one row at a
 * time by addItem and the two removeItem methods. Each change sends the matching RecyclerView
 * notification.
 */
package ru.calvovel.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.Author;

public class AuthorsRecyclerAdapter extends RecyclerView.Adapter<AuthorsRecyclerAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public View rowView;
        public TextView nameView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.author_name);
            this.rowView = itemView.findViewById(R.id.list_item);
            ImageView arrowView = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }

    /**
     * Receives the tapped row view, the author now at that row and its adapter position.
     */
    public interface RecyclerViewItemClickListener{
        void itemClicked(View view, Author author, int position);
    }

    /**
     * Starts empty and is only cleared and refilled, never replaced, so both constructors can rely
     * on it.
     */
    public List<Author> authors = new ArrayList<>();
    public RecyclerViewItemClickListener listener;

    public AuthorsRecyclerAdapter(List<? extends Author> rows, @NonNull RecyclerViewItemClickListener listener) {
        this.listener = listener;
        // Copies the rows into the adapter's own list instead of keeping the caller's list.
        this.authors.addAll(rows);
    }
    
    public AuthorsRecyclerAdapter(@NonNull RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void addItem(Author item){
        authors.add(item);
        // The new author always lands at the last index, so that index is the one reported as
        // inserted.
        notifyItemInserted(authors.size() - 1);
    }

    public Author getItem(int position){
        return authors.get(position);
    }

    @Override
    public int getItemCount() {
        return authors.size();
    }

    public void removeItem(Author item){
        // Matches with equals; only the first equal author is removed, and an absent one is
        // ignored.
        int position = authors.indexOf(item);
        if (position >= 0) removeItem(position);
    }

    public void setItems(List<? extends Author> items){
        authors.clear();
        authors.addAll(items);
        // A full refresh, since the new list is not compared with the old one.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Author item = authors.get(position);
        holder.nameView.setText(item.getFullName());
        holder.rowView.setOnClickListener(v -> {
            // Reads the position at click time, not bind time, so the author passed on is the one
            // now in that row; NO_POSITION, as while the row is being removed, is skipped.
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                listener.itemClicked(v, authors.get(clickedPosition), clickedPosition);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_genre, parent, false);
        return new ViewHolder(view);
    }

    public void removeItem(int position){
        authors.remove(position);
        notifyItemRemoved(position);
    }
}
