/*
 * Holds one Function3, created once at class load from a fixed key and
 * ITunesInstallBannerLambda.instance, and getContent returns it to every caller.
 */
package feature.deviceinfo.ui.components;

import kotlin.jvm.functions.Function3;

public final class ITunesInstallBannerComposables {
    public static final ITunesInstallBannerComposables INSTANCE = new ITunesInstallBannerComposables();
    private static Function3 content = (Function3) androidx.compose.runtime.d.v.a(-1188743526, false, ITunesInstallBannerLambda.instance);

    public static Function3 getContent() {
        return content;
    }
}
