/*
 * Maps the screenshot helper layout onto seven typed child views plus its ConstraintLayout root.
 * inflate expands the layout detached, optionally attaches it to parent, and passes it to bind.
 * bind resolves each child id in a fixed order and constructs the binding only when all are found.
 * The first missing child stops the lookup and raises a NullPointerException naming that id, so
 * later children are never searched.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.selvenix.R;

/**
 * <p>A view binding class for view {@code screenshot_helper.xml}.</p>
 */
public final class ScreenshotHelperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBackgroundKonfetti;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivEmptyGoalAchieve;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The lookup is generic, so if the layout has a view of another type under this id, bind fails
   * with ClassCastException at the assignment.
   */
  @NonNull
  public final RecyclerView rvAchievedBooks;

  @NonNull
  public final TextView tvMainTitleScreenshot;

  @NonNull
  public final TextView tvSubTitleScreenshot;

  public ScreenshotHelperBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivBackgroundKonfetti, @NonNull ImageView ivBlur,
      @NonNull ImageView ivEmptyGoalAchieve, @NonNull ImageView ivLogo,
      @NonNull RecyclerView rvAchievedBooks, @NonNull TextView tvMainTitleScreenshot,
      @NonNull TextView tvSubTitleScreenshot) {
    this.root = root;
    this.ivBackgroundKonfetti = ivBackgroundKonfetti;
    this.ivBlur = ivBlur;
    this.ivEmptyGoalAchieve = ivEmptyGoalAchieve;
    this.ivLogo = ivLogo;
    this.rvAchievedBooks = rvAchievedBooks;
    this.tvMainTitleScreenshot = tvMainTitleScreenshot;
    this.tvSubTitleScreenshot = tvSubTitleScreenshot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenshotHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes a null parent and false, so no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screenshot_helper, parent, false);
    // Only this branch attaches the view, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotHelperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivBackgroundKonfetti, ivBlur, ivEmptyGoalAchieve, ivLogo, rvAchievedBooks,
    // tvMainTitleScreenshot and then tvSubTitleScreenshot, with id holding the one being searched.
    // For example, if ivLogo is absent, the first three succeed, the fourth breaks, and the
    // message names ivLogo's resource.
    missingId: {
      id = R.ViewIds.ivBackgroundKonfetti;
      ImageView ivBackgroundKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundKonfetti == null) {
        break missingId;
      }

      id = R.ViewIds.ivBlur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.ViewIds.ivEmptyGoalAchieve;
      ImageView ivEmptyGoalAchieve = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyGoalAchieve == null) {
        break missingId;
      }

      id = R.ViewIds.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.ViewIds.rvAchievedBooks;
      RecyclerView rvAchievedBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievedBooks == null) {
        break missingId;
      }

      id = R.ViewIds.tvMainTitleScreenshot;
      TextView tvMainTitleScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitleScreenshot == null) {
        break missingId;
      }

      id = R.ViewIds.tvSubTitleScreenshot;
      TextView tvSubTitleScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleScreenshot == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ScreenshotHelperBinding((ConstraintLayout) rootView, ivBackgroundKonfetti, ivBlur,
          ivEmptyGoalAchieve, ivLogo, rvAchievedBooks, tvMainTitleScreenshot, tvSubTitleScreenshot);
    }
    // getResourceName turns the numeric id into its full resource name; an id with no matching
    // resource makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
