/*
 * Binds the fourteen views of R.layout.dialog_ads_reward_free_pages_megafon: a CardView root,
 * three TextView titles and labels plus one more for the time left, one Button, three
 * MaterialButtons, three nested CardViews and one ImageView. The inflate methods create the tree
 * and always pass its top view to bind. bind resolves every child by id in a fixed order and
 * builds the binding only when all thirteen are present. The result holds direct references, so
 * callers can read and update these views without repeated lookups.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogAdsRewardFreePagesMegafonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView auxDialogAdsTitle;

  @NonNull
  public final Button btnAdsEarnFreePages;

  @NonNull
  public final MaterialButton btnBuyHalfYearAdsFree;

  @NonNull
  public final MaterialButton btnBuyMonthAdsFree;

  @NonNull
  public final MaterialButton btnBuyWeekAdsFree;

  @NonNull
  public final CardView cvAdsRewardByDay;

  @NonNull
  public final CardView cvAdsRewardByHalfYear;

  @NonNull
  public final CardView cvAdsRewardByMonth;

  @NonNull
  public final ImageView ivCloseAdsRewardDialog;

  @NonNull
  public final TextView tvAdsAvailableFreePages;

  @NonNull
  public final TextView tvAdsEarnTitle;

  @NonNull
  public final TextView tvDialogRewardTitle;

  @NonNull
  public final TextView tvLeftTimeForSubscribe;

  public DialogAdsRewardFreePagesMegafonBinding(@NonNull CardView rootView,
      @NonNull TextView auxDialogAdsTitle, @NonNull Button btnAdsEarnFreePages,
      @NonNull MaterialButton btnBuyHalfYearAdsFree, @NonNull MaterialButton btnBuyMonthAdsFree,
      @NonNull MaterialButton btnBuyWeekAdsFree, @NonNull CardView cvAdsRewardByDay,
      @NonNull CardView cvAdsRewardByHalfYear, @NonNull CardView cvAdsRewardByMonth,
      @NonNull ImageView ivCloseAdsRewardDialog, @NonNull TextView tvAdsAvailableFreePages,
      @NonNull TextView tvAdsEarnTitle, @NonNull TextView tvDialogRewardTitle,
      @NonNull TextView tvLeftTimeForSubscribe) {
    this.rootView = rootView;
    this.auxDialogAdsTitle = auxDialogAdsTitle;
    this.btnAdsEarnFreePages = btnAdsEarnFreePages;
    this.btnBuyHalfYearAdsFree = btnBuyHalfYearAdsFree;
    this.btnBuyMonthAdsFree = btnBuyMonthAdsFree;
    this.btnBuyWeekAdsFree = btnBuyWeekAdsFree;
    this.cvAdsRewardByDay = cvAdsRewardByDay;
    this.cvAdsRewardByHalfYear = cvAdsRewardByHalfYear;
    this.cvAdsRewardByMonth = cvAdsRewardByMonth;
    this.ivCloseAdsRewardDialog = ivCloseAdsRewardDialog;
    this.tvAdsAvailableFreePages = tvAdsAvailableFreePages;
    this.tvAdsEarnTitle = tvAdsEarnTitle;
    this.tvDialogRewardTitle = tvDialogRewardTitle;
    this.tvLeftTimeForSubscribe = tvLeftTimeForSubscribe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsRewardFreePagesMegafonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root is inflated with no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsRewardFreePagesMegafonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own top view, which is what bind and the
    // CardView cast expect; a parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_ads_reward_free_pages_megafon, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; with attachToParent true and a null parent, addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsRewardFreePagesMegafonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.aux_dialog_ads_title;
      TextView auxDialogAdsTitle = rootView.findViewById(id);
      if (auxDialogAdsTitle == null) {
        break missingId;
      }

      id = R.id.btn_ads_earn_free_pages;
      // The field is typed Button, so any Button subclass in the layout satisfies it. A view of an
      // unrelated type under this id makes the assignment throw ClassCastException.
      Button btnAdsEarnFreePages = rootView.findViewById(id);
      if (btnAdsEarnFreePages == null) {
        break missingId;
      }

      id = R.id.btn_buy_half_year_ads_free;
      MaterialButton btnBuyHalfYearAdsFree = rootView.findViewById(id);
      if (btnBuyHalfYearAdsFree == null) {
        break missingId;
      }

      id = R.id.btn_buy_month_ads_free;
      MaterialButton btnBuyMonthAdsFree = rootView.findViewById(id);
      if (btnBuyMonthAdsFree == null) {
        break missingId;
      }

      id = R.id.btn_buy_week_ads_free;
      MaterialButton btnBuyWeekAdsFree = rootView.findViewById(id);
      if (btnBuyWeekAdsFree == null) {
        break missingId;
      }

      // The three CardView lookups are separate from the CardView root. Each must carry its own id
      // in the layout.
      id = R.id.cv_ads_reward_by_day;
      CardView cvAdsRewardByDay = rootView.findViewById(id);
      if (cvAdsRewardByDay == null) {
        break missingId;
      }

      id = R.id.cv_ads_reward_by_half_year;
      CardView cvAdsRewardByHalfYear = rootView.findViewById(id);
      if (cvAdsRewardByHalfYear == null) {
        break missingId;
      }

      id = R.id.cv_ads_reward_by_month;
      CardView cvAdsRewardByMonth = rootView.findViewById(id);
      if (cvAdsRewardByMonth == null) {
        break missingId;
      }

      id = R.id.iv_close_ads_reward_dialog;
      ImageView ivCloseAdsRewardDialog = rootView.findViewById(id);
      if (ivCloseAdsRewardDialog == null) {
        break missingId;
      }

      id = R.id.tv_ads_available_free_pages;
      TextView tvAdsAvailableFreePages = rootView.findViewById(id);
      if (tvAdsAvailableFreePages == null) {
        break missingId;
      }

      id = R.id.tv_ads_earn_title;
      TextView tvAdsEarnTitle = rootView.findViewById(id);
      if (tvAdsEarnTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_reward_title;
      TextView tvDialogRewardTitle = rootView.findViewById(id);
      if (tvDialogRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_time_for_subscribe;
      TextView tvLeftTimeForSubscribe = rootView.findViewById(id);
      if (tvLeftTimeForSubscribe == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded at this point. The root itself must be a CardView, or
      // the cast throws ClassCastException.
      return new DialogAdsRewardFreePagesMegafonBinding((CardView) rootView, auxDialogAdsTitle,
          btnAdsEarnFreePages, btnBuyHalfYearAdsFree, btnBuyMonthAdsFree, btnBuyWeekAdsFree,
          cvAdsRewardByDay, cvAdsRewardByHalfYear, cvAdsRewardByMonth, ivCloseAdsRewardDialog,
          tvAdsAvailableFreePages, tvAdsEarnTitle, tvDialogRewardTitle, tvLeftTimeForSubscribe);
    }
    // Only the first missing view is reported. If both tv_ads_earn_title and
    // tv_left_time_for_subscribe are absent, the lookups stop at tv_ads_earn_title, and that is
    // the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the exception text identifies the
    // exact id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
