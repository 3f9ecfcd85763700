/*
 * Binds the layout_paper_informer layout, which needs no child lookups because the root itself is
 * the only view exposed.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.checkout.R;

public final class LayoutPaperInformerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout layoutPaperInformer;

  public LayoutPaperInformerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPaperInformer) {
    this.rootView = rootView;
    this.layoutPaperInformer = layoutPaperInformer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaperInformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaperInformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_paper_informer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaperInformerBinding bind(@NonNull View rootView) {
    // Explicit check despite the NonNull annotation: a null view fails here with the message
    // rootView, because casting null would succeed and produce a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id-based search here; the cast throws ClassCastException for any root that is
    // not a LinearLayout.
    LinearLayout linearLayout = (LinearLayout) rootView;
    return new LayoutPaperInformerBinding(linearLayout, linearLayout);
  }
}
