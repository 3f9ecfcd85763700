/*
 * Binds the reader search layout: a RelativeLayout root with an app bar and toolbar, a search
 * EditText, a close image, a LimitedVelocityRecyclerView of results, and an empty state with title
 * and description texts. inflate creates the tree and passes its root to bind, which looks up
 * eight children in order and takes the root itself for one more field. The holder is built once
 * all are found. The first absent child stops the search and raises a NullPointerException naming
 * its ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentReaderSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout emptyStateSearch;

  @NonNull
  public final AppBarLayout readerAppbarLayout;

  @NonNull
  public final Toolbar readerListsToolbar;

  /**
   * Same view as rootView; bind assigns the root to it rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rootFragments;

  @NonNull
  public final EditText search;

  @NonNull
  public final LimitedVelocityRecyclerView searchList;

  @NonNull
  public final TextView textViewNothingFoundDescription;

  @NonNull
  public final TextView textViewNothingFoundTitle;

  public FragmentReaderSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull LinearLayout emptyStateSearch,
      @NonNull AppBarLayout readerAppbarLayout, @NonNull Toolbar readerListsToolbar,
      @NonNull RelativeLayout rootFragments, @NonNull EditText search,
      @NonNull LimitedVelocityRecyclerView searchList,
      @NonNull TextView textViewNothingFoundDescription,
      @NonNull TextView textViewNothingFoundTitle) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.emptyStateSearch = emptyStateSearch;
    this.readerAppbarLayout = readerAppbarLayout;
    this.readerListsToolbar = readerListsToolbar;
    this.rootFragments = rootFragments;
    this.search = search;
    this.searchList = searchList;
    this.textViewNothingFoundDescription = textViewNothingFoundDescription;
    this.textViewNothingFoundTitle = textViewNothingFoundTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters; addView below
    // attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reader_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so whichever lookup returns null leaves its own ID in id for
      // the error after the block.
      id = R.ViewIds.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.ViewIds.empty_state_search;
      LinearLayout emptyStateSearch = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSearch == null) {
        break missingId;
      }

      id = R.ViewIds.reader_appbar_layout;
      AppBarLayout readerAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerAppbarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.reader_lists_toolbar;
      Toolbar readerListsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (readerListsToolbar == null) {
        break missingId;
      }

      // Not a lookup, so id still holds R.ViewIds.reader_lists_toolbar here; a root that is not a
      // RelativeLayout throws ClassCastException at this point, after four lookups have already
      // succeeded.
      RelativeLayout rootFragments = (RelativeLayout) rootView;

      // Lookups resume here, each again writing its own ID into id before searching.
      id = R.ViewIds.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.ViewIds.search_list;
      LimitedVelocityRecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.ViewIds.textViewNothingFoundDescription;
      TextView textViewNothingFoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewNothingFoundDescription == null) {
        break missingId;
      }

      id = R.ViewIds.textViewNothingFoundTitle;
      TextView textViewNothingFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNothingFoundTitle == null) {
        break missingId;
      }

      return new FragmentReaderSearchBinding((RelativeLayout) rootView, closeImage,
          emptyStateSearch, readerAppbarLayout, readerListsToolbar, rootFragments, search,
          searchList, textViewNothingFoundDescription, textViewNothingFoundTitle);
    }
    // Example: if only search_list is absent, id was last set to R.ViewIds.search_list, so the
    // message names that ID and the two text view lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
