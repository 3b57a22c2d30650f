/*
 * Each time it runs, it reads the current value of alpha through c(), converts it to a Float and
 * passes it to the given scope's f.
 */
package feature.apps.ui2

import kotlin.jvm.internal.Lambda

internal class GraphicsAlphaLambda(
    private val alpha: androidx.compose.animation.core.a<Float, *>,
) : Lambda<Unit>(1), Function1<androidx.compose.ui.f.C, Unit> {

    override fun invoke(scope: androidx.compose.ui.f.C) {
        scope.f((alpha.c() as Number).toFloat())
    }
}
