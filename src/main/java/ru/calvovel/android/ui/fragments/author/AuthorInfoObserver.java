/*
 * Applies each author-info update to the author screen. The value is a Pair of the Author and a
 * flag saying whether the user is subscribed. From it, the observer sets and enables the subscribe
 * button, writes the name into the toolbar and header, loads the photo, adds book and series
 * counts to the first two tabs and fills the About page.
 */
package ru.calvovel.android.ui.fragments.author;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.ui.fragments.AboutAuthorFragment;

public final class AuthorInfoObserver implements Observer {

    public final AuthorFragment fragment;

    public AuthorInfoObserver(AuthorFragment authorFragment) {
        this.fragment = authorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AboutAuthorFragment aboutAuthorFragment;
        Pair pair = (Pair) obj;
        Author author = (Author) pair.component1();
        boolean booleanValue = ((Boolean) pair.component2()).booleanValue();
        AuthorFragment authorFragment = this.fragment;
        // True gives the unsubscribe label, false the subscribe label.
        String string = authorFragment.getString(booleanValue ? R.string.action_unsubscribe : R.string.action_subscribe);
        authorFragment.subscribeButton.setEnabled(true);
        authorFragment.subscribeButton.setText(string);
        String fullName = author.getFullName();
        authorFragment.toolbar.setTitle(fullName);
        authorFragment.nameView.setText(fullName);
        // With no URL, no request is made and the image view keeps what it already shows. With a
        // URL, the picture is cropped to a circle, and a failed load falls back to the same
        // default picture used as the placeholder.
        if (author.getUrl() != null) {
            RequestBuilder<Bitmap> load2 = Glide.with(authorFragment.photoImage.getContext()).asBitmap().load(author.getUrl());
            RequestOptions requestOptionsCircleCrop = new RequestOptions().circleCrop();
            load2.apply(requestOptionsCircleCrop).transition(BitmapTransitionOptions.withCrossFade()).placeholder(ru.calvovel.android.R.drawable.userpic_author_screen).error(ru.calvovel.android.R.drawable.userpic_author_screen).into(authorFragment.photoImage);
        }
        Integer artsCount = author.getArtsCount();
        // Skipped when the view is gone or the count is unknown. The title is the tab name with
        // the count in parentheses and no space, so 12 books gives the books label followed by
        // "(12)".
        if (!(authorFragment.getView() == null || artsCount == null)) {
            TabLayout tabLayout = (TabLayout) authorFragment.getView().findViewById(ru.calvovel.android.R.id.tabs);
            StringBuilder sb = new StringBuilder();
            sb.append(authorFragment.getString(R.string.author_card_tab_books));
            sb.append("(");
            sb.append(artsCount);
            sb.append(")");
            // Index 0 is the books page because AuthorFragment appends it first; the series tab
            // below is index 1.
            tabLayout.getTabAt(0).setText(sb.toString());
        }
        Integer seriesCount = author.getSeriesCount();
        if (!(authorFragment.getView() == null || seriesCount == null)) {
            TabLayout tabLayout2 = (TabLayout) authorFragment.getView().findViewById(ru.calvovel.android.R.id.tabs);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(authorFragment.getString(R.string.author_card_tab_series));
            sb2.append("(");
            sb2.append(seriesCount);
            sb2.append(")");
            tabLayout2.getTabAt(1).setText(sb2.toString());
        }
        // Same first-match search over the pager pages as in AuthorErrorObserver.
        int i = 0;
        while (true) {
            if (i >= authorFragment.pagerAdapter.getCount()) {
                aboutAuthorFragment = null;
                break;
            }
            Fragment item = authorFragment.pagerAdapter.getItem(i);
            if (item instanceof AboutAuthorFragment) {
                aboutAuthorFragment = (AboutAuthorFragment) item;
                break;
            }
            i++;
        }
        if (aboutAuthorFragment != null) {
            // A description replaces the page text and sets the normal heading. Without one, only
            // the header changes, to the no-description message, and any earlier text stays.
            if (author.getDescription() != null) {
                aboutAuthorFragment.setText(author.getDescription());
                aboutAuthorFragment.setHeaderText(authorFragment.getString(R.string.author_tab_about_title));
            } else {
                aboutAuthorFragment.setHeaderText(authorFragment.getString(R.string.author_card_no_description));
            }
        }
    }
}
