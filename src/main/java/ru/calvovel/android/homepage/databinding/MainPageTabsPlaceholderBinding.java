/*
 * Gives typed access to the views of the main-page tab placeholder layout. The inflate overloads
 * build the view tree and then call bind. bind looks up five ShimmerFrameLayout children by id and
 * wraps them, together with the root cast to ConstraintLayout, in an immutable holder. If any
 * child is missing, no binding is made and a NullPointerException naming that id is thrown.
 */
package ru.calvovel.android.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.homepage.R;

/**
 * ViewBinding for {@code main_page_tabs_placeholder.xml} provides type-safe way to access the
 * views in <code>layout</code>
 * {@link MainPageTabsPlaceholderBinding} instead of using {@code findViewById}
 * to get the references to the views in <code>layout</code>.
 *
 * MainPageTabsPlaceholderBinding implements {@link ViewBinding} which provides a
 * reference to the root {@link View} which it is associated with.
 */
public final class MainPageTabsPlaceholderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout whose root has
   * another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout auxFlFifthTabHomepage;

  @NonNull
  public final ShimmerFrameLayout auxFlFirstTabHomepage;

  @NonNull
  public final ShimmerFrameLayout auxFlFourthTabHomepage;

  @NonNull
  public final ShimmerFrameLayout auxFlSecondTabHomepage;

  @NonNull
  public final ShimmerFrameLayout auxFlThirdTabHomepage;

  /**
   * Stores the references as given, with no lookup or checks. bind is the path that verifies every
   * view exists before calling this.
   */
  public MainPageTabsPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout auxFlFifthTabHomepage,
      @NonNull ShimmerFrameLayout auxFlFirstTabHomepage,
      @NonNull ShimmerFrameLayout auxFlFourthTabHomepage,
      @NonNull ShimmerFrameLayout auxFlSecondTabHomepage,
      @NonNull ShimmerFrameLayout auxFlThirdTabHomepage) {
    this.rootView = rootView;
    this.auxFlFifthTabHomepage = auxFlFifthTabHomepage;
    this.auxFlFirstTabHomepage = auxFlFirstTabHomepage;
    this.auxFlFourthTabHomepage = auxFlFourthTabHomepage;
    this.auxFlSecondTabHomepage = auxFlSecondTabHomepage;
    this.auxFlThirdTabHomepage = auxFlThirdTabHomepage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageTabsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageTabsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies layout params. Attaching
    // happens through addView below, which throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.main_page_tabs_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageTabsPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. The only normal exit is the return at its end, so falling past the block always
    // means a view was missing.
    missingId: {
      id = R.id.auxFlFifthTabHomepage;
      // ViewBindings.findChildViewById searches below the root, so an id placed on the root view
      // itself is not found.
      ShimmerFrameLayout auxFlFifthTabHomepage = ViewBindings.findChildViewById(rootView, id);
      if (auxFlFifthTabHomepage == null) {
        break missingId;
      }

      id = R.id.auxFlFirstTabHomepage;
      ShimmerFrameLayout auxFlFirstTabHomepage = ViewBindings.findChildViewById(rootView, id);
      if (auxFlFirstTabHomepage == null) {
        break missingId;
      }

      id = R.id.auxFlFourthTabHomepage;
      ShimmerFrameLayout auxFlFourthTabHomepage = ViewBindings.findChildViewById(rootView, id);
      if (auxFlFourthTabHomepage == null) {
        break missingId;
      }

      id = R.id.auxFlSecondTabHomepage;
      ShimmerFrameLayout auxFlSecondTabHomepage = ViewBindings.findChildViewById(rootView, id);
      if (auxFlSecondTabHomepage == null) {
        break missingId;
      }

      id = R.id.auxFlThirdTabHomepage;
      ShimmerFrameLayout auxFlThirdTabHomepage = ViewBindings.findChildViewById(rootView, id);
      if (auxFlThirdTabHomepage == null) {
        break missingId;
      }

      return new MainPageTabsPlaceholderBinding((ConstraintLayout) rootView,
          auxFlFifthTabHomepage, auxFlFirstTabHomepage, auxFlFourthTabHomepage,
          auxFlSecondTabHomepage, auxFlThirdTabHomepage);
    }
    // Turns the numeric id into its readable resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
