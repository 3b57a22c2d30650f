/*
 * At class load, holds two lambdas, each built by passing a fixed key and
 * BottomSingletons.instance or BottomContentLambda.instance to v.a. The static getters return
 * those same objects to every caller.
 */
package feature.deviceinfo.ui.components;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomComposables {
    public static final BottomComposables INSTANCE = new BottomComposables();
    private static Function3 helpTextContent = (Function3) androidx.compose.runtime.d.v.a(1698116560, false, BottomSingletons.instance);
    private static Function2 helpButtonContent = (Function2) androidx.compose.runtime.d.v.a(1712596717, false, BottomContentLambda.instance);

    public static Function2 getHelpButtonContent() {
        return helpButtonContent;
    }

    public static Function3 getHelpTextContent() {
        return helpTextContent;
    }
}
