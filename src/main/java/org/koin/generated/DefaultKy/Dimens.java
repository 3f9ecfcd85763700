/*
 * Creates, once per class load, the fixed Compose dp and sp measurements that other UI code reads
 * as public static fields or through four getters. The static block converts each number with
 * Dp.constructor_impl or TextUnitKt.getSp and assigns the result to a final field, so no value can
 * change after the class initializes. Many fields hold the same amount under different names. A
 * few hold values that are not plain whole numbers: a sum of two 16 dp values, and the reciprocal
 * of the square root of two.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

// Shared Compose dimensions: dp sizes (float) and text sizes in sp (packed long).
public abstract class Dimens {
   /**
    * Each dpN field holds N dp, and each dpNAltK field holds that same N; checked field by field,
    * the suffix never changes the amount. For example, dp24 through dp24Alt12 are thirteen
    * separate fields that all hold 24 dp. dpTenth, dpHalf and dp16Plus16 hold 0.1, 0.5 and 32 dp.
    */
   public static final float dpTenth;
   public static final float dp56;
   public static final float dp64;
   public static final float dp56Alt1;
   public static final float dp8;
   public static final float dp8Alt1;
   public static final float dp24;
   public static final float dp24Alt1;
   public static final float dp32;
   public static final float dp40;
   public static final float dp14;
   public static final float dp90;
   public static final float dp40Alt1;
   public static final float dp32Alt1;
   public static final float dp12;
   public static final float dp24Alt2;
   public static final float dp160;
   public static final float dp28;
   public static final float dp138;
   public static final float dp24Alt3;
   public static final float dp20;
   public static final float dp20Alt1;
   public static final float dp22;
   public static final float dp144;
   public static final float dp20Alt2;
   public static final float dp198;
   public static final float dp22Alt1;
   public static final float dp145;
   public static final float dp198Alt1;
   public static final float dp22Alt2;
   public static final float dp16;
   public static final float dp18;
   public static final float dp22Alt3;
   public static final float dp22Alt4;
   public static final float dp120;
   public static final float dp300;
   public static final float dp24Alt4;
   public static final float dp102;
   public static final float dp24Alt5;
   public static final float dp102Alt1;
   public static final float dp24Alt6;
   public static final float dp102Alt2;
   public static final float dp24Alt7;
   public static final float dp102Alt3;
   public static final float dp24Alt8;
   public static final float dp150;
   public static final float dp56Alt2;
   public static final float dp20Alt3;
   public static final float dp18Alt1;
   public static final float dp191;
   public static final float dp8Alt2;
   public static final float dp2;
   public static final float dp28Alt1;
   public static final float dp14Alt1;
   public static final float dp18Alt2;
   public static final float dp192;
   public static final float dp4;
   public static final float dp44;
   public static final float dp252;
   public static final float dp1;
   public static final float dp260;
   public static final float dp60;
   public static final float dp40Alt2;
   public static final float dp8Alt3;
   public static final float dp8Alt4;
   public static final float dp44Alt1;
   public static final float dp18Alt3;
   public static final float dp56Alt3;
   public static final float dpHalf;
   public static final float dp36;
   public static final float dp22Alt5;
   public static final float dp44Alt2;
   public static final float dp22Alt6;
   public static final float dp132;
   public static final float dp20Alt4;
   public static final float dp196;
   public static final float dp40Alt3;
   public static final float dp32Alt2;
   public static final float dpTenthAlt1;
   public static final float dpTenthAlt2;
   public static final float dp16Alt1;
   public static final float dp248;
   public static final float dp18Alt4;
   public static final float dp24Alt9;
   public static final float dp98;
   public static final float dp6;
   public static final float dp90Alt1;
   public static final float dp100;
   public static final float dp48;
   public static final float dp16Alt2;
   /**
    * Holds 32 dp, built from two 16 dp values rather than from a literal; see its assignment in
    * the static block.
    */
   public static final float dp16Plus16;
   public static final float dp116;
   public static final float dp56Alt4;
   public static final float dp16Alt3;
   public static final float dp0;
   public static final float dp2Alt1;
   public static final float dp4Alt1;
   public static final float dp5;
   public static final float dp6Alt1;
   public static final float dp8Alt5;
   public static final float dp10;
   public static final float dp12Alt1;
   public static final float dp14Alt2;
   public static final float dp16Alt4;
   public static final float dp24Alt10;
   public static final float dp26;
   public static final float dp32Alt3;
   public static final float dp48Alt1;
   public static final float dp64Alt1;
   public static final float dp78;
   public static final float dp0Alt1;
   public static final float dp4Alt2;
   public static final float dp6Alt2;
   public static final float dp7;
   public static final float dp8Alt6;
   public static final float dp12Alt2;
   public static final float dp16Alt5;
   public static final float dp24Alt11;
   public static final float dp32Alt4;
   public static final float dp40Alt4;
   public static final float dp100Alt1;
   public static final float dp0Alt2;
   public static final float dp1Alt1;
   public static final float dp2Alt2;
   public static final float dp4Alt3;
   public static final float dp6Alt3;
   public static final float dp8Alt7;
   public static final float dp12Alt3;
   public static final float dp16Alt6;
   public static final float dp24Alt12;
   public static final float dp36Alt1;
   public static final float dp64Alt2;
   public static final float dp0Alt3;
   /**
    * Text sizes: each spN and spNAltK holds N sp as the long that TextUnitKt.getSp returns. That
    * long packs the unit together with the float amount, so adding or comparing the raw longs does
    * not give sp arithmetic.
    */
   public static final long sp8;
   public static final long sp9;
   public static final long sp12;
   public static final long sp14;
   public static final long sp13;
   public static final long sp15;
   public static final long sp16;
   public static final long sp18;
   public static final long sp20;
   public static final long sp24;
   public static final long sp36;
   public static final long sp8Alt1;
   public static final long sp9Alt1;
   public static final long sp16Alt1;
   public static final long sp18Alt1;
   public static final long sp20Alt1;
   public static final long sp22;
   public static final long sp26;
   public static final long sp46;
   /**
    * Unitless factor 1/√2, about 0.70710677, kept as a plain float and not passed through
    * Dp.constructor_impl.
    */
   public static final float invSqrt2;

   static {
      // This block runs once, when Dimens is first initialized. (float) 0.1 rounds to the nearest
      // float, 0.100000001490116..., so dpTenth and its two Alt copies carry that value and not
      // exactly one tenth.
      float tenth = (float) 0.1;
      dpTenth = Dp.constructor_impl(tenth);
      // Each named local is reused for every field of that amount, so changing fiftySix here would
      // change dp56 and dp56Alt1 through dp56Alt4 together; a field meant to differ needs its own
      // value.
      float fiftySix = 56;
      dp56 = Dp.constructor_impl(fiftySix);
      float sixtyFour = 64;
      dp64 = Dp.constructor_impl(sixtyFour);
      dp56Alt1 = Dp.constructor_impl(fiftySix);
      float eight = 8;
      dp8 = Dp.constructor_impl(eight);
      dp8Alt1 = Dp.constructor_impl(eight);
      // twentyFour feeds thirteen fields, dp24 through dp24Alt12, which gives it the widest reach
      // of these locals.
      float twentyFour = 24;
      dp24 = Dp.constructor_impl(twentyFour);
      dp24Alt1 = Dp.constructor_impl(twentyFour);
      float thirtyTwo = 32;
      dp32 = Dp.constructor_impl(thirtyTwo);
      float forty = 40;
      dp40 = Dp.constructor_impl(forty);
      float fourteen = 14;
      dp14 = Dp.constructor_impl(fourteen);
      float ninety = 90;
      dp90 = Dp.constructor_impl(ninety);
      dp40Alt1 = Dp.constructor_impl(forty);
      dp32Alt1 = Dp.constructor_impl(thirtyTwo);
      float twelve = 12;
      dp12 = Dp.constructor_impl(twelve);
      dp24Alt2 = Dp.constructor_impl(twentyFour);
      // Amounts used only once are passed as int literals, which Java widens to float, so 160
      // becomes 160.0f before the conversion.
      dp160 = Dp.constructor_impl(160);
      float twentyEight = 28;
      dp28 = Dp.constructor_impl(twentyEight);
      dp138 = Dp.constructor_impl(138);
      dp24Alt3 = Dp.constructor_impl(twentyFour);
      float twenty = 20;
      dp20 = Dp.constructor_impl(twenty);
      dp20Alt1 = Dp.constructor_impl(twenty);
      float twentyTwo = 22;
      dp22 = Dp.constructor_impl(twentyTwo);
      dp144 = Dp.constructor_impl(144);
      dp20Alt2 = Dp.constructor_impl(twenty);
      float oneNinetyEight = 198;
      dp198 = Dp.constructor_impl(oneNinetyEight);
      dp22Alt1 = Dp.constructor_impl(twentyTwo);
      dp145 = Dp.constructor_impl(145);
      dp198Alt1 = Dp.constructor_impl(oneNinetyEight);
      dp22Alt2 = Dp.constructor_impl(twentyTwo);
      float sixteen = 16;
      dp16 = Dp.constructor_impl(sixteen);
      Dp.constructor_impl(164);
      float eighteen = 18;
      dp18 = Dp.constructor_impl(eighteen);
      Dp.constructor_impl(128);
      dp22Alt3 = Dp.constructor_impl(twentyTwo);
      dp22Alt4 = Dp.constructor_impl(twentyTwo);
      dp120 = Dp.constructor_impl(120);
      dp300 = Dp.constructor_impl(300);
      Dp.constructor_impl(fiftySix);
      dp24Alt4 = Dp.constructor_impl(twentyFour);
      float oneHundredTwo = 102;
      dp102 = Dp.constructor_impl(oneHundredTwo);
      dp24Alt5 = Dp.constructor_impl(twentyFour);
      dp102Alt1 = Dp.constructor_impl(oneHundredTwo);
      dp24Alt6 = Dp.constructor_impl(twentyFour);
      dp102Alt2 = Dp.constructor_impl(oneHundredTwo);
      dp24Alt7 = Dp.constructor_impl(twentyFour);
      dp102Alt3 = Dp.constructor_impl(oneHundredTwo);
      dp24Alt8 = Dp.constructor_impl(twentyFour);
      dp150 = Dp.constructor_impl(150);
      dp56Alt2 = Dp.constructor_impl(fiftySix);
      dp20Alt3 = Dp.constructor_impl(twenty);
      dp18Alt1 = Dp.constructor_impl(eighteen);
      dp191 = Dp.constructor_impl(191);
      float twentySix = 26;
      Dp.constructor_impl(twentySix);
      dp8Alt2 = Dp.constructor_impl(eight);
      float two = 2;
      dp2 = Dp.constructor_impl(two);
      dp28Alt1 = Dp.constructor_impl(twentyEight);
      dp14Alt1 = Dp.constructor_impl(fourteen);
      dp18Alt2 = Dp.constructor_impl(eighteen);
      dp192 = Dp.constructor_impl(192);
      float four = 4;
      dp4 = Dp.constructor_impl(four);
      float fortyFour = 44;
      dp44 = Dp.constructor_impl(fortyFour);
      dp252 = Dp.constructor_impl(252);
      float one = 1;
      dp1 = Dp.constructor_impl(one);
      dp260 = Dp.constructor_impl(260);
      dp60 = Dp.constructor_impl(60);
      dp40Alt2 = Dp.constructor_impl(forty);
      dp8Alt3 = Dp.constructor_impl(eight);
      dp8Alt4 = Dp.constructor_impl(eight);
      dp44Alt1 = Dp.constructor_impl(fortyFour);
      dp18Alt3 = Dp.constructor_impl(eighteen);
      Dp.constructor_impl(sixteen);
      Dp.constructor_impl(twentyEight);
      Dp.constructor_impl(twentyTwo);
      dp56Alt3 = Dp.constructor_impl(fiftySix);
      // 0.5 is exact in binary, so unlike dpTenth this field holds exactly half a dp.
      dpHalf = Dp.constructor_impl((float) 0.5);
      float thirtySix = 36;
      dp36 = Dp.constructor_impl(thirtySix);
      dp22Alt5 = Dp.constructor_impl(twentyTwo);
      dp44Alt2 = Dp.constructor_impl(fortyFour);
      dp22Alt6 = Dp.constructor_impl(twentyTwo);
      dp132 = Dp.constructor_impl(132);
      dp20Alt4 = Dp.constructor_impl(twenty);
      Dp.constructor_impl(187);
      dp196 = Dp.constructor_impl(196);
      dp40Alt3 = Dp.constructor_impl(forty);
      dp32Alt2 = Dp.constructor_impl(thirtyTwo);
      dpTenthAlt1 = Dp.constructor_impl(tenth);
      dpTenthAlt2 = Dp.constructor_impl(tenth);
      float ten = 10;
      Dp.constructor_impl(ten);
      dp16Alt1 = Dp.constructor_impl(sixteen);
      dp248 = Dp.constructor_impl(248);
      dp18Alt4 = Dp.constructor_impl(eighteen);
      dp24Alt9 = Dp.constructor_impl(twentyFour);
      dp98 = Dp.constructor_impl(98);
      Dp.constructor_impl(42);
      float six = 6;
      dp6 = Dp.constructor_impl(six);
      dp90Alt1 = Dp.constructor_impl(ninety);
      // hundred serves both dp100 and dp100Alt1.
      float hundred = 100;
      dp100 = Dp.constructor_impl(hundred);
      float fortyEight = 48;
      dp48 = Dp.constructor_impl(fortyEight);
      dp16Alt2 = Dp.constructor_impl(sixteen);
      // Adds 16.0f and dp16Alt2's 16.0f as plain floats, giving 32.0f, then converts that sum to a
      // Dp. dp16Alt2 must be assigned on the line above: Java rejects reading a blank static final
      // by simple name before it is definitely assigned, so moving this line earlier fails to
      // compile.
      dp16Plus16 = Dp.constructor_impl(Dp.constructor_impl(sixteen) + dp16Alt2);
      dp116 = Dp.constructor_impl(116);
      dp56Alt4 = Dp.constructor_impl(fiftySix);
      dp16Alt3 = Dp.constructor_impl(sixteen);
      float zero = 0;
      // dp0, dp0Alt1, dp0Alt2 and dp0Alt3 all come from this one zero local.
      dp0 = Dp.constructor_impl(zero);
      dp2Alt1 = Dp.constructor_impl(two);
      dp4Alt1 = Dp.constructor_impl(four);
      dp5 = Dp.constructor_impl(5);
      dp6Alt1 = Dp.constructor_impl(six);
      dp8Alt5 = Dp.constructor_impl(eight);
      dp10 = Dp.constructor_impl(ten);
      dp12Alt1 = Dp.constructor_impl(twelve);
      dp14Alt2 = Dp.constructor_impl(fourteen);
      dp16Alt4 = Dp.constructor_impl(sixteen);
      Dp.constructor_impl(twenty);
      dp24Alt10 = Dp.constructor_impl(twentyFour);
      dp26 = Dp.constructor_impl(twentySix);
      dp32Alt3 = Dp.constructor_impl(thirtyTwo);
      dp48Alt1 = Dp.constructor_impl(fortyEight);
      dp64Alt1 = Dp.constructor_impl(sixtyFour);
      dp78 = Dp.constructor_impl(78);
      dp0Alt1 = Dp.constructor_impl(zero);
      dp4Alt2 = Dp.constructor_impl(four);
      dp6Alt2 = Dp.constructor_impl(six);
      dp7 = Dp.constructor_impl(7);
      dp8Alt6 = Dp.constructor_impl(eight);
      dp12Alt2 = Dp.constructor_impl(twelve);
      Dp.constructor_impl(fourteen);
      dp16Alt5 = Dp.constructor_impl(sixteen);
      Dp.constructor_impl(twenty);
      dp24Alt11 = Dp.constructor_impl(twentyFour);
      dp32Alt4 = Dp.constructor_impl(thirtyTwo);
      dp40Alt4 = Dp.constructor_impl(forty);
      dp100Alt1 = Dp.constructor_impl(hundred);
      dp0Alt2 = Dp.constructor_impl(zero);
      dp1Alt1 = Dp.constructor_impl(one);
      dp2Alt2 = Dp.constructor_impl(two);
      dp4Alt3 = Dp.constructor_impl(four);
      dp6Alt3 = Dp.constructor_impl(six);
      dp8Alt7 = Dp.constructor_impl(eight);
      dp12Alt3 = Dp.constructor_impl(twelve);
      dp16Alt6 = Dp.constructor_impl(sixteen);
      dp24Alt12 = Dp.constructor_impl(twentyFour);
      Dp.constructor_impl(thirtyTwo);
      dp36Alt1 = Dp.constructor_impl(thirtySix);
      Dp.constructor_impl(fortyEight);
      Dp.constructor_impl(fiftySix);
      dp64Alt2 = Dp.constructor_impl(sixtyFour);
      dp0Alt3 = Dp.constructor_impl(zero);
      Dp.constructor_impl(one);
      // getSp receives an int here, so every size is a whole number of sp; sp8 and sp8Alt1 come
      // from separate calls yet hold equal values.
      sp8 = TextUnitKt.getSp(8);
      sp9 = TextUnitKt.getSp(9);
      TextUnitKt.getSp(11);
      sp12 = TextUnitKt.getSp(12);
      sp14 = TextUnitKt.getSp(14);
      sp13 = TextUnitKt.getSp(13);
      sp15 = TextUnitKt.getSp(15);
      sp16 = TextUnitKt.getSp(16);
      TextUnitKt.getSp(17);
      sp18 = TextUnitKt.getSp(18);
      sp20 = TextUnitKt.getSp(20);
      sp24 = TextUnitKt.getSp(24);
      sp36 = TextUnitKt.getSp(36);
      TextUnitKt.getSp(6);
      TextUnitKt.getSp(7);
      sp8Alt1 = TextUnitKt.getSp(8);
      sp9Alt1 = TextUnitKt.getSp(9);
      sp16Alt1 = TextUnitKt.getSp(16);
      sp18Alt1 = TextUnitKt.getSp(18);
      sp20Alt1 = TextUnitKt.getSp(20);
      sp22 = TextUnitKt.getSp(22);
      TextUnitKt.getSp(24);
      sp26 = TextUnitKt.getSp(26);
      sp46 = TextUnitKt.getSp(46);
      // Math.sqrt takes a double, so 2.0F widens and the root 1.4142135623730951 is cast to
      // 1.4142135f; dividing 1.0F by it gives about 0.70710677f.
      invSqrt2 = 1.0F / (float) Math.sqrt(2.0F);
   }

   /**
    * Four fields also have static getters that return the stored value unchanged; every other
    * field is read directly. This one returns the float nearest 0.1, not exactly 0.1.
    */
   public static final float getDpTenth() {
      return dpTenth;
   }

   public static final float getInvSqrt2() {
      return invSqrt2;
   }

   /**
    * Returns 1 dp, the same value dp1Alt1 holds.
    */
   public static final float getDp1() {
      return dp1;
   }

   /**
    * dp16Alt4 holds 16 dp, equal in value to dp16 and the other 16 dp fields but a separate field.
    */
   public static final float getDp16Alt4() {
      return dp16Alt4;
   }
}
