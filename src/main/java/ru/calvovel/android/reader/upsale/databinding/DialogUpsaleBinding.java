/*
 * Binds the dialog_upsale layout to typed fields. The inflate methods build the view tree and hand
 * its root to bind. Bind finds each required child by id and builds the binding, or fails by
 * naming the first id it could not find. The root itself must be a RelativeLayout and fills two
 * fields. Callers then read views such as toolbar and recycler straight from the fields.
 */
package ru.calvovel.android.reader.upsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.reader.upsale.R;

public final class DialogUpsaleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LimitedVelocityRecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarClose;

  /**
   * This is the same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final RelativeLayout upsaleWhatToReadRelativeLayoutRoot;

  public DialogUpsaleBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout errorView, @NonNull FrameLayout loader, @NonNull TextView messageView,
      @NonNull LimitedVelocityRecyclerView recycler, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarClose,
      @NonNull RelativeLayout upsaleWhatToReadRelativeLayoutRoot) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.errorView = errorView;
    this.loader = loader;
    this.messageView = messageView;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.toolbarClose = toolbarClose;
    this.upsaleWhatToReadRelativeLayoutRoot = upsaleWhatToReadRelativeLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpsaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params while
    // attachment stays under attachToParent's control. If attachToParent is true and the parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_upsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpsaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block returns from inside when every view is found. Any break jumps past it, and
    // id still holds the lookup that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.error_view;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.recycler;
      LimitedVelocityRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      // There is no lookup for the root; the cast throws ClassCastException if the layout's root
      // is not a RelativeLayout.
      RelativeLayout upsaleWhatToReadRelativeLayoutRoot = (RelativeLayout) rootView;

      return new DialogUpsaleBinding((RelativeLayout) rootView, appbar, errorView, loader,
          messageView, recycler, toolbar, toolbarClose, upsaleWhatToReadRelativeLayoutRoot);
    }
    // Turns the failed id into its full resource name. For example, a missing toolbar is reported
    // by the name of R.id.toolbar rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
