/*
 * Binds one news row: an image or a fallback icon, the news text, and an unread marker. setup
 * stores the context and News item. It sets the image height by whether the item has an image URL,
 * loads that URL through Glide into a NewsImageTarget, and shows the marker only for items not yet
 * viewed.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.AccessController;

import lambdas.app.android.ui.adapters.holders.NewsImageTarget;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.models.News;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.utils.UiUtils;

public class NewsHolder extends RecyclerView.ViewHolder {
    /**
     * Heights are in dp and are converted to pixels by setImageHeight: 80 for a loaded image and
     * 55 for the fallback icon.
     */
    public static final int IMAGE_DP_HEIGHT = 80;
    public static final int PLACEHOLDER_DP_HEIGHT = 55;
    public ImageView mNewsImage;
    public TextView nameView;
    public ImageView markerOpened;
    public News news;
    public Context context;
    public View view;

    public NewsHolder(View itemView) {
        super(itemView);
        this.view = itemView;
        mNewsImage = itemView.findViewById(R.id.newsImage);
        nameView = itemView.findViewById(R.id.newsName);
        markerOpened = itemView.findViewById(R.id.marker_opened);
    }

    /**
     * The layout params are changed in place, then set again and requestLayout is called so the
     * new height takes effect on a reused row.
     */
    public final void setImageHeight(int height) {
        ViewGroup.LayoutParams params = mNewsImage.getLayoutParams();
        params.height = UiUtils.dpToPx(height);
        mNewsImage.setLayoutParams(params);
        mNewsImage.requestLayout();
    }

    public ImageView getMarkerViewed() {
        return markerOpened;
    }

    public View getView() {
        return view;
    }

    public TextView getmDescription() {
        return nameView;
    }

    public void hideMarker() {
        markerOpened.setVisibility(View.GONE);
    }

    public void setup(Context context, News news) {
        this.context = context;
        this.news = news;

        // A non-empty URL selects the taller image slot. Glide loads with the application context,
        // and the target receives both the holder and the image view.
        if (!TextUtils.isEmpty(news.getUrl())) {
            setImageHeight(IMAGE_DP_HEIGHT);
            String imageUrl = news.getUrl();
            if (AccessController.getContext() != null) {
                GlideApp.with(LitresApp.getInstance().getApplicationContext())
                        .asBitmap()
                        .load(imageUrl)
                        .fitCenter()
                        .placeholder(R.color.book_card_view_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .fitCenter()
                        .into(new NewsImageTarget(this, mNewsImage));
            }
        } else {
            // With no URL, author news gets the user icon and every other type gets the books
            // icon.
            setImageHeight(PLACEHOLDER_DP_HEIGHT);
            mNewsImage.setImageDrawable(ContextCompat.getDrawable(this.context, news.getType() == News.Type.AUTHOR
                    ? R.drawable.empty_user_icon : R.drawable.empty_books_icon));
        }

        nameView.setText(news.getText());
        // The marker is set both ways on each bind, so a reused row never keeps the previous
        // item's marker state.
        markerOpened.setVisibility(this.news.isAlreadyViewed() ? View.GONE : View.VISIBLE);
    }
}
