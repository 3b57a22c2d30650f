/*
 * Holds one Koin module, created at class load from AppsModuleDeclaration.INSTANCE, and getModule
 * returns that same instance on every call.
 */
package feature.apps.di;

import kotlin.jvm.functions.Function1;

public final class AppsKoinModule {
    private static final org.koin.core.module.Module module = androidx.compose.animation.c_2.a(false, (Function1) AppsModuleDeclaration.INSTANCE, 1);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }
}
