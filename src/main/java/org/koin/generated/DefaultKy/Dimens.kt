package org.koin.generated.DefaultKy

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.sqrt

// Shared Compose dimensions: dp sizes (float) and text sizes in sp (packed long).
object Dimens {
   /**
    * Each AltN field holds the same value as the field without a suffix. Each is still its own
    * constant, so changing one leaves the others alone. A Dp here is a raw float, so equal numbers
    * mean equal sizes.
    */
   val dpTenth: Dp
   val dp56: Dp
   val dp64: Dp
   val dp56Alt1: Dp
   val dp8: Dp
   val dp8Alt1: Dp
   val dp24: Dp
   val dp24Alt1: Dp
   val dp32: Dp
   val dp40: Dp
   val dp14: Dp
   val dp90: Dp
   val dp40Alt1: Dp
   val dp32Alt1: Dp
   val dp12: Dp
   val dp24Alt2: Dp
   val dp160: Dp
   val dp28: Dp
   val dp138: Dp
   val dp24Alt3: Dp
   val dp20: Dp
   val dp20Alt1: Dp
   val dp22: Dp
   val dp144: Dp
   val dp20Alt2: Dp
   val dp198: Dp
   val dp22Alt1: Dp
   val dp145: Dp
   val dp198Alt1: Dp
   val dp22Alt2: Dp
   val dp16: Dp
   val dp18: Dp
   val dp22Alt3: Dp
   val dp22Alt4: Dp
   val dp120: Dp
   val dp300: Dp
   val dp24Alt4: Dp
   val dp102: Dp
   val dp24Alt5: Dp
   val dp102Alt1: Dp
   val dp24Alt6: Dp
   val dp102Alt2: Dp
   val dp24Alt7: Dp
   val dp102Alt3: Dp
   val dp24Alt8: Dp
   val dp150: Dp
   val dp56Alt2: Dp
   val dp20Alt3: Dp
   val dp18Alt1: Dp
   val dp191: Dp
   val dp8Alt2: Dp
   val dp2: Dp
   val dp28Alt1: Dp
   val dp14Alt1: Dp
   val dp18Alt2: Dp
   val dp192: Dp
   val dp4: Dp
   val dp44: Dp
   val dp252: Dp
   val dp1: Dp
   val dp260: Dp
   val dp60: Dp
   val dp40Alt2: Dp
   val dp8Alt3: Dp
   val dp8Alt4: Dp
   val dp44Alt1: Dp
   val dp18Alt3: Dp
   val dp56Alt3: Dp
   val dpHalf: Dp
   val dp36: Dp
   val dp22Alt5: Dp
   val dp44Alt2: Dp
   val dp22Alt6: Dp
   val dp132: Dp
   val dp20Alt4: Dp
   val dp196: Dp
   val dp40Alt3: Dp
   val dp32Alt2: Dp
   val dpTenthAlt1: Dp
   val dpTenthAlt2: Dp
   val dp16Alt1: Dp
   val dp248: Dp
   val dp18Alt4: Dp
   val dp24Alt9: Dp
   val dp98: Dp
   val dp6: Dp
   val dp90Alt1: Dp
   val dp100: Dp
   val dp48: Dp
   val dp16Alt2: Dp
   val dp16Plus16: Dp
   val dp116: Dp
   val dp56Alt4: Dp
   val dp16Alt3: Dp
   val dp0: Dp
   val dp2Alt1: Dp
   val dp4Alt1: Dp
   val dp5: Dp
   val dp6Alt1: Dp
   val dp8Alt5: Dp
   val dp10: Dp
   val dp12Alt1: Dp
   val dp14Alt2: Dp
   val dp16Alt4: Dp
   val dp24Alt10: Dp
   val dp26: Dp
   val dp32Alt3: Dp
   val dp48Alt1: Dp
   val dp64Alt1: Dp
   val dp78: Dp
   val dp0Alt1: Dp
   val dp4Alt2: Dp
   val dp6Alt2: Dp
   val dp7: Dp
   val dp8Alt6: Dp
   val dp12Alt2: Dp
   val dp16Alt5: Dp
   val dp24Alt11: Dp
   val dp32Alt4: Dp
   val dp40Alt4: Dp
   val dp100Alt1: Dp
   val dp0Alt2: Dp
   val dp1Alt1: Dp
   val dp2Alt2: Dp
   val dp4Alt3: Dp
   val dp6Alt3: Dp
   val dp8Alt7: Dp
   val dp12Alt3: Dp
   val dp16Alt6: Dp
   val dp24Alt12: Dp
   val dp36Alt1: Dp
   val dp64Alt2: Dp
   val dp0Alt3: Dp
   /**
    * TextUnit sizes are packed longs and should be compared whole. Java widens long to float
    * implicitly, so passing one where a dp float is expected compiles but gives a meaningless
    * size.
    */
   val sp8: TextUnit
   val sp9: TextUnit
   val sp12: TextUnit
   val sp14: TextUnit
   val sp13: TextUnit
   val sp15: TextUnit
   val sp16: TextUnit
   val sp18: TextUnit
   val sp20: TextUnit
   val sp24: TextUnit
   val sp36: TextUnit
   val sp8Alt1: TextUnit
   val sp9Alt1: TextUnit
   val sp16Alt1: TextUnit
   val sp18Alt1: TextUnit
   val sp20Alt1: TextUnit
   val sp22: TextUnit
   val sp26: TextUnit
   val sp46: TextUnit
   /**
    * This is a plain float ratio, not a Dp or a TextUnit; its value is computed at the end of the
    * static block.
    */
   val invSqrt2: Float

