/*
 * Turns raw error text from device and install tools into user-facing messages. Each key in a
 * fixed table is compiled as a case-insensitive multiline regex and searched for anywhere in the
 * input. `translate` returns the message of the first matching entry in table order. If the input
 * is null or nothing matches, it returns a generic fallback. The version-too-low entry is a
 * template that gets the needed and installed versions taken from the input.
 */
package feature.apps.install

import io.sentry.kotlin.multiplatform.Sentry

object ErrorMessageTranslator {
    /**
     * Keys act as regex patterns, not literal text, so a dot in a key matches any character.
     * `mapOf` keeps insertion order, and that order decides which match wins.
     */
    private val messages: Map<String, String> = mapOf(
        "Could not connect to lockdownd. Exiting" to
            "Разблокируйте устройство и попробуйте еще раз",
        "Could not connect to lockdownd: Password protected. Exiting" to
            "Разблокируйте устройство и попробуйте еще раз",
        "No device found with udid" to
            "Подключите устройство и попробуйте еще раз",
        "ideviceinstaller: Device removed" to
            "Подключите устройство и попробуйте еще раз",
        "AFC Write error: 30" to
            "Что можно сделать \n" +
            "1.Переподключите или поменяйте кабель\n" +
            "2.Попробуйте установить приложение еще раз. Разблокируйте устройство и не пользуйтесь им, пока приложение скачивается\n" +
            "3.Если кабель не оригинальный, попробуйте согнуть его или повернуть штекер",
        "No space left on device" to
            "На устройстве не хватает памяти. Освободите место и попробуйте еще раз",
        "Could not extract archive" to
            "Что-то пошло не так. Обновите T-Mazing, если ошибка остается, обратитесь в поддержку",
        "Could not connect to lockdownd: Invalid HostID. Exiting" to
            "Нужно, чтобы телефон доверял компьютеру \n" +
            "1. Отключите устройство от компьютера \n" +
            "2. В телефоне нажмите Настройки → Основные → Перенос или сброс iPhone → Сбросить → Сбросить геонастройки\n" +
            "3. Снова подключите устройство\n" +
            "4. На телефоне появится окно. Нажмите \"Доверять устройству\"",
        "Could not connect to lockdownd: Pairing dialog response pending. Exiting" to
            "Нужно, чтобы телефон доверял компьютеру \n" +
            "1. Отключите устройство от компьютера \n" +
            "2. В телефоне нажмите Настройки → Основные → Перенос или сброс iPhone → Сбросить → Сбросить геонастройки\n" +
            "3. Снова подключите устройство\n" +
            "4. На телефоне появится окно. Нажмите \"Доверять устройству\"",
        "Could not connect to lockdownd: SSL error. Exiting" to
            "Нужно, чтобы телефон доверял компьютеру \n" +
            "1. Отключите устройство от компьютера \n" +
            "2. В телефоне нажмите Настройки → Основные → Перенос или сброс iPhone → Сбросить → Сбросить геонастройки\n" +
            "3. Снова подключите устройство\n" +
            "4. На телефоне появится окно. Нажмите \"Доверять устройству\"",
        "ERROR: Install failed. Got error \"DeviceOSVersionTooLow\" " to
            "Чтобы установить это приложение, нужна версия IOS %s, у вас версия %s"
    )

    @JvmStatic
    fun translate(errorMessage: String?): String {
        if (errorMessage == null) {
            return "Что-то пошло не так. Обновите T-Mazing, если ошибка остается, обратитесь в поддержку"
        }
        // `filter` keeps table order. A new Regex is built for every key on each call.
        val matches: Map<String, String> = messages.filter { entry ->
            Regex(entry.key, setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE)).find(errorMessage) != null
        }
        // A matched iOS version error is returned at once, ahead of any other match
        return matches.values.map { message ->
            if (message != "Чтобы установить это приложение, нужна версия IOS %s, у вас версия %s") {
                // Plain messages pass through unchanged, and `firstOrNull` later picks the
                // earliest one in table order.
                message
            } else {
                // These two searches are case-sensitive, unlike the table match. `\d+` stops at a
                // dot, so text containing "Have 14.2" gives "14", and "need 16" gives "16".
                val haveVersion = Regex("Have (\\d+)").find(errorMessage)?.groupValues?.last()
                val needVersion = Regex("need (\\d+)").find(errorMessage)?.groupValues?.last()
                if (haveVersion != null && needVersion != null) {
                    // A non-local return leaves `translate` directly. Because `map` is eager, this
                    // wins even over matches earlier in the table. The needed version fills the
                    // first placeholder and the installed one the second, so "16" and "14" produce
                    // a message naming 16 as required and 14 as present.
                    return String.format(
                        "Чтобы установить это приложение, нужна версия IOS %s, у вас версия %s",
                        needVersion,
                        haveVersion
                    )
                } else {
                    // If either number is missing, the full source text is sent to Sentry before
                    // the shorter fixed message is returned.
                    Sentry.captureMessage(
                        "Used fallback message for Чтобы установить это приложение, нужна версия IOS %s, у вас версия %s. Source errorMessage is $errorMessage"
                    )
                    return "Чтобы установить это приложение, нужна обновленная версия IOS"
                }
            }
        }.firstOrNull()
            ?: "Что-то пошло не так. Обновите T-Mazing, если ошибка остается, обратитесь в поддержку"
    }
}
