/*
 * Binds one book tile of a sequence strip. build looks up the tile's views and loads the book's
 * cover through ImageManager with rounded corners, adding a blur when the book needs limited
 * access. A CoverLoadListener then sizes the card from the bitmap and a fixed card height. The
 * same access flag also shows or hides the age-limit label.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.utils.UiUtils;

public class ResizableBookSequenceViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final ImageManager imageManager;

    public ResizableBookSequenceViewHolder(@NonNull View itemView,
                                           @NonNull ImageManager imageManager) {
        super(itemView);
        this.imageManager = imageManager;
    }

    public void build(@NonNull final Context context, ArtSliderTileItem book) {
       // A new random placeholder colour is picked on every bind, so a recycled tile may show a
       // different colour each time it is bound.
       Integer placeholderColor = UiUtils.getRandomBackgroundColor();

        ImageView ivCover = itemView.findViewById(R.id.iv_book_card_cover_list_item_resizable_sequence);
        CardView imageCover = itemView.findViewById(R.id.cv_image_resizable_list_item_sequence);
        TextView limitedAccess = itemView.findViewById(R.id.textViewSequenceSliderItemAgeLimit);
        // The dimension is read in pixels and truncated to an int. The listener uses it as the
        // fixed card height when it computes the card width.
        int cardHeight = (int) context.getResources().getDimension(R.dimen.resizable_card_sequence_height);
        ArrayList bitmapTransformations = new ArrayList<>();
        // Wasabeef's rounded-corner transformation with radius 3 and margin 0 is always applied
        // first. The blur (radius 25, sampling 3) is only added for limited-access books.
        bitmapTransformations.add(new RoundedCornersTransformation(3, 0));

        if (book.needLimitAccess()) {
            bitmapTransformations.add(new BlurTransformation(25, 3));
        }

        ArtCover cover = book.getCoverUrl();
        // The bitmap reaches ivCover only through the CoverLoadListener, which also resizes
        // imageCover.
        imageManager.loadAsync(cover, ivCover, null)
                .transformations(bitmapTransformations)
                .placeholderColor(placeholderColor)
                .into(new CoverLoadListener(imageCover, cardHeight,
                        ivCover
                ));

        // Both branches set visibility so that a recycled holder never keeps the label from a
        // previous book.
        if (book.needLimitAccess()) {
            limitedAccess.setVisibility(View.VISIBLE);
        } else {
            limitedAccess.setVisibility(View.GONE);
        }
    }
}
