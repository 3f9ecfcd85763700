/*
 * Shows a list of Banner objects in a RecyclerView, binding each into a holder with an image view
 * and a progress view inflated from one layout. getItem, getItemViewType and onBindViewHolder
 * reduce positions modulo the list size, so a position at or past the end maps back onto an
 * existing banner. The mutating methods change the banners list first and then send the matching
 * notify call, which keeps the list and the RecyclerView's view of it in step. Banners with an
 * image URL are loaded through Glide into a custom target that toggles the progress view, and
 * banners without one show a bitmap they already hold. Taps go to the
 * RecyclerViewItemClickListener supplied at construction.
 */
package ru.calvovel.android.store.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.commons.glide.GlideUtilsKt;
import ru.calvovel.android.core.models.Banner;
import ru.calvovel.android.store.R;

public class BannerRecyclerAdapter extends RecyclerView.Adapter<BannerRecyclerAdapter.ServerBannerViewHolder> {
    public static final int SERVER_BANNER = 1;
    public static final int SECOND_BOOK_GIFT_BANNER = 2;

    /**
     * Backing list, filled with a copy of the constructor's data set, so later changes to the
     * caller's list do not reach the adapter.
     */
    public List<Banner> banners = new ArrayList<>();

    public final Context context;
    public static final int PHONE_PICTURE_WIDTH = 640;
    public static final int TABLET_PICTURE_WIDTH = 1536;
    public static final int PHONE_PICTURE_HEIGHT = 260;
    public static final int TABLET_PICTURE_HEIGHT = 552;

    public static final int FIXED_HEIGHT_DP = 240;
    public static final int FIXED_WIDTH_DP = 667;

    public BannerRecyclerAdapter(Context context, boolean isNewServerBanners, List<Banner> dataSet, BannerRecyclerAdapter.RecyclerViewItemClickListener itemClickListener) {
        this.context = context;
        banners.addAll(dataSet);
        this.itemClickListener = itemClickListener;
    }


    public RecyclerViewItemClickListener itemClickListener;

    public static class ServerBannerViewHolder extends RecyclerView.ViewHolder {
        public View mRootView;
        public ImageView imageView;
        public View progressView;

        public ServerBannerViewHolder(View rootView) {
            super(rootView);

            mRootView = rootView;
            imageView = (ImageView) rootView.findViewById(R.id.imageView);
            progressView = rootView.findViewById(R.id.progress);
        }
    }

    /**
     * @param item  item to add
     */
    public void addItem(int index, Banner item) {
        // index may range from 0 to size; later banners shift right before the RecyclerView is
        // told of one insertion at that index.
        banners.add(index, item);
        notifyItemInserted(index);
    }

    /**
     * @param itemsToAdd    items to add
     */
    public void addItems(int startPosition, List<Banner> itemsToAdd) {
        banners.addAll(startPosition, itemsToAdd);
        // The count comes from itemsToAdd.size(); for example, adding 3 items at 2 notifies
        // positions 2 to 4.
        notifyItemRangeInserted(startPosition, itemsToAdd.size());
    }

