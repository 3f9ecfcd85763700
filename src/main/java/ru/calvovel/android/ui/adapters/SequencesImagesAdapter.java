/*
 * Shows a list of images loaded from URLs with Glide, each scaled to a fixed 120 dp height with a
 * width that keeps the bitmap's aspect ratio. The constructor copies the URLs into the adapter's
 * own list, and each bind starts a Glide bitmap load whose callback resizes the holder's container
 * and sets the image. A per-holder bind counter lets that callback drop results meant for a holder
 * that has since been rebound.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.f.a.g_2;
import com.bumptech.glide.f.b.d_2;
import com.bumptech.glide.load.b.i_2;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.utils.UiUtils;

public class SequencesImagesAdapter extends RecyclerView.a_2<SequencesImagesAdapter.SequenceImageHolder> {
    private Context context;

    /**
     * Holds its own copy, so later changes to the list passed to the constructor are not seen
     * here.
     */
    private List<String> data = new ArrayList<>();

    public SequencesImagesAdapter(List<String> data, Context context) {
        this.data.addAll(data);
        this.context = context;
    }

    @Override
    public SequenceImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(ru.calvovel.android.audio.R.layout.view_sequence_list_item, parent, false);
        return new SequenceImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SequenceImageHolder holder, int position) {
        // Converted to pixels on every bind and used as the fixed container height.
        int targetHeight = UiUtils.dpToPx(120.0F);
        String url = data.get(position);
        // Incremented on every bind and captured here; if the holder is recycled and bound again
        // before this load finishes, the counts differ and the stale bitmap is ignored.
        final int generation = ++holder.bindGeneration;
        GlideApp.with(context).asBitmap()
                .load_5(url)
                .apply(new com.bumptech.glide.f.g_2().fitCenter()
                        .placeholder(ru.calvovel.android.audio.R.color.book_card_view_placeholder)
                        .diskCacheStrategy(i_2.d)
                        .fitCenter())
                .into(new g_2<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, d_2<? super Bitmap> transition) {
                        if (generation != holder.bindGeneration) {
                            return;
                        }
                        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
                        layoutParams.height = targetHeight;
                        // Width follows the bitmap's aspect ratio: with a 360 px target height and
                        // a 400×300 bitmap, 360 × 400 / 300 gives 480 px. The product is computed
                        // in int before the float cast, and the cast on the next line truncates.
                        float ratio = (float) (targetHeight * resource.getWidth()) / resource.getHeight();
                        layoutParams.width = (int) ratio;
                        holder.container.setLayoutParams(layoutParams);
                        holder.container.requestLayout();
                        holder.imageView.setImageBitmap(resource);

                    }
                });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class SequenceImageHolder extends RecyclerView.x {
        ImageView imageView;
        View container;
        /**
         * Generation counter written only in onBindViewHolder and read by its load callback.
         */
        int bindGeneration;

        public SequenceImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(ru.calvovel.catalit.R.id.image);
            container = itemView.findViewById(ru.calvovel.android.audio.R.id.container);
        }

    }
}
