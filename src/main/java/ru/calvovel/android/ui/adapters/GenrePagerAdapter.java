/*
 * Supplies the tabs of a genre screen: either four tabs (subgenres, a main genre tab, popular
 * books, new books) or only the last two. In the short set, positions are shifted by two before
 * the shared switch, so getItem and getPageTitle always agree on what each position means. Every
 * page fragment gets the current genre and the genreType given to the constructor.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.calvovel.android.R;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.ui.fragments.GenreBooksListFragment;
import ru.calvovel.android.ui.fragments.MainGenreTab;
import ru.calvovel.android.ui.fragments.SubGenresListFragment;

public class GenrePagerAdapter extends FragmentStatePagerAdapter {
    public BaseGenre genre;
    public boolean fullTabSet;
    public Context context;
    public final int genreType;

    public GenrePagerAdapter(FragmentManager fm, BaseGenre genre,
                             boolean fullTabSet, Context context, int genreType) {
        super(fm);
        this.genre = genre;
        this.fullTabSet = fullTabSet;
        this.context = context;
        this.genreType = genreType;
    }

    @Override
    public int getCount() {
        // Four tabs in the full set, two otherwise.
        return fullTabSet ? 4 : 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (!fullTabSet) {
            // In the short set, tab 0 maps to case 2 (popular) and tab 1 to case 3 (new).
            position = position + 2;
        }
        switch (position) {
            case 0:
                return SubGenresListFragment.newInstance(genre, genreType);
            case 1:
                return MainGenreTab.newInstance(genre, genreType);
            case 2:
                return GenreBooksListFragment.newInstance(genre, BooksRequestSortOrder.POP, genreType);
            case 3:
                return GenreBooksListFragment.newInstance(genre, BooksRequestSortOrder.NEW, genreType);
            default:
                // Not reached for any position below getCount().
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (!fullTabSet) {
            position = position + 2;
        }
        switch (position) {
            case 0:
                return context.getString(R.string.store_tab_sub_genres);
            case 1:
                // A genreType of 2 selects the listening title for the main tab; any other value
                // uses the reading title.
                if (genreType == 2) {
                    return context.getString(R.string.nav_drawer_title_what_to_listen);
                } else {
                    return context.getString(R.string.nav_drawer_title_what_to_read);
                }
            case 2:
                return context.getString(R.string.store_tab_popular_books);
            case 3:
                return context.getString(R.string.store_tab_new_books);
            default:
                return null;
        }
    }

    public void updateGenre(BaseGenre genre) {
        // Only stores the genre for fragments created later; pages already built keep the genre
        // they were created with, and no notification is sent here.
        this.genre = genre;
    }
}
