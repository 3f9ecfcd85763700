/*
 * Binds the list_item_tablet_sticky_bottom_container layout: a ConstraintLayout root, a shadow
 * image, a LoadingButtonView in a FrameLayout, and three text views. inflate builds the layout and
 * passes its root to bind. bind checks each child by id in a fixed order, casts the root between
 * lookups, and then builds the instance. The root is exposed both as rootView and as
 * bottomActionButtonContainer.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LoadingButtonView;

public final class ListItemTabletStickyBottomContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView auxIvShadowStickyBottom;

  @NonNull
  public final ConstraintLayout bottomActionButtonContainer;

  @NonNull
  public final LoadingButtonView btnBelverexBottomActionButton;

  @NonNull
  public final FrameLayout flBottomActionButton;

  @NonNull
  public final TextView tvBookAuthorBottomContainer;

  @NonNull
  public final TextView tvBookNameBottomContainer;

  @NonNull
  public final TextView tvTermsOfUsing;

  /**
   * Stores the references unchecked; passing the same ConstraintLayout for rootView and
   * bottomActionButtonContainer matches what bind does.
   */
  public ListItemTabletStickyBottomContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView auxIvShadowStickyBottom,
      @NonNull ConstraintLayout bottomActionButtonContainer,
      @NonNull LoadingButtonView btnBelverexBottomActionButton,
      @NonNull FrameLayout flBottomActionButton, @NonNull TextView tvBookAuthorBottomContainer,
      @NonNull TextView tvBookNameBottomContainer, @NonNull TextView tvTermsOfUsing) {
    this.rootView = rootView;
    this.auxIvShadowStickyBottom = auxIvShadowStickyBottom;
    this.bottomActionButtonContainer = bottomActionButtonContainer;
    this.btnBelverexBottomActionButton = btnBelverexBottomActionButton;
    this.flBottomActionButton = flBottomActionButton;
    this.tvBookAuthorBottomContainer = tvBookAuthorBottomContainer;
    this.tvBookNameBottomContainer = tvBookNameBottomContainer;
    this.tvTermsOfUsing = tvTermsOfUsing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTabletStickyBottomContainerBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Without a parent, the root's layout_* XML attributes produce no LayoutParams; use the
    // overload with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTabletStickyBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below; the parent still shapes the root's LayoutParams
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_tablet_sticky_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTabletStickyBottomContainerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      // The shadow image is checked first, so a missing aux_iv_shadow_sticky_bottom is reported
      // before any other view, even before the root type is checked.
      id = R.id.aux_iv_shadow_sticky_bottom;
      ImageView auxIvShadowStickyBottom = rootView.findViewById(id);
      if (auxIvShadowStickyBottom == null) {
        break missingId;
      }

      // The root itself acts as the container. The cast comes after the first lookup, so a
      // non-ConstraintLayout root that still has the shadow image fails here with
      // ClassCastException instead of a missing-id message.
      ConstraintLayout bottomActionButtonContainer = (ConstraintLayout) rootView;

      id = R.id.btnBelverexBottomActionButton;
      LoadingButtonView btnBelverexBottomActionButton = rootView.findViewById(id);
      if (btnBelverexBottomActionButton == null) {
        break missingId;
      }

      id = R.id.fl_bottom_action_button;
      FrameLayout flBottomActionButton = rootView.findViewById(id);
      if (flBottomActionButton == null) {
        break missingId;
      }

      id = R.id.tv_book_author_bottom_container;
      TextView tvBookAuthorBottomContainer = rootView.findViewById(id);
      if (tvBookAuthorBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_name_bottom_container;
      TextView tvBookNameBottomContainer = rootView.findViewById(id);
      if (tvBookNameBottomContainer == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUsing;
      // tvTermsOfUsing and btnBelverexBottomActionButton use the same id names as the phone sticky
      // container layout, so a change to those ids affects both bindings.
      TextView tvTermsOfUsing = rootView.findViewById(id);
      if (tvTermsOfUsing == null) {
        break missingId;
      }

      // Reaching this point means all five children exist and the root is a ConstraintLayout; the
      // root is passed twice, once for each role.
      return new ListItemTabletStickyBottomContainerBinding((ConstraintLayout) rootView,
          auxIvShadowStickyBottom, bottomActionButtonContainer, btnBelverexBottomActionButton,
          flBottomActionButton, tvBookAuthorBottomContainer, tvBookNameBottomContainer,
          tvTermsOfUsing);
    }
    // id names the first failed lookup; for example, if only tv_book_name_bottom_container is
    // missing, the message ends in ":id/tv_book_name_bottom_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
