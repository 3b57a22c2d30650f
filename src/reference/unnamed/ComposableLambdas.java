/*
 * Holds six Function objects, each created once at class load by passing a fixed int key, false
 * and a content singleton to v.a, and exposes them through static getters. The casts fix each
 * one's arity: lambda1 takes four arguments, lambda2 and lambda4 take three, and the rest take
 * two.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableLambdas {
    public static final ComposableLambdas INSTANCE;
    private static Function4 lambda1;
    private static Function3 lambda2;
    private static Function2 lambda3;
    private static Function3 lambda4;
    private static Function2 lambda5;
    private static Function2 lambda6;

    public static Function4 getLambda1() {
        return lambda1;
    }

    public static Function3 getLambda2() {
        return lambda2;
    }

    public static Function2 getLambda3() {
        return lambda3;
    }

    public static Function3 getLambda4() {
        return lambda4;
    }

    public static Function2 getLambda5() {
        return lambda5;
    }

    public static Function2 getLambda6() {
        return lambda6;
    }

    static {
        INSTANCE = new ComposableLambdas();
        // Each call uses a different int key; if a result does not implement the interface it is
        // cast to, class initialization fails and none of these getters can be used.
        lambda1 = (Function4) androidx.compose.runtime.d.v.a(1556888392, false, AppScaffoldLambda.INSTANCE);
        lambda2 = (Function3) androidx.compose.runtime.d.v.a(-1284882171, false, AppItemContent.INSTANCE);
        lambda3 = (Function2) androidx.compose.runtime.d.v.a(-674496836, false, AppBannerContent.INSTANCE);
        lambda4 = (Function3) androidx.compose.runtime.d.v.a(-2129312497, false, AppHeaderContent.INSTANCE);
        lambda5 = (Function2) androidx.compose.runtime.d.v.a(-1275013755, false, AppFooterContent.INSTANCE);
        lambda6 = (Function2) androidx.compose.runtime.d.v.a(-1409969158, false, AppTitleContent.INSTANCE);
    }
}
