/*
 * Glide bitmap target that finishes the book card's cover once the image arrives. It hides the
 * shimmer placeholder, shows the cover card and sets a rounded copy of the bitmap that opens the
 * preview screen on tap. It also blurs the bitmap into the background image with a fade handled by
 * CoverFadeAnimatorListener and places the minimum-age badge. For discounted books it hands the
 * marker layout to CardLayoutListener.
 */
package ru.calvovel.android.ui.fragments;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.lang.ref.WeakReference;

import jp.wasabeef.blurry.Blurry;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.ui.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.utils.UiUtils;

class BookCardFragmentClosure3 extends BitmapImageViewTarget {

    final BookCardFragment fragment;
    final ShimmerFrameLayout shimmerContainer;
    final ImageView imageView;
    final Book book;

    BookCardFragmentClosure3(BookCardFragment fragment, ImageView view, ShimmerFrameLayout shimmerContainer, ImageView imageView, Book book) {
        super(view);
        this.fragment = fragment;
        this.shimmerContainer = shimmerContainer;
        this.imageView = imageView;
        this.book = book;
    }

    @Override
    protected void setResource(final Bitmap resource) {
        // Done before the checks below, so the shimmer stops and the card shows even when the
        // fragment has no context or the bitmap is null.
        if (null != shimmerContainer) {
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
        }

        View imageCard = fragment.mView.findViewById(R.id.cover_image_card);
        if (null != imageCard) {
            imageCard.setVisibility(View.VISIBLE);
        }

        if (fragment.getContext() == null) {
            return;
        }

        if (resource != null) {
            imageView.setVisibility(View.VISIBLE);
            RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(LitresApp.getInstance().getResources(),
                            resource);
            // Corners are rounded by 2 dp, converted to pixels for the device density.
            circularBitmapDrawable.setCornerRadius(UiUtils.dpToPx(LitresApp.getInstance(), 2f));
            imageView.setImageDrawable(circularBitmapDrawable);

            imageView.setOnClickListener(v -> fragment.openCoverImagePreviewActivity(fragment.getActivity(),
                    book.getHubId()));

            // create blurred copy of cover
            try {
                // Blurs the cover with radius 50 asynchronously. The callback fades the background
                // out over 150 ms, then CoverFadeAnimatorListener swaps in the blurred drawable
                // and fades it back in; exceptions are only printed.
                Blurry.with(LitresApp.getInstance())
                        .radius(50)
                        .async(drawable -> {
                            try {
                                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(fragment.mBackgroundCoverImage, "alpha", 1f, 0f);
                                fadeOut.setDuration(150);
                                // The listener holds the background view only weakly, so a pending
                                // animation does not keep the view alive.
                                WeakReference weakReference = new WeakReference(fragment.mBackgroundCoverImage);
                                fadeOut.addListener(new CoverFadeAnimatorListener(this, weakReference,
                                        drawable));
                                fadeOut.start();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        })
                        .from(resource)
                        .into(fragment.mBackgroundCoverImage);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The badge is shown only when the book has a minimum age with a matching drawable.
            if (null != fragment.mBook.getMinAge() && fragment.getMinAgeDrawable(fragment.mBook.getMinAge()) != 0) {
                ImageView minAge = (ImageView) fragment.mView.findViewById(R.id.min_age);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) minAge.getLayoutParams();
                // The left and start margins become 5% of the bitmap width, for example 15 px for
                // a cover 300 px wide. The start margin is set on API 17 and later, where it takes
                // precedence over the left margin.
                int margin = (int) (0.05f * resource.getWidth());
                params.setMargins(margin, params.topMargin, params.rightMargin, params.bottomMargin);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(margin);
                    params.setMarginEnd(params.rightMargin);
                }
                minAge.setBackground(ContextCompat.getDrawable(LitresApp.getInstance(), fragment.getMinAgeDrawable(fragment.mBook.getMinAge())));
                minAge.setVisibility(View.VISIBLE);
            }

            //if has virtual discount
            if (fragment.mBook.getPrice() < fragment.mBook.getBasePrice()) {
                if (null == imageCard || fragment.mBook.isMine()) {
                    return;
                }
                // The marker is placed after the next layout pass, because its position depends on
                // the card's measured width and height.
                shimmerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new CardLayoutListener(this, imageCard));
            }
        }
    }
}
