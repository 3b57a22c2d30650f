package core.device

/** Whether a device tool exited with status 0 (its stdout is handed on) or not (its stderr is). */
enum class ProcessStatus { SUCCESS, ERROR }
