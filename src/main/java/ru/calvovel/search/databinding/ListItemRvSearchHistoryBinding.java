/*
 * Binds the search history row layout to typed fields: a RelativeLayout root, two ImageViews and a
 * name TextView. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves each child by id in a fixed order and either returns a binding holding all three or
 * throws for the first one missing.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.search.R;

public final class ListItemRvSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteItemHistory;

  @NonNull
  public final ImageView ivSearchHistory;

  @NonNull
  public final TextView tvItemHistoryName;

  public ListItemRvSearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteItemHistory, @NonNull ImageView ivSearchHistory,
      @NonNull TextView tvItemHistoryName) {
    this.rootView = rootView;
    this.ivDeleteItemHistory = ivDeleteItemHistory;
    this.ivSearchHistory = ivSearchHistory;
    this.tvItemHistoryName = tvItemHistoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRvSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRvSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies only layout params; parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_rv_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRvSearchHistoryBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names exactly the
    // child that was not found.
    int id;
    missingId: {
      id = R.ViewIds.iv_delete_item_history;
      ImageView ivDeleteItemHistory = rootView.findViewById(id);
      if (ivDeleteItemHistory == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search_history;
      ImageView ivSearchHistory = rootView.findViewById(id);
      if (ivSearchHistory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_history_name;
      TextView tvItemHistoryName = rootView.findViewById(id);
      if (tvItemHistoryName == null) {
        break missingId;
      }

      return new ListItemRvSearchHistoryBinding((RelativeLayout) rootView, ivDeleteItemHistory,
          ivSearchHistory, tvItemHistoryName);
    }
    // Example: if both icons are found but the name text is not, id still holds
    // R.ViewIds.tv_item_history_name, and that id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
