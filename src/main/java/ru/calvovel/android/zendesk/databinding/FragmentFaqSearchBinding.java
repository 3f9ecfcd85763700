/*
 * Holds typed references to the views of the fragment_faq_search layout: a ConstraintLayout root
 * containing an app bar with toolbar, a search field with a clear icon, a support button, an
 * empty-result container, a progress bar and an AutofitRecyclerView. Callers either inflate the
 * layout, which forwards it to bind, or call bind on a view they already have. bind resolves all
 * eight children by id and returns a binding only when all are present. Otherwise it throws,
 * naming the first id not found.
 */
package ru.calvovel.android.zendesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.zendesk.R;

public final class FragmentFaqSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarSearch;

  @NonNull
  public final MaterialButton btnWriteSupportSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Toolbar faqSearchToolbar;

  @NonNull
  public final LinearLayout flEmptySearhView;

  @NonNull
  public final ImageView ivClearQuery;

  @NonNull
  public final ProgressBar pbFaqSearch;

  @NonNull
  public final AutofitRecyclerView rvFaqSearch;

  /**
   * Receives already-resolved views; bind is the path that checks they exist before calling this.
   */
  public FragmentFaqSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarSearch, @NonNull MaterialButton btnWriteSupportSearch,
      @NonNull EditText etSearch, @NonNull Toolbar faqSearchToolbar,
      @NonNull LinearLayout flEmptySearhView, @NonNull ImageView ivClearQuery,
      @NonNull ProgressBar pbFaqSearch, @NonNull AutofitRecyclerView rvFaqSearch) {
    this.rootView = rootView;
    this.appBarSearch = appBarSearch;
    this.btnWriteSupportSearch = btnWriteSupportSearch;
    this.etSearch = etSearch;
    this.faqSearchToolbar = faqSearchToolbar;
    this.flEmptySearhView = flEmptySearhView;
    this.ivClearQuery = ivClearQuery;
    this.pbFaqSearch = pbFaqSearch;
    this.rvFaqSearch = rvFaqSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root keeps no layout params from a parent and is returned
   * unattached.
   */
  @NonNull
  public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater, which never attaches. The root is
   * added with addView when attachToParent is true, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a ConstraintLayout, since the success path casts it. Every child must
   * also match its declared type, or that cast throws ClassCastException.
   */
  @NonNull
  public static FragmentFaqSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and id is assigned before each one. A break out of
    // this labeled block therefore leaves id holding the first missing view's id, and later views
    // are not checked.
    missingId: {
      id = R.id.appBarSearch;
      AppBarLayout appBarSearch = (AppBarLayout) rootView.findViewById(id);
      if (appBarSearch == null) {
        break missingId;
      }

      id = R.id.btnWriteSupportSearch;
      MaterialButton btnWriteSupportSearch = (MaterialButton) rootView.findViewById(id);
      if (btnWriteSupportSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.faqSearchToolbar;
      Toolbar faqSearchToolbar = (Toolbar) rootView.findViewById(id);
      if (faqSearchToolbar == null) {
        break missingId;
      }

      id = R.id.flEmptySearhView;
      LinearLayout flEmptySearhView = (LinearLayout) rootView.findViewById(id);
      if (flEmptySearhView == null) {
        break missingId;
      }

      id = R.id.ivClearQuery;
      ImageView ivClearQuery = (ImageView) rootView.findViewById(id);
      if (ivClearQuery == null) {
        break missingId;
      }

      id = R.id.pbFaqSearch;
      ProgressBar pbFaqSearch = (ProgressBar) rootView.findViewById(id);
      if (pbFaqSearch == null) {
        break missingId;
      }

      id = R.id.rvFaqSearch;
      // The view with this id must be an AutofitRecyclerView, not just any RecyclerView, for the
      // cast to succeed.
      AutofitRecyclerView rvFaqSearch = (AutofitRecyclerView) rootView.findViewById(id);
      if (rvFaqSearch == null) {
        break missingId;
      }

      return new FragmentFaqSearchBinding((ConstraintLayout) rootView, appBarSearch,
          btnWriteSupportSearch, etSearch, faqSearchToolbar, flEmptySearhView, ivClearQuery,
          pbFaqSearch, rvFaqSearch);
    }
    // getResourceName gives the id's package:type/entry name, so the exception message names the
    // missing view, for example one ending in id/etSearch when the search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
