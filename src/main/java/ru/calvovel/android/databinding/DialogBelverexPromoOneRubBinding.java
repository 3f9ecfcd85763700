/*
 * Collects the views of the dialog_belverex_promo_one_rub layout into one binding object. The
 * inflate overloads inflate the layout and defer to bind. bind looks up the two FrameLayouts and
 * the RecyclerView by id, and throws a NullPointerException naming the first one not found.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/**
 * Binds the views of R.layout.dialog_belverex_promo_one_rub: two FrameLayouts and a RecyclerView
 * under a FrameLayout root.
 */
public final class DialogBelverexPromoOneRubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBackgroundPromoBelverex;

  @NonNull
  public final FrameLayout flPromoProgress;

  /**
   * The binding holds the RecyclerView itself; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvPromoBelverexDialog;

  public DialogBelverexPromoOneRubBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBackgroundPromoBelverex, @NonNull FrameLayout flPromoProgress,
      @NonNull RecyclerView rvPromoBelverexDialog) {
    this.rootView = rootView;
    this.flBackgroundPromoBelverex = flBackgroundPromoBelverex;
    this.flPromoProgress = flPromoProgress;
    this.rvPromoBelverexDialog = rvPromoBelverexDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBelverexPromoOneRubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBelverexPromoOneRubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only informs the root's layout params here. Attachment is done by
    // the explicit addView below, so root stays the inflated view.
    View root = inflater.inflate(R.layout.dialog_belverex_promo_one_rub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBelverexPromoOneRubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_background_promo_belverex;
      // Each lookup searches the whole tree under rootView, so the child may sit at any depth, not
      // only directly under the root.
      FrameLayout flBackgroundPromoBelverex = (FrameLayout) rootView.findViewById(id);
      if (flBackgroundPromoBelverex == null) {
        break missingId;
      }

      id = R.id.fl_promo_progress;
      FrameLayout flPromoProgress = (FrameLayout) rootView.findViewById(id);
      if (flPromoProgress == null) {
        break missingId;
      }

      id = R.id.rv_promo_belverex_dialog;
      RecyclerView rvPromoBelverexDialog = (RecyclerView) rootView.findViewById(id);
      if (rvPromoBelverexDialog == null) {
        break missingId;
      }

      // All three children are non-null at this point, so the @NonNull fields hold.
      return new DialogBelverexPromoOneRubBinding((FrameLayout) rootView,
          flBackgroundPromoBelverex, flPromoProgress, rvPromoBelverexDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException rather than a null return, so a caller that
    // must survive an unexpected layout has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
