package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard;

import android.view.View;

import ru.calvovel.android.core.nonfatal.NonFatal;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.SelveNixDailyBlockViewHolder;

public final class NewCardClickListener implements View.OnClickListener {

    /**
     * 0 pairs with a NewCardPaymentFragment, 1 with a ProfileCustomSettingsFragment, any other
     * value with a SelveNixDailyBlockViewHolder; a wrong pairing throws ClassCastException on
     * click.
     */
    public final int type;
    public final Object target;

    public NewCardClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
      // type selects which kind of target this listener was created for
      switch (type){
          // Calls the fragment's back-press callback directly, so the click runs the same handling
          // as a back press.
          case 0:
              ((NewCardPaymentFragment) target).onBackPressedCallback.handleOnBackPressed();
              break;
          // Sends the DebugError non-fatal through the fragment's use case.
          case 1:
              ((ProfileCustomSettingsFragment)target).sendNonFatalUseCase.invoke(NonFatal.DebugError.INSTANCE);
              break;
          // Both navigation flags are passed as false.
          default:
              ((SelveNixDailyBlockViewHolder)target).controller.navigateToSetSelveNixScreen(false, false);
              break;
      }
    }
}
