package app.shared.ui.fragments.callbacks;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ru.calvovel.android.ui.fragments.GenreBooksFragment;

/**
 * Menu clicks of the genre toolbar. menu_genres declares no items, so no click is handled here
 * and the item goes on to the default handling.
 */
public final class GenreBooksMenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    private final GenreBooksFragment fragment;

    public GenreBooksMenuItemClickListener(GenreBooksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
