/*
 * Lists genres with a name, an optional formatted book count and an arrow, optionally preceded by
 * an all-genres row. When an allGenresItem is given, it is inserted at index 0, and
 * hasAllGenresItem makes that first row show the fixed all-books label instead of its title. The
 * mutation methods keep the RecyclerView informed: setItems and cleanGenres trigger a full
 * refresh, addItem and removeItem send per-item notifications. Each row's click goes to a
 * GenreItemClickListener that receives this adapter, the row position and whether the row is the
 * all-genres one.
 */
package ru.calvovel.android.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.common.di.helpers.AppConfigurationHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.adapter.callbacks.listeners.GenreItemClickListener;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.models.DraftGenre;
import ru.calvovel.android.models.FreeGenre;
import ru.calvovel.android.models.SamizdatGenre;
import ru.calvovel.android.utils.Utils;

public class GenresRecyclerAdapter extends RecyclerView.Adapter<GenresRecyclerAdapter.ViewHolder> {

    public interface RecyclerViewItemClickListener {
        void itemClicked(View view, BaseGenre genre, int position, int bookCountType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView bookCountView;
        public ImageView arrowView;

        public ViewHolder(View rowView) {
            super(rowView);
            nameView = rowView.findViewById(R.id.genreName);
            bookCountView = rowView.findViewById(R.id.genreBookCount);
            rowView.findViewById(R.id.list_item);
            arrowView = rowView.findViewById(R.id.arrow);
        }
    }

    public RecyclerViewItemClickListener itemListener;
    public List<BaseGenre> genres = new ArrayList<>();
    /**
     * Chooses which count genre.getBookCount returns for every row.
     */
    public final int bookCountType;
    /**
     * True when index 0 holds the extra all-genres entry rather than a regular genre.
     */
    public boolean hasAllGenresItem = false;

    public GenresRecyclerAdapter(@NonNull RecyclerViewItemClickListener listener, int bookType) {
        itemListener = listener;
        bookCountType = bookType;
    }

    public GenresRecyclerAdapter(List<? extends BaseGenre> items, @NonNull RecyclerViewItemClickListener listener, @Nullable BaseGenre allGenresItem, int bookType) {
        itemListener = listener;
        bookCountType = bookType;
        genres.addAll(items);
        hasAllGenresItem = allGenresItem != null;
        if (hasAllGenresItem) {
            // Added after the regular items at index 0, so it pushes them all down by one.
            genres.add(0, allGenresItem);
        }
    }

    public void setItems(List<? extends BaseGenre> items) {
        // Passing no all-genres item clears the flag, so this overload also drops any earlier
        // all-genres row.
        this.setItems(items, null);
    }

    public void setItems(@Nullable List<? extends BaseGenre> items, @Nullable BaseGenre allGenresItem) {
        genres.clear();
        if (items != null) {
            genres.addAll(items);
        }
        hasAllGenresItem = allGenresItem != null;
        if (allGenresItem != null) {
            genres.add(0, allGenresItem);
        }
        notifyDataSetChanged();
    }

    public BaseGenre getItem(int position) {
        return genres.get(position);
    }

    public void addItem(BaseGenre genre) {
        genres.add(genre);
        // Notifies only the new last index, so rows already bound are not rebound.
        notifyItemInserted(genres.size() - 1);
    }

    public void removeItem(BaseGenre genre) {
        int idx = genres.indexOf(genre);
        // indexOf matches by equals, so only the first equal genre is removed, and a genre not in
        // the list is ignored.
        if (idx >= 0)
            removeItem(idx);
    }

    public void removeItem(int position) {
        genres.remove(position);
        notifyItemRemoved(position);
    }

    public void cleanGenres() {
        genres.clear();
        notifyDataSetChanged();
    }

    @Override
    public GenresRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View rowView = AppConfigurationHelper.inflate(parent, R.layout.listitem_genre, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(GenresRecyclerAdapter.ViewHolder holder, final int position) {
        final BaseGenre genre = genres.get(position);
        String name = hasAllGenresItem && position == 0 ?
                LitresApp.getInstance().getString(R.string.all_genre_books) : genre.getTitle();
        holder.nameView.setText(Utils.capitalizeFirst(name));
        // The arrow shows for genres with children or of type SamizdatGenre, DraftGenre or
        // FreeGenre; INVISIBLE rather than GONE keeps its space in the row.
        holder.arrowView.setVisibility(genre.hasChildren() || genre instanceof SamizdatGenre || genre instanceof DraftGenre || genre instanceof FreeGenre ? View.VISIBLE : View.INVISIBLE);
        int bookCount = genre.getBookCount(bookCountType);
        // A count of zero or less hides the count view but keeps its space.
        if (bookCount > 0) {
            holder.bookCountView.setVisibility(View.VISIBLE);
            // Uses Russian-locale grouping, so 12345 is shown as 12 345 with a space separator.
            NumberFormat formatter = NumberFormat.getIntegerInstance(new Locale("ru", "RU"));
            holder.bookCountView.setText(formatter.format((float) bookCount));
        } else {
            holder.bookCountView.setVisibility(View.INVISIBLE);
        }
        // The all-genres flag comes from the bind position, so in that mode only the first row
        // passes true.
        holder.itemView.setOnClickListener(new GenreItemClickListener(GenresRecyclerAdapter.this, holder.getAbsoluteAdapterPosition(), hasAllGenresItem && position == 0));
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public boolean hasOnlyStubGenres() {
        // Returns false at the first genre that is not a stub, and true for an empty list.
        for (int i = 0; i < genres.size(); i++) {
            if (!genres.get(i).stubGenre()) {
                return false;
            }
        }
        return true;
    }
}