   init {
      // (float) 0.1 rounds to the nearest float, about 0.100000001. dpTenth, dpTenthAlt1 and
      // dpTenthAlt2 all share this exact value.
      val tenth = 0.1f
      dpTenth = tenth.dp
      // Each named local is reused for every field of that size, so fields built from the same
      // local are bit-identical.
      val fiftySix = 56f
      dp56 = fiftySix.dp
      val sixtyFour = 64f
      dp64 = sixtyFour.dp
      dp56Alt1 = fiftySix.dp
      val eight = 8f
      dp8 = eight.dp
      dp8Alt1 = eight.dp
      val twentyFour = 24f
      dp24 = twentyFour.dp
      dp24Alt1 = twentyFour.dp
      val thirtyTwo = 32f
      dp32 = thirtyTwo.dp
      val forty = 40f
      dp40 = forty.dp
      val fourteen = 14f
      dp14 = fourteen.dp
      val ninety = 90f
      dp90 = ninety.dp
      dp40Alt1 = forty.dp
      dp32Alt1 = thirtyTwo.dp
      val twelve = 12f
      dp12 = twelve.dp
      dp24Alt2 = twentyFour.dp
      // Int literals such as 160 widen to float without rounding, because floats hold every
      // integer up to 2^24 exactly.
      dp160 = 160.dp
      val twentyEight = 28f
      dp28 = twentyEight.dp
      dp138 = 138.dp
      dp24Alt3 = twentyFour.dp
      val twenty = 20f
      dp20 = twenty.dp
      dp20Alt1 = twenty.dp
      val twentyTwo = 22f
      dp22 = twentyTwo.dp
      dp144 = 144.dp
      dp20Alt2 = twenty.dp
      val oneNinetyEight = 198f
      dp198 = oneNinetyEight.dp
      dp22Alt1 = twentyTwo.dp
      dp145 = 145.dp
      dp198Alt1 = oneNinetyEight.dp
      dp22Alt2 = twentyTwo.dp
      val sixteen = 16f
      dp16 = sixteen.dp
      164.dp
      val eighteen = 18f
      dp18 = eighteen.dp
      128.dp
      dp22Alt3 = twentyTwo.dp
      dp22Alt4 = twentyTwo.dp
      dp120 = 120.dp
      dp300 = 300.dp
      fiftySix.dp
      dp24Alt4 = twentyFour.dp
      val oneHundredTwo = 102f
      dp102 = oneHundredTwo.dp
      dp24Alt5 = twentyFour.dp
      dp102Alt1 = oneHundredTwo.dp
      dp24Alt6 = twentyFour.dp
      dp102Alt2 = oneHundredTwo.dp
      dp24Alt7 = twentyFour.dp
      dp102Alt3 = oneHundredTwo.dp
      dp24Alt8 = twentyFour.dp
      dp150 = 150.dp
      dp56Alt2 = fiftySix.dp
      dp20Alt3 = twenty.dp
      dp18Alt1 = eighteen.dp
      dp191 = 191.dp
      val twentySix = 26f
      twentySix.dp
      dp8Alt2 = eight.dp
      val two = 2f
      dp2 = two.dp
      dp28Alt1 = twentyEight.dp
      dp14Alt1 = fourteen.dp
      dp18Alt2 = eighteen.dp
      dp192 = 192.dp
      val four = 4f
      dp4 = four.dp
      val fortyFour = 44f
      dp44 = fortyFour.dp
      dp252 = 252.dp
      val one = 1f
      dp1 = one.dp
      dp260 = 260.dp
      dp60 = 60.dp
      dp40Alt2 = forty.dp
      dp8Alt3 = eight.dp
      dp8Alt4 = eight.dp
      dp44Alt1 = fortyFour.dp
      dp18Alt3 = eighteen.dp
      sixteen.dp
      twentyEight.dp
      twentyTwo.dp
      dp56Alt3 = fiftySix.dp
      // 0.5 is exact in binary, unlike the 0.1 used for dpTenth, so dpHalf is exactly half a dp.
      dpHalf = 0.5f.dp
      val thirtySix = 36f
      dp36 = thirtySix.dp
      dp22Alt5 = twentyTwo.dp
      dp44Alt2 = fortyFour.dp
      dp22Alt6 = twentyTwo.dp
      dp132 = 132.dp
      dp20Alt4 = twenty.dp
      187.dp
      dp196 = 196.dp
      dp40Alt3 = forty.dp
      dp32Alt2 = thirtyTwo.dp
      dpTenthAlt1 = tenth.dp
      dpTenthAlt2 = tenth.dp
      val ten = 10f
      ten.dp
      dp16Alt1 = sixteen.dp
      dp248 = 248.dp
      dp18Alt4 = eighteen.dp
      dp24Alt9 = twentyFour.dp
      dp98 = 98.dp
      42.dp
      val six = 6f
      dp6 = six.dp
      dp90Alt1 = ninety.dp
      val hundred = 100f
      dp100 = hundred.dp
      val fortyEight = 48f
      dp48 = fortyEight.dp
      // This assignment must stay above the next line, which reads it. Moving it later makes the
      // static final unassigned at that read, and the class fails to compile.
      dp16Alt2 = sixteen.dp
      // Adds two raw dp floats, 16 + 16 = 32, and wraps the sum as a dp value, so dp16Plus16
      // equals 32 dp.
      dp16Plus16 = Dp(sixteen.dp.value + dp16Alt2.value)
      dp116 = 116.dp
      dp56Alt4 = fiftySix.dp
      dp16Alt3 = sixteen.dp
      // dp0 and its Alt copies all equal 0.0f, a zero-size dp.
      val zero = 0f
      dp0 = zero.dp
      dp2Alt1 = two.dp
      dp4Alt1 = four.dp
      dp5 = 5.dp
      dp6Alt1 = six.dp
      dp8Alt5 = eight.dp
      dp10 = ten.dp
      dp12Alt1 = twelve.dp
      dp14Alt2 = fourteen.dp
      dp16Alt4 = sixteen.dp
      twenty.dp
      dp24Alt10 = twentyFour.dp
      dp26 = twentySix.dp
      dp32Alt3 = thirtyTwo.dp
      dp48Alt1 = fortyEight.dp
      dp64Alt1 = sixtyFour.dp
      dp78 = 78.dp
      dp0Alt1 = zero.dp
      dp4Alt2 = four.dp
      dp6Alt2 = six.dp
      dp7 = 7.dp
      dp8Alt6 = eight.dp
      dp12Alt2 = twelve.dp
      fourteen.dp
      dp16Alt5 = sixteen.dp
      twenty.dp
      dp24Alt11 = twentyFour.dp
      dp32Alt4 = thirtyTwo.dp
      dp40Alt4 = forty.dp
      dp100Alt1 = hundred.dp
      dp0Alt2 = zero.dp
      dp1Alt1 = one.dp
      dp2Alt2 = two.dp
      dp4Alt3 = four.dp
      dp6Alt3 = six.dp
      dp8Alt7 = eight.dp
      dp12Alt3 = twelve.dp
      dp16Alt6 = sixteen.dp
      dp24Alt12 = twentyFour.dp
      thirtyTwo.dp
      dp36Alt1 = thirtySix.dp
      fortyEight.dp
      fiftySix.dp
      dp64Alt2 = sixtyFour.dp
      dp0Alt3 = zero.dp
      one.dp
      // getSp packs the number as an sp TextUnit. The same input always yields the same long, so
      // sp8 equals sp8Alt1 and sp9 equals sp9Alt1.
      sp8 = 8.sp
      sp9 = 9.sp
      11.sp
      sp12 = 12.sp
      sp14 = 14.sp
      // Assignment order is not numeric order: sp13 follows sp14. The order is free because no sp
      // field reads another.
      sp13 = 13.sp
      sp15 = 15.sp
      sp16 = 16.sp
      17.sp
      sp18 = 18.sp
      sp20 = 20.sp
      sp24 = 24.sp
      sp36 = 36.sp
      6.sp
      7.sp
      sp8Alt1 = 8.sp
      sp9Alt1 = 9.sp
      sp16Alt1 = 16.sp
      sp18Alt1 = 18.sp
      sp20Alt1 = 20.sp
      sp22 = 22.sp
      24.sp
      sp26 = 26.sp
      sp46 = 46.sp
      // Math.sqrt works in double: sqrt(2.0) is about 1.41421356, cast to 1.4142135f, so invSqrt2
      // is about 0.70710677f.
      invSqrt2 = 1.0F / sqrt(2.0F)
   }

