/*
 * Feeds the genre chips inside one store-tab genre row: up to three child genres of rootGenre as
 * tags, then one "all" item. When the current activity is a MainActivity, tapping either kind logs
 * an analytics event and pushes a GenreBooksFragment. A tag opens its child genre; the "all" item
 * opens the genre at the holder's position in the tab adapter's genre list. The type passed along
 * is 2 for GENRE_AUDIO_LIST rows and the app-wide type otherwise.
 */
package ru.calvovel.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.BaseGenre;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.fragments.GenreBooksFragment;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

class MainStoreTabAdapterGenreListViewHolderClosure2
        extends RecyclerView.Adapter<MainStoreTabAdapter.GenreListViewHolder.GenresViewHolder> {

    private static final int TYPE_GENRE = 0;
    private static final int TYPE_MORE = 1;
    final MainStoreTabAdapter.GenreListViewHolder listHolder;
    final Genre rootGenre;

    MainStoreTabAdapterGenreListViewHolderClosure2(MainStoreTabAdapter.GenreListViewHolder listHolder, Genre rootGenre) {
        this.listHolder = listHolder;
        this.rootGenre = rootGenre;
    }

    @NonNull
    @Override
    public MainStoreTabAdapter.GenreListViewHolder.GenresViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_GENRE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_genre_tag, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_genre_more, parent, false);
        }
        // GenresViewHolder is an inner class, so it is created from the enclosing list holder.
        return listHolder.new GenresViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainStoreTabAdapter.GenreListViewHolder.GenresViewHolder holder, int position) {
        int type;
        if (listHolder.mInfo.second == MainStoreTabAdapter.MainTabContentType.GENRE_AUDIO_LIST) {
            type = 2;
        } else {
            type = LitresApp.getATypeForApp();
        }
        if (getItemViewType(position) == TYPE_GENRE) {
            // Tag positions map directly onto rootGenre's children, which are cast to Genre.
            final Genre genre = (Genre) rootGenre.getChildren().get(position);
            holder.mGenreTitleTv.setText(genre.getTitle());
            holder.mGenreTitleTv.setOnClickListener(view -> {
                final AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                if (activity != null && activity instanceof MainActivity) {
                    AnalyticsHelper.getInstance(listHolder.tabAdapter.mContext).trackTapToGenreFromGenres(genre.getTitle());
                    GenreBooksFragment fragment = GenreBooksFragment.newInstance(genre, type);
                    ((BaseActivity) activity).pushFragment(fragment);
                }
            });
        } else {
            // The label counts all children, not just the three shown, e.g. 12 children give the
            // plural form for 12.
            holder.mGenreTitleTv.setText(listHolder.tabAdapter.mContext.getResources().getQuantityString(R.plurals.title_item_list_genre_all, rootGenre.getChildren().size(), rootGenre.getChildren().size()));
            holder.mGenreTitleTv.setOnClickListener(view -> {
                final AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
                if (activity != null && activity instanceof MainActivity) {
                    AnalyticsHelper.getInstance(listHolder.tabAdapter.mContext).trackTapToGenreFromGenres(rootGenre.getTitle());
                    // Opens the genre taken from the tab adapter's list at the row's position,
                    // with an extra argument of 0.
                    GenreBooksFragment fragment = GenreBooksFragment.newInstance((BaseGenre) listHolder.tabAdapter.mGenres.get(listHolder.getGenrePosition()), type, 0);
                    ((BaseActivity) activity).pushFragment(fragment);
                }
            });
        }
    }

    /**
     * Positions 0 to 2 are tags only where a child exists. With 2 children, positions 0 and 1 are
     * tags and 2 is "more"; with 5 children, 0 to 2 are tags and 3 is "more".
     */
    @Override
    public int getItemViewType(int position) {
        return (position > 2 || position > rootGenre.getChildren().size() -1)
                ? TYPE_MORE
                : TYPE_GENRE;
    }

    /**
     * At most three tags plus the "all" item, so 0 children still give one row.
     */
    @Override
    public int getItemCount() {
        return (rootGenre.getChildren().size() < 3)
                ? rootGenre.getChildren().size() + 1
                : 4;
    }
}
