/*
 * Binds the reader list selections layout: a LinearLayout root holding a SwipeRefreshLayout and
 * two RecyclerViews whose IDs mark them as dark-theme and light-theme lists. inflate passes the
 * new root to bind, which looks up the three children in order. It stops at the first missing one
 * with a NullPointerException naming it, and otherwise builds the holder with all five fields set.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class FragmentReaderListSelectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind fills it with the layout root itself, so no lookup
   * is done for it.
   */
  @NonNull
  public final LinearLayout fragmentReaderListSelectionsRoot;

  @NonNull
  public final RecyclerView readerListviewDarkTheme;

  @NonNull
  public final RecyclerView readerListviewLightTheme;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public FragmentReaderListSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentReaderListSelectionsRoot,
      @NonNull RecyclerView readerListviewDarkTheme,
      @NonNull RecyclerView readerListviewLightTheme,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.fragmentReaderListSelectionsRoot = fragmentReaderListSelectionsRoot;
    this.readerListviewDarkTheme = readerListviewDarkTheme;
    this.readerListviewLightTheme = readerListviewLightTheme;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderListSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderListSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, when given, only supplies layout parameters, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reader_list_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderListSelectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly instead of being searched for, so this step sets no id; a root
      // of another type throws ClassCastException here, not the missing-view error.
      LinearLayout fragmentReaderListSelectionsRoot = (LinearLayout) rootView;

      // From here each lookup writes its ID into id first, so a null result followed by a break
      // leaves id pointing at the missing view.
      id = R.ViewIds.reader_listview_dark_theme;
      RecyclerView readerListviewDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (readerListviewDarkTheme == null) {
        break missingId;
      }

      id = R.ViewIds.reader_listview_light_theme;
      RecyclerView readerListviewLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (readerListviewLightTheme == null) {
        break missingId;
      }

      id = R.ViewIds.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentReaderListSelectionsBinding((LinearLayout) rootView,
          fragmentReaderListSelectionsRoot, readerListviewDarkTheme, readerListviewLightTheme,
          swipeLayout);
    }
    // Reached only through a break; for example, if only the swipe layout is missing, id holds
    // R.ViewIds.swipeLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
