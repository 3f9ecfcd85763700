/*
 * Binds the fragment_sorting_options layout: a LinearLayout root containing the rvSortingOptions
 * list. inflate creates the view tree and delegates to bind, which looks the list up by id. If
 * found, bind returns the binding. If not, it breaks out of the labeled block and throws a
 * NullPointerException that names the missing id.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class FragmentSortingOptionsBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root field is named rootView; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSortingOptions;

  public FragmentSortingOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSortingOptions) {
    this.rootView = rootView;
    this.rvSortingOptions = rvSortingOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sorting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortingOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is missing, the labeled block is left at once with id set
      // to this value.
      id = R.id.rvSortingOptions;
      RecyclerView rvSortingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSortingOptions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout whose root has a different type throws
      // ClassCastException.
      return new FragmentSortingOptionsBinding((LinearLayout) rootView, rvSortingOptions);
    }
    // Example: without rvSortingOptions in the layout, getResourceName turns the id into
    // "<package>:id/rvSortingOptions", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
