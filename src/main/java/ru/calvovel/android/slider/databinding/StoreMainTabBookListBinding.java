/*
 * Wraps the store_main_tab_book_list layout. inflate builds the view tree and passes its root to
 * bind, which looks up the book list, subtitle, title button and nested error block by id. bind
 * then packs them with the root into one holder whose fields are final. The lookups run in a fixed
 * order and stop at the first view that is absent, and the error names that id. The root must be a
 * LinearLayout, and root and rootLinearLayout point at that same view.
 */
package ru.calvovel.android.slider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.errorblock.databinding.HomepageErrorBlockBinding;
import ru.calvovel.android.slider.R;

public final class StoreMainTabBookListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LimitedVelocityRecyclerView bookList;

  @NonNull
  public final TextView listSubtitle;

  @NonNull
  public final MaterialButton listTitleButton;

  /**
   * Holds a binding of the nested error-block layout, made by calling that layout's own bind on
   * the found child rather than keeping the raw view.
   */
  @NonNull
  public final HomepageErrorBlockBinding llHomepageArtBookErrorBlock;

  @NonNull
  public final LinearLayout rootLinearLayout;

  public StoreMainTabBookListBinding(@NonNull LinearLayout root,
      @NonNull LimitedVelocityRecyclerView bookList, @NonNull TextView listSubtitle,
      @NonNull MaterialButton listTitleButton,
      @NonNull HomepageErrorBlockBinding llHomepageArtBookErrorBlock,
      @NonNull LinearLayout rootLinearLayout) {
    this.root = root;
    this.bookList = bookList;
    this.listSubtitle = listSubtitle;
    this.listTitleButton = listTitleButton;
    this.llHomepageArtBookErrorBlock = llHomepageArtBookErrorBlock;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreMainTabBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainTabBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view;
    // attaching happens just below only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.store_main_tab_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainTabBookListBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, so it names the view that was not found;
    // e.g. if bookList is present but listSubtitle is not, the message reports the resource name
    // of R.id.listSubtitle.
    int id;
    missingId: {
      id = R.id.bookList;
      LimitedVelocityRecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.listSubtitle;
      TextView listSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitle == null) {
        break missingId;
      }

      id = R.id.listTitleButton;
      MaterialButton listTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (listTitleButton == null) {
        break missingId;
      }

      id = R.id.llHomepageArtBookErrorBlock;
      View llHomepageArtBookErrorBlock = ViewBindings.findChildViewById(rootView, id);
      if (llHomepageArtBookErrorBlock == null) {
        break missingId;
      }
      // If the nested layout lacks views it requires, its own bind fails here, before this binding
      // is built.
      HomepageErrorBlockBinding binding_llHomepageArtBookErrorBlock = HomepageErrorBlockBinding.bind(llHomepageArtBookErrorBlock);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      return new StoreMainTabBookListBinding((LinearLayout) rootView, bookList, listSubtitle,
          listTitleButton, binding_llHomepageArtBookErrorBlock, rootLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
