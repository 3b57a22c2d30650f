/*
 * Builds a palette object from nineteen color values passed as Long plus a dark-theme flag, and
 * groups helpers and a composable entry point in its companion. In init, each Long goes through
 * n.m and the result is passed to w.a. Every color getter reverses that path by calling b() on the
 * field, casting to n and returning a(). The companion drains a bounded batch from a concurrent
 * queue, supplies the config endpoint, turns exceptions into display text with a fixed fallback
 * and maps an Apple ID user to UserInfo. Its AppContent calls AppTheme, then hands
 * AppRecomposeLambda to the object returned by composer2.k().
 */
package unnamed

import androidx.compose.runtime.ax
import androidx.compose.runtime.bo
import androidx.compose.runtime.m
import androidx.compose.runtime.w
import androidx.compose.ui.f.n
import common.auth.apple.model.AppleIdUserLocal
import feature.apps.install.ErrorMessageTranslator
import feature.devices.model.UserInfo
import app.theme.AppTheme
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Arguments are positional in this order, which differs from the field and getter order; colorHint
 * comes fifth and colorBackground twelfth, so callers must follow this list, not the getters.
 */
class App private constructor(
    colorPrimary: Long,
    colorPrimaryVariant: Long,
    colorSecondary: Long,
    colorSecondaryVariant: Long,
    colorHint: Long,
    colorOnSecondary: Long,
    colorOnBackground: Long,
    colorOnSurface: Long,
    colorOnError: Long,
    colorDisabled: Long,
    colorBorder: Long,
    colorBackground: Long,
    colorSurface: Long,
    colorError: Long,
    colorOnPrimary: Long,
    colorAccent: Long,
    colorLink: Long,
    colorDivider: Long,
    colorShadow: Long,
    darkTheme: Boolean
) {
    /**
     * No initializer here; each field is assigned exactly once in the init block below, which runs
     * during construction.
     */
    private val colorPrimary: ax<n>
    private val colorPrimaryVariant: ax<n>
    private val colorSecondary: ax<n>
    private val colorSecondaryVariant: ax<n>
    private val colorBackground: ax<n>
    private val colorSurface: ax<n>
    private val colorError: ax<n>
    private val colorOnPrimary: ax<n>
    private val colorOnSecondary: ax<n>
    private val colorOnBackground: ax<n>
    private val colorOnSurface: ax<n>
    private val colorOnError: ax<n>
    private val colorDisabled: ax<n>
    private val colorHint: ax<n>
    private val colorBorder: ax<n>
    private val colorAccent: ax<n>
    private val colorLink: ax<n>
    private val colorDivider: ax<n>
    private val colorShadow: ax<n>
    private val darkTheme: ax<Boolean>

    // Public overload; the trailing marker argument is ignored.
    constructor(
        colorPrimary: Long,
        colorPrimaryVariant: Long,
        colorSecondary: Long,
        colorSecondaryVariant: Long,
        colorHint: Long,
        colorOnSecondary: Long,
        colorOnBackground: Long,
        colorOnSurface: Long,
        colorOnError: Long,
        colorDisabled: Long,
        colorBorder: Long,
        colorBackground: Long,
        colorSurface: Long,
        colorError: Long,
        colorOnPrimary: Long,
        colorAccent: Long,
        colorLink: Long,
        colorDivider: Long,
        colorShadow: Long,
        darkTheme: Boolean,
        marker: Byte
    ) : this(
        colorPrimary,
        colorPrimaryVariant,
        colorSecondary,
        colorSecondaryVariant,
        colorHint,
        colorOnSecondary,
        colorOnBackground,
        colorOnSurface,
        colorOnError,
        colorDisabled,
        colorBorder,
        colorBackground,
        colorSurface,
        colorError,
        colorOnPrimary,
        colorAccent,
        colorLink,
        colorDivider,
        colorShadow,
        darkTheme
    )

    /**
     * Reads the field's current b() result on every call and casts it to n before a(); any other
     * stored type would throw ClassCastException.
     */
    fun getColorPrimary(): Long {
        return (colorPrimary.b() as n).a()
    }

    fun getColorPrimaryVariant(): Long {
        return (colorPrimaryVariant.b() as n).a()
    }

    fun getColorSecondary(): Long {
        return (colorSecondary.b() as n).a()
    }

    fun getColorSecondaryVariant(): Long {
        return (colorSecondaryVariant.b() as n).a()
    }

    fun getColorBackground(): Long {
        return (colorBackground.b() as n).a()
    }

    fun getColorSurface(): Long {
        return (colorSurface.b() as n).a()
    }

    fun getColorError(): Long {
        return (colorError.b() as n).a()
    }

    fun getColorOnPrimary(): Long {
        return (colorOnPrimary.b() as n).a()
    }

    fun getColorOnSecondary(): Long {
        return (colorOnSecondary.b() as n).a()
    }

    fun getColorOnBackground(): Long {
        return (colorOnBackground.b() as n).a()
    }

    fun getColorOnSurface(): Long {
        return (colorOnSurface.b() as n).a()
    }

    fun getColorOnError(): Long {
        return (colorOnError.b() as n).a()
    }

    fun getColorDisabled(): Long {
        return (colorDisabled.b() as n).a()
    }

    fun getColorHint(): Long {
        return (colorHint.b() as n).a()
    }

    fun getColorBorder(): Long {
        return (colorBorder.b() as n).a()
    }

    fun getColorAccent(): Long {
        return (colorAccent.b() as n).a()
    }

    fun getColorLink(): Long {
        return (colorLink.b() as n).a()
    }

    fun getColorDivider(): Long {
        return (colorDivider.b() as n).a()
    }

    fun getColorShadow(): Long {
        return (colorShadow.b() as n).a()
    }

    /**
     * Unlike the color getters, the flag is cast straight to Boolean without an a() step.
     */
    fun isDarkTheme(): Boolean {
        return (darkTheme.b() as Boolean)
    }

    init {
        // Every color follows one pattern: the Long goes through n.m, then to w.a with null and 2;
        // the raw Long parameters are not kept as fields.
        this.colorPrimary = w.a(n.m(colorPrimary), null, 2, null)
        this.colorPrimaryVariant = w.a(n.m(colorPrimaryVariant), null, 2, null)
        this.colorSecondary = w.a(n.m(colorSecondary), null, 2, null)
        this.colorSecondaryVariant = w.a(n.m(colorSecondaryVariant), null, 2, null)
        this.colorBackground = w.a(n.m(colorBackground), null, 2, null)
        this.colorSurface = w.a(n.m(colorSurface), null, 2, null)
        this.colorError = w.a(n.m(colorError), null, 2, null)
        this.colorOnPrimary = w.a(n.m(colorOnPrimary), null, 2, null)
        this.colorOnSecondary = w.a(n.m(colorOnSecondary), null, 2, null)
        this.colorOnBackground = w.a(n.m(colorOnBackground), null, 2, null)
        this.colorOnSurface = w.a(n.m(colorOnSurface), null, 2, null)
        this.colorOnError = w.a(n.m(colorOnError), null, 2, null)
        this.colorDisabled = w.a(n.m(colorDisabled), null, 2, null)
        this.colorHint = w.a(n.m(colorHint), null, 2, null)
        this.colorBorder = w.a(n.m(colorBorder), null, 2, null)
        this.colorAccent = w.a(n.m(colorAccent), null, 2, null)
        this.colorLink = w.a(n.m(colorLink), null, 2, null)
        this.colorDivider = w.a(n.m(colorDivider), null, 2, null)
        this.colorShadow = w.a(n.m(colorShadow), null, 2, null)
        // The flag is boxed with java.lang.Boolean.valueOf instead of going through n.m, then
        // passed to the same w.a call.
        this.darkTheme = w.a(java.lang.Boolean.valueOf(darkTheme), null, 2, null)
    }

    companion object {
        @JvmStatic
        fun drainQueue(
            queue: ConcurrentLinkedQueue<*>,
            maxSize: Int
        ): List<*> {
            val size = queue.size
            val result: MutableList<Any?> =
                ArrayList<Any?>(if (size > maxSize) maxSize else size)
            var item: Any? = null
            // Removes up to maxSize items from the head and stops at the first null poll, since
            // the queue cannot store null; 2 queued with maxSize 10 gives a capacity-2 list
            // holding both and an empty queue.
            for (i in 0 until maxSize) {
                item = queue.poll()
                if (item == null) {
                    break
                }
                result.add(item)
            }
            return result
        }

        /**
         * A getter with no backing field, returning one fixed endpoint string.
         */
        @JvmStatic
        val configUrl: String
            get() = "https://api.example/api/v2/config"

        @JvmStatic
        fun getErrorMessage(exception: Throwable): String {
            // The translator receives exception.message, possibly null; if it throws, the
            // throwable goes to io.sentry.e.a.f_2.a and the fixed fallback text is returned.
            return try {
                ErrorMessageTranslator.translate(exception.message)
            } catch (e: Throwable) {
                io.sentry.e.a.f_2.a(e)
                "Что-то пошло не так. Обновите ExampleApp, если ошибка остается, обратитесь в поддержку"
            }
        }

        @JvmStatic
        fun toDisplayModel(appleIdUser: AppleIdUserLocal): UserInfo {
            // Name is first name, one space, last name; an empty first name gives a leading space,
            // as empty and Lee give " Lee".
            return UserInfo(
                appleIdUser.getFirstName() + " " + appleIdUser.getLastName(),
                appleIdUser.getAppleId()
            )
        }

        @JvmStatic
        fun AppContent(composer: m, changed: Int) {
            val composer2: m = composer.b(714969136)
            // The body runs when changed is nonzero or composer2.c() is false; with changed 0 and
            // c() true, only composer2.l() runs and AppTheme is skipped.
            if (changed != 0 || !composer2.c()) {
                if (w.a()) {
                    // Trace hooks are empty.
                }
                AppTheme(null, ComposableLambdas.getLambda6(), composer2, 48, 1)
                if (w.a()) {
                    // Trace hooks are empty.
                }
            } else {
                composer2.l()
            }
            // When k() returns null nothing is registered; otherwise a() receives an
            // AppRecomposeLambda holding changed, which calls AppContent again with changed or 1.
            val endRestartGroup: bo? = composer2.k()
            if (endRestartGroup == null) {
                return
            }
            endRestartGroup.a(AppRecomposeLambda(changed))
        }
    }
}
