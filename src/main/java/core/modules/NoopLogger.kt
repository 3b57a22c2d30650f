package core.modules

import com.a.a.c.a.d_2

class NoopLogger : d_2 {
    /**
     * Intentionally empty so the client's log output is dropped.
     */
    override fun a(message: String) {
        // Messages are discarded.
    }
}
