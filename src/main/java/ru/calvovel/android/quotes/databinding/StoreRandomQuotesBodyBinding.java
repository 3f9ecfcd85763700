/*
 * Binds the store_random_quotes_body layout, a FrameLayout holding a CardStackView and two
 * BottomSwitchView buttons. It can be used on its own through inflate or bind.
 * StoreRandomQuotesBinding also calls bind on its included random_quote view to reach the same
 * three children.
 */
package ru.calvovel.android.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.quotes.R;
import ru.calvovel.android.store.views.BottomSwitchView;
import ru.calvovel.android.quotes.ui.cardstack.CardStackView;

public final class StoreRandomQuotesBodyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final BottomSwitchView likeButton;

  @NonNull
  public final BottomSwitchView skipButton;

  public StoreRandomQuotesBodyBinding(@NonNull FrameLayout rootLayout,
      @NonNull CardStackView cardStackView, @NonNull BottomSwitchView likeButton,
      @NonNull BottomSwitchView skipButton) {
    this.rootLayout = rootLayout;
    this.cardStackView = cardStackView;
    this.likeButton = likeButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StoreRandomQuotesBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRandomQuotesBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, so the flag
    // alone decides attachment while a non-null parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.store_random_quotes_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order card stack, like button, skip button. The first null breaks out with
   * id still holding that view's id, so a layout missing both buttons reports like_button. The
   * root is cast to FrameLayout only when all three are found.
   */
  @NonNull
  public static StoreRandomQuotesBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_stack_view;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.like_button;
      BottomSwitchView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      BottomSwitchView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new StoreRandomQuotesBodyBinding((FrameLayout) rootView, cardStackView, likeButton,
          skipButton);
    }
    // Reached only through a break. The exception message carries the resource name rather than
    // the raw integer id, so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
