/*
 * Binds the topic selections layout: inflate builds the store_view_topic_selections tree, may
 * attach it to a parent, and hands it to bind. bind resolves the header text, the RelativeLayout
 * content area, the dot page indicator and the horizontal list. These are held with the
 * LinearLayout root in final fields that are never null once construction succeeds.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.store.R;
import ru.calvovel.android.store.views.dots.PageIndicator;

public final class StoreViewTopicSelectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookListHeader;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final LimitedVelocityRecyclerView viewPager;

  public StoreViewTopicSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookListHeader, @NonNull RelativeLayout content,
      @NonNull PageIndicator pageIndicator,
      @NonNull LimitedVelocityRecyclerView viewPager) {
    this.rootView = rootView;
    this.bookListHeader = bookListHeader;
    this.content = content;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreViewTopicSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreViewTopicSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params; the explicit
    // addView does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_view_topic_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreViewTopicSelectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_list_header;
      TextView bookListHeader = rootView.findViewById(id);
      if (bookListHeader == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LimitedVelocityRecyclerView viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new StoreViewTopicSelectionsBinding((LinearLayout) rootView, bookListHeader, content,
          pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
