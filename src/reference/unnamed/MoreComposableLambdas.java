/*
 * Holds two Function3 values built once at class load by v.a from fixed int keys, false, and the
 * MainScreenContent and MainScaffoldContent singletons, which static getters return unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class MoreComposableLambdas {
    public static final MoreComposableLambdas INSTANCE;
    private static Function3 lambda7;
    private static Function3 lambda8;

    public static Function3 getLambda7() {
        return lambda7;
    }

    public static Function3 getLambda8() {
        return lambda8;
    }

    static {
        INSTANCE = new MoreComposableLambdas();
        lambda7 = (Function3) androidx.compose.runtime.d.v.a(1694629952, false, MainScreenContent.INSTANCE);
        lambda8 = (Function3) androidx.compose.runtime.d.v.a(-1173194798, false, MainScaffoldContent.INSTANCE);
    }
}
