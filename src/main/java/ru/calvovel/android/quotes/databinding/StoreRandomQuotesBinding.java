/*
 * Binds the store_random_quotes layout to typed references; its random_quote child holds a nested
 * body layout. bind first finds that child and hands it to StoreRandomQuotesBodyBinding.bind, so
 * the nested card stack and buttons are resolved before the placeholder text view is looked up.
 * The inflate overloads feed bind in the same way as in the other bindings.
 */
package ru.calvovel.android.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.quotes.R;

public final class StoreRandomQuotesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Holds the nested binding rather than a raw view, giving direct access to the body's card stack
   * and both buttons.
   */
  @NonNull
  public final StoreRandomQuotesBodyBinding randomQuote;

  @NonNull
  public final TextView tvQuotesPlaceholder;

  public StoreRandomQuotesBinding(@NonNull FrameLayout rootLayout,
      @NonNull StoreRandomQuotesBodyBinding randomQuote,
      @NonNull TextView tvQuotesPlaceholder) {
    this.rootLayout = rootLayout;
    this.randomQuote = randomQuote;
    this.tvQuotesPlaceholder = tvQuotesPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StoreRandomQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRandomQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_random_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreRandomQuotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.random_quote;
      View randomQuote = ViewBindings.findChildViewById(rootView, id);
      if (randomQuote == null) {
        break missingId;
      }
      // If the nested layout lacks one of its own children, the exception comes from the body's
      // bind and names that inner id. In that case tvQuotesPlaceholder is never looked up.
      StoreRandomQuotesBodyBinding binding_randomQuote = StoreRandomQuotesBodyBinding.bind(randomQuote);

      id = R.id.tvQuotesPlaceholder;
      TextView tvQuotesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotesPlaceholder == null) {
        break missingId;
      }

      return new StoreRandomQuotesBinding((FrameLayout) rootView, binding_randomQuote,
          tvQuotesPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
