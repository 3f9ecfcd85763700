/*
 * Shows a coupon-activated dialog that states a discount and how many days it lasts, with a
 * confirm button that opens an in-app deep link. The nested Builder packs the discount, the days
 * and an optional collection id into the fragment arguments. onCreate reads them back into fields,
 * and init, which needs the view since it calls getView(), formats the message and builds the link
 * from those fields. A collection id of -1 means none: the link then points to a fixed content
 * path instead of a collection, and the button text changes to match.
 */
package ru.calvovel.android.ui.dialogs.coupon;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.ui.events.OpenReaderFragmentEvent;
import ru.calvovel.android.utils.EventBusUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.redirect.RedirectHelper;

public class DiscountCouponDialog extends BaseDialogFragment {

    /**
     * Resolved through Koin only when getValue() is called in init, not at construction.
     */
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);

    public int discount;
    public int days;
    /**
     * -1 marks "no collection", matching the Builder default and the getLong fallback in onCreate.
     */
    public long collectionId = -1;

    public DiscountCouponDialog() {
        // Uses the same priority value as the other coupon dialogs in this package.
        setPriority(35);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getScreenName() {
        return "COLLECTION_GIFT_DIALOG";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_discount;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getView().findViewById(R.id.back_arrow)
                .setOnClickListener(v -> dismiss());

        final Button btnOk = (Button) getView().findViewById(R.id.dialog_coupon_collection_ok);
        final TextView textView = (TextView) getView().findViewById(R.id.dialog_coupon_size_view);
        String template = getString(R.string.promocode_activated_text_info);
        // The percent sign goes before the number, so a discount of 20 becomes "%20", which fills
        // the template's first placeholder.
        String valueOfDara = "%" + discount;
        Resources resources = mContext.getResources();
        // days both selects the plural form and fills its placeholder, so the count text always
        // agrees with the number shown.
        String daysCountText = resources.getQuantityString(R.plurals.coupon_next_days, days, days);
        String message = String.format(template, valueOfDara, daysCountText);
        textView.setText(message);
        if (collectionId != -1) {
            btnOk.setText(R.string.coupon_dialog_go_to_collection);
        } else {
            btnOk.setText(R.string.go_to_store_title);
        }

        long id = collectionId;
        AppConfiguration config = appConfigurationProvider.getValue().getAppConfiguration();
        Uri appSchemeUri = Uri.parse(Utils.getURISchemeForApp(config));
        String scheme = appSchemeUri.getScheme();
        final Uri.Builder builder = new Uri.Builder().scheme(scheme).authority("content");
        if (id != -1) {
            builder.appendPath("c");
            builder.appendPath(String.valueOf(id));
        } else {
            builder.appendPath("r");
            builder.appendPath("eb");
        }
        Uri uri = builder.build();
        // The bundle is built once here, so the button posts the link for the collection id read
        // at init time.
        final Bundle bundle = RedirectHelper.getDeepLinkBundle(uri.toString());

        btnOk.setOnClickListener(v -> {
                    EventBusUtils.post(new OpenReaderFragmentEvent(bundle));
                    dismiss();
                }
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle data = getArguments();
        // Only the count key is required; a missing days or collection key falls back to 0 or -1.
        // build() always writes all three keys.
        if (data == null || !data.containsKey(Builder.ARG_COUNT)) {
            throw new IllegalArgumentException("collectionId and count must be not null");
        }

        discount = data.getInt(Builder.ARG_COUNT);
        days = data.getInt(Builder.ARG_LIFE_DAYS_NUMBER);
        collectionId = data.getLong(Builder.ARG_COLLECTION_ID, -1);
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {
        /**
         * These keys are shared by build() and onCreate, so a change to either side must be made
         * to both.
         */
        static final String ARG_COUNT = "count";
        static final String ARG_LIFE_DAYS_NUMBER = "COUPON_DAYS_LEFT";
        static final String ARG_COLLECTION_ID = "COUPON_COLLECTION_ID";
        public int discount;
        public int days;
        public long collectionId = -1;

        public Builder setCollection(long collectionId) {
            this.collectionId = collectionId;
            return this;
        }

        public Builder setDays(int days) {
            this.days = days;
            return this;
        }

        public Builder setDiscount(int count) {
            this.discount = count;
            return this;
        }

        /**
         * All three values are written even when unset, so the dialog sees 0 days or -1 for no
         * collection. STYLE_NO_TITLE drops the dialog's title bar.
         */
        public BaseDialogFragment build() {
            final Bundle bundle = new Bundle();
            bundle.putInt(ARG_COUNT, discount);
            bundle.putInt(ARG_LIFE_DAYS_NUMBER, days);
            bundle.putLong(ARG_COLLECTION_ID, collectionId);
            DiscountCouponDialog dialog = new DiscountCouponDialog();
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
