/*
 * Handles a tap on a domain provider row by passing the subscription bound to that row to the
 * partner click listener held by the row's view holder.
 */
package ru.calvovel.android.subscription.operator.presentation;

import android.view.View;

import ru.calvovel.android.core.models.subscription.OperatorSubscription;

public final class PartnerClickListener implements View.OnClickListener {
  public final SelectDomainProviderDialog.DomainProviderViewHolder viewHolder;
  public final OperatorSubscription item;

  public PartnerClickListener(SelectDomainProviderDialog.DomainProviderViewHolder domainProviderViewHolder, OperatorSubscription operatorSubscription) {
    this.viewHolder = domainProviderViewHolder;
    this.item = operatorSubscription;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // The listener is read from the holder at click time, not captured at construction.
    this.viewHolder.partnerClickListener.onPartnerClicked(this.item);
  }
}
