/*
 * Shows rendered reader pages in a RecyclerView, with each page's bitmap set as the background of
 * an inflated item view. onBindViewHolder copies the page bitmap to RGB_565 and wraps the copy in
 * a drawable. onViewRecycled cancels any Glide request on the item view. clearBitmaps recycles the
 * bitmaps held by the current list. The caller supplies the diff callback that decides how page
 * lists are compared.
 */
package ru.calvovel.android.reader.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ru.calvovel.android.R;
import ru.calvovel.android.reader.ui.ReaderScrollingView;

public class ReaderRecyclerAdapter extends ListAdapter<ReaderScrollingView.ReaderRenderedPage, ReaderRecyclerAdapter.PageViewHolder> {
    public ReaderRecyclerAdapter(@NonNull DiffUtil.ItemCallback<ReaderScrollingView.ReaderRenderedPage> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_list, parent, false);
        PageViewHolder holder = new PageViewHolder(view);
        ImageView imageView = (ImageView) view;
        return holder;
    }

    @Override
    public void onViewRecycled(PageViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any Glide load aimed at this item view, so a pending request cannot land on a
        // holder that is about to show another page.
        Glide.with(holder.itemView)
                .clear(holder.itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        ReaderScrollingView.ReaderRenderedPage pageData = getItem(position);
        final Bitmap cachedImage = pageData.getBitmap();
        // A recycled bitmap cannot be drawn, so such pages get no background rather than the one
        // the view already had.
        if (cachedImage != null && !cachedImage.isRecycled()) {
            // The background gets a new bitmap, so recycling the page's own bitmap in clearBitmaps
            // leaves already-set backgrounds drawable. The copy is opaque RGB_565 at two bytes per
            // pixel, so a 1080x1920 page takes about 4 MB.
            holder.itemView.setBackground(new BitmapDrawable(
                    holder.itemView.getContext().getResources(),
                    cachedImage.copy(Bitmap.Config.RGB_565, false)));
        } else {
            holder.itemView.setBackground(null);
        }
        holder.itemView.setContentDescription(pageData.getContentDescription());
    }

    /**
     * Recycles every page bitmap in the current list that is still alive. After this, binding
     * those pages takes the null-background branch of onBindViewHolder, because isRecycled is then
     * true.
     */
    public void clearBitmaps() {
        for (ReaderScrollingView.ReaderRenderedPage page : getCurrentList()) {
            if (page.getBitmap() != null && !page.getBitmap().isRecycled()) {
                page.getBitmap().recycle();
            }
        }
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public PageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
