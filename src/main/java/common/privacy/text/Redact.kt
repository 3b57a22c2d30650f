package common.privacy.text

/** Masks all but the last four characters, so logs can tell ids apart without showing them. */
fun redact(text: String): String = "*".repeat((text.length - 4).coerceAtLeast(0)) + text.takeLast(4)
