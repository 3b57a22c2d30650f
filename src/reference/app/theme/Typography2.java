/*
 * Builds the aE values and the aI once, at class load, and its getters return them unchanged, so
 * every caller shares the same instances.
 */
package app.theme;

import androidx.compose.runtime.F;
import androidx.compose.runtime.aI;
import androidx.compose.ui.text.aE;
import androidx.compose.ui.text.font.x;
import androidx.compose.ui.text.font.y;

import kotlin.jvm.functions.Function0;

public final class Typography2 {
   private static final aE smallTextStyle;
   private static final aE captionStyle;
   private static final aI sharedState;

   public static final aE getSmallTextStyle() {
      return smallTextStyle;
   }

   public static final aE getCaptionStyle() {
      return captionStyle;
   }

   public static final aI getSharedState() {
      return sharedState;
   }

   static {
      long titleFontSize = androidx.compose.animation.c_2.b(17);
      y weights = x.a;
      new aE(0L, titleFontSize, x.b(), null, null, null, null, androidx.compose.animation.c_2.b(-0.41), null, null, null, 0L,
              null, null, null, null, 65401);
      long smallFontSize = androidx.compose.animation.c_2.b(15);
      weights = x.a;
      // The small style passes 15 through c_2.b as the second argument and -0.24 through c_2.b in
      // the eighth slot, takes its third argument from x.b(), and leaves the other slots null or
      // zero, ending with the constant 65401 shared by every call here.
      smallTextStyle = new aE(0L, smallFontSize, x.b(), null, null, null, null, androidx.compose.animation.c_2.b(-0.24), null, null, null, 0L,
              null, null, null, null, 65401);
      long captionFontSize = androidx.compose.animation.c_2.b(13);
      weights = x.a;
      // The caption style differs from the small one only in 13 and 0.
      captionStyle = new aE(0L, captionFontSize, x.b(), null, null, null, null, androidx.compose.animation.c_2.b(0), null, null, null, 0L,
              null, null, null, null, 65401);
      // This is built last, after both styles are assigned.
      sharedState = F.a((Function0) SharedStateFactory.INSTANCE);
   }
}
