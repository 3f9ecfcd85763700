/*
 * Shows one reader page per RecyclerView item by painting a copy of that page's bitmap as the item
 * view's background, and, when page text is supplied, sets the page's words joined by spaces as
 * the view's content description. setBitmaps and updateData replace the bitmap list as a whole,
 * and only updateData supplies page text. clearBitmaps recycles the held bitmaps, but bound views
 * keep showing pages because binding draws from a separate copy.
 */
package ru.calvovel.android.reader.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter;

public class ReaderRecyclerAdapter extends RecyclerView.Adapter<ReaderRecyclerAdapter.PageViewHolder> {
    /**
     * Page images in adapter order; getItemCount is this list's size.
     */
    public List<Bitmap> pageBitmaps;
    /**
     * Word lists per page, null until updateData runs; when shorter than pageBitmaps, later pages
     * get no content description.
     */
    public List<List<String>> pageTexts;

    public ReaderRecyclerAdapter(@NonNull List<Bitmap> pageBitmaps, Context context, ReaderPresenter presenter) {
        presenter.getBookStyle().getFontSizeInPixel();
        presenter.getBookStyle().getLineSpacingInPixel();
        // Only the list is copied, so later changes to the caller's list don't add or remove
        // pages, while the bitmaps themselves are shared.
        this.pageBitmaps = new ArrayList<>(pageBitmaps);
    }

    public void clearBitmaps() {
        for (Bitmap page: this.pageBitmaps) {
            // Skipping already recycled bitmaps makes repeated calls harmless; the recycled
            // entries stay in the list, so the item count is unchanged and later binds set a null
            // background.
            if (page.isRecycled()) continue;
            page.recycle();
        }
    }

    @Override
    public int getItemCount() {
        return pageBitmaps.size();
    }

    public void setBitmaps(@NonNull List<Bitmap> pageBitmaps){
        this.pageBitmaps = new ArrayList<>(pageBitmaps);
    }

    public void updateData(@NonNull List<Bitmap> pageBitmaps, @NonNull List<List<String>> pageTexts) {
        this.pageBitmaps = new ArrayList<>(pageBitmaps);
        this.pageTexts = new ArrayList<>(pageTexts);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // Positions past the end leave the holder untouched, e.g. with 3 pages position 3 returns
        // here.
        if (position > pageBitmaps.size()-1) return;

        final Bitmap bitmap = pageBitmaps.get(position);
        if (bitmap != null && !bitmap.isRecycled()) {
            // Binding draws from a new immutable RGB_565 copy, so recycling the listed bitmap
            // later doesn't wipe a page already on screen; the copy has no alpha channel.
            final Drawable drawable = new BitmapDrawable(holder.itemView.getContext().getResources(), bitmap.copy(Bitmap.Config.RGB_565, false));
            holder.itemView.setBackground(drawable);
        } else {
            // A missing or recycled page clears the background, so a reused view doesn't show the
            // previous page.
            holder.itemView.setBackground(null);
        }

        if (pageTexts != null && pageTexts.size() > position) {
            holder.itemView.setContentDescription(TextUtils.join(" ", pageTexts.get(position)));
        }
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_list, parent, false);
        return new PageViewHolder(imageView);
    }

    @Override
    public void onViewRecycled(PageViewHolder holder) {
        super.onViewRecycled(holder);
        Glide.with(holder.itemView).clear(holder.itemView);
    }

    /**
     * The inflated layout root must be an ImageView, otherwise the cast throws ClassCastException.
     */
    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public PageViewHolder(View itemView) {
            super(itemView);
            final ImageView imageView = (ImageView) itemView;
        }
    }
}
