/*
 * Binds one sequence row. The row shows a title with the book count, a horizontal strip of the
 * sequence's books and a sale block; while no books are given, it shows a shimmering placeholder
 * instead. setupViewHolder is the entry point for each bind: it attaches a row click listener,
 * sets up the title, and creates a new strip adapter whose callbacks open a book card or the
 * sequence. The sale block depends on Utils.isSequenceValidToBuy applied to the sequence's book
 * count minus its count in itemsForSales. setShimmerEnabled starts or stops the placeholder
 * animation.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.commons.utils.CommonsUtilsKt;
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;
import ru.calvovel.android.core.nonfatal.SequenceHasNoArtsCount;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.ui.adapters.booklistadapters.LTSequenceResizableBookListAdapter;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

@SuppressWarnings("UnusedReturnValue")
public class SequenceViewHolder extends RecyclerView.ViewHolder {

    /**
     * Compared with the book amount taken from itemsForSales. A value of 0 selects the sale
     * message that has no book count.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * 8dp converted to pixels once per holder and used as the start padding of the discount label
     * layout.
     */
    public final int paddingPx = UiUtils.dpToPx(8);

    public final View rootView;

    public final View sequenceView;
    public final ViewGroup progressView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * Passed to the navigator both when a sequence opens and when a book card opens.
     */
    public final SourceInternal source;
    public final AppNavigator navigator;
    public final Logger logger;
    public final SendNonFatalUseCase sendNonFatalUseCase;
    public final ImageManager imageManager;

    public SequenceViewHolder(@NonNull View itemView,
                              @NonNull Logger logger,
                              @NonNull SourceInternal source,
                              @NonNull AppNavigator navigator,
                              @NonNull SendNonFatalUseCase sendNonFatalUseCase,
                              @NonNull ImageManager imageManager
    ) {
        super(itemView);
        rootView = itemView;
        sequenceView = rootView.findViewById(R.id.sequence_view);
        progressView = rootView.findViewById(R.id.sequence_progress);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Nested scrolling is turned off for the inner horizontal list, so it does not take part
        // in nested scrolling with the screen around it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnItemTouchListener(CommonsUtilsKt.getBlockingChangeScreenListener());
        titleView = rootView.findViewById(R.id.sequence_title_view);
        this.logger = logger;
        this.source = source;
        this.navigator = navigator;
        this.sendNonFatalUseCase = sendNonFatalUseCase;
        this.imageManager = imageManager;
    }

    /**
     * Only direct children that are ShimmerFrameLayout are started or stopped. Shimmer views
     * nested deeper in the group are not touched.
     */
    public static void setShimmerEnabled(ViewGroup progressGroup, boolean shimmerEnabled) {
        for (int child = 0; child < progressGroup.getChildCount(); child++) {
            View childView = progressGroup.getChildAt(child);
            if (childView instanceof ShimmerFrameLayout) {
                if (shimmerEnabled) {
                    ((ShimmerFrameLayout) childView).startShimmer();
                } else {
                    ((ShimmerFrameLayout) childView).stopShimmer();
                }
            }
        }
    }

    /**
     * Set holder's props.
     *
     * @param context       Context
     * @param sequence      Brand new holder sequence
     * @param itemsForSales book counts keyed by sequence id
     */
    public void setupViewHolder(@NonNull Context context,
                                @NonNull Sequence sequence,
                                @NonNull Map<Long, Integer> itemsForSales,
                                @Nullable List<ArtSliderTileItem> sequenceItems) {

        // The listener is replaced on every bind, so a recycled row always opens the sequence it
        // currently shows.
        rootView.setOnClickListener(new SequenceClickListener(this, sequence));
        // With a nonzero count, the plural string for the count is lowercased, formatted with that
        // count and appended to the title after a space. For example, a count of 5 gives the
        // plural form for 5 filled with 5. RelativeSizeSpan(1) keeps the count at the title's
        // size, while the colour span tints it.
        if (sequence.getArtsCount() != 0) {
            CharSequence booksCount = new SpannableString(String.format(
                    context.getResources().getQuantityString(ru.calvovel.android.audio.R.plurals.book_sequence,
                            sequence.getArtsCount()).toLowerCase(),
                    sequence.getArtsCount()));
            ((Spannable) booksCount).setSpan(new ForegroundColorSpan(ExtensionsKt.resolveColorInt(context,
                            ru.calvovel.android.audio.R.attr.colorContentPrimary)),
                    0, booksCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((Spannable) booksCount).setSpan(new RelativeSizeSpan(1), 0, booksCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(TextUtils.concat(sequence.getTitle(), " ", booksCount));
        } else {
            // A zero count is logged at info level and reported as a non-fatal event with the
            // sequence id, and the title is then shown alone.
            String errMsg = "There is problem with sequence ArtsCount. Sequence id is " + sequence.getId();
            logger.i(errMsg);
            sendNonFatalUseCase.invoke(new SequenceHasNoArtsCount(sequence.getId()));
            titleView.setText(sequence.getTitle());
        }

        // A null or empty list is treated as still loading and takes the placeholder branch.
        if (sequenceItems != null && !sequenceItems.isEmpty()) {
            // A new adapter and layout manager are set on every bind, so the strip never shows
            // books from a sequence bound earlier.
            LTSequenceResizableBookListAdapter adapter =
                    new LTSequenceResizableBookListAdapter(
                            sequenceItems,
                            imageManager,
                            // A book opens its card; the footer opens the sequence like the row does.
                            (view, item, position) -> navigator.openBookCardFragment(item.getHubId(), false,
                                    item.isAudio(), item.isAnyPodcast(), null, source, false),
                            new SequenceClickListener(SequenceViewHolder.this, sequence)::onClick
                    );
            // The layout manager is built with the app's current activity as its context, not with
            // the holder's own context.
            AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            Context twContext = recyclerView.getContext();
            // The sale block is only updated when the sequence reports a nonzero count. Otherwise
            // its views keep whatever visibility the layout or an earlier bind left on them.
            if (sequence.getArtsCount() != 0) {
                recyclerView.scrollToPosition(0);

                int bookAmount;
                // A missing key counts as 0. For example, with the map {42: 3}, sequence 42 gives
                // 3 and sequence 7 gives 0.
                if (itemsForSales.get(sequence.getId()) == null) {
                    bookAmount = 0;
                } else {
                    bookAmount = itemsForSales.get(sequence.getId());
                }

                View lineView = rootView.findViewById(R.id.line);
                TextView discountLabel = rootView.findViewById(R.id.discount_label);
                TextView infoString = rootView.findViewById(R.id.seq_discount_info);
                View saleInfoLayout = rootView.findViewById(R.id.sale_info_layout);
                View discountLabelLayout = rootView.findViewById(R.id.discount_label_layout);
                View loadMoreView = rootView.findViewById(R.id.load_more);

                // For example, 12 books with 3 in the map are checked as 9. Both branches set all
                // five views, so a recycled row cannot keep a stale sale block.
                if (!Utils.isSequenceValidToBuy(sequence.getArtsCount() - bookAmount)) {
                    saleInfoLayout.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    infoString.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    discountLabelLayout.setVisibility(View.GONE);
                } else {
                    saleInfoLayout.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                    infoString.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    discountLabelLayout.setVisibility(View.VISIBLE);
                    // The discount label is a literal percent sign, inset at its start by
                    // paddingPx.
                    String sale = "%";
                    discountLabel.setText(sale);
                    discountLabelLayout.setPaddingRelative(paddingPx, 0, 0, 0);

                    String saleString;
                    // With zero books the message has no count. Otherwise the plural text for the
                    // amount, for example 3 formatted with 3, is inserted into the message as
                    // plain text.
                    if (bookAmount == DEFAULT_POSITION) {
                        saleString = String.format(twContext.getString(
                                ru.calvovel.android.audio.R.string.get_sale_for_sequence_parchase_without_percent));
                    } else {
                        saleString =
                                String.format(
                                        twContext.getString(ru.calvovel.android.audio.R.string.buy_not_my_books_sequence_without_sale),
                                        new SpannableString(twContext.getResources().getQuantityString(
                                                ru.calvovel.android.audio.R.plurals.book_sequence,
                                                bookAmount, bookAmount)));
                    }

                    infoString.setText(saleString);
                }
            }

            // Once items are present, the placeholder is hidden and its shimmer stopped before the
            // strip is shown.
            progressView.setVisibility(View.GONE);

            setShimmerEnabled(progressView, false);

            recyclerView.setVisibility(View.VISIBLE);

        } else {
            // The placeholder keeps shimmering until a later call supplies items.
            progressView.setVisibility(View.VISIBLE);

            setShimmerEnabled(progressView, true);

            recyclerView.setVisibility(View.GONE);
        }
    }

}
