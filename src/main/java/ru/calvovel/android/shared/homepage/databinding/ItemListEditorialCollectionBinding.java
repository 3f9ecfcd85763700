/*
 * Binds the editorial collection list layout: a title button, an included error block and a list
 * view under a LinearLayoutCompat root. bind resolves them in that order and wraps the error
 * block's view in its own HomepageErrorBlockBinding, so callers reach that block through a nested
 * binding rather than a plain View. The first absent child stops the lookups and raises a
 * NullPointerException naming it.
 */
package ru.calvovel.android.shared.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.errorblock.databinding.HomepageErrorBlockBinding;
import ru.calvovel.android.shared.homepage.R;

public final class ItemListEditorialCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton listTitleButton;

  /**
   * Holds a nested binding object built from the view with id llHomepageEditorialBookErrorBlock,
   * not the view itself.
   */
  @NonNull
  public final HomepageErrorBlockBinding llHomepageEditorialBookErrorBlock;

  @NonNull
  public final LimitedVelocityRecyclerView rvEditorialList;

  public ItemListEditorialCollectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton listTitleButton,
      @NonNull HomepageErrorBlockBinding llHomepageEditorialBookErrorBlock,
      @NonNull LimitedVelocityRecyclerView rvEditorialList) {
    this.rootView = rootView;
    this.listTitleButton = listTitleButton;
    this.llHomepageEditorialBookErrorBlock = llHomepageEditorialBookErrorBlock;
    this.rvEditorialList = rvEditorialList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEditorialCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEditorialCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from that
    // parent. The attach happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_editorial_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEditorialCollectionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.listTitleButton;
      MaterialButton listTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (listTitleButton == null) {
        break missingId;
      }

      id = R.id.llHomepageEditorialBookErrorBlock;
      // Fetched as a plain View and null-checked here, so the nested bind below is only called
      // with a view that was found.
      View llHomepageEditorialBookErrorBlock = ViewBindings.findChildViewById(rootView, id);
      if (llHomepageEditorialBookErrorBlock == null) {
        break missingId;
      }
      // Runs before rvEditorialList is looked up, so any failure raised by this nested bind
      // surfaces before a missing list would be reported.
      HomepageErrorBlockBinding binding_llHomepageEditorialBookErrorBlock = HomepageErrorBlockBinding.bind(llHomepageEditorialBookErrorBlock);

      id = R.id.rvEditorialList;
      LimitedVelocityRecyclerView rvEditorialList = ViewBindings.findChildViewById(rootView, id);
      if (rvEditorialList == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat happens only after all three lookups succeed, so a
      // wrong root type is reported only when every child exists.
      return new ItemListEditorialCollectionBinding((LinearLayoutCompat) rootView, listTitleButton,
          binding_llHomepageEditorialBookErrorBlock, rvEditorialList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
