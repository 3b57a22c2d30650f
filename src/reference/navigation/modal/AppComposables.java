/*
 * Holds one Function4, created once at class load from a fixed key and UpdateModalBody.INSTANCE,
 * and getContent returns it to every caller.
 */
package navigation.modal;

import kotlin.jvm.functions.Function4;

public final class AppComposables {
    public static final AppComposables INSTANCE = new AppComposables();
    private static Function4 content = (Function4) androidx.compose.runtime.d.v.a(-1864121532, false, UpdateModalBody.INSTANCE);

    public static Function4 getContent() {
        return content;
    }
}
