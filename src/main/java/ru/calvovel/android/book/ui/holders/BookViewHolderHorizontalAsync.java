/*
 * Drives a horizontal book card whose inner layout is inflated asynchronously. The first build
 * call starts inflating the card layout into cardView off the main thread and hands the book and
 * shelf to an InflateFinishedListener. Later calls bind directly once bound is true. After each
 * bind, an optional BindCallback is told the holder is ready, and recycling clears that callback.
 * cancelWork also stops a card animation that is still running.
 */
package ru.calvovel.android.book.ui.holders;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.R;

import ru.calvovel.android.book.holders.listeners.InflateFinishedListener;

import ru.calvovel.android.core.models.BookMainInfo;

public class BookViewHolderHorizontalAsync extends BookViewHolderHorizontal implements ViewHolderRecycledCallback {

    /**
     * Animation that cancelWork stops if it has started and has not yet ended.
     */
    public Animation animation;
    public boolean inflating;
    public boolean bound;

    public interface BindCallback {
        void onBindFinished(RecyclerView.ViewHolder basicViewHolder);
    }
    /**
     * Notified from bindInfo after each bind; cleared in onRecycled so a recycled holder does not
     * report to the listener set for its previous item.
     */
    public BindCallback bindCallback;

    public BookViewHolderHorizontalAsync(View itemView, String source, String sureBookInfo) {
        this(itemView, source, sureBookInfo, true);
    }

    public BookViewHolderHorizontalAsync(View v, String source, String sure_book_info, boolean showViewFooter) {
        super(v, source, sure_book_info, showViewFooter);
    }

    @Override
    public final void build(Context context, BookMainInfo book, long shelfId) {
        // While inflation is pending (inflating true, bound false), further build calls do
        // nothing, so the book and shelf passed to them are not bound.
        if(bound){
            bindInfo(context, book, shelfId);
        } else {
            // The card layout is inflated off the main thread only once
            if(!inflating){
                inflating = true;
                AsyncLayoutInflater inflater = new AsyncLayoutInflater(context);
                inflater.inflate(R.layout.listitem_book_card_custom, cardView, new InflateFinishedListener(this, context, book, shelfId));
            }
        }
    }

    @Override
    public boolean cancelWork() {
        boolean isAnimationCancelled = false;
        if (animation != null && animation.hasStarted() && !animation.hasEnded()) {
            animation.cancel();
            isAnimationCancelled = true;
        }
        // super.cancelWork is evaluated first, so it always runs even when the animation was
        // cancelled; the result is true if either one cancelled something.
        return super.cancelWork() || isAnimationCancelled;
    }

    @Override
    public void onRecycled() {
        bindCallback = null;
    }

    public void setBindCallback(BindCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    public void bindInfo(Context context, BookMainInfo book, long shelfId) {
        super.bindInfo(context, book, shelfId);
        if (bindCallback != null) {
            bindCallback.onBindFinished(this);
        }
    }
}
