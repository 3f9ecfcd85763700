/*
 * Holds typed references to the cards list and a single TextView in the fragment_profile_bonuses
 * layout, under a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up
 * both children by id and throws, naming the missing id, if either is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentProfileBonusesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the app's LimitedVelocityRecyclerView, so the cards_list view in the layout must be
   * of that class.
   */
  @NonNull
  public final LimitedVelocityRecyclerView cardsList;

  @NonNull
  public final TextView textView5;

  /**
   * Assigns the views with no checks; bind is what ensures they were found under rootView.
   */
  public FragmentProfileBonusesBinding(@NonNull LinearLayout rootView,
      @NonNull LimitedVelocityRecyclerView cardsList, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.cardsList = cardsList;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params;
    // attaching happens only in the next step.
    View root = inflater.inflate(R.layout.fragment_profile_bonuses, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBonusesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // cards_list is searched first, so if both children are missing the error names cards_list and
    // textView5 is never searched.
    missingId: {
      id = R.id.cards_list;
      LimitedVelocityRecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentProfileBonusesBinding((LinearLayout) rootView, cardsList, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
