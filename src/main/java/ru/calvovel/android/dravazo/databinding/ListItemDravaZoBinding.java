/*
 * Gives typed access to the views of one list_item_art_offer row: one ImageView and ten TextViews
 * under a ConstraintLayout root. inflate builds the row and passes its root to bind. bind looks up
 * the ImageView, casts the root, then finds the text views in a fixed order. Construction either
 * yields all thirteen references or fails on the first absent ID, reporting only that one.
 */
package ru.calvovel.android.dravazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.dravazo.R;

public final class ListItemDravaZoBinding implements ViewBinding {
	/**
	 * getRoot returns this field, and when bind builds the instance it is the same object as
	 * listItemDravaZoRoot.
	 */
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView imageViewIsSelected;

	@NonNull
	public final ConstraintLayout listItemDravaZoRoot;

	@NonNull
	public final TextView textViewDescription;

	@NonNull
	public final TextView textViewDiscountPercent;

	@NonNull
	public final TextView textViewFirstMonth;

	@NonNull
	public final TextView textViewLoyaltyBonusAward;

	@NonNull
	public final TextView textViewMoreDetails;

	@NonNull
	public final TextView textViewNextMonthPrice;

	@NonNull
	public final TextView textViewPrice;

	@NonNull
	public final TextView textViewPriceBeforeDiscount;

	@NonNull
	public final TextView textViewPriceWithLoyaltyBonuses;

	@NonNull
	public final TextView textViewTitle;

	/**
	 * Ten of the parameters are TextViews in a row, so an argument swapped between them compiles
	 * and binds the wrong field. bind passes them in field order.
	 */
	public ListItemDravaZoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageViewIsSelected,
            @NonNull ConstraintLayout listItemDravaZoRoot,
            @NonNull TextView textViewDescription, @NonNull TextView textViewDiscountPercent,
            @NonNull TextView textViewFirstMonth, @NonNull TextView textViewLoyaltyBonusAward,
            @NonNull TextView textViewMoreDetails, @NonNull TextView textViewNextMonthPrice,
            @NonNull TextView textViewPrice, @NonNull TextView textViewPriceBeforeDiscount,
            @NonNull TextView textViewPriceWithLoyaltyBonuses, @NonNull TextView textViewTitle) {
		this.rootLayout = rootLayout;
		this.imageViewIsSelected = imageViewIsSelected;
		this.listItemDravaZoRoot = listItemDravaZoRoot;
		this.textViewDescription = textViewDescription;
		this.textViewDiscountPercent = textViewDiscountPercent;
		this.textViewFirstMonth = textViewFirstMonth;
		this.textViewLoyaltyBonusAward = textViewLoyaltyBonusAward;
		this.textViewMoreDetails = textViewMoreDetails;
		this.textViewNextMonthPrice = textViewNextMonthPrice;
		this.textViewPrice = textViewPrice;
		this.textViewPriceBeforeDiscount = textViewPriceBeforeDiscount;
		this.textViewPriceWithLoyaltyBonuses = textViewPriceWithLoyaltyBonuses;
		this.textViewTitle = textViewTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ListItemDravaZoBinding bind(@NonNull View rootView) {
		// Carries the ID being searched for past a break, where it is turned into the error
		// message.
		int id;
		missingId: {
			// If imageViewIsSelected is absent, bind fails before the root cast. A row that also
			// has a root of another type therefore reports the missing ID rather than a
			// ClassCastException.
			id = R.id.imageViewIsSelected;
			ImageView imageViewIsSelected = ViewBindings.findChildViewById(rootView, id);
			if (imageViewIsSelected == null) {
				break missingId;
			}

			// The row root doubles as listItemDravaZoRoot, so it is cast rather than looked up; a
			// non-ConstraintLayout root throws ClassCastException.
			ConstraintLayout listItemDravaZoRoot = (ConstraintLayout) rootView;

			// findChildViewById is generic, so a view with a matching ID but an unrelated class
			// throws ClassCastException at this assignment instead of producing a missing-ID
			// error.
			id = R.id.textViewDescription;
			TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
			if (textViewDescription == null) {
				break missingId;
			}

			id = R.id.textViewDiscountPercent;
			TextView textViewDiscountPercent = ViewBindings.findChildViewById(rootView, id);
			if (textViewDiscountPercent == null) {
				break missingId;
			}

			id = R.id.textViewFirstMonth;
			TextView textViewFirstMonth = ViewBindings.findChildViewById(rootView, id);
			if (textViewFirstMonth == null) {
				break missingId;
			}

			id = R.id.textViewLoyaltyBonusAward;
			TextView textViewLoyaltyBonusAward = ViewBindings.findChildViewById(rootView, id);
			if (textViewLoyaltyBonusAward == null) {
				break missingId;
			}

			id = R.id.textViewMoreDetails;
			TextView textViewMoreDetails = ViewBindings.findChildViewById(rootView, id);
			if (textViewMoreDetails == null) {
				break missingId;
			}

			id = R.id.textViewNextMonthPrice;
			TextView textViewNextMonthPrice = ViewBindings.findChildViewById(rootView, id);
			if (textViewNextMonthPrice == null) {
				break missingId;
			}

			id = R.id.textViewPrice;
			TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
			if (textViewPrice == null) {
				break missingId;
			}

			id = R.id.textViewPriceBeforeDiscount;
			TextView textViewPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
			if (textViewPriceBeforeDiscount == null) {
				break missingId;
			}

			id = R.id.textViewPriceWithLoyaltyBonuses;
			TextView textViewPriceWithLoyaltyBonuses = ViewBindings.findChildViewById(rootView, id);
			if (textViewPriceWithLoyaltyBonuses == null) {
				break missingId;
			}

			// This is the last required lookup, and the object is constructed only when it
			// succeeds.
			id = R.id.textViewTitle;
			TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
			if (textViewTitle == null) {
				break missingId;
			}

			return new ListItemDravaZoBinding((ConstraintLayout) rootView, imageViewIsSelected,
					listItemDravaZoRoot, textViewDescription, textViewDiscountPercent,
					textViewFirstMonth, textViewLoyaltyBonusAward, textViewMoreDetails,
					textViewNextMonthPrice, textViewPrice, textViewPriceBeforeDiscount,
					textViewPriceWithLoyaltyBonuses, textViewTitle);
		}
		// Every break comes after an assignment to id, so here it always holds the ID of the
		// failed lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ListItemDravaZoBinding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent the inflated row is unattached and gets no layout parameters from a
		// parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemDravaZoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The row is inflated with parent so the inflater can give it layout parameters, but it
		// stays unattached and any adding is left to the branch below.
		View root = inflater.inflate(R.layout.list_item_art_offer, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
