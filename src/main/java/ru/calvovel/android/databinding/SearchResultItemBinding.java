/*
 * Binds the search_result_item layout, a LinearLayout root with three text views found by id. The
 * ids are chapter_name, page_num and search_text, checked in that order. The inflate overloads
 * produce the tree, optionally attach it to a parent, and call bind. bind stores all three views
 * or throws NullPointerException naming the first one it could not find.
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

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView searchText;

  /**
   * Takes the text views in chapter, page, search order; since all three are TextView, a swapped
   * argument compiles but binds the wrong view.
   */
  public SearchResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterName,
      @NonNull TextView pageNum, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.pageNum = pageNum;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns this layout's LinearLayout; a true flag with
    // a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, with page_num and search_text both absent, id
      // holds page_num when the block is left, so only that id is reported.
      id = R.ViewIds.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.ViewIds.page_num;
      TextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.ViewIds.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new SearchResultItemBinding((LinearLayout) rootView, chapterName, pageNum, searchText);
    }
    // getResourceName resolves id into its full resource name for the message, and would throw
    // Resources.NotFoundException for an id these resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
