/*
 * Holds direct references to the views of the fragment_art_offer_list layout so callers can skip
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * finds each required child by ID, casts the root to ConstraintLayout and builds the instance,
 * whose fields are final. The first absent ID stops bind with an exception naming that resource.
 */
package ru.calvovel.android.dravazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.dravazo.R;
import ru.calvovel.android.design.button.MultiLabelButton;

public final class FragmentDravaZoListBinding implements ViewBinding {
	/**
	 * When the instance is built by bind, this field and fragmentDravaZoListRoot are the same
	 * object, the inflated root.
	 */
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final MultiLabelButton buttonMakePayment;

	@NonNull
	public final ConstraintLayout fragmentDravaZoListRoot;

	@NonNull
	public final RecyclerView recyclerOfferList;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final View viewLineBetweenToolbarAndContent;

	public FragmentDravaZoListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull MultiLabelButton buttonMakePayment,
            @NonNull ConstraintLayout fragmentDravaZoListRoot,
            @NonNull RecyclerView recyclerOfferList, @NonNull Toolbar toolbar,
            @NonNull View viewLineBetweenToolbarAndContent) {
		this.rootLayout = rootLayout;
		this.buttonMakePayment = buttonMakePayment;
		this.fragmentDravaZoListRoot = fragmentDravaZoListRoot;
		this.recyclerOfferList = recyclerOfferList;
		this.toolbar = toolbar;
		this.viewLineBetweenToolbarAndContent = viewLineBetweenToolbarAndContent;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static FragmentDravaZoListBinding bind(@NonNull View rootView) {
		// Holds the ID of the lookup in progress, so after a break out of the labeled block it
		// still names the view that was not found.
		int id;
		missingId: {
			id = R.id.buttonMakePayment;
			MultiLabelButton buttonMakePayment = ViewBindings.findChildViewById(rootView, id);
			if (buttonMakePayment == null) {
				break missingId;
			}

			// The root itself is the fragmentDravaZoListRoot view, so it needs no lookup; this
			// cast throws ClassCastException if the layout root is not a ConstraintLayout.
			ConstraintLayout fragmentDravaZoListRoot = (ConstraintLayout) rootView;

			id = R.id.recyclerOfferList;
			RecyclerView recyclerOfferList = ViewBindings.findChildViewById(rootView, id);
			if (recyclerOfferList == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.viewLineBetweenToolbarAndContent;
			View viewLineBetweenToolbarAndContent = ViewBindings.findChildViewById(rootView, id);
			if (viewLineBetweenToolbarAndContent == null) {
				break missingId;
			}

			return new FragmentDravaZoListBinding((ConstraintLayout) rootView, buttonMakePayment,
					fragmentDravaZoListRoot, recyclerOfferList, toolbar,
					viewLineBetweenToolbarAndContent);
		}
		// Only a break reaches this point, and it turns the failing ID into its full resource
		// name, such as <package>:id/toolbar, for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static FragmentDravaZoListBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so the root is left unattached and gets no layout parameters from a
		// parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentDravaZoListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false, so the View returned is the layout root rather than the
		// parent, while a given parent still lets the inflater build layout parameters for it.
		View root = inflater.inflate(R.layout.fragment_art_offer_list, parent, false);
		if (attachToParent) {
			// If attachToParent is true and parent is null, this line throws NullPointerException
			// before bind runs.
			parent.addView(root);
		}
		return bind(root);
	}
}
