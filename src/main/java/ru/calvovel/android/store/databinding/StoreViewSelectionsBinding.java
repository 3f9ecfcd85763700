/*
 * Binds the selections block layout: inflate builds the view tree from store_view_selections, may
 * add it to a parent, and then passes it to bind. bind finds the header frame, name label, content
 * frame, progress bar and horizontal list by ID. It wraps them, with the LinearLayout root, into
 * final non-null fields. Both inflate overloads end in bind, so either path fails in the same way
 * when a view is missing.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.store.R;

public final class StoreViewSelectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bookListHeader;

  @NonNull
  public final TextView bookListName;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LimitedVelocityRecyclerView viewPager;

  public StoreViewSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bookListHeader, @NonNull TextView bookListName,
      @NonNull FrameLayout content, @NonNull ProgressBar progress,
      @NonNull LimitedVelocityRecyclerView viewPager) {
    this.rootView = rootView;
    this.bookListHeader = bookListHeader;
    this.bookListName = bookListName;
    this.content = content;
    this.progress = progress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreViewSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreViewSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot stays false
    // and the view is added by hand below. With attachToParent true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.store_view_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so a break out of the labeled block leaves
   * the ID of the first missing view. That ID becomes its resource name in the exception message.
   * Views are checked in order, header first, so only the first missing one is reported. The root
   * must be a LinearLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static StoreViewSelectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_list_header;
      FrameLayout bookListHeader = rootView.findViewById(id);
      if (bookListHeader == null) {
        break missingId;
      }

      id = R.id.book_list_name;
      TextView bookListName = rootView.findViewById(id);
      if (bookListName == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LimitedVelocityRecyclerView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new StoreViewSelectionsBinding((LinearLayout) rootView, bookListHeader, bookListName,
          content, progress, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
