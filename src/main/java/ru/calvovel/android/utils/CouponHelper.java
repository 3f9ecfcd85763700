/*
 * Turns a coupon into on-screen feedback. Each kind of reward the coupon carries (bonus books,
 * collection gifts, offer discounts or a purchase discount) gets its own dialog through the shared
 * dialog manager, and some kinds also ask a related manager to reload. The checks run one after
 * another rather than as alternatives, so one coupon can raise several dialogs. When neither the
 * caller nor the application has an activity, only a short toast appears. The boolean result
 * reports whether any dialog was queued.
 */
package ru.calvovel.android.utils;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.belverex.fragments.DiscountTypedDialog;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.models.subscription.SubscriptionInfo;
import ru.calvovel.android.coupons.domain.CollectionGiftsDomain;
import ru.calvovel.android.coupons.domain.CouponDiscountDomain;
import ru.calvovel.android.coupons.domain.CouponDomain;
import ru.calvovel.android.coupons.domain.OfferDiscountDomain;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.managers.CollectionManager;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.coupon.CollectionGiftDialog;
import ru.calvovel.android.ui.dialogs.coupon.DiscountCouponDialog;
import ru.calvovel.android.ui.dialogs.coupon.ManyBooksGiftDialog;
import ru.calvovel.android.ui.dialogs.coupon.OneBookGiftDilaog;

import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

/**
 * Holds no state; its single static method reads the coupon and calls app-wide singletons.
 */
public class CouponHelper {
    /**
     * Выполнить действия, связанные с купоном.
     *
     * @param coupon купон
     * @return специальные действия были выполнены
     */
    public static boolean activateCouponAction(@NonNull CouponDomain coupon, AppCompatActivity activity) {
        boolean activationAction = false;

        // A null argument falls back to the activity the application reports as current. The
        // activity is used only for this presence check, since every dialog goes through the
        // dialog manager.
        if (activity == null) {
            activity = LitresApp.getInstance().getCurrentActivity();
        }

        if (activity != null) {
            // A non-null but empty list still enters here: it fails the size check and opens the
            // many-books dialog with no entries.
            if (coupon.getBonusArts() != null) {
                // загружаем данные полки
                LTBookListManager.getInstance().getMyBookList().loadMore();
                if (coupon.getBonusArts().size() == 1) {
                    final OneBookGiftDilaog.Builder builder =
                            OneBookGiftDilaog.newBuilder().setId(coupon.getBonusArts().get(0));
                    LTDialogManager.getInstance().showDialog(builder.build());
                } else {
                    final ManyBooksGiftDialog.Builder builder =
                            ManyBooksGiftDialog.newBuilder().setBooks(coupon.getBonusArts());
                    LTDialogManager.getInstance().showDialog(builder.build());
                }
                activationAction = true;
            }

            final List<CollectionGiftsDomain> gifts = coupon.getCollectionGifts();
            // Only the first collection gift is shown and any later entries are ignored. A null
            // first entry skips the branch even if later entries exist.
            if ((gifts != null) && (!gifts.isEmpty()) && (gifts.get(0) != null)) {
                final CollectionGiftsDomain collectionGiftsEntity = gifts.get(0);
                LTDialogManager.getInstance().showDialog(
                        CollectionGiftDialog.Companion.newInstance(
                                collectionGiftsEntity.getCollectionId(),
                                collectionGiftsEntity.getCount()
                        )
                );
                CollectionManager.getInstance().startRefresh(true);
                activationAction = true;
            }
            final OfferDiscountDomain offerDiscount = coupon.getOfferDiscount();
            if (offerDiscount != null) {
                // Missing values default to a percent of 0 and an amount of 1, and the amount is
                // converted with intValue before it is passed on.
                final float discountPercent = offerDiscount.getDiscountPercent() != null
                        ? offerDiscount.getDiscountPercent() : 0;
                final int discountAmount = offerDiscount.getDiscountAmount() != null
                        ? offerDiscount.getDiscountAmount().intValue() : 1;
                // This check and the next are independent rather than else-if, so an offer
                // matching both would open two dialogs. Each check applies only when the current
                // currency is rubles and forces an offers refresh before its dialog. The two
                // differ only in the first SubscriptionInfo argument, which is 1 here and 2 below.
                if (offerDiscount.isBelverexDiscount(offerDiscount) && LTCurrencyManager.getInstance().isRubCurrency()) {
                    LTOffersManager.INSTANCE.refresh(true);
                    LTDialogManager.getInstance().showDialog(DiscountTypedDialog.newInstance(
                            new SubscriptionInfo(1, false),
                            discountPercent, discountAmount, offerDiscount.getClassId(),
                            offerDiscount.isOnlyWhenPaying()));
                    activationAction = true;
                }
                if (offerDiscount.isLitresSubscriptionDiscount(offerDiscount) && LTCurrencyManager.getInstance().isRubCurrency()) {
                    LTOffersManager.INSTANCE.refresh(true);
                    LTDialogManager.getInstance().showDialog(DiscountTypedDialog.newInstance(
                            new SubscriptionInfo(2, false),
                            discountPercent, discountAmount, offerDiscount.getClassId(),
                            offerDiscount.isOnlyWhenPaying()));
                    activationAction = true;
                }
            }
            final CouponDiscountDomain coupondiscount = coupon.getDiscount();
            if (coupondiscount != null) {
                final DiscountCouponDialog.Builder builder =
                        DiscountCouponDialog.newBuilder().setDiscount(Math.round(coupondiscount.getDiscountPercent() * 100))
                                .setDays(coupondiscount.getDiscountDurationDays());
                // The collection is optional; without it the builder keeps its own default.
                if (coupondiscount.getDiscountedCollectionId() != null) {
                    builder.setCollection(coupondiscount.getDiscountedCollectionId());
                }
                LTDialogManager.getInstance().showDialog(builder.build());
                activationAction = true;
                Single.create(new Single.OnSubscribe<Object>() {
                    @Override
                    public void call(SingleSubscriber<? super Object> singleSubscriber) {
                        singleSubscriber.onSuccess(0);
                    }
                }).subscribeOn(Schedulers.io()).subscribe();
            }

        } else {
            // Uses the application context because no activity exists, and the result stays false.
            Toast.makeText(LitresApp.getInstance(), R.string.coupon_error_dialog_show, Toast.LENGTH_SHORT).show();
        }
        // True when at least one branch queued a dialog. False when no activity was found or the
        // coupon carries none of the handled rewards.
        return activationAction;
    }
}
