/*
 * Manages the look of a bottom navigation bar and its profile tab. updateProfileAvatar shows a
 * circular avatar at a larger size. setDefaultProfileItemImage puts back the default profile icon
 * at the default size. updateProfileItemSelectedState keeps the profile tab's selected state in
 * step with the current tab. tuneBottomNavigation is a one-off setup pass over the bar: it turns
 * off shifting, always shows labels, strips label padding and, on e-ink devices, enlarges icons
 * and text. The size constants are shared, so the avatar and default paths each write their own
 * size and margin and undo each other's layout.
 */
package ru.calvovel.android.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.lang.reflect.Field;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;

public class BottomNavigationViewHelper {
    /**
     * The default icon size and top margin are in dp. setDefaultProfileItemImage applies them when
     * it restores the plain icon.
     */
    public static float DEFAULT_MENU_ITEM_IMAGE_SIZE = 24f;
    public static float DEFAULT_MENU_ITEM_TOP_MARGIN = 8f;

    /**
     * The avatar is 4dp larger and sits 2dp higher, so its top edge lines up differently from the
     * default icon.
     */
    public static float PICTURE_MENU_ITEM_IMAGE_SIZE = 28f;
    public static float PICTURE_MENU_ITEM_TOP_MARGIN = 6f;

    /**
     * Resolved through Koin on first use. tuneBottomNavigation reads it to detect e-ink hardware.
     */
    @NonNull
    public static final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);

    public static void updateProfileAvatar(ImageView tabProfileImage, Bitmap avatarBitmap, FragmentActivity activity){
        // The view grows to 28dp, but Glide decodes the bitmap at 24dp. CENTER_INSIDE centres it,
        // which leaves a 2dp band on each side where the background drawable set below shows
        // around the circle.
        tabProfileImage.getLayoutParams().width = UiUtils.dpToPx(PICTURE_MENU_ITEM_IMAGE_SIZE);
        tabProfileImage.getLayoutParams().height = UiUtils.dpToPx(PICTURE_MENU_ITEM_IMAGE_SIZE);
        ((ViewGroup.MarginLayoutParams) tabProfileImage.getLayoutParams()).topMargin = UiUtils.dpToPx(PICTURE_MENU_ITEM_TOP_MARGIN);
        // A layout pass is needed because the layout params were changed in place and not set
        // again.
        tabProfileImage.requestLayout();
        tabProfileImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(activity)
                .asBitmap()
                .load(avatarBitmap)
                .apply(new RequestOptions()
                        .centerCrop()
                        .circleCrop().override(UiUtils.dpToPx(DEFAULT_MENU_ITEM_IMAGE_SIZE), UiUtils.dpToPx(DEFAULT_MENU_ITEM_IMAGE_SIZE)) )
                .into(new BitmapImageViewTarget(tabProfileImage));
        tabProfileImage.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_profile_item_tab));
        // Clears any icon tint so the avatar keeps its own colours.
        tabProfileImage.setImageTintList(null);
    }

    public static void updateProfileItemSelectedState(@NonNull BottomNavigationItemView menuItem, int tabId){
        // Both the Material icon view and the custom container take the same flag. Passing any tab
        // id other than nav_profile deselects both.
        menuItem.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view).setSelected(tabId== R.id.nav_profile);

        final View ll_profile = menuItem.findViewById(R.id.ll_profile_menu_item);
        ll_profile.setSelected(tabId==R.id.nav_profile);
    }

    @SuppressLint("RestrictedApi")
    public static void setDefaultProfileItemImage(ImageView mProfileIcon, Activity activity, FrameLayout llProfileMenuItem, boolean isDiscountActive) {
        // Skipped once the activity is destroyed, so no work is queued for a dead window.
        if(activity.isDestroyed()) return;
        // The work is posted to the UI thread, so this method may be called from a background
        // callback.
        activity.runOnUiThread(() -> {
            mProfileIcon.setBackground(null);
            mProfileIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.tabbar_profile_selector));
            // Size, margin and background are reset only when the container is given. Without it,
            // only the drawable changes and any 28dp avatar size stays.
            if(llProfileMenuItem != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mProfileIcon.getLayoutParams();
                layoutParams.width = layoutParams.height = UiUtils.dpToPx(DEFAULT_MENU_ITEM_IMAGE_SIZE);
                layoutParams.topMargin = UiUtils.dpToPx(DEFAULT_MENU_ITEM_TOP_MARGIN);
                mProfileIcon.setLayoutParams(layoutParams);
                // The background is chosen by the discount flag: the discount variant when it is
                // true, the plain tab background otherwise.
                Drawable bgDrawable = ContextCompat.getDrawable(activity, isDiscountActive
                        ? R.drawable.bg_profile_item_tab_discount
                        : R.drawable.bg_profile_item_tab);
                llProfileMenuItem.setBackground(bgDrawable);
            }
        });
    }

    public static void tuneBottomNavigation(@NonNull BottomNavigationView view) {
        // Assumes the bar's first child is its menu view. The cast fails for any other layout.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // Turns off shifting mode by reflection. If the field is missing, the log below fires
            // and the loop that sets labels and checked state is skipped, but the padding and
            // e-ink steps still run.
            Field shiftMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftMode.setAccessible(true);
            shiftMode.setBoolean(menuView, false);
            shiftMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
                // Re-applying the checked state from the menu item makes each item view redraw
                // with the new label mode.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
        } catch (IllegalAccessException e) {
            Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
        }

        // remove the padding of the large labels
        BottomNavigationMenuView bnMenuView = (BottomNavigationMenuView) view.getChildAt(0);
        for (int i = 0; i < bnMenuView.getChildCount(); i++) {
            final BottomNavigationItemView itemView = (BottomNavigationItemView) bnMenuView.getChildAt(i);
            final View largeTextView = itemView.findViewById(
                    com.google.android.material.R.id.navigation_bar_item_large_label_view);

            if (largeTextView instanceof TextView) {
                largeTextView.setPadding(0, 0, 0, 0);
            }
        }
        // E-ink only: 30dp icons, no bottom padding, and label sizes in sp of 16 for the large
        // label and 14 for the small one.
        if (appConfigurationProvider.getValue().isEink()) {
            view.setItemIconSize(UiUtils.dpToPx(30));
            view.setItemPaddingBottom(0);

            BottomNavigationMenuView bnMenuView1 = (BottomNavigationMenuView) view.getChildAt(0);
            for (int i1 = 0; i1 < bnMenuView1.getChildCount(); i1++) {
                final BottomNavigationItemView itemView = (BottomNavigationItemView) bnMenuView1.getChildAt(i1);
                final View largeTextView = itemView.findViewById(
                        com.google.android.material.R.id.navigation_bar_item_large_label_view);

                if (largeTextView instanceof TextView) {
                    ((TextView) largeTextView).setTextSize(16);
                }

                final View smallTextView = itemView.findViewById(
                        com.google.android.material.R.id.navigation_bar_item_small_label_view);

                if (smallTextView instanceof TextView) {
                    ((TextView) smallTextView).setTextSize(14);
                }
            }
        }
    }
}
