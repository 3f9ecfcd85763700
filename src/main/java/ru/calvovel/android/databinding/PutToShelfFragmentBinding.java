/*
 * Exposes the put-to-shelf layout's LinearLayout root, its MaterialButton and its ListView of
 * shelves as final fields. Inflation goes through bind, which requires both children to be present
 * under the root. It looks up the button first, then the list, and the first one not found aborts
 * with a NullPointerException naming its ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class PutToShelfFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton putToShelfbutton;

  @NonNull
  public final ListView shelvesList;

  public PutToShelfFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton putToShelfbutton, @NonNull ListView shelvesList) {
    this.rootView = rootView;
    this.putToShelfbutton = putToShelfbutton;
    this.shelvesList = shelvesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PutToShelfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PutToShelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.put_to_shelf_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PutToShelfFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if both views are missing, id still holds
      // putToShelfbutton when the block breaks, so that is the name reported.
      id = R.id.putToShelfbutton;
      MaterialButton putToShelfbutton = rootView.findViewById(id);
      if (putToShelfbutton == null) {
        break missingId;
      }

      id = R.id.shelvesList;
      ListView shelvesList = rootView.findViewById(id);
      if (shelvesList == null) {
        break missingId;
      }

      return new PutToShelfFragmentBinding((LinearLayout) rootView, putToShelfbutton, shelvesList);
    }
    // id is definitely assigned here because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
