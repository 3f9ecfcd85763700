/*
 * Binds the selections screen, a LinearLayout root holding one AutofitRecyclerView list. inflate
 * inflates the layout and passes its root to bind, which finds the list by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

public final class FragmentSelectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutofitRecyclerView selectionList;

  public FragmentSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitRecyclerView selectionList) {
    this.rootView = rootView;
    this.selectionList = selectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater returns the new root rather than parent;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selection_list;
      AutofitRecyclerView selectionList = (AutofitRecyclerView) rootView.findViewById(id);
      if (selectionList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the list is found, so a wrong root type throws
      // a ClassCastException here.
      return new FragmentSelectionsBinding((LinearLayout) rootView, selectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
