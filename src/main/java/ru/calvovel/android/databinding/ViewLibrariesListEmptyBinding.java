/*
 * Binds view_libraries_list_empty, a LinearLayout root containing a MaterialButton called
 * enablePush and a message TextView. The root is exposed as both rootView and emptyLibrariesView.
 * bind looks up the button and then the message by id and throws a NullPointerException naming the
 * first one missing, so any binding it returns has both. Either inflate overload builds the tree
 * and passes it through bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ViewLibrariesListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLibrariesView;

  @NonNull
  public final MaterialButton enablePush;

  @NonNull
  public final TextView messageView;

  public ViewLibrariesListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLibrariesView, @NonNull MaterialButton enablePush,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.emptyLibrariesView = emptyLibrariesView;
    this.enablePush = enablePush;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLibrariesListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached; the caller attaches getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLibrariesListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root. addView attaches the
    // view when asked.
    View root = inflater.inflate(R.layout.view_libraries_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLibrariesListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root doubles as emptyLibrariesView. No id lookup is needed, so it cannot trigger the
      // missing-view branch.
      LinearLayout emptyLibrariesView = (LinearLayout) rootView;

      // The button is checked before the message, so a layout missing both reports enablePush.
      id = R.ViewIds.enablePush;
      MaterialButton enablePush = ViewBindings.findChildViewById(rootView, id);
      if (enablePush == null) {
        break missingId;
      }

      id = R.ViewIds.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ViewLibrariesListEmptyBinding((LinearLayout) rootView, emptyLibrariesView,
          enablePush, messageView);
    }
    // Maps the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
