/*
 * Binds the view_selection_change_color layout: a ConstraintLayout root with six FrameLayout
 * colour swatches, a check mark ImageView, a guideline, overlay and underlay views, and a save
 * text with its own view. inflate builds the tree and passes it to bind, which checks twelve
 * children in a fixed order and throws, naming the first missing ID. The guideline is handled
 * apart from those checks: the constructor finds it under root itself instead of taking it as an
 * argument. The binding holds references only.
 */
package ru.calvovel.android.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.reader.settings.R;

public final class ViewSelectionChangeColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root; bind takes both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clSelectionChangeColorRoot;

  /**
   * Vertical guideline the check mark sits on; the adapter moves it under the chosen colour.
   */
  @NonNull
  public final Guideline glCheckMarkReaderSelectionPopup;

  @NonNull
  public final ImageView ivCheckMarkReaderSelectionPopup;

  @NonNull
  public final TextView tvSaveSelectionReader;

  /**
   * The six swatch containers, blue through red, are typed FrameLayout, so the unchecked generic
   * result of findChildViewById makes a swatch of another type fail with ClassCastException in
   * bind.
   */
  @NonNull
  public final FrameLayout vBlueSelectionColor;

  @NonNull
  public final FrameLayout vGraySelectionColor;

  @NonNull
  public final FrameLayout vGreenSelectionColor;

  /**
   * The overlay, underlay and save views are typed as plain View, so any widget type with these
   * IDs is accepted.
   */
  @NonNull
  public final View vOverlayReaderSelectionColorEnd;

  @NonNull
  public final View vOverlayReaderSelectionColorStart;

  @NonNull
  public final FrameLayout vPeachSelectionColor;

  @NonNull
  public final FrameLayout vPurpleSelectionColor;

  @NonNull
  public final FrameLayout vRedSelectionColor;

  @NonNull
  public final View vSaveSelectionReader;

  @NonNull
  public final View vUnderlayReaderSelectionColor;

  /**
   * Takes every view except the guideline, so code that constructs the binding directly supplies
   * fourteen views, and the guideline is read from root.
   */
  public ViewSelectionChangeColorBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clSelectionChangeColorRoot,
      @NonNull ImageView ivCheckMarkReaderSelectionPopup, @NonNull TextView tvSaveSelectionReader,
      @NonNull FrameLayout vBlueSelectionColor, @NonNull FrameLayout vGraySelectionColor,
      @NonNull FrameLayout vGreenSelectionColor, @NonNull View vOverlayReaderSelectionColorEnd,
      @NonNull View vOverlayReaderSelectionColorStart, @NonNull FrameLayout vPeachSelectionColor,
      @NonNull FrameLayout vPurpleSelectionColor, @NonNull FrameLayout vRedSelectionColor,
      @NonNull View vSaveSelectionReader, @NonNull View vUnderlayReaderSelectionColor) {
    this.root = root;
    this.clSelectionChangeColorRoot = clSelectionChangeColorRoot;
    // The guideline is found here from root rather than in bind, so bind's missing-ID exception
    // never reports it.
    this.glCheckMarkReaderSelectionPopup = ViewBindings.findChildViewById(root, R.ViewIds.gl_check_mark_reader_selection_popup);
    this.ivCheckMarkReaderSelectionPopup = ivCheckMarkReaderSelectionPopup;
    this.tvSaveSelectionReader = tvSaveSelectionReader;
    this.vBlueSelectionColor = vBlueSelectionColor;
    this.vGraySelectionColor = vGraySelectionColor;
    this.vGreenSelectionColor = vGreenSelectionColor;
    this.vOverlayReaderSelectionColorEnd = vOverlayReaderSelectionColorEnd;
    this.vOverlayReaderSelectionColorStart = vOverlayReaderSelectionColorStart;
    this.vPeachSelectionColor = vPeachSelectionColor;
    this.vPurpleSelectionColor = vPurpleSelectionColor;
    this.vRedSelectionColor = vRedSelectionColor;
    this.vSaveSelectionReader = vSaveSelectionReader;
    this.vUnderlayReaderSelectionColor = vUnderlayReaderSelectionColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSelectionChangeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionChangeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind casts to
    // ConstraintLayout; the addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.view_selection_change_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectionChangeColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child
      // lookup; the same view is later passed as both root and clSelectionChangeColorRoot.
      ConstraintLayout clSelectionChangeColorRoot = (ConstraintLayout) rootView;
      // The twelve lookups run in this order with id set before each, so after a break id names
      // the first absent child; if the red and peach swatches are both missing,
      // v_peach_selection_color is reported because it is checked first.
      id = R.ViewIds.iv_check_mark_reader_selection_popup;
      ImageView ivCheckMarkReaderSelectionPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMarkReaderSelectionPopup == null) {
        break missingId;
      }

      id = R.ViewIds.tv_save_selection_reader;
      TextView tvSaveSelectionReader = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSelectionReader == null) {
        break missingId;
      }

      id = R.ViewIds.v_blue_selection_color;
      FrameLayout vBlueSelectionColor = ViewBindings.findChildViewById(rootView, id);
      if (vBlueSelectionColor == null) {
        break missingId;
      }

      id = R.ViewIds.v_gray_selection_color;
      FrameLayout vGraySelectionColor = ViewBindings.findChildViewById(rootView, id);
      if (vGraySelectionColor == null) {
        break missingId;
      }

      id = R.ViewIds.v_green_selection_color;
      FrameLayout vGreenSelectionColor = ViewBindings.findChildViewById(rootView, id);
      if (vGreenSelectionColor == null) {
        break missingId;
      }

      id = R.ViewIds.v_overlay_reader_selection_color_end;
      View vOverlayReaderSelectionColorEnd = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayReaderSelectionColorEnd == null) {
        break missingId;
      }

      id = R.ViewIds.v_overlay_reader_selection_color_start;
      View vOverlayReaderSelectionColorStart = ViewBindings.findChildViewById(rootView, id);
      if (vOverlayReaderSelectionColorStart == null) {
        break missingId;
      }

      id = R.ViewIds.v_peach_selection_color;
      FrameLayout vPeachSelectionColor = ViewBindings.findChildViewById(rootView, id);
      if (vPeachSelectionColor == null) {
        break missingId;
      }

      id = R.ViewIds.v_purple_selection_color;
      FrameLayout vPurpleSelectionColor = ViewBindings.findChildViewById(rootView, id);
      if (vPurpleSelectionColor == null) {
        break missingId;
      }

      id = R.ViewIds.v_red_selection_color;
      FrameLayout vRedSelectionColor = ViewBindings.findChildViewById(rootView, id);
      if (vRedSelectionColor == null) {
        break missingId;
      }

      id = R.ViewIds.v_save_selection_reader;
      View vSaveSelectionReader = ViewBindings.findChildViewById(rootView, id);
      if (vSaveSelectionReader == null) {
        break missingId;
      }

      // Last check in the chain; passing it means every view that bind requires has been found.
      id = R.ViewIds.v_underlay_reader_selection_color;
      View vUnderlayReaderSelectionColor = ViewBindings.findChildViewById(rootView, id);
      if (vUnderlayReaderSelectionColor == null) {
        break missingId;
      }

      return new ViewSelectionChangeColorBinding((ConstraintLayout) rootView,
          clSelectionChangeColorRoot, ivCheckMarkReaderSelectionPopup, tvSaveSelectionReader,
          vBlueSelectionColor, vGraySelectionColor, vGreenSelectionColor,
          vOverlayReaderSelectionColorEnd, vOverlayReaderSelectionColorStart, vPeachSelectionColor,
          vPurpleSelectionColor, vRedSelectionColor, vSaveSelectionReader,
          vUnderlayReaderSelectionColor);
    }
    // getResourceName maps the stored numeric ID to its resource name for the message; the thrown
    // type is NullPointerException, which callers catching binding errors must expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
