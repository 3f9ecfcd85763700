/*
 * Binds the additional materials block. It is a ConstraintLayout root holding a download button,
 * two LinearLayout containers, a RecyclerView for the materials list and three TextViews for info,
 * subtitle and title. Both inflate overloads end in bind, which resolves all seven children in a
 * fixed order and stops at the first missing one. On success every field is non-null; on failure a
 * NullPointerException carries the resource name of the missing id.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.bookcard.R;

public final class ListItemAdditionalMaterialsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final LinearLayout llAdditionalMaterialsContainer;

  @NonNull
  public final LinearLayout llDownloadSingleFile;

  @NonNull
  public final RecyclerView rvMaterialsList;

  @NonNull
  public final TextView tvMaterialInfo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores the views as given without checks. bind passes it views that were all
   * found under one root.
   */
  public ListItemAdditionalMaterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull LinearLayout llAdditionalMaterialsContainer,
      @NonNull LinearLayout llDownloadSingleFile, @NonNull RecyclerView rvMaterialsList,
      @NonNull TextView tvMaterialInfo, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.llAdditionalMaterialsContainer = llAdditionalMaterialsContainer;
    this.llDownloadSingleFile = llDownloadSingleFile;
    this.rvMaterialsList = rvMaterialsList;
    this.tvMaterialInfo = tvMaterialInfo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdditionalMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdditionalMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The view joins it through addView
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_additional_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdditionalMaterialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in this order: btnDownload, the two containers, rvMaterialsList, then the three
    // text views. Only the earliest missing view is reported; with both rvMaterialsList and
    // tvTitle absent, the message names rvMaterialsList.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the view that was just found
      // missing.
      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.llAdditionalMaterialsContainer;
      LinearLayout llAdditionalMaterialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalMaterialsContainer == null) {
        break missingId;
      }

      id = R.id.llDownloadSingleFile;
      LinearLayout llDownloadSingleFile = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadSingleFile == null) {
        break missingId;
      }

      id = R.id.rvMaterialsList;
      RecyclerView rvMaterialsList = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialsList == null) {
        break missingId;
      }

      id = R.id.tvMaterialInfo;
      TextView tvMaterialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialInfo == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed. It throws ClassCastException when
      // the layout root is not a ConstraintLayout.
      return new ListItemAdditionalMaterialsBinding((ConstraintLayout) rootView, btnDownload,
          llAdditionalMaterialsContainer, llDownloadSingleFile, rvMaterialsList, tvMaterialInfo,
          tvSubtitle, tvTitle);
    }
    // getResourceName yields text in package:type/entry form, so a missing tvTitle gives a message
    // ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
