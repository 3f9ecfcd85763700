/*
 * Holds a typed reference to the single text view of the fragment_profile_faq_details layout,
 * whose root is a NestedScrollView. inflate builds the tree and passes it to bind, which looks up
 * that one child and throws, naming its id, if it is missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class FragmentProfileFaqDetailsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvFaqItemDetails;

  /**
   * Stores both views with no checks; bind is what ensures the text view lies under this root.
   */
  public FragmentProfileFaqDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvFaqItemDetails) {
    this.rootView = rootView;
    this.tvFaqItemDetails = tvFaqItemDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; adding the root is left to the check below so it
    // happens at most once.
    View root = inflater.inflate(R.layout.fragment_profile_faq_details, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFaqDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The only lookup, so any failure reports tv_faq_item_details.
      id = R.id.tv_faq_item_details;
      TextView tvFaqItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqItemDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a NestedScrollView.
      return new FragmentProfileFaqDetailsBinding((NestedScrollView) rootView, tvFaqItemDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
