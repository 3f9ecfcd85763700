/*
 * Shows up to five favourite genres, each with a title, a coloured percentage badge and a
 * pluralised book count. Each entry is a Pair of the genre name and an inner Pair whose first
 * value is the percentage and whose second is the book count. The constructor loads five fixed
 * colours, and the row at position i uses colour i; the five-row cap in getItemCount keeps that
 * index in range. A click on a row goes to a GenreClickListener built from that entry.
 */
package ru.calvovel.android.ui.adapters;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.callbacks.listeners.GenreClickListener;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;

public class FavouriteGenresAdapter extends RecyclerView.Adapter {

    public List<Pair<String, Pair<Integer, Integer>>> favGenres = new ArrayList<Pair<String, Pair<Integer, Integer>>>();
    public List<Integer> genreColors = new ArrayList<>();

    public FavouriteGenresAdapter() {
        super();

        genreColors.add(ContextCompat.getColor(LitresApp.getInstance(), R.color.deep_lilac));
        genreColors.add(ContextCompat.getColor(LitresApp.getInstance(), R.color.android_green));
        genreColors.add(ContextCompat.getColor(LitresApp.getInstance(), R.color.saffron));
        genreColors.add(ContextCompat.getColor(LitresApp.getInstance(), R.color.light_slate_grey));
        genreColors.add(ContextCompat.getColor(LitresApp.getInstance(), R.color.dark_turquoise));

    }

    public void setFavGenres(List<Pair<String, Pair<Integer, Integer>>> favGenres) {
        // Replaces the list reference itself, so later addFavGenre and clearFavGenres calls change
        // the list that was passed in. None of these three methods notifies the RecyclerView.
        this.favGenres = favGenres;
    }

    public void addFavGenre(Pair<String, Pair<Integer, Integer>> genre) {
        favGenres.add(genre);
    }

    public void clearFavGenres() {
        favGenres.clear();
    }

    @Override
    public int getItemCount() {
        // Capped at the number of colours in genreColors; for example, eight genres show five rows
        // with colours 0 to 4.
        return Math.min(favGenres.size(), 5);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Pair<String, Pair<Integer, Integer>> genre = favGenres.get(position);
        FavGenreViewHolder viewHolder = (FavGenreViewHolder) holder;
        int booksNumber = genre.second.second;
        String booksNumberQuantityString =
                LitresApp.getInstance().getResources().getQuantityString(R.plurals.favourite_genre_book_count_plural, booksNumber, booksNumber);
        viewHolder.bookCountView.setText(booksNumberQuantityString);

        String genreName = genre.first;
        // One-character names stay as they are; longer ones get an upper-case first letter, so
        // "fantasy" becomes "Fantasy".
        if (!TextUtils.isEmpty(genreName) && genreName.length() >= 2) {
            genreName = Character.toUpperCase(genreName.charAt(0)) + genreName.substring(1);
        }
        viewHolder.titleView.setText(genreName);
        viewHolder.percentView.setBackgroundColor(genreColors.get(position));
        // The percentage is shown as the integer followed by "%", so 42 gives "42%".
        viewHolder.percentView.setText(genre.second.first + "%");
        viewHolder.rootView.setOnClickListener(new GenreClickListener(genre));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = AppConfigurationHelper.inflate(parent, R.layout.list_iem_fav_genre, parent, false);
        return new FavGenreViewHolder(item);
    }

    public static class FavGenreViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VIEW_TYPE = 0;

        public TextView titleView;
        public TextView percentView;
        public TextView bookCountView;
        public View rootView;

        public FavGenreViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_fav_genre_title);
            percentView = itemView.findViewById(R.id.tv_item_fav_genre_percent);
            bookCountView = itemView.findViewById(R.id.tv_item_fav_genre_book_cnt);
            rootView = itemView;
        }
    }

}
