/*
 * Binds a list of Banner items to RecyclerView rows that each show one image sized to the screen.
 * Each row is sized once at creation by fixBannerSize, from the display width and a fixed picture
 * aspect ratio, or to fixed dp dimensions in tablet landscape. onBindViewHolder loads a banner's
 * image URL through Glide or shows its in-memory bitmap, and routes clicks to the listener with
 * the banner and its list index. Position lookups take position modulo the list size, and the add
 * and remove methods edit the backing list and send matching change notifications.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.Banner;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

public class BannerRecyclerAdapter extends RecyclerView.Adapter<BannerRecyclerAdapter.ServerBannerViewHolder> {
    /**
     * Set in the constructor; when true, rows get a fixed dp size and side margins instead of a
     * width-derived size.
     */
    private final boolean mTabletLandscape;

    public static class ServerBannerViewHolder extends RecyclerView.ViewHolder {
        protected View mRootView;
        private ImageView imageView;
        private View progress;

        public ServerBannerViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            imageView = itemView.findViewById(R.id.imageView);
            progress = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder inflates the same layout for
     * both.
     */
    public final static int SERVER_BANNER = 1;
    public final static int FIRST_PURCHASE_BANNER = 2;

    /**
     * Source picture sizes used only for their aspect ratio: 1536x552 on tablets, 640x260 on
     * phones.
     */
    public static final int TABLET_PICTURE_WIDTH = 1536;
    public static final int TABLET_PICTURE_HEIGHT = 552;
    public static final int PHONE_PICTURE_HEIGHT = 260;
    public static final int PHONE_PICTURE_WIDTH = 640;
    public static final int FIXED_HEIGHT_DP = 240;
    public static final int FIXED_WIDTH_DP = 667;

    private List<Banner> mData = new ArrayList<>();
    private final Context mContext;
    private RecyclerViewItemClickListener mViewItemClickListener;

    public interface RecyclerViewItemClickListener {
        void itemClicked(View theView, Banner theUrl, final int id);
    }

    public BannerRecyclerAdapter(Context theContext, boolean isTabletLandscape, List<Banner> theURLs, RecyclerViewItemClickListener theListener) {
        mContext = theContext;

        // Items are added to the adapter's own list, so later changes to the theURLs list do not
        // affect the adapter.
        mData.addAll(theURLs);
        mViewItemClickListener = theListener;
        mTabletLandscape = isTabletLandscape;
    }

    @Override
    public ServerBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_banner, parent, false);
        fixBannerSize(itemView);
        return new ServerBannerViewHolder(itemView);
    }

    private void fixBannerSize(View itemView) {
        // Uses the application's window service and default display, so size.x is the display
        // width rather than the parent's width.
        final WindowManager windowService = (WindowManager) LitresApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowService.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int minHeight;
        int minWidth;
        int margin = 0;

        if (mTabletLandscape) {
            minHeight = UiUtils.dpToPx(FIXED_HEIGHT_DP);
            minWidth = UiUtils.dpToPx(FIXED_WIDTH_DP);
            margin = UiUtils.dpToPx(2);
        } else {
            int heightPicture = Utils.isTablet(mContext) ? TABLET_PICTURE_HEIGHT : PHONE_PICTURE_HEIGHT;
            int widthPicture = Utils.isTablet(mContext) ? TABLET_PICTURE_WIDTH : PHONE_PICTURE_WIDTH;
            // Height scales the picture to fill the display width, e.g. a 1080 px phone gives
            // 260*1080/640 = 438 px; width is then derived back from that height, (640*438)/260 =
            // 1078 px, just under the display width after truncation.
            minHeight = (int) ((heightPicture * size.x) / (float) widthPicture);
            minWidth = (int) ((widthPicture * minHeight) / (float) heightPicture);
        }

        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams)itemView.getLayoutParams());
        layoutParams.setMargins(margin, 0, margin, 0);
        // Start and end margins exist only from API 17; both get the same value, so left/right and
        // start/end agree in either layout direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
        }
        layoutParams.height = minHeight;
        layoutParams.width = minWidth;
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindViewHolder(final ServerBannerViewHolder holder, final int position) {
        // Position is wrapped modulo the list size, e.g. position 7 with 5 banners shows banner 2.
        // The listener receives this wrapped index, while the content description below uses the
        // raw position.
        int curPosition = position % mData.size();
        final Banner banner = mData.get(curPosition);
        final int finalCurPosition = curPosition;
        View.OnClickListener onClickListener = v -> {
            if (null != mViewItemClickListener) {
                mViewItemClickListener.itemClicked(v, banner, finalCurPosition);
            }
        };
        String contentDescription = holder.imageView.getContext().getString(R.string.banner_content_description, position);
        holder.imageView.setContentDescription(contentDescription);
        holder.imageView.setOnClickListener(onClickListener);
        holder.imageView.setBottom(0);

        // A banner with an image URL goes through Glide; otherwise its preloaded bitmap, if any,
        // is shown directly.
        if (banner.getImage() != null) {
            GlideApp.with(mContext.getApplicationContext())
                .asBitmap()
                .load(banner.getImage())
                .fitCenter()
                .into(new BitmapImageViewTarget(holder.imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Progress stays visible when Glide delivers no bitmap.
                        if (resource == null) {
                            return;
                        }
                        holder.progress.setVisibility(View.GONE);
                        holder.imageView.setImageBitmap(resource);
                        //Update the ImageView display
                        holder.imageView.requestLayout();
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        holder.progress.setVisibility(View.VISIBLE);
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Shows progress again when Glide clears this target, e.g. when the holder
                        // is rebound to another banner.
                        holder.progress.setVisibility(View.VISIBLE);
                        super.onLoadCleared(placeholder);
                    }
                });
        } else {
            Bitmap image = banner.getBitmapImage();
            if (image != null) {
                // Clears any Glide request still bound to this recycled ImageView so a late result
                // for a previous banner cannot overwrite this bitmap.
                GlideApp.with(mContext.getApplicationContext()).clear(holder.imageView);
                holder.progress.setVisibility(View.GONE);
                holder.imageView.setImageBitmap(image);
                //Update the ImageView display
                holder.imageView.requestLayout();
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        int curPosition = position % mData.size();
        Banner banner = mData.get(curPosition);
        if (banner.getType() == Banner.BannerType.FIRST_PURCHASE) {
            return FIRST_PURCHASE_BANNER;
        }
        else {
            return SERVER_BANNER;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public Banner getItem(int position) {
        int curPosition = position % mData.size();
        return mData.get(curPosition);
    }

    public void addItems(int index, List<Banner> banners) {
        mData.addAll(index, banners);
        notifyItemRangeInserted(index, banners.size());
    }

    public void addItem(int index, Banner  banner) {
        mData.add(index, banner);
        notifyItemInserted(index);
    }

    public void removeItems(int start, int end) {
        // end is exclusive, so removeItems(1, 3) drops indices 1 and 2 and notifies a range of 2.
        mData.subList(start, end).clear();
        notifyItemRangeRemoved(start, end - start);
    }

    public void removeItem(int index) {
        mData.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Removes every banner whose id matches; i is stepped back after each removal because the next
     * item has shifted into index i. TextUtils.equals treats two null ids as equal.
     */
    public void removeItem(String id) {
        for (int i = 0; i < mData.size(); i++) {
            Banner banner = mData.get(i);

            if (TextUtils.equals(banner.getId(), id)) {
                removeItem(i);
                i--;
            }
        }
    }

    /**
     * Matches by id only, so a different Banner object with the same id counts as contained.
     */
    public boolean contains(Banner banner) {
        for (Banner item : mData) {
            if (TextUtils.equals(item.getId(), banner.getId())) {
                return true;
            }
        }

        return false;
    }
}
