/*
 * Keeps one static aI object, created at class load by F.a from SharedStateDefault.INSTANCE, and
 * getState returns that same object.
 */
package navigation.modal;

import androidx.compose.runtime.F;
import androidx.compose.runtime.aI;

import kotlin.jvm.functions.Function0;

public final class SharedState {
    private static final aI state = F.a((Function0) SharedStateDefault.INSTANCE);

    public static final aI getState() {
        return state;
    }
}
