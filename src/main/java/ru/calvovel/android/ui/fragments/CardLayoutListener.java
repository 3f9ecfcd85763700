/*
 * Positions the discount or preorder marker over the cover card once layout has measured the card,
 * then shows it. It runs once per registration and does its work only while the fragment is added.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BookCardFragmentClosure3 coverTarget;
    final View imageCard;

    CardLayoutListener(BookCardFragmentClosure3 coverTarget, View imageCard) {
        this.coverTarget = coverTarget;
        this.imageCard = imageCard;
    }

    @Override
    public void onGlobalLayout() {

        // Removed first so the listener runs once, even though later layouts fire the event again.
        coverTarget.shimmerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(
                this);

        if (!coverTarget.fragment.isAdded()) {
            return;
        }

        final int marginEnd;

        // On tablets the offset is measured from the shimmer container's left margin across the
        // card. On phones the card is taken as centred, so the offset is half the screen width
        // plus half the card width, minus the margin dimension; for example, 1080/2 - 30 + 400/2 =
        // 710 px.
        if (Utils.isTablet(LitresApp.getInstance())) {
            marginEnd = (int) (((ViewGroup.MarginLayoutParams) coverTarget.shimmerContainer.getLayoutParams()).leftMargin
                    + imageCard.getWidth()
                    - coverTarget.fragment.getResources().getDimension(R.dimen.book_card_discount_margin_right));
        } else {
            marginEnd = (int) (
                    coverTarget.fragment.getResources().getDisplayMetrics().widthPixels / 2 - coverTarget.fragment.getResources().getDimension(
                            R.dimen.book_card_discount_margin_right) + imageCard.getWidth() / 2);
        }

        final View markerView;

        // Any preorder or release-subscription state uses the preorder label; otherwise the
        // discount image is used.
        if (coverTarget.fragment.mBook.canPreorder() || coverTarget.fragment.mBook.isPreordered() || coverTarget.fragment.mBook.canSubscribeOnRelease()
                || coverTarget.fragment.mBook.isSubscribedOnRelease()) {
            markerView = coverTarget.fragment.ivPreorderLabel;
        } else {
            markerView = coverTarget.fragment.mDiscountImage;
        }

        final ViewGroup.MarginLayoutParams paramsMarker = (ViewGroup.MarginLayoutParams) markerView.getLayoutParams();

        // Places the marker 48 dp above the bottom edge of the card.
        final int markerTopMargin = ((ViewGroup.MarginLayoutParams) coverTarget.shimmerContainer.getLayoutParams())
                .topMargin + imageCard.getHeight() - UiUtils.dpToPx(48f);

        // For Hebrew the offset goes on the right and end side instead of the left and start side.
        if (!Utils.isHebrewLang()) {
            paramsMarker.setMargins(marginEnd, markerTopMargin, paramsMarker.rightMargin, paramsMarker.bottomMargin);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                paramsMarker.setMarginStart(marginEnd);
                paramsMarker.setMarginEnd(paramsMarker.rightMargin);
            }
        } else {
            paramsMarker.setMargins(paramsMarker.leftMargin, markerTopMargin, marginEnd, paramsMarker.bottomMargin);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                paramsMarker.setMarginStart(paramsMarker.leftMargin);
                paramsMarker.setMarginEnd(marginEnd);
            }
        }


        markerView.setVisibility(View.VISIBLE);
    }
}