   // Named sizes the SDK composables use (by name; each a plain dp/sp value).
   val iconSize: Dp = 24.dp
   val baseFontSize: TextUnit = 16.sp
   val titleLineHeight: TextUnit = 20.sp
   val descriptionLineHeight: TextUnit = 16.sp
   val contentPadding: Dp = 16.dp
   val cardPadding: Dp = 16.dp
   val verticalPadding: Dp = 12.dp
   val textSpacing: Dp = 4.dp
   val shimmerCornerRadius: Dp = 8.dp
   val descriptionFontSize: TextUnit = 13.sp
   val padding: Dp = 16.dp
   val cornerRadius: Dp = 16.dp
   val horizontalPadding: Dp = 16.dp
   val defaultPadding: Dp = 16.dp
   val X: Dp = 56.dp
   val valueLineHeight: TextUnit = 20.sp
   val valueFontSize: TextUnit = 16.sp
   val startPadding: Dp = 16.dp
   val spacing: Dp = 8.dp
   val spacerHeight: Dp = 8.dp
   val shimmerWidth: Dp = 120.dp
   val shimmerHeight: Dp = 16.dp
   val imageWidth: Dp = 56.dp
   val gapWidth: Dp = 4.dp
   val endPadding: Dp = 16.dp
   val contentStartPadding: Dp = 12.dp
   val contentPaddingVertical: Dp = 12.dp
   val contentHorizontalPadding: Dp = 16.dp
   val cardMinHeight: Dp = 72.dp
   val zeroDimen: Dp = 0.dp
   val topPadding: Dp = 8.dp
   val spacerSize: Dp = 8.dp
   val screenVerticalPadding: Dp = 16.dp
   val screenPadding: Dp = 16.dp
   val rowPadding: Dp = 12.dp
   val minHeight: Dp = 48.dp
   val defaultSpacing: Dp = 8.dp
   val contentVerticalPadding: Dp = 12.dp
   val cardCornerRadius: Dp = 16.dp
   val captionFontSize: TextUnit = 12.sp
   val buttonSpacing: Dp = 8.dp
   val bottomSpacing: Dp = 24.dp
   val userInfoSpacing: Dp = 4.dp
   val titleWidth: Dp = 120.dp
   val titleHeight: Dp = 16.dp
   val textMinHeight: Dp = 20.dp
   val textLineSpacerHeight: Dp = 4.dp
   val subtitleWidth: Dp = 80.dp
   val subtitleSpacing: Dp = 4.dp
   val subtitleHeight: Dp = 12.dp
   val subtitleBubbleWidth: Dp = 120.dp
   val strokeWidth: Dp = 1.dp
   val spacingZero: Dp = 0.dp
   val spacingSmall: Dp = 4.dp
   val spacerWidth: Dp = 8.dp
   val shimmerCorner: Dp = 8.dp
   val sectionSpacing: Dp = 16.dp
   val secondaryTitleFontSize: TextUnit = 14.sp
   val rowMinHeight: Dp = 56.dp
   val minWidth: Dp = 48.dp
   val innerSpacing: Dp = 8.dp
   val imageHeight: Dp = 56.dp
   val hotKeySpacing: Dp = 8.dp
   val gap: Dp = 8.dp
   val errorImageHeight: Dp = 120.dp
   val dividerHeight: Dp = 1.dp
   val descriptionVerticalPadding: Dp = 4.dp
   val descriptionHorizontalPadding: Dp = 16.dp
   val defaultHorizontalPadding: Dp = 16.dp
   val contentPaddingEnd: Dp = 16.dp
   val contentEndPadding: Dp = 16.dp
   val compactGap: Dp = 4.dp
   val chipLineHeight: TextUnit = 16.sp
   val cardEndPadding: Dp = 16.dp
   val buttonPadding: Dp = 16.dp
   val buttonMinHeight: Dp = 48.dp
   val buttonCornerRadius: Dp = 12.dp
   val backHandlerSize: Dp = 1.dp
   val avatarSpacing: Dp = 12.dp
   val avatarSize: Dp = 40.dp
   val arrowSize: Dp = 24.dp
   val ItemSpacing: Dp = 8.dp
   val visibleHeight: Dp = 56.dp
   val verticalSpacing: Dp = 8.dp
   val valueShimmerWidth: Dp = 80.dp
   val valueShimmerHeight: Dp = 16.dp
   val userInfoDataFontSize: TextUnit = 14.sp
   val topSpacing: Dp = 16.dp
   val topInset: Dp = 24.dp
   val titleTopSpacing: Dp = 8.dp
   val titleStartPadding: Dp = 16.dp
   val titleShimmerWidth: Dp = 120.dp
   val titleShimmerHeight: Dp = 16.dp
   val titleCornerRadius: Dp = 8.dp
   val textVerticalPadding: Dp = 4.dp
   val textTopSpacerHeight: Dp = 4.dp
   val textSize: TextUnit = 14.sp
   val textColumnStartPadding: Dp = 12.dp
   val textColumnEndPadding: Dp = 12.dp
   val textColorScaled: TextUnit = 14.sp
   val textColorDefault: TextUnit = 16.sp
   val subtitleCornerRadius: Dp = 6.dp
   val subtitleBubbleMinHeight: Dp = 20.dp
   val subtitleBubbleElevation: Dp = 2.dp
   val statusMinHeight: Dp = 20.dp
   val statusGap: Dp = 8.dp
   val spinnerSize: Dp = 32.dp
   val spacingMedium: Dp = 8.dp
   val spacingAfterUserInfo: Dp = 16.dp
   val spacingAfterAvatar: Dp = 12.dp
   val spacerTopPadding: Dp = 8.dp
   val spacerSmall: Dp = 4.dp
   val spacerMedium: Dp = 8.dp
   val spacerLarge: Dp = 16.dp
   val smallScreenPadding: Dp = 8.dp
   val shimmerTonalElevation: Dp = 1.dp
   val shimmerTitleHeight: Dp = 16.dp
   val shimmerTitleEndPadding: Dp = 48.dp
   val shimmerTitleCornerRadius: Dp = 8.dp
   val shimmerSubtitleHeight: Dp = 12.dp
   val shimmerSubtitleEndPadding: Dp = 96.dp
   val shimmerSubtitleCornerRadius: Dp = 6.dp
   val shimmerLineSpacing: Dp = 8.dp
   val shimmerEndPadding: Dp = 16.dp
   val sectionsTopSpacing: Dp = 16.dp
   val sectionTitleLineHeight: TextUnit = 24.sp
   val sectionTitleFontSize: TextUnit = 20.sp
   val s: Dp = 32.dp
   val rowSpacing: Dp = 8.dp
   val rowEndPadding: Dp = 16.dp
   val r: Dp = 4.dp
   val progressIndicatorSize: Dp = 24.dp
   val profileImageLineHeight: TextUnit = 20.sp
   val profileImageFontSize: TextUnit = 16.sp
   const val phoneMaxLines: Int = 1
   val phoneImageWidth: Dp = 24.dp
   val phoneImageSpacing: Dp = 8.dp
   val phoneImageHeight: Dp = 24.dp
   val phoneIconWidth: Dp = 24.dp
   val phoneIconSpacing: Dp = 8.dp
   val phoneIconHeight: Dp = 24.dp
   val phoneArrowSpacing: Dp = 4.dp
   val offerMediumShimmerMinHeight: Dp = 120.dp
   val navigationGesturesPadding: Dp = 16.dp
   val maxTextWidth: Dp = 144.dp
   val maxTextHeight: Dp = 40.dp
   val loaderMinHeight: Dp = 120.dp
   val loaderHeightDefault: Dp = 200.dp
   val loaderHeight: Dp = 200.dp
   val labelBubbleElevationLight: Dp = 2.dp
   val labelBubbleElevationDark: Dp = 0.dp
   val itemWidth: Dp = 64.dp
   val inputSpacing: Dp = 8.dp
   val initialHeight: Dp = 0.dp
   val infoCardSpacing: Dp = 8.dp
   val infoCardSize: Dp = 102.dp
   val imageTopSpacing: Dp = 16.dp
   val imageSize: Dp = 40.dp
   val imageMinHeight: Dp = 56.dp
   val imageCornerRadius: Dp = 8.dp
   val iconPadding: Dp = 8.dp
   val horizontalSpacing: Dp = 8.dp
   val hiddenHeight: Dp = 0.dp
   val gapHeight: Dp = 8.dp
   val expandedSize: Dp = 24.dp
   val errorWidgetMinHeight: Dp = 120.dp
   val emptySize: Dp = 0.dp
   val elementSpacing: Dp = 8.dp
   val dragIndicatorTopPadding: Dp = 8.dp
   val dotsButtonSize: Dp = 24.dp
   val descriptionShimmerWidth: Dp = 160.dp
   val descriptionShimmerHeight: Dp = 12.dp
   val descriptionMinHeight: Dp = 16.dp
   val descriptionGap: Dp = 4.dp
   val defaultTitleSize: Dp = 16.dp
   val defaultSize: Dp = 40.dp
   val defaultCornerRadius: Dp = 16.dp
   val d0: Dp = 0.dp
   val contentPaddingStart: Dp = 16.dp
   val columnSpacing: Dp = 8.dp
   val collapsedSize: Dp = 0.dp
   val closeIconSize: Dp = 24.dp
   val closeButtonWidth: Dp = 56.dp
   val closeButtonSize: Dp = 40.dp
   val closeButtonCornerRadius: Dp = 20.dp
   val clickIndicatorSize: Dp = 24.dp
   val circleSize: Dp = 40.dp
   val circleGap: Dp = 8.dp
   val chipSpacing: Dp = 8.dp
   val chipFontSize: TextUnit = 12.sp
   val chipCornerRadius: Dp = 16.dp
   val cardRadius: Dp = 16.dp
   val bubblePadding: Dp = 8.dp
   val bottomSheetTopPadding: Dp = 8.dp
   val bottomSheetCornerRadius: Dp = 24.dp
   val barWidth: Dp = 32.dp
   val barHeight: Dp = 4.dp
   val avatarWidth: Dp = 40.dp
   val avatarSpacingScaled: Dp = 8.dp
   val avatarHeight: Dp = 40.dp
   val arrowIconSize: Dp = 24.dp
   val adLabelLineHeight: TextUnit = 12.sp
   val adLabelFontSize: TextUnit = 9.sp
   val adDescriptionLineHeight: TextUnit = 16.sp
   val adDescriptionFontSize: TextUnit = 13.sp
   val T0: TextUnit = 16.sp
   val J0: Dp = 8.dp
   val H0: Dp = 8.dp
   val E0: Dp = 0.dp
   val C0: Dp = 8.dp
   val B0: Dp = 16.dp
}
