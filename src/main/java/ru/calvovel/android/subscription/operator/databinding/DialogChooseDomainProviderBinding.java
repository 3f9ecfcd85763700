/*
 * Binds the domain-provider chooser layout, a card root holding one recycler view. Both inflate
 * overloads build the layout and pass its root to bind, which looks the recycler view up by id and
 * returns a binding with both views, or throws naming the id it could not find.
 */
package ru.calvovel.android.subscription.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.subscription.operator.R;

public final class DialogChooseDomainProviderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LimitedVelocityRecyclerView rvDomainProviders;

  public DialogChooseDomainProviderBinding(@NonNull CardView rootView,
      @NonNull LimitedVelocityRecyclerView rvDomainProviders) {
    this.rootView = rootView;
    this.rvDomainProviders = rvDomainProviders;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDomainProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDomainProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it while attach stays false;
    // the view is added below instead, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_choose_domain_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDomainProviderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block skips the return and reaches the throw with id still set to the
    // lookup that failed.
    missingId: {
      id = R.Id.rv_domain_providers;
      LimitedVelocityRecyclerView rvDomainProviders = ViewBindings.findChildViewById(rootView, id);
      if (rvDomainProviders == null) {
        break missingId;
      }

      return new DialogChooseDomainProviderBinding((CardView) rootView, rvDomainProviders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
