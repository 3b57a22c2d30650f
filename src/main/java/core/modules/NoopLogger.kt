/*
 * MVIKotlin logger that drops every message, so no store logging output is produced.
 */
package core.modules

import com.arkivanov.mvikotlin.logging.logger.Logger

class NoopLogger : Logger {
    override fun log(message: String) {
        // Messages are discarded.
    }
}
