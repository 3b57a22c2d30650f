/*
 * Builds a Koin Module once at class load by passing LoginModule.INSTANCE to c_2.a, and returns
 * that same module from getModule.
 */
package feature.nav.di;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

public final class NavigationModule {
    private static final Module module;

    static {
        module = androidx.compose.animation.c_2.a(false, (Function1) LoginModule.INSTANCE, 1);
    }

    public static final Module getModule() {
        return module;
    }
}
