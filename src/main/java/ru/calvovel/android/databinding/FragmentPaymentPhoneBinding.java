/*
 * Holds typed references to the views of the phone payment screen layout, so callers need not
 * search the view tree again. Either inflate overload builds the tree from
 * R.layout.fragment_payment_phone and hands its root to bind. bind finds each required view by id
 * in a fixed order and passes them all to the constructor. It stops at the first id it cannot find
 * and throws, so bind never returns a binding with a view left out. The root must be a
 * CoordinatorLayout, and it is stored both as rootView and as paymentRootLayout. All fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.purchase.payment.phone.SmsCodeInputLayout;

public final class FragmentPaymentPhoneBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot. It is the same object as
     * paymentRootLayout.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout abPaymentPhone;

    @NonNull
    public final FrameLayout actionButtonBottomLayout;

    @NonNull
    public final MaterialButton actionButtonInput;

    @NonNull
    public final MaterialButton actionButtonMegafon;

    @NonNull
    public final RecyclerView booksList;

    @NonNull
    public final MaterialButton btnActionBottom;

    @NonNull
    public final TextView editPhone;

    @NonNull
    public final TextView editPhoneMegafon;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView infoMegafon;

    @NonNull
    public final LinearLayout inputCodeActionsLayout;

    @NonNull
    public final TextView megafonCodeError;

    /**
     * An app-defined view class. bind fills this field only if the view with this id is of this
     * class or a subclass; otherwise the assignment throws ClassCastException.
     */
    @NonNull
    public final SmsCodeInputLayout megafonCodeLayout;

    @NonNull
    public final TextView megafonTitle;

    @NonNull
    public final LinearLayout paymentRoot;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so it always equals
     * rootView when built through bind.
     */
    @NonNull
    public final CoordinatorLayout paymentRootLayout;

    @NonNull
    public final ScrollView paymentScrollView;

    @NonNull
    public final TextView phoneInfoLabel;

    @NonNull
    public final FrameLayout phonePaymentProgress;

    @NonNull
    public final TextView resendCodeMegafon;

    @NonNull
    public final AppCompatCheckBox saveCheckBox;

    @NonNull
    public final LinearLayout stepInput;

    @NonNull
    public final LinearLayout stepMCommerceError;

    @NonNull
    public final LinearLayout stepMCommerceExpired;

    @NonNull
    public final LinearLayout stepMegafon;

    @NonNull
    public final LinearLayout stepTimer;

    @NonNull
    public final Toolbar tbPaymentPhone;

    @NonNull
    public final TextView timer;

    @NonNull
    public final TextView timerMegafon;

    @NonNull
    public final ProgressBar timerProgress;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView tvCommission;

    @NonNull
    public final TextView tvErrorEditPaymentTypeMCommerce;

    @NonNull
    public final TextView tvErrorMCommerceDesc;

    @NonNull
    public final TextView tvExpiredEditPaymentTypeMCommerce;

    @NonNull
    public final TextView tvExpiredMCommerceDesc;

    @NonNull
    public final TextView tvPhonePaymentProgress;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final EditText userPhone;

    @NonNull
    public final TextView userPhoneError;

    public FragmentPaymentPhoneBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout abPaymentPhone, @NonNull FrameLayout actionButtonBottomLayout,
            @NonNull MaterialButton actionButtonInput,
            @NonNull MaterialButton actionButtonMegafon, @NonNull RecyclerView booksList,
            @NonNull MaterialButton btnActionBottom, @NonNull TextView editPhone,
            @NonNull TextView editPhoneMegafon, @NonNull TextView info,
            @NonNull TextView infoMegafon, @NonNull LinearLayout inputCodeActionsLayout,
            @NonNull TextView megafonCodeError, @NonNull SmsCodeInputLayout megafonCodeLayout,
            @NonNull TextView megafonTitle, @NonNull LinearLayout paymentRoot,
            @NonNull CoordinatorLayout paymentRootLayout, @NonNull ScrollView paymentScrollView,
            @NonNull TextView phoneInfoLabel, @NonNull FrameLayout phonePaymentProgress,
            @NonNull TextView resendCodeMegafon, @NonNull AppCompatCheckBox saveCheckBox,
            @NonNull LinearLayout stepInput, @NonNull LinearLayout stepMCommerceError,
            @NonNull LinearLayout stepMCommerceExpired, @NonNull LinearLayout stepMegafon,
            @NonNull LinearLayout stepTimer, @NonNull Toolbar tbPaymentPhone,
            @NonNull TextView timer, @NonNull TextView timerMegafon,
            @NonNull ProgressBar timerProgress, @NonNull LinearLayout topView,
            @NonNull TextView tvCommission, @NonNull TextView tvErrorEditPaymentTypeMCommerce,
            @NonNull TextView tvErrorMCommerceDesc,
            @NonNull TextView tvExpiredEditPaymentTypeMCommerce,
            @NonNull TextView tvExpiredMCommerceDesc, @NonNull TextView tvPhonePaymentProgress,
            @NonNull TextView tvPrice, @NonNull EditText userPhone,
            @NonNull TextView userPhoneError) {
        this.rootView = rootView;
        this.abPaymentPhone = abPaymentPhone;
        this.actionButtonBottomLayout = actionButtonBottomLayout;
        this.actionButtonInput = actionButtonInput;
        this.actionButtonMegafon = actionButtonMegafon;
        this.booksList = booksList;
        this.btnActionBottom = btnActionBottom;
        this.editPhone = editPhone;
        this.editPhoneMegafon = editPhoneMegafon;
        this.info = info;
        this.infoMegafon = infoMegafon;
        this.inputCodeActionsLayout = inputCodeActionsLayout;
        this.megafonCodeError = megafonCodeError;
        this.megafonCodeLayout = megafonCodeLayout;
        this.megafonTitle = megafonTitle;
        this.paymentRoot = paymentRoot;
        this.paymentRootLayout = paymentRootLayout;
        this.paymentScrollView = paymentScrollView;
        this.phoneInfoLabel = phoneInfoLabel;
        this.phonePaymentProgress = phonePaymentProgress;
        this.resendCodeMegafon = resendCodeMegafon;
        this.saveCheckBox = saveCheckBox;
        this.stepInput = stepInput;
        this.stepMCommerceError = stepMCommerceError;
        this.stepMCommerceExpired = stepMCommerceExpired;
        this.stepMegafon = stepMegafon;
        this.stepTimer = stepTimer;
        this.tbPaymentPhone = tbPaymentPhone;
        this.timer = timer;
        this.timerMegafon = timerMegafon;
        this.timerProgress = timerProgress;
        this.topView = topView;
        this.tvCommission = tvCommission;
        this.tvErrorEditPaymentTypeMCommerce = tvErrorEditPaymentTypeMCommerce;
        this.tvErrorMCommerceDesc = tvErrorMCommerceDesc;
        this.tvExpiredEditPaymentTypeMCommerce = tvExpiredEditPaymentTypeMCommerce;
        this.tvExpiredMCommerceDesc = tvExpiredMCommerceDesc;
        this.tvPhonePaymentProgress = tvPhonePaymentProgress;
        this.tvPrice = tvPrice;
        this.userPhone = userPhone;
        this.userPhoneError = userPhoneError;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete
     * type without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // This is the same object as paymentRootLayout, so either field works as a handle on the
        // screen's root.
        return rootView;
    }

    @NonNull
    public static FragmentPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a parent, so its layout_
        // attributes take effect only once the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the call returns the inflated root itself
        // rather than the parent. Passing the parent still lets the inflater build LayoutParams
        // for that parent from the root's layout attributes.
        View root = inflater.inflate(R.layout.fragment_payment_phone, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
        // addView runs before bind, so a missing view is reported only after the tree has been
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the tree was attached, the lookups run against the inflated root.
        return bind(root);
    }

    /**
     * Works on any tree already inflated from this layout, not only one made by inflate. The
     * declared type of each local variable fixes the cast applied to the findViewById result. A
     * view with the right id but a different class therefore throws ClassCastException instead of
     * the missing-view error.
     */
    @NonNull
    public static FragmentPaymentPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block acts as an early exit. The normal path returns from inside it, and any
        // break jumps to the error code after it. Only the first missing view is reported, because
        // the lookups after it never run. For example, if the toolbar lookup fails, id still holds
        // R.id.tbPaymentPhone and the exception names that id.
        missingId: {
            // id is set before each findViewById, so when a break happens it names the view that
            // was being sought.
            id = R.id.abPaymentPhone;
            AppBarLayout abPaymentPhone = rootView.findViewById(id);
            if (abPaymentPhone == null) {
                break missingId;
            }

            id = R.id.actionButtonBottomLayout;
            FrameLayout actionButtonBottomLayout = rootView.findViewById(id);
            if (actionButtonBottomLayout == null) {
                break missingId;
            }

            id = R.id.actionButtonInput;
            MaterialButton actionButtonInput = rootView.findViewById(id);
            if (actionButtonInput == null) {
                break missingId;
            }

            id = R.id.actionButtonMegafon;
            MaterialButton actionButtonMegafon = rootView.findViewById(id);
            if (actionButtonMegafon == null) {
                break missingId;
            }

            id = R.id.booksList;
            RecyclerView booksList = rootView.findViewById(id);
            if (booksList == null) {
                break missingId;
            }

            id = R.id.btnActionBottom;
            MaterialButton btnActionBottom = rootView.findViewById(id);
            if (btnActionBottom == null) {
                break missingId;
            }

            id = R.id.editPhone;
            TextView editPhone = rootView.findViewById(id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.editPhoneMegafon;
            TextView editPhoneMegafon = rootView.findViewById(id);
            if (editPhoneMegafon == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.infoMegafon;
            TextView infoMegafon = rootView.findViewById(id);
            if (infoMegafon == null) {
                break missingId;
            }

            id = R.id.inputCodeActionsLayout;
            LinearLayout inputCodeActionsLayout = rootView.findViewById(id);
            if (inputCodeActionsLayout == null) {
                break missingId;
            }

            id = R.id.megafonCodeError;
            TextView megafonCodeError = rootView.findViewById(id);
            if (megafonCodeError == null) {
                break missingId;
            }

            id = R.id.megafonCodeLayout;
            // A custom view class, so a layout that swaps it for a plain container with the same
            // id fails the cast here.
            SmsCodeInputLayout megafonCodeLayout = rootView.findViewById(id);
            if (megafonCodeLayout == null) {
                break missingId;
            }

            id = R.id.megafonTitle;
            TextView megafonTitle = rootView.findViewById(id);
            if (megafonTitle == null) {
                break missingId;
            }

            id = R.id.paymentRoot;
            LinearLayout paymentRoot = rootView.findViewById(id);
            if (paymentRoot == null) {
                break missingId;
            }

            // The root itself fills this field, with no lookup and no null check. A root that is
            // not a CoordinatorLayout throws ClassCastException here, after the earlier lookups
            // have succeeded.
            CoordinatorLayout paymentRootLayout = (CoordinatorLayout) rootView;

            id = R.id.paymentScrollView;
            ScrollView paymentScrollView = rootView.findViewById(id);
            if (paymentScrollView == null) {
                break missingId;
            }

            id = R.id.phoneInfoLabel;
            TextView phoneInfoLabel = rootView.findViewById(id);
            if (phoneInfoLabel == null) {
                break missingId;
            }

            id = R.id.phonePaymentProgress;
            FrameLayout phonePaymentProgress = rootView.findViewById(id);
            if (phonePaymentProgress == null) {
                break missingId;
            }

            id = R.id.resendCodeMegafon;
            TextView resendCodeMegafon = rootView.findViewById(id);
            if (resendCodeMegafon == null) {
                break missingId;
            }

            id = R.id.saveCheckBox;
            AppCompatCheckBox saveCheckBox = rootView.findViewById(id);
            if (saveCheckBox == null) {
                break missingId;
            }

            id = R.id.stepInput;
            LinearLayout stepInput = rootView.findViewById(id);
            if (stepInput == null) {
                break missingId;
            }

            id = R.id.stepMCommerceError;
            LinearLayout stepMCommerceError = rootView.findViewById(id);
            if (stepMCommerceError == null) {
                break missingId;
            }

            id = R.id.stepMCommerceExpired;
            LinearLayout stepMCommerceExpired = rootView.findViewById(id);
            if (stepMCommerceExpired == null) {
                break missingId;
            }

            id = R.id.stepMegafon;
            LinearLayout stepMegafon = rootView.findViewById(id);
            if (stepMegafon == null) {
                break missingId;
            }

            id = R.id.stepTimer;
            LinearLayout stepTimer = rootView.findViewById(id);
            if (stepTimer == null) {
                break missingId;
            }

            id = R.id.tbPaymentPhone;
            // The type is the AppCompat Toolbar imported above, so a platform
            // android.widget.Toolbar with this id would fail the cast.
            Toolbar tbPaymentPhone = rootView.findViewById(id);
            if (tbPaymentPhone == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = rootView.findViewById(id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.timerMegafon;
            TextView timerMegafon = rootView.findViewById(id);
            if (timerMegafon == null) {
                break missingId;
            }

            id = R.id.timerProgress;
            ProgressBar timerProgress = rootView.findViewById(id);
            if (timerProgress == null) {
                break missingId;
            }

            id = R.id.topView;
            LinearLayout topView = rootView.findViewById(id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvCommission;
            TextView tvCommission = rootView.findViewById(id);
            if (tvCommission == null) {
                break missingId;
            }

            id = R.id.tvErrorEditPaymentTypeMCommerce;
            TextView tvErrorEditPaymentTypeMCommerce = rootView.findViewById(id);
            if (tvErrorEditPaymentTypeMCommerce == null) {
                break missingId;
            }

            id = R.id.tvErrorMCommerceDesc;
            TextView tvErrorMCommerceDesc = rootView.findViewById(id);
            if (tvErrorMCommerceDesc == null) {
                break missingId;
            }

            id = R.id.tvExpiredEditPaymentTypeMCommerce;
            TextView tvExpiredEditPaymentTypeMCommerce = rootView.findViewById(id);
            if (tvExpiredEditPaymentTypeMCommerce == null) {
                break missingId;
            }

            id = R.id.tvExpiredMCommerceDesc;
            TextView tvExpiredMCommerceDesc = rootView.findViewById(id);
            if (tvExpiredMCommerceDesc == null) {
                break missingId;
            }

            id = R.id.tvPhonePaymentProgress;
            TextView tvPhonePaymentProgress = rootView.findViewById(id);
            if (tvPhonePaymentProgress == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.userPhone;
            // Declared as EditText, unlike editPhone and editPhoneMegafon, which are held only as
            // TextView. Of these three, only this field exposes an editable text type to callers.
            EditText userPhone = rootView.findViewById(id);
            if (userPhone == null) {
                break missingId;
            }

            id = R.id.userPhoneError;
            TextView userPhoneError = rootView.findViewById(id);
            if (userPhoneError == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. rootView is cast again for
            // the first argument and is also passed as paymentRootLayout, so both fields refer to
            // one object.
            return new FragmentPaymentPhoneBinding((CoordinatorLayout) rootView, abPaymentPhone,
                    actionButtonBottomLayout, actionButtonInput, actionButtonMegafon, booksList,
                    btnActionBottom, editPhone, editPhoneMegafon, info, infoMegafon,
                    inputCodeActionsLayout, megafonCodeError, megafonCodeLayout, megafonTitle,
                    paymentRoot, paymentRootLayout, paymentScrollView, phoneInfoLabel,
                    phonePaymentProgress, resendCodeMegafon, saveCheckBox, stepInput,
                    stepMCommerceError, stepMCommerceExpired, stepMegafon, stepTimer,
                    tbPaymentPhone, timer, timerMegafon, timerProgress, topView, tvCommission,
                    tvErrorEditPaymentTypeMCommerce, tvErrorMCommerceDesc,
                    tvExpiredEditPaymentTypeMCommerce, tvExpiredMCommerceDesc, tvPhonePaymentProgress,
                    tvPrice, userPhone, userPhoneError);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form; for the toolbar case the name ends in id/tbPaymentPhone, which
        // makes the message readable. It throws Resources.NotFoundException if these resources do
        // not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, which keeps the @NonNull return; no partly built
        // binding is ever handed out.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
