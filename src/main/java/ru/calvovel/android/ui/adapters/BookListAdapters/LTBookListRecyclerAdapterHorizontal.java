/*
 * Variant of the book-list adapter in which every book row uses the horizontal card whatever the
 * resizable flag says, while headers and footers keep the parent's handling. When the list name is
 * ReaderFragmentUpsale and the app reports isReadApp, building the card and tapping it both lead
 * to Utils.tryRunListen for the book and an upsale analytics event instead of opening the book
 * page. The horizontal holder is an anonymous subclass created here so that build can switch to
 * the listen layout; all other view types come from the parent.
 */
package ru.calvovel.android.ui.adapters.BookListAdapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontal;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.ui.adapters.holders.ResizableBookViewHolder;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.utils.Utils;

public class LTBookListRecyclerAdapterHorizontal extends LTBookListRecyclerAdapter {

    public LTBookListRecyclerAdapterHorizontal(LTBookList books,
                                               String listName) {
        super(books, listName);
    }

    /**
     * Overrides the parent's resizable choice: only header and footer positions defer to super,
     * and every other position is BOOK_HORIZONTAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeader(position) || isFooter(position))
            return super.getItemViewType(position);
        else
            return ViewType.ITEM_VIEW_TYPE_BOOK_HORIZONTAL;
    }

    @Override
    public void handleOnClickHorizontalViewHolder(RecyclerView.ViewHolder viewHolder, int position, int clickPos, Activity activity) {
        if ("ReaderFragmentUpsale".equals(mListName) && LitresApp.getInstance().isReadApp()) {
            Utils.tryRunListen(getBookIdByPosition(clickPos), viewHolder.itemView.getContext());
            Analytics.INSTANCE.getAppAnalytics().trackUpsaleTapAudiobook();
        } else
            super.handleOnClickHorizontalViewHolder(viewHolder, position, clickPos, activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewType.ITEM_VIEW_TYPE_BOOK_HORIZONTAL) {
            View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_card_horizontal, parent, false);

            // Passes null as the buy-action value directly rather than calling
            // getCustomBuyActionFrom.
            return new BookViewHolderHorizontal(itemView1, mListName, null) {

                // Binds the card as a listen offer: hides the usual views, shows rating, title,
                // one line of authors, format label and cover, and turns the main button into a
                // green Listen action that starts listening to this book and tracks the upsale
                // tap.
                public void bindUpsaleAudiobook(Context context, final BookMainInfo book) {
                    _hideViews();
                    _setupRating(book);
                    mMainActionBtn.setText(R.string.action_listen);
                    mMainActionBtn.setContentDescription(context.getString(R.string.action_listen));
                    mMainActionBtn.setOnClickListener(v -> {
                        Utils.tryRunListen(book.getHubId(), context);
                        Analytics.INSTANCE.getAppAnalytics().trackUpsaleTapAudiobook();
                    });

                    mMainActionBtn.setVisibility(View.VISIBLE);
                    mActionColor = ActionColor.Green;
                    _applyButtonsColor();
                    mBookNameTV.setText(book.getTitle());
                    // Both labels are looked up again on every bind; the second one may be absent
                    // from the layout.
                    tvBookType = getView().findViewById(R.id.tv_format_label_horizontal_book);
                    tvBookSecondType = getView().findViewById(R.id.tv_format_second_label_horizontal_book);
                    ResizableBookViewHolder.initBookFormatLabel(book, tvBookType);
                    tvBookType.setVisibility(View.VISIBLE);

                    if (tvBookSecondType != null){
                        if (book.isAudio() && book.isDraft()){
                            if (tvBookSecondType != null) {
                                tvBookSecondType.setVisibility(View.VISIBLE);
                            } else {
                                tvBookSecondType.setVisibility(View.GONE);
                            }
                        } else {
                            tvBookSecondType.setVisibility(View.GONE);
                        }
                    }

                    mAuthorNameTV.setText(BookHelper.getAuthorsWithEtc(book));
                    mAuthorNameTV.setMaxLines(1);

                    tvNotAvailableInStore.setVisibility(View.GONE);

                    // Cover loaded through Glide, centered to fit, cross-fading in over a
                    // placeholder color, with corner radius 3 and no margin, and with all variants
                    // cached on disk.
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnBackground));
                    GlideApp
                            .with(context)
                            .load(book.getCoverUrl())
                            .fitCenter()
                            .transition(new DrawableTransitionOptions().crossFade())
                            .placeholder(R.color.book_card_view_placeholder)
                            .transform(new RoundedCornersTransformation(3, 0))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mBookImageIV);
                }

                @Override
                public void build(final Context context, final BookMainInfo book, long sequenceId) {
                    // Reads the outer adapter's list name at each build, so a later setListName
                    // changes how recycled holders bind.
                    if ("ReaderFragmentUpsale".equals(LTBookListRecyclerAdapterHorizontal.this.mListName) && LitresApp.getInstance().isReadApp())
                        bindUpsaleAudiobook(context, book);
                    else
                        super.build(context, book, sequenceId);
                }
            };

        }

        // Every other view type, including the header and footer frames, is created by the parent.
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Ties the adapter to a sequence id passed to every build, with no resizable items.
     */
    public LTBookListRecyclerAdapterHorizontal(LTBookList books, String listName, long sequenceId) {
        super(books, listName, sequenceId, null);
    }
}
