/*
 * Builds the list adapter for the phone payment screen by stacking five sub-adapters in a fixed
 * order: product item, phone input, Megafon payment, top-up summary, and the fragment's own action
 * button adapter. The phone input and Megafon payment holders get callbacks. Keyboard and
 * scrolling requests go back to the fragment, while phone and code edits, the save flag, and the
 * resend, change-number and confirm clicks go to the fragment's view model.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.checkout.core.presentation.adapter.ProductItemAdapter;
import ru.calvovel.android.checkout.core.presentation.adapter.TopUpSummaryAdapter;
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.holder.InputPhoneAdapter;
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.holder.MegafonPaymentAdapter;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.image.ImageManager;

/**
 * A factory function that creates and configures a [CompositeAdapter] for the PhonePaymentFragment.
 */
public final class PhonePaymentAdapterFactory implements Function0 {
/**
 * Source of the image manager, view model and action button adapter, which are read when invoke
 * runs rather than at construction.
 */
public final PhonePaymentFragment fragment;

public PhonePaymentAdapterFactory(PhonePaymentFragment phonePaymentFragment) {
    this.fragment = phonePaymentFragment;
}

@Override
public final Object invoke() {
    // The image manager is resolved through the fragment's delegate here, so it must be available
    // by the time the adapter is built.
    PhonePaymentFragment phonePaymentFragment = this.fragment;
    // Each callback is a bound method reference whose leading number is the target's parameter
    // count: 0 for the ()V methods, and 1 for phoneChanged, shouldSaveChanged and onCodeChanged,
    // which take a String or boolean. The view-model callbacks are bound to whatever getViewModel
    // returns during this call. The order of the add calls is the order the sub-adapters are
    // registered in the composite.
    return new CompositeAdapter.Builder().add(new ProductItemAdapter((ImageManager) phonePaymentFragment.imageManager$delegate.getValue())).add(new InputPhoneAdapter(new PhonePaymentFragment$adapter$2$1(0, phonePaymentFragment, PhonePaymentFragment.class, "openKeyboardCallback", "openKeyboardCallback()V", 0), new PhonePaymentFragment$adapter$2$2(0, phonePaymentFragment, PhonePaymentFragment.class, "scrollToHeader", "scrollToHeader()V", 0), new PhonePaymentFragment$adapter$2$3(1, phonePaymentFragment.getViewModel(), PhonePaymentViewModel.class, "phoneChanged", "phoneChanged(Ljava/lang/String;)V", 0), new PhonePaymentFragment$adapter$2$4(1, phonePaymentFragment.getViewModel(), PhonePaymentViewModel.class, "shouldSaveChanged", "shouldSaveChanged(Z)V", 0))).add(new MegafonPaymentAdapter(new PhonePaymentFragment$adapter$2$5(0, phonePaymentFragment, PhonePaymentFragment.class, "openKeyboardCallback", "openKeyboardCallback()V", 0), new PhonePaymentFragment$adapter$2$6(0, phonePaymentFragment, PhonePaymentFragment.class, "hideKeyboardCallback", "hideKeyboardCallback()V", 0), new PhonePaymentFragment$adapter$2$7(0, phonePaymentFragment.getViewModel(), PhonePaymentViewModel.class, "resendCode", "resendCode()V", 0), new PhonePaymentFragment$adapter$2$8(0, phonePaymentFragment.getViewModel(), PhonePaymentViewModel.class, "changePhoneNumber", "changePhoneNumber()V", 0), new PhonePaymentFragment$adapter$2$9(0, phonePaymentFragment.getViewModel(), PhonePaymentViewModel.class, "onCodeConfirmClick", "onCodeConfirmClick()V", 0), new PhonePaymentFragment$adapter$2$10(1, phonePaymentFragment.getViewModel(), PhonePaymentViewModel.class, "onCodeChanged", "onCodeChanged(Ljava/lang/String;)V", 0))).add(new TopUpSummaryAdapter()).add(phonePaymentFragment.actionButtonAdapter).build();
}
}
