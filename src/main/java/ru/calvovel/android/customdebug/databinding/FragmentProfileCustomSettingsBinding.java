/*
 * Links the fragment_profile_custom_settings layout to typed references for its buttons, switches,
 * divider views and container. A caller either uses an inflate overload, which inflates the layout
 * and passes its root to bind, or calls bind on a view tree it already has. bind looks up each
 * required child by id in a fixed order. It throws NullPointerException naming the first id with
 * no matching view, and only when every lookup succeeds does it build the binding. The resulting
 * object holds final references to those views, and getRoot hands back the top-level
 * NestedScrollView, which is also kept in a second field.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.customdebug.R;

/**
 * An instance obtained through bind or inflate has every field set to a view found under one root.
 * None of them is left null, because any missing view aborts bind before the constructor runs.
 */
public final class FragmentProfileCustomSettingsBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as fragmentProfileCustomSettingsRoot, since bind passes
   * rootView, cast to NestedScrollView, for both constructor arguments.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Found by R.id.buttonContainer like the other children, and typed as LinearLayout so callers
   * can add or arrange child views without casting.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button buttonCreateCrash;

  @NonNull
  public final Button buttonDatabaseSettings;

  @NonNull
  public final Button buttonDecodeUrl;

  /**
   * Declared as MaterialButton rather than Button, so Material-specific setters are available here
   * and on the other MaterialButton fields without a cast. A view of a different class under this
   * id would fail when bind assigns the lookup result.
   */
  @NonNull
  public final MaterialButton buttonErrorNonFatal;

  @NonNull
  public final Button buttonGenerateOtsidDeeplink;

  @NonNull
  public final Button buttonGeneratePush;

  @NonNull
  public final MaterialButton buttonInfoNonFatal;

  @NonNull
  public final Button buttonLogs;

  @NonNull
  public final Button buttonOpenComposeBookList;

  @NonNull
  public final Button buttonOpenExperimentsScreen;

  @NonNull
  public final MaterialButton buttonOpenFreezeSubscription;

  @NonNull
  public final MaterialButton buttonOpenUnfreezeSubscriptionAudioArt;

  @NonNull
  public final MaterialButton buttonOpenUnfreezeSubscriptionSubManage;

  @NonNull
  public final MaterialButton buttonOpenUnfreezeSubscriptionTextArt;

  @NonNull
  public final MaterialButton buttonOpenUnfreezeSubscriptionToken;

  @NonNull
  public final Button buttonOpenXmlToComposeBookList;

  @NonNull
  public final MaterialButton buttonReaderContentSettings;

  /**
   * The field name carries no "button" prefix, but the view is still typed as a Button and is
   * looked up by R.id.designSystem.
   */
  @NonNull
  public final Button designSystem;

  /**
   * Divider fields are plain View because only generic operations such as visibility are exposed.
   * Each one maps an underscored id to a camelCase name, for example R.id.divider_13 becomes
   * divider13, and the numbering has gaps such as 15, 19, 20 and 24 with no field.
   */
  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider16;

  @NonNull
  public final View divider17;

  @NonNull
  public final View divider18;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider21;

  @NonNull
  public final View divider22;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider25;

  @NonNull
  public final View divider26;

  @NonNull
  public final View divider27;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Unlike the numbered dividers, this id and dividerSwitchAnalyticCrashDebug are already
   * camelCase in R.id, so the field name matches the id exactly.
   */
  @NonNull
  public final View dividerRemoteCrashDebug;

  @NonNull
  public final View dividerSwitchAnalyticCrashDebug;

  /**
   * Toggle controls are typed as SwitchCompat, so callers can read or set isChecked and attach a
   * change listener directly. Ids such as enable_change_orientation are converted from snake_case
   * to these camelCase names.
   */
  @NonNull
  public final SwitchCompat enableChangeOrientation;

  @NonNull
  public final SwitchCompat enableInAppUpdateForStage;

  @NonNull
  public final SwitchCompat enableShortPeriodForReturningToAppPush;

  @NonNull
  public final SwitchCompat enableStrictMode;

  /**
   * Holds the same root view as rootScrollView. bind fills it by casting rootView directly instead
   * of by an id lookup, so it can never be missing.
   */
  @NonNull
  public final NestedScrollView fragmentProfileCustomSettingsRoot;

  @NonNull
  public final Button networkSettings;

  @NonNull
  public final SwitchCompat swTestAppodeal;

  @NonNull
  public final SwitchCompat swToggleAbTests;

  @NonNull
  public final SwitchCompat swToggleRemoteConfigDebug;

  @NonNull
  public final SwitchCompat switchAnalyticCrashDebug;

  @NonNull
  public final SwitchCompat switchRemoteCrashDebug;

  /**
   * The tb prefix does not fix the widget type: this field is a Button, while
   * tbMegafonAlwaysHasPayByClick below is a SwitchCompat. Check the declared type rather than the
   * prefix before calling type-specific methods.
   */
  @NonNull
  public final Button tbMainAbCustomSettingsFragment;

  @NonNull
  public final SwitchCompat tbMegafonAlwaysHasPayByClick;

  public FragmentProfileCustomSettingsBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayout buttonContainer, @NonNull Button buttonCreateCrash,
      @NonNull Button buttonDatabaseSettings, @NonNull Button buttonDecodeUrl,
      @NonNull MaterialButton buttonErrorNonFatal, @NonNull Button buttonGenerateOtsidDeeplink,
      @NonNull Button buttonGeneratePush, @NonNull MaterialButton buttonInfoNonFatal,
      @NonNull Button buttonLogs, @NonNull Button buttonOpenComposeBookList,
      @NonNull Button buttonOpenExperimentsScreen,
      @NonNull MaterialButton buttonOpenFreezeSubscription,
      @NonNull MaterialButton buttonOpenUnfreezeSubscriptionAudioArt,
      @NonNull MaterialButton buttonOpenUnfreezeSubscriptionSubManage,
      @NonNull MaterialButton buttonOpenUnfreezeSubscriptionTextArt,
      @NonNull MaterialButton buttonOpenUnfreezeSubscriptionToken,
      @NonNull Button buttonOpenXmlToComposeBookList,
      @NonNull MaterialButton buttonReaderContentSettings, @NonNull Button designSystem,
      @NonNull View divider13, @NonNull View divider14, @NonNull View divider16,
      @NonNull View divider17, @NonNull View divider18, @NonNull View divider2,
      @NonNull View divider21, @NonNull View divider22, @NonNull View divider23,
      @NonNull View divider25, @NonNull View divider26, @NonNull View divider27,
      @NonNull View divider3, @NonNull View divider4, @NonNull View dividerRemoteCrashDebug,
      @NonNull View dividerSwitchAnalyticCrashDebug,
      @NonNull SwitchCompat enableChangeOrientation,
      @NonNull SwitchCompat enableInAppUpdateForStage,
      @NonNull SwitchCompat enableShortPeriodForReturningToAppPush,
      @NonNull SwitchCompat enableStrictMode,
      @NonNull NestedScrollView fragmentProfileCustomSettingsRoot,
      @NonNull Button networkSettings, @NonNull SwitchCompat swTestAppodeal,
      @NonNull SwitchCompat swToggleAbTests, @NonNull SwitchCompat swToggleRemoteConfigDebug,
      @NonNull SwitchCompat switchAnalyticCrashDebug, @NonNull SwitchCompat switchRemoteCrashDebug,
      @NonNull Button tbMainAbCustomSettingsFragment,
      @NonNull SwitchCompat tbMegafonAlwaysHasPayByClick) {
    // Assignment order matches the parameter list. Because arguments are positional and many share
    // the type View or Button, swapping two in a call would compile but bind the wrong views.
    this.rootScrollView = rootScrollView;
    this.buttonContainer = buttonContainer;
    this.buttonCreateCrash = buttonCreateCrash;
    this.buttonDatabaseSettings = buttonDatabaseSettings;
    this.buttonDecodeUrl = buttonDecodeUrl;
    this.buttonErrorNonFatal = buttonErrorNonFatal;
    this.buttonGenerateOtsidDeeplink = buttonGenerateOtsidDeeplink;
    this.buttonGeneratePush = buttonGeneratePush;
    this.buttonInfoNonFatal = buttonInfoNonFatal;
    this.buttonLogs = buttonLogs;
    this.buttonOpenComposeBookList = buttonOpenComposeBookList;
    this.buttonOpenExperimentsScreen = buttonOpenExperimentsScreen;
    this.buttonOpenFreezeSubscription = buttonOpenFreezeSubscription;
    this.buttonOpenUnfreezeSubscriptionAudioArt = buttonOpenUnfreezeSubscriptionAudioArt;
    this.buttonOpenUnfreezeSubscriptionSubManage = buttonOpenUnfreezeSubscriptionSubManage;
    this.buttonOpenUnfreezeSubscriptionTextArt = buttonOpenUnfreezeSubscriptionTextArt;
    this.buttonOpenUnfreezeSubscriptionToken = buttonOpenUnfreezeSubscriptionToken;
    this.buttonOpenXmlToComposeBookList = buttonOpenXmlToComposeBookList;
    this.buttonReaderContentSettings = buttonReaderContentSettings;
    this.designSystem = designSystem;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider16 = divider16;
    this.divider17 = divider17;
    this.divider18 = divider18;
    this.divider2 = divider2;
    this.divider21 = divider21;
    this.divider22 = divider22;
    this.divider23 = divider23;
    this.divider25 = divider25;
    this.divider26 = divider26;
    this.divider27 = divider27;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dividerRemoteCrashDebug = dividerRemoteCrashDebug;
    this.dividerSwitchAnalyticCrashDebug = dividerSwitchAnalyticCrashDebug;
    this.enableChangeOrientation = enableChangeOrientation;
    this.enableInAppUpdateForStage = enableInAppUpdateForStage;
    this.enableShortPeriodForReturningToAppPush = enableShortPeriodForReturningToAppPush;
    this.enableStrictMode = enableStrictMode;
    this.fragmentProfileCustomSettingsRoot = fragmentProfileCustomSettingsRoot;
    this.networkSettings = networkSettings;
    this.swTestAppodeal = swTestAppodeal;
    this.swToggleAbTests = swToggleAbTests;
    this.swToggleRemoteConfigDebug = swToggleRemoteConfigDebug;
    this.switchAnalyticCrashDebug = switchAnalyticCrashDebug;
    this.switchRemoteCrashDebug = switchRemoteCrashDebug;
    this.tbMainAbCustomSettingsFragment = tbMainAbCustomSettingsFragment;
    this.tbMegafonAlwaysHasPayByClick = tbMegafonAlwaysHasPayByClick;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower return type NestedScrollView, so callers get
   * scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates without a parent. The returned root is detached and has no layout params derived from
   * a parent, so the caller must attach it somewhere itself.
   */
  @NonNull
  public static FragmentProfileCustomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView would otherwise throw
   * NullPointerException. With a null parent and false, this behaves exactly like the one-argument
   * overload.
   */
  @NonNull
  public static FragmentProfileCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind would then search
    // from the wrong view. A non-null parent is still used here to generate the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_profile_custom_settings, parent, false);
    // Attaching manually after inflation keeps root pointing at the layout's own top view while
    // still honouring the caller's request.
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses the same lookup and validation as a direct bind call, so a layout missing an id fails
    // here with the same NullPointerException.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, a NestedScrollView. Any other root fails with
   * ClassCastException once the earlier lookups have passed.
   */
  @NonNull
  public static FragmentProfileCustomSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. When a lookup returns null, this is the value the
    // code after the labeled block uses to build the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break
    // missingId. The normal path leaves only through the return inside the block, so falling out
    // of it always means a view was missing.
    missingId: {
      id = R.id.buttonContainer;
      // findChildViewById searches under rootView and returns a generic type, so the result is
      // cast to the declared local type. A view of an unexpected class with this id would throw
      // ClassCastException rather than break.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        // Stops at the first missing view. If both buttonContainer and buttonLogs were absent,
        // only buttonContainer would be reported, because lookups run in source order.
        break missingId;
      }

      id = R.id.buttonCreateCrash;
      Button buttonCreateCrash = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCrash == null) {
        break missingId;
      }

      id = R.id.buttonDatabaseSettings;
      Button buttonDatabaseSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonDatabaseSettings == null) {
        break missingId;
      }

      id = R.id.buttonDecodeUrl;
      Button buttonDecodeUrl = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecodeUrl == null) {
        break missingId;
      }

      id = R.id.buttonErrorNonFatal;
      MaterialButton buttonErrorNonFatal = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorNonFatal == null) {
        break missingId;
      }

      id = R.id.buttonGenerateOtsidDeeplink;
      Button buttonGenerateOtsidDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenerateOtsidDeeplink == null) {
        break missingId;
      }

      id = R.id.buttonGeneratePush;
      Button buttonGeneratePush = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneratePush == null) {
        break missingId;
      }

      id = R.id.buttonInfoNonFatal;
      MaterialButton buttonInfoNonFatal = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfoNonFatal == null) {
        break missingId;
      }

      id = R.id.buttonLogs;
      Button buttonLogs = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogs == null) {
        break missingId;
      }

      id = R.id.buttonOpenComposeBookList;
      Button buttonOpenComposeBookList = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenComposeBookList == null) {
        break missingId;
      }

      id = R.id.buttonOpenExperimentsScreen;
      Button buttonOpenExperimentsScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenExperimentsScreen == null) {
        break missingId;
      }

      id = R.id.buttonOpenFreezeSubscription;
      MaterialButton buttonOpenFreezeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenFreezeSubscription == null) {
        break missingId;
      }

      id = R.id.buttonOpenUnfreezeSubscriptionAudioArt;
      MaterialButton buttonOpenUnfreezeSubscriptionAudioArt = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenUnfreezeSubscriptionAudioArt == null) {
        break missingId;
      }

      id = R.id.buttonOpenUnfreezeSubscriptionSubManage;
      MaterialButton buttonOpenUnfreezeSubscriptionSubManage = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenUnfreezeSubscriptionSubManage == null) {
        break missingId;
      }

      id = R.id.buttonOpenUnfreezeSubscriptionTextArt;
      MaterialButton buttonOpenUnfreezeSubscriptionTextArt = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenUnfreezeSubscriptionTextArt == null) {
        break missingId;
      }

      id = R.id.buttonOpenUnfreezeSubscriptionToken;
      MaterialButton buttonOpenUnfreezeSubscriptionToken = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenUnfreezeSubscriptionToken == null) {
        break missingId;
      }

      id = R.id.buttonOpenXmlToComposeBookList;
      Button buttonOpenXmlToComposeBookList = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenXmlToComposeBookList == null) {
        break missingId;
      }

      id = R.id.buttonReaderContentSettings;
      MaterialButton buttonReaderContentSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonReaderContentSettings == null) {
        break missingId;
      }

      id = R.id.designSystem;
      Button designSystem = ViewBindings.findChildViewById(rootView, id);
      if (designSystem == null) {
        break missingId;
      }

      // The R.id name keeps its underscore, while the local and field drop it. When renaming an id
      // in the layout, both this line and the field name must follow.
      id = R.id.divider_13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.divider_14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.divider_16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.divider_17;
      View divider17 = ViewBindings.findChildViewById(rootView, id);
      if (divider17 == null) {
        break missingId;
      }

      id = R.id.divider_18;
      View divider18 = ViewBindings.findChildViewById(rootView, id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_21;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.divider_22;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
        break missingId;
      }

      id = R.id.divider_23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.divider_25;
      View divider25 = ViewBindings.findChildViewById(rootView, id);
      if (divider25 == null) {
        break missingId;
      }

      id = R.id.divider_26;
      View divider26 = ViewBindings.findChildViewById(rootView, id);
      if (divider26 == null) {
        break missingId;
      }

      id = R.id.divider_27;
      View divider27 = ViewBindings.findChildViewById(rootView, id);
      if (divider27 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.dividerRemoteCrashDebug;
      View dividerRemoteCrashDebug = ViewBindings.findChildViewById(rootView, id);
      if (dividerRemoteCrashDebug == null) {
        break missingId;
      }

      id = R.id.dividerSwitchAnalyticCrashDebug;
      View dividerSwitchAnalyticCrashDebug = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwitchAnalyticCrashDebug == null) {
        break missingId;
      }

      id = R.id.enable_change_orientation;
      SwitchCompat enableChangeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (enableChangeOrientation == null) {
        break missingId;
      }

      id = R.id.enable_in_app_update_for_stage;
      SwitchCompat enableInAppUpdateForStage = ViewBindings.findChildViewById(rootView, id);
      if (enableInAppUpdateForStage == null) {
        break missingId;
      }

      id = R.id.enable_short_period_for_returning_to_app_push;
      SwitchCompat enableShortPeriodForReturningToAppPush = ViewBindings.findChildViewById(rootView, id);
      if (enableShortPeriodForReturningToAppPush == null) {
        break missingId;
      }

      id = R.id.enable_strict_mode;
      SwitchCompat enableStrictMode = ViewBindings.findChildViewById(rootView, id);
      if (enableStrictMode == null) {
        break missingId;
      }

      // Taken from rootView itself, so it needs no null check and no break. If rootView is not a
      // NestedScrollView, the cast throws ClassCastException here after the enable_strict_mode
      // lookup has passed.
      NestedScrollView fragmentProfileCustomSettingsRoot = (NestedScrollView) rootView;

      id = R.id.networkSettings;
      Button networkSettings = ViewBindings.findChildViewById(rootView, id);
      if (networkSettings == null) {
        break missingId;
      }

      id = R.id.sw_test_appodeal;
      SwitchCompat swTestAppodeal = ViewBindings.findChildViewById(rootView, id);
      if (swTestAppodeal == null) {
        break missingId;
      }

      id = R.id.sw_toggle_ab_tests;
      SwitchCompat swToggleAbTests = ViewBindings.findChildViewById(rootView, id);
      if (swToggleAbTests == null) {
        break missingId;
      }

      id = R.id.sw_toggle_remote_config_debug;
      SwitchCompat swToggleRemoteConfigDebug = ViewBindings.findChildViewById(rootView, id);
      if (swToggleRemoteConfigDebug == null) {
        break missingId;
      }

      id = R.id.switchAnalyticCrashDebug;
      SwitchCompat switchAnalyticCrashDebug = ViewBindings.findChildViewById(rootView, id);
      if (switchAnalyticCrashDebug == null) {
        break missingId;
      }

      id = R.id.switchRemoteCrashDebug;
      SwitchCompat switchRemoteCrashDebug = ViewBindings.findChildViewById(rootView, id);
      if (switchRemoteCrashDebug == null) {
        break missingId;
      }

      id = R.id.tb_main_ab_custom_settings_fragment;
      Button tbMainAbCustomSettingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (tbMainAbCustomSettingsFragment == null) {
        break missingId;
      }

      id = R.id.tb_megafon_always_has_pay_by_click;
      SwitchCompat tbMegafonAlwaysHasPayByClick = ViewBindings.findChildViewById(rootView, id);
      if (tbMegafonAlwaysHasPayByClick == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's positional order, with rootView cast again for rootScrollView, so both root
      // fields receive the same object.
      return new FragmentProfileCustomSettingsBinding((NestedScrollView) rootView, buttonContainer,
          buttonCreateCrash, buttonDatabaseSettings, buttonDecodeUrl, buttonErrorNonFatal,
          buttonGenerateOtsidDeeplink, buttonGeneratePush, buttonInfoNonFatal, buttonLogs,
          buttonOpenComposeBookList, buttonOpenExperimentsScreen, buttonOpenFreezeSubscription,
          buttonOpenUnfreezeSubscriptionAudioArt, buttonOpenUnfreezeSubscriptionSubManage,
          buttonOpenUnfreezeSubscriptionTextArt, buttonOpenUnfreezeSubscriptionToken,
          buttonOpenXmlToComposeBookList, buttonReaderContentSettings, designSystem, divider13,
          divider14, divider16, divider17, divider18, divider2, divider21, divider22, divider23,
          divider25, divider26, divider27, divider3, divider4, dividerRemoteCrashDebug,
          dividerSwitchAnalyticCrashDebug, enableChangeOrientation, enableInAppUpdateForStage,
          enableShortPeriodForReturningToAppPush, enableStrictMode, fragmentProfileCustomSettingsRoot,
          networkSettings, swTestAppodeal, swToggleAbTests, swToggleRemoteConfigDebug,
          switchAnalyticCrashDebug, switchRemoteCrashDebug, tbMainAbCustomSettingsFragment,
          tbMegafonAlwaysHasPayByClick);
    }
    // Only reachable through a break, so id holds the missing view's id. getResourceName turns it
    // into the package:id/name form, for example ending in id/divider_13 when that divider is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. The message names the resource entry, not
    // the Java field, so look for the id as spelled in the layout, such as divider_13 rather than
    // divider13.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
