/*
 * Binds the section screen's layout. inflate builds the view tree, and bind looks up twelve
 * children by ID in a fixed order, stopping at the first one that is absent. Five of the found
 * views are the roots of included sub-layouts, and each is wrapped by passing it to that layout's
 * own bind. The cast root is stored twice, as rootView and as fragmentSectionRoot. The result
 * holds every view as a final field for the fragment to use.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import ru.calvovel.android.user.mybooks.R;

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout bookListRefreshLayout;

  @NonNull
  public final MaterialButton btnUploadFile;

  @NonNull
  public final View dividerSection;

  /**
   * Nested binding for an included sub-layout: that layout's own views are reached through this
   * object, not as direct fields here. The same holds for emptyLayoutBinding, errorLayoutBinding,
   * itemCloudInfo and itemDownloadedInfo.
   */
  @NonNull
  public final ItemCloudEmptySectionLayoutBinding emptyCloudLayout;

  @NonNull
  public final CommonEmptySectionLayoutBinding emptyLayoutBinding;

  @NonNull
  public final ErrorLayoutBinding errorLayoutBinding;

  @NonNull
  public final ChipGroup filterGroupSection;

  /**
   * Same object as rootView: bind assigns the cast root to this field, so it never comes from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentSectionRoot;

  @NonNull
  public final ItemSectionCloudInfoBinding itemCloudInfo;

  @NonNull
  public final ItemDownloadedBooksInfoBinding itemDownloadedInfo;

  @NonNull
  public final RecyclerView recyclerSection;

  @NonNull
  public final HorizontalScrollView scrollChipGroupSection;

  @NonNull
  public final MaterialToolbar toolbarSection;

  public FragmentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout bookListRefreshLayout, @NonNull MaterialButton btnUploadFile,
      @NonNull View dividerSection, @NonNull ItemCloudEmptySectionLayoutBinding emptyCloudLayout,
      @NonNull CommonEmptySectionLayoutBinding emptyLayoutBinding,
      @NonNull ErrorLayoutBinding errorLayoutBinding, @NonNull ChipGroup filterGroupSection,
      @NonNull ConstraintLayout fragmentSectionRoot,
      @NonNull ItemSectionCloudInfoBinding itemCloudInfo,
      @NonNull ItemDownloadedBooksInfoBinding itemDownloadedInfo,
      @NonNull RecyclerView recyclerSection, @NonNull HorizontalScrollView scrollChipGroupSection,
      @NonNull MaterialToolbar toolbarSection) {
    this.rootView = rootView;
    this.bookListRefreshLayout = bookListRefreshLayout;
    this.btnUploadFile = btnUploadFile;
    this.dividerSection = dividerSection;
    this.emptyCloudLayout = emptyCloudLayout;
    this.emptyLayoutBinding = emptyLayoutBinding;
    this.errorLayoutBinding = errorLayoutBinding;
    this.filterGroupSection = filterGroupSection;
    this.fragmentSectionRoot = fragmentSectionRoot;
    this.itemCloudInfo = itemCloudInfo;
    this.itemDownloadedInfo = itemDownloadedInfo;
    this.recyclerSection = recyclerSection;
    this.scrollChipGroupSection = scrollChipGroupSection;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's root. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. If the
    // refresh layout and upload button are found but dividerSection is not, the block exits with
    // id equal to R.id.dividerSection and the later lookups never run.
    missingId: {
      id = R.id.bookListRefreshLayout;
      SwipeRefreshLayout bookListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.btnUploadFile;
      MaterialButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.dividerSection;
      View dividerSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerSection == null) {
        break missingId;
      }

      id = R.id.emptyCloudLayout;
      // For an included layout, only the absence of the found view breaks to the error path here.
      // A found view becomes the root of a nested binding through that sub-layout's bind.
      View emptyCloudLayout = ViewBindings.findChildViewById(rootView, id);
      ItemCloudEmptySectionLayoutBinding emptyCloudLayoutBinding;
      if (emptyCloudLayout != null) {
        emptyCloudLayoutBinding = ItemCloudEmptySectionLayoutBinding.bind(emptyCloudLayout);
      } else {
        break missingId;
      }

      id = R.id.emptyLayoutBinding;
      View emptyLayoutBinding = ViewBindings.findChildViewById(rootView, id);
      CommonEmptySectionLayoutBinding emptyLayoutBinding_;
      if (emptyLayoutBinding != null) {
        emptyLayoutBinding_ = CommonEmptySectionLayoutBinding.bind(emptyLayoutBinding);
      } else {
        break missingId;
      }

      id = R.id.errorLayoutBinding;
      View errorLayoutBinding = ViewBindings.findChildViewById(rootView, id);
      ErrorLayoutBinding errorLayoutBinding_;
      if (errorLayoutBinding != null) {
        errorLayoutBinding_ = ErrorLayoutBinding.bind(errorLayoutBinding);
      } else {
        break missingId;
      }

      id = R.id.filterGroupSection;
      ChipGroup filterGroupSection = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupSection == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes fragmentSectionRoot, so id is not updated and this
      // step cannot break. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout fragmentSectionRoot = (ConstraintLayout) rootView;

      id = R.id.itemCloudInfo;
      View itemCloudInfo = ViewBindings.findChildViewById(rootView, id);
      ItemSectionCloudInfoBinding itemCloudInfoBinding;
      if (itemCloudInfo != null) {
        itemCloudInfoBinding = ItemSectionCloudInfoBinding.bind(itemCloudInfo);
      } else {
        break missingId;
      }

      id = R.id.itemDownloadedInfo;
      View itemDownloadedInfo = ViewBindings.findChildViewById(rootView, id);
      ItemDownloadedBooksInfoBinding itemDownloadedInfoBinding;
      if (itemDownloadedInfo != null) {
        itemDownloadedInfoBinding = ItemDownloadedBooksInfoBinding.bind(itemDownloadedInfo);
      } else {
        break missingId;
      }

      id = R.id.recyclerSection;
      RecyclerView recyclerSection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSection == null) {
        break missingId;
      }

      id = R.id.scrollChipGroupSection;
      HorizontalScrollView scrollChipGroupSection = ViewBindings.findChildViewById(rootView, id);
      if (scrollChipGroupSection == null) {
        break missingId;
      }

      id = R.id.toolbarSection;
      MaterialToolbar toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. rootView and fragmentSectionRoot
      // receive the same ConstraintLayout, so the two are interchangeable.
      return new FragmentSectionBinding((ConstraintLayout) rootView, bookListRefreshLayout,
          btnUploadFile, dividerSection, emptyCloudLayoutBinding, emptyLayoutBinding_,
          errorLayoutBinding_, filterGroupSection, fragmentSectionRoot, itemCloudInfoBinding,
          itemDownloadedInfoBinding, recyclerSection, scrollChipGroupSection, toolbarSection);
    }
    // Reached only through a break. The ID of the missing view is turned into its resource name so
    // the exception message names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
