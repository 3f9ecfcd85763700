/*
 * Binds the sequence placeholder screen layout: a CoordinatorLayout root with an app bar, three
 * book covers, purchase and discount views, tabs, a toolbar with an included header and a view
 * pager. inflate creates the view tree and hands it to bind, which resolves every id in a fixed
 * order and stores the views in final fields. Binding stops at the first required view that is
 * missing and raises a NullPointerException naming that id. collapsingToolbar and labelLayout are
 * looked up without a check and may be null. The included toolbar header is wrapped by its own
 * ViewBookCardHeaderBinding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.FixedViewPager;

public final class FragmentSequencePlaceholderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bookCoverCenter;

  @NonNull
  public final ImageView bookCoverLeft;

  @NonNull
  public final ImageView bookCoverRight;

  /**
   * May be null, because bind stores whatever the lookup returns; callers must check before use.
   */
  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout coversLayout;

  @NonNull
  public final TextView discountLabel;

  /**
   * Holds the same object as root, since bind casts rootView itself rather than looking up a
   * child.
   */
  @NonNull
  public final CoordinatorLayout fragmentSequencePlaceholderRoot;

  /**
   * Like collapsingToolbar, this is filled without a null check, so it is null when the layout has
   * no label_layout.
   */
  @Nullable
  public final FrameLayout labelLayout;

  @NonNull
  public final FrameLayout loadView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton purchaseButton;

  /**
   * Kept as a plain View: bind does not cast this lookup, so any view type with the purchase_info
   * id is accepted.
   */
  @NonNull
  public final View purchaseInfo;

  @NonNull
  public final TextView purchaseInfoView;

  @NonNull
  public final TextView sequenceName;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding over the included header view, not the view itself; reach that view through
   * the binding's getRoot.
   */
  @NonNull
  public final ViewBookCardHeaderBinding toolbarHeaderView;

  @NonNull
  public final FixedViewPager vpSequenceDetails;

  public FragmentSequencePlaceholderBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appbar, @NonNull ImageView bookCoverCenter,
      @NonNull ImageView bookCoverLeft, @NonNull ImageView bookCoverRight,
      @Nullable CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout coversLayout,
      @NonNull TextView discountLabel,
      @NonNull CoordinatorLayout fragmentSequencePlaceholderRoot,
      @Nullable FrameLayout labelLayout, @NonNull FrameLayout loadView,
      @NonNull ProgressBar progress, @NonNull MaterialButton purchaseButton,
      @NonNull View purchaseInfo, @NonNull TextView purchaseInfoView,
      @NonNull TextView sequenceName, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ViewBookCardHeaderBinding toolbarHeaderView,
      @NonNull FixedViewPager vpSequenceDetails) {
    this.root = root;
    this.appbar = appbar;
    this.bookCoverCenter = bookCoverCenter;
    this.bookCoverLeft = bookCoverLeft;
    this.bookCoverRight = bookCoverRight;
    this.collapsingToolbar = collapsingToolbar;
    this.coversLayout = coversLayout;
    this.discountLabel = discountLabel;
    this.fragmentSequencePlaceholderRoot = fragmentSequencePlaceholderRoot;
    this.labelLayout = labelLayout;
    this.loadView = loadView;
    this.progress = progress;
    this.purchaseButton = purchaseButton;
    this.purchaseInfo = purchaseInfo;
    this.purchaseInfoView = purchaseInfoView;
    this.sequenceName = sequenceName;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarHeaderView = toolbarHeaderView;
    this.vpSequenceDetails = vpSequenceDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSequencePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSequencePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so it gets layout params from parent.
    // The addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sequence_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSequencePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed required lookup break to the shared error path below;
    // only a full pass reaches the return. Lookups run in field order, so when several views are
    // missing, the first in that order is the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bookCoverCenter;
      ImageView bookCoverCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookCoverCenter == null) {
        break missingId;
      }

      id = R.id.bookCoverLeft;
      ImageView bookCoverLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookCoverLeft == null) {
        break missingId;
      }

      id = R.id.bookCoverRight;
      ImageView bookCoverRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookCoverRight == null) {
        break missingId;
      }

      // Optional in some layout variants, so no null check
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      // Reassigning id right after the unchecked lookup keeps a later break from reporting
      // collapsing_toolbar, whose absence is allowed.
      id = R.id.covers_layout;
      FrameLayout coversLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (coversLayout == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root of another type fails with
      // ClassCastException even if later views are also missing.
      CoordinatorLayout fragmentSequencePlaceholderRoot = (CoordinatorLayout) rootView;

      id = R.id.label_layout;
      // No check follows: labelLayout may be null, and id is overwritten by the next lookup.
      FrameLayout labelLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      id = R.id.loadView;
      FrameLayout loadView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      MaterialButton purchaseButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.purchase_info;
      View purchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInfo == null) {
        break missingId;
      }

      id = R.id.purchase_info_view;
      TextView purchaseInfoView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseInfoView == null) {
        break missingId;
      }

      id = R.id.sequenceName;
      TextView sequenceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sequenceName == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_header_view;
      // Only the include's root is required here. It is then handed to
      // ViewBookCardHeaderBinding.bind, and any exception from that call is not caught in this
      // method.
      View toolbarHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderView == null) {
        break missingId;
      }
      ViewBookCardHeaderBinding binding_toolbarHeaderView = ViewBookCardHeaderBinding.bind(toolbarHeaderView);

      id = R.id.vp_sequence_details;
      FixedViewPager vpSequenceDetails = (FixedViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpSequenceDetails == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and fragmentSequencePlaceholderRoot hold the same
      // view.
      return new FragmentSequencePlaceholderBinding((CoordinatorLayout) rootView, appbar,
          bookCoverCenter, bookCoverLeft, bookCoverRight, collapsingToolbar, coversLayout,
          discountLabel, fragmentSequencePlaceholderRoot, labelLayout, loadView, progress,
          purchaseButton, purchaseInfo, purchaseInfoView, sequenceName, tabs, toolbar,
          binding_toolbarHeaderView, vpSequenceDetails);
    }
    // getResourceName turns the numeric id left by the failed lookup into a name of the form
    // package:id/tabs, for example when tabs is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
