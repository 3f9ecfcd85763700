/*
 * Binds one bookmark row in a RecyclerView. The constructor looks up the title, duration, row and
 * menu views once, and build fills them from a Bookmark each time the row is bound or reused.
 * build also attaches new click handlers for the row and for its menu area.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lambdas.app.android.ui.adapters.holders.BookmarkClickListener;
import lambdas.app.android.ui.adapters.holders.BookmarkMenuListener;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.Bookmark;
import ru.calvovel.android.ui.adapters.BookmarkRecyclerAdapter;
import ru.calvovel.android.utils.Utils;

public class BookmarkViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;
    public final TextView titleView;
    public final TextView durationView;
    public final View listItemView;
    public final View menuLayout;
    public final View menuImage;
    /**
     * Set by build, so it is null until the holder has been bound once.
     */
    public Context context;

    public BookmarkViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.title);
        this.durationView = itemView.findViewById(R.id.duration);
        this.listItemView = itemView.findViewById(R.id.list_item);
        this.menuLayout = itemView.findViewById(R.id.menuLayout);
        this.menuImage = itemView.findViewById(R.id.menuImage);
    }

    public void build(Context context, Bookmark bookmark, int index, BookmarkRecyclerAdapter.OnClickListener listener) {
        this.context = context;
        // The listener captures the index and bookmark at bind time, so every rebind must replace
        // it or a reused row would open the wrong bookmark.
        listItemView.setOnClickListener(new BookmarkClickListener(listener, index, bookmark));
        // An empty or null title falls back to a chapter label with a one-based number: chapter
        // index 0 is shown as chapter 1.
        String text = TextUtils.isEmpty(bookmark.getTitle()) ? context.getResources().getString(R.string.bookmarks_chapter_text, bookmark.getChapterIndex() + 1) : bookmark.getTitle();
        titleView.setText(text);
        // The spoken description is formatted with the app's Utils.formatElapsedTime, while the
        // visible duration below uses the platform DateUtils version.
        listItemView.setContentDescription(String.format(context.getString(R.string.bookmark_item_content_description), text, Utils.formatElapsedTime(bookmark.getSecond())));
        durationView.setText(DateUtils.formatElapsedTime(bookmark.getSecond()));
        menuLayout.setOnClickListener(new BookmarkMenuListener(this, bookmark));
    }
}