    /**
     * @param book an book to check if the adapter contains it
     * @return true if adapter contains the book
     */
    public boolean contains(Banner book) {
        // Matching is by id only, through TextUtils.equals, so a different Banner object with the
        // same id is found and two null ids count as equal.
        for (Banner item : banners) {
            if (TextUtils.equals(item.getId(), book.getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param location position of the item, wrapped around the list size
     */
    public Banner getItem(int location) {
        // Example: with 5 banners, location 7 gives index 2. With an empty list the modulo throws
        // ArithmeticException, so this must only be called while banners exist.
        location = location % banners.size();
        return banners.get(location);
    }

    /**
     * @return current adapter size
     */
    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public int getItemViewType(int position) {
        position = position % banners.size();
        // Only SECOND_BOOK_GIFT banners get the gift type and every other type falls back to
        // SERVER_BANNER; onCreateViewHolder inflates the same layout and holder for both.
        if (banners.get(position).getType() == Banner.BannerType.SECOND_BOOK_GIFT) {
            return SECOND_BOOK_GIFT_BANNER;
        }
        return SERVER_BANNER;
    }

    /**
     * @param index an index of an item to be deleted
     */
    public void removeItem(int index) {
        banners.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Removes the items from fromIndex (inclusive) to toIndex (exclusive).
     */
    public void removeItems(int fromIndex, int toIndex) {
        // Clearing the subList view removes the range from banners itself; for example, from 1 to
        // 4 removes three banners and notifies a range of 3 starting at 1.
        banners.subList(fromIndex, toIndex).clear();
        notifyItemRangeRemoved(fromIndex, toIndex - fromIndex);
    }

    public void updateData(List<Banner> newData, @Nullable String categoryCode) {
        banners.clear();
        banners.addAll(newData);
        // The whole list was replaced, so a full refresh is sent rather than per-item changes.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ServerBannerViewHolder holder, int position) {
        // Example with 3 banners: position 4 binds banner 1, the click listener reports the
        // wrapped index 1, and the content description uses the raw position 4.
        int bannerPosition = position % banners.size();

        final Banner banner = banners.get(bannerPosition);

        View.OnClickListener clickListener = v -> itemClickListener.itemClicked(v, banner, bannerPosition);
        holder.imageView.setContentDescription(holder.imageView.getContext().getString(R.string.banner_content_description, position));
        holder.imageView.setOnClickListener(clickListener);
        holder.imageView.setBottom(0);
        // A URL image takes precedence; the stored bitmap is used only when getImage() is null.
        if (banner.getImage() != null) {
            Glide.with(context.getApplicationContext())
                    .asBitmap().centerCrop()
                    .load(GlideUtilsKt.toGlideUrl(banner.getImage()))
                    .into(new BitmapImageViewTarget(holder.imageView) {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // When the request is cleared, for instance on recycling, the progress
                            // view is shown again until a new image arrives.
                            holder.progressView.setVisibility(View.VISIBLE);
                            super.onLoadCleared(placeholder);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            holder.progressView.setVisibility(View.VISIBLE);
                            super.onLoadStarted(placeholder);

                        }

                        @Override
                        public void setResource(Bitmap resource) {
                            // A null result leaves the progress view visible and the previous
                            // image in place.
                            if (resource == null) {
                                return;
                            }
                            holder.progressView.setVisibility(View.GONE);
                            holder.imageView.setImageBitmap(resource);
                            holder.imageView.requestLayout();
                        }
                    });
        } else {
            Bitmap resource = banner.getBitmapImage();
            // When a banner has neither an image URL nor a bitmap, the holder keeps whatever it
            // showed before.
            if (resource != null) {
                // This cancels any pending URL load for this view so it cannot overwrite the
                // bitmap. Clearing runs onLoadCleared of the earlier target, which shows the
                // progress view, so the progress view must be hidden after this call.
                Glide.with(context.getApplicationContext()).clear(holder.imageView);
                holder.progressView.setVisibility(View.GONE);
                holder.imageView.setImageBitmap(resource);
                holder.imageView.requestLayout();
            }
        }
    }


    @Override
    public ServerBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_listitem_banner, parent, false);
        return new ServerBannerViewHolder(v);
    }

    /**
     * Removes every banner whose id equals bookId, notifying each removal separately; if nothing
     * matches, the list is unchanged.
     */
    public void removeItem(String bookId) {
        // After removeItem(i) the following banner shifts into index i, so the index is stepped
        // back and that banner is checked as well.
        for (int i = 0; i < banners.size(); i++) {
            if (TextUtils.equals(banners.get(i).getId(), bookId)) {
                removeItem(i);
                i--;
            }
        }
    }

    /**
     * Receives the tapped view, the banner and its wrapped index in banners.
     */
    public interface RecyclerViewItemClickListener {
        void itemClicked(View v, Banner banner, int position);
    }
}
