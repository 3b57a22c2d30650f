/*
 * Holds one composable lambda, created once at class load from SafeDataNoteContent and returned by
 * getContent; the INSTANCE singleton carries no state of its own.
 */
package feature.auth.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class AuthComposables {

    public static final AuthComposables INSTANCE = new AuthComposables();
    private static Function2 content = (Function2) ComposableLambdaKt.composableLambdaInstance(-844189180, false, SafeDataNoteContent.INSTANCE);

    public static Function2 getContent() {
        return content;
    }
}
