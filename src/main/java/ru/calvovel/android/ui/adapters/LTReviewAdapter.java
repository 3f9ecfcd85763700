/*
 * Delegate adapter that draws a user's reviews, each row holding the review body plus a nested
 * horizontal list for the reviewed book. Every view holder gets its own CompositeAdapter with a
 * tiles delegate whose user events are forwarded to the UserEventHandler given to the constructor.
 * Binding restores the review's expanded state, fills the review through ReviewHolder, adds
 * complain and share actions and submits the book item to the nested list; recycling empties that
 * list. Expand and collapse changes, complaints, share and book clicks are passed on through the
 * listener and click handlers built around this adapter.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter;
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.review.ReviewDomain;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.databinding.ListitemBookUserReviewBinding;
import ru.calvovel.android.databinding.ListitemBookUserReviewForBookcardBinding;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.profile.presentation.BirthDateOrReviewClickListener;
import ru.calvovel.android.reviews.ui.OnReviewStateChangedListener;
import ru.calvovel.android.reviews.ui.ReviewDelegateItem;
import ru.calvovel.android.sharemanager.api.ShareManager;
import ru.calvovel.android.tiles.presentation.TilesAdapterDelegate;
import ru.calvovel.android.tiles.viewholder.event.UserEvent;
import ru.calvovel.android.ui.adapters.holders.ReviewHolder;
import ru.calvovel.android.ui.views.MoreTextView;
import ru.calvovel.android.utils.UiUtils;

import app.click.review.OptionAndReviewClickListener;
import clicks.ClickHandler;

public class LTReviewAdapter extends DelegateAdapter<ReviewDelegateItem, RecyclerView.ViewHolder> {
    public final Lazy<ShareManager> shareManagerLazy = KoinJavaComponent.inject(ShareManager.class);
    /**
     * Used on each bind for review setup and for resolving the gray content color from the theme.
     */
    protected Context mContext;
    public final OnReviewStateChangedListener reviewStateListener;
    @NonNull
    public final AppNavigator navigator;

    @NonNull
    public final UserEventHandler userEventHandler;

    /**
     * Receives taps from the nested book tiles; every tile event is passed on unchanged.
     */
    public interface UserEventHandler {
        void handle(UserEvent userEvent);
    }

    public LTReviewAdapter(Context context,
                           OnReviewStateChangedListener reviewStateListener,
                           @NonNull
                           AppNavigator navigator,
                           @NonNull
                                       UserEventHandler userEventHandler) {
        super(ReviewDelegateItem.class);
        this.mContext = context;
        this.reviewStateListener = reviewStateListener;
        this.navigator = navigator;
        this.userEventHandler = userEventHandler;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_book_user_review, parent, false);

        final TilesAdapterDelegate tilesAdapterDelegate =
            new TilesAdapterDelegate(userEvent -> {
                userEventHandler.handle(userEvent);
                return Unit.INSTANCE;
            }, SourceInternal.Profile.INSTANCE, null);

        final CompositeAdapter adapter =
            new CompositeAdapter.Builder()
                .add(tilesAdapterDelegate)
                .build();

        // The nested adapter is attached once here; later binds only submit new lists to it.
        final RecyclerView bookRecyclerView = view.findViewById(R.id.recyclerView);
        bookRecyclerView.setAdapter(adapter);
        // The adapter is kept on the holder so binding and recycling can reach it without asking
        // the nested RecyclerView.
        return new SimpleReviewHolder(view, reviewStateListener, adapter);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The cast holds for every holder, since createViewHolder builds only SimpleReviewHolder.
        SimpleReviewHolder simpleReviewHolder = (SimpleReviewHolder) holder;
        if (simpleReviewHolder.adapter instanceof CompositeAdapter) {
            // Binding submits a book list only when the item has a book, so clearing here keeps a
            // reused row from showing the previous review's book.
            final List<DelegateAdapterItem> bookItems = new ArrayList<>();
            ((CompositeAdapter) simpleReviewHolder.adapter).submitList(bookItems);
        }
    }

    @Override
    public void bindViewHolder(ReviewDelegateItem item, @NonNull RecyclerView.ViewHolder holder, @NonNull List<? extends DelegateAdapterItem.Payloadable> payloads) {
        // Both callbacks send the same showMore call with the review id; the listener is told the
        // state changed, not which way.
        MoreTextView.Watcher watcher = new MoreTextView.Watcher() {
            @Override
            public void onExpanded() {
                reviewStateListener.showMore(item.getReviewDomain().getId());
            }

            @Override
            public void onCollapsed() {
                reviewStateListener.showMore(item.getReviewDomain().getId());
            }
        };
        if (holder instanceof SimpleReviewHolder) {
            SimpleReviewHolder simpleReviewHolder = (SimpleReviewHolder) holder;
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = simpleReviewHolder.adapter;
            ListitemBookUserReviewBinding bindLayout = simpleReviewHolder.binding;
            ListitemBookUserReviewForBookcardBinding bookcardBinding = simpleReviewHolder.reviewHolder.getBinding();
            // Expanded items are shown uncollapsed: getExpanded() true gives
            // toggleCollapsed(false).
            bookcardBinding.tvReview.toggleCollapsed(!item.getExpanded());
            ReviewDomain reviewDomain = item.getReviewDomain();
            // The color is resolved from the audio module's colorContentGray2 theme attribute
            // against the stored context on every bind.
            simpleReviewHolder.reviewHolder.setup(mContext, reviewDomain, ExtensionsKt.resolveColorInt(mContext, ru.calvovel.android.audio.R.attr.colorContentGray2), true,
                    watcher, false, false);

            // Every bound review shows the complain action, whatever state the holder had before.
            bindLayout.reviewLayout.tvReviewAction.setText(ru.calvovel.android.audio.R.string.review_complain);
            bindLayout.reviewLayout.tvReviewAction.setVisibility(View.VISIBLE);
            bindLayout.reviewLayout.tvReviewAction.setOnClickListener(new OptionAndReviewClickListener(1, this, reviewDomain));


            // With no book item the nested list is left as it is, which after recycling is empty.
            if (adapter instanceof CompositeAdapter && item.getBookItem() != null) {
                bindLayout.recyclerView.setOnClickListener(new BirthDateOrReviewClickListener(1, this, item));
                final List<DelegateAdapterItem> bookItems = new ArrayList<>();
                bookItems.add(item.getBookItem());
                ((CompositeAdapter) adapter).submitList(bookItems);
            }

            // The options icon is hidden and the share button shown in its place on every bind.
            bookcardBinding.ivReviewOptions.setVisibility(View.GONE);

            bookcardBinding.share.setOnClickListener(new ClickHandler(2, this, reviewDomain));
            bookcardBinding.share.setVisibility(View.VISIBLE);

            // Share and rating both get an 8 dp end margin, converted to pixels, by changing their
            // existing layout params in place.
            ViewGroup.MarginLayoutParams share = (ViewGroup.MarginLayoutParams) bookcardBinding.share.getLayoutParams();
            share.setMarginEnd(UiUtils.dpToPx(8.0F));
            ViewGroup.MarginLayoutParams rbReview = (ViewGroup.MarginLayoutParams) bookcardBinding.rbReview.getLayoutParams();
            rbReview.setMarginEnd(UiUtils.dpToPx(8.0F));

        }
    }

    /**
     * Wraps the review row: the view binding is made once and its included review layout is driven
     * by a ReviewHolder that reports to the given listener.
     */
    public static class SimpleReviewHolder extends RecyclerView.ViewHolder {

        public final ReviewHolder reviewHolder;
        public final ListitemBookUserReviewBinding binding;
        public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

        public SimpleReviewHolder(@NonNull View itemView, OnReviewStateChangedListener eventListener, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            super(itemView);
            binding = ListitemBookUserReviewBinding.bind(itemView);
            reviewHolder = new ReviewHolder(binding.reviewLayout.getRoot(), eventListener);
            this.adapter = adapter;
        }
    }
}
