/*
 * Shows a load error from the author screen's view model as the header text of the About tab. It
 * maps the error code to one of two messages, looks for the first AboutAuthorFragment among the
 * pager pages and writes the message there. If no such page exists, the error is dropped without
 * being shown.
 */
package ru.calvovel.android.ui.fragments.author;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.ralvifen.models.DataError;
import ru.calvovel.android.ui.fragments.AboutAuthorFragment;

public final class AuthorErrorObserver implements Observer {

    public final AuthorFragment fragment;

    public AuthorErrorObserver(AuthorFragment authorFragment) {
        this.fragment = authorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String string2;
        AboutAuthorFragment aboutAuthorFragment;
        DataError dataError = (DataError) obj;
        AuthorFragment authorFragment = this.fragment;
        AboutAuthorFragment aboutAuthorFragment2 = null;

        // Code -1 selects the "no such author" message; any other code, including other negative
        // values, falls back to the network error message.
        if (dataError.getErrorCode() == -1) {
            final String str = authorFragment.getString(R.string.author_error_no_such_author);
            int i = 0;
            while (true) {
                // Linear scan over the pager pages in tab order. The first AboutAuthorFragment
                // wins; with no match the null start value is kept.
                if (i >= authorFragment.pagerAdapter.getCount()) {
                    aboutAuthorFragment = aboutAuthorFragment2;
                    break;
                }
                Fragment item = authorFragment.pagerAdapter.getItem(i);
                if (item instanceof AboutAuthorFragment) {
                    aboutAuthorFragment = (AboutAuthorFragment) item;
                    break;
                }
                i++;
            }
            string2 = str;
            aboutAuthorFragment2 = aboutAuthorFragment;
        } else {
            final String str2 = authorFragment.getString(R.string.book_list_error_network_full);
            int i1 = 0;
            while (true) {
                if (i1 >= authorFragment.pagerAdapter.getCount()) {
                    string2 = str2;
                    break;
                }
                Fragment item = authorFragment.pagerAdapter.getItem(i1);
                if (item instanceof AboutAuthorFragment) {
                    aboutAuthorFragment2 = (AboutAuthorFragment) item;

                    string2 = str2;
                    break;
                }
                i1++;
            }
        }
        // Null here means no About page was found, so nothing is shown.
        if (aboutAuthorFragment2 != null) {
            aboutAuthorFragment2.setHeaderText(string2);
        }
    }
}
