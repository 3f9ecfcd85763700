/*
 * Binds the fragment_art_offer_list_demo layout, whose only looked-up child is a RecyclerView
 * under a ConstraintLayout root. inflate creates the layout and passes its root to bind, which
 * casts the root, finds recyclerOfferList and builds the instance, or throws an exception naming
 * the missing ID.
 */
package ru.calvovel.android.dravazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.dravazo.R;

public final class FragmentDravaZoListDemoBinding implements ViewBinding {
	/**
	 * bind sets this to the same object as fragmentDravaZoListDemoRoot, and getRoot returns it.
	 */
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ConstraintLayout fragmentDravaZoListDemoRoot;

	@NonNull
	public final RecyclerView recyclerOfferList;

	public FragmentDravaZoListDemoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout fragmentDravaZoListDemoRoot,
            @NonNull RecyclerView recyclerOfferList) {
		this.rootLayout = rootLayout;
		this.fragmentDravaZoListDemoRoot = fragmentDravaZoListDemoRoot;
		this.recyclerOfferList = recyclerOfferList;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static FragmentDravaZoListDemoBinding bind(@NonNull View rootView) {
		// Only one ID is ever assigned here, so a missing-view failure always names
		// recyclerOfferList.
		int id;
		missingId: {
			// The root is both rootLayout and fragmentDravaZoListDemoRoot; a root that is not a
			// ConstraintLayout fails this cast before any lookup.
			ConstraintLayout fragmentDravaZoListDemoRoot = (ConstraintLayout) rootView;

			id = R.id.recyclerOfferList;
			RecyclerView recyclerOfferList = ViewBindings.findChildViewById(rootView, id);
			if (recyclerOfferList == null) {
				break missingId;
			}

			return new FragmentDravaZoListDemoBinding((ConstraintLayout) rootView,
					fragmentDravaZoListDemoRoot, recyclerOfferList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static FragmentDravaZoListDemoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentDravaZoListDemoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is created unattached and added to parent only afterwards, so the method works
		// on the layout root rather than parent, and bind runs on that root in both cases.
		View root = inflater.inflate(R.layout.fragment_art_offer_list_demo, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
