/*
 * Wraps the fragment_four_book_offer_desc layout, whose only bound view is its NestedScrollView
 * root, so callers get a typed root without any child lookups.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class FragmentFourBookOfferDescBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public FragmentFourBookOfferDescBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourBookOfferDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBookOfferDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_four_book_offer_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBookOfferDescBinding bind(@NonNull View rootView) {
    // With no children to look up, bind has only two checks. This explicit null test throws a
    // NullPointerException with the message rootView, and the cast below throws ClassCastException
    // for a root of another class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFourBookOfferDescBinding((NestedScrollView) rootView);
  }
}
