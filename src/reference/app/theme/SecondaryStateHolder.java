/*
 * Holds one static aI built at class load by F.a from ShapesFactory.INSTANCE, which getState
 * returns unchanged.
 */
package app.theme;

import androidx.compose.runtime.F;
import androidx.compose.runtime.aI;

import kotlin.jvm.functions.Function0;

public final class SecondaryStateHolder {
   private static final aI state = F.a((Function0) ShapesFactory.INSTANCE);

   public static final aI getState() {
      return state;
   }
}
