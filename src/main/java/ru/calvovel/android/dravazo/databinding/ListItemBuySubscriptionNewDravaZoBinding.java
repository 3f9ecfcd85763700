/*
 * Gives typed access to the views of one list_item_buy_subscription_new_art_offer row, held as
 * twelve final references. inflate creates the row and passes its root to bind, which checks ten
 * required children in a fixed order and casts the root to ConstraintLayout partway through. When
 * every check passes, bind builds the instance. The first ID in that order with no matching view
 * aborts bind with an exception naming it, and the remaining lookups are skipped.
 */
package ru.calvovel.android.dravazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.dravazo.R;

public final class ListItemBuySubscriptionNewDravaZoBinding implements ViewBinding {
	/**
	 * rootLayout and listItemDravaZoRoot both come from the single root view that bind receives,
	 * so when built that way the twelve fields cover eleven distinct views.
	 */
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final FrameLayout frameLayoutDiscountBanner;

	@NonNull
	public final ImageView imageViewCheckmarkOne;

	@NonNull
	public final ImageView imageViewCheckmarkTwo;

	@NonNull
	public final ImageView imageViewIsSelected;

	@NonNull
	public final ConstraintLayout listItemDravaZoRoot;

	@NonNull
	public final TextView textViewAdvantageOne;

	@NonNull
	public final TextView textViewAdvantageTwo;

	@NonNull
	public final TextView textViewAlso;

	@NonNull
	public final TextView textViewNextMonths;

	@NonNull
	public final TextView textViewPrice;

	@NonNull
	public final TextView textViewTitle;

	/**
	 * Arguments are kept exactly as given. Several parameters share a type, so swapping two of
	 * them still compiles and quietly binds the wrong field, which makes the call in bind depend
	 * on this parameter order.
	 */
	public ListItemBuySubscriptionNewDravaZoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameLayoutDiscountBanner,
            @NonNull ImageView imageViewCheckmarkOne, @NonNull ImageView imageViewCheckmarkTwo,
            @NonNull ImageView imageViewIsSelected,
            @NonNull ConstraintLayout listItemDravaZoRoot,
            @NonNull TextView textViewAdvantageOne, @NonNull TextView textViewAdvantageTwo,
            @NonNull TextView textViewAlso, @NonNull TextView textViewNextMonths,
            @NonNull TextView textViewPrice, @NonNull TextView textViewTitle) {
		this.rootLayout = rootLayout;
		this.frameLayoutDiscountBanner = frameLayoutDiscountBanner;
		this.imageViewCheckmarkOne = imageViewCheckmarkOne;
		this.imageViewCheckmarkTwo = imageViewCheckmarkTwo;
		this.imageViewIsSelected = imageViewIsSelected;
		this.listItemDravaZoRoot = listItemDravaZoRoot;
		this.textViewAdvantageOne = textViewAdvantageOne;
		this.textViewAdvantageTwo = textViewAdvantageTwo;
		this.textViewAlso = textViewAlso;
		this.textViewNextMonths = textViewNextMonths;
		this.textViewPrice = textViewPrice;
		this.textViewTitle = textViewTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ListItemBuySubscriptionNewDravaZoBinding bind(@NonNull View rootView) {
		// This is assigned before each lookup, so the value left when a break happens is the ID
		// that failed.
		int id;
		missingId: {
			// Lookup order decides which ID is reported. For example, if textViewAlso and
			// textViewPrice are both absent, bind stops at textViewAlso and never checks
			// textViewPrice.
			id = R.id.frameLayoutDiscountBanner;
			FrameLayout frameLayoutDiscountBanner = ViewBindings.findChildViewById(rootView, id);
			if (frameLayoutDiscountBanner == null) {
				break missingId;
			}

			id = R.id.imageViewCheckmarkOne;
			ImageView imageViewCheckmarkOne = ViewBindings.findChildViewById(rootView, id);
			if (imageViewCheckmarkOne == null) {
				break missingId;
			}

			id = R.id.imageViewCheckmarkTwo;
			ImageView imageViewCheckmarkTwo = ViewBindings.findChildViewById(rootView, id);
			if (imageViewCheckmarkTwo == null) {
				break missingId;
			}

			id = R.id.imageViewIsSelected;
			ImageView imageViewIsSelected = ViewBindings.findChildViewById(rootView, id);
			if (imageViewIsSelected == null) {
				break missingId;
			}

			// The root is the listItemDravaZoRoot view itself; it is cast here, after four
			// lookups, so a wrong root type surfaces only if those views exist.
			ConstraintLayout listItemDravaZoRoot = (ConstraintLayout) rootView;

			id = R.id.textViewAdvantageOne;
			TextView textViewAdvantageOne = ViewBindings.findChildViewById(rootView, id);
			if (textViewAdvantageOne == null) {
				break missingId;
			}

			id = R.id.textViewAdvantageTwo;
			TextView textViewAdvantageTwo = ViewBindings.findChildViewById(rootView, id);
			if (textViewAdvantageTwo == null) {
				break missingId;
			}

			id = R.id.textViewAlso;
			TextView textViewAlso = ViewBindings.findChildViewById(rootView, id);
			if (textViewAlso == null) {
				break missingId;
			}

			id = R.id.textViewNextMonths;
			TextView textViewNextMonths = ViewBindings.findChildViewById(rootView, id);
			if (textViewNextMonths == null) {
				break missingId;
			}

			id = R.id.textViewPrice;
			TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
			if (textViewPrice == null) {
				break missingId;
			}

			id = R.id.textViewTitle;
			TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
			if (textViewTitle == null) {
				break missingId;
			}

			// The same root object is passed twice, as rootLayout and as listItemDravaZoRoot.
			return new ListItemBuySubscriptionNewDravaZoBinding((ConstraintLayout) rootView,
					frameLayoutDiscountBanner, imageViewCheckmarkOne, imageViewCheckmarkTwo,
					imageViewIsSelected, listItemDravaZoRoot, textViewAdvantageOne,
					textViewAdvantageTwo, textViewAlso, textViewNextMonths, textViewPrice,
					textViewTitle);
		}
		// getResourceName yields the full name, for example <package>:id/textViewAlso, which is
		// appended to the fixed message text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ListItemBuySubscriptionNewDravaZoBinding inflate(
			@NonNull LayoutInflater inflater) {
		// Delegates with no parent and no attaching, so the caller must add getRoot() to a view
		// hierarchy itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemBuySubscriptionNewDravaZoBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is fixed at false, and attaching happens through addView below, so the
		// inflated value stays the row root.
		View root = inflater.inflate(R.layout.list_item_buy_subscription_new_art_offer, parent,
				false);
		if (attachToParent) {
			// A null parent with attachToParent true fails here with NullPointerException, before
			// bind runs.
			parent.addView(root);
		}
		return bind(root);
	}
}
