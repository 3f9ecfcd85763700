/*
 * Binds the loading-process layout: a download button, a constraint Group, a downloaded marker
 * image, an icon and a circular progress indicator. inflate builds the tree from
 * layout_loading_process and passes its root to bind. bind resolves all five children in a fixed
 * order and returns a binding only when every one is present. Otherwise it throws, naming the
 * first missing id.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.calvovel.android.tiles.R;

public final class LayoutLoadingProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonDownload;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView imageViewDownloaded;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public LayoutLoadingProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonDownload, @NonNull Group groupLoading,
      @NonNull ImageView imageViewDownloaded, @NonNull ImageView imageViewIcon,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.groupLoading = groupLoading;
    this.imageViewDownloaded = imageViewDownloaded;
    this.imageViewIcon = imageViewIcon;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than
    // parent, which bind needs. Attaching via addView afterwards requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingProcessBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonDownload;
      ImageButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      // The Group is a constraint helper view, but it is looked up and required like any other
      // child, so its absence fails bind.
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.imageViewDownloaded;
      ImageView imageViewDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownloaded == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The indicator comes from the Material components library. Its type must match the view
      // declared in the layout, or assignment to this variable fails.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException.
      return new LayoutLoadingProcessBinding((ConstraintLayout) rootView, buttonDownload,
          groupLoading, imageViewDownloaded, imageViewIcon, progressIndicator);
    }
    // The checks run in the order button, group, downloaded image, icon, indicator. If the icon
    // and the indicator are both absent, id is R.id.imageViewIcon at the break, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
