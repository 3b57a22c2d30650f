package feature.config.exceptions

/** Wraps the failure of a configuration load for the crash report; the built-in default is used instead. */
class LoadConfigException(cause: Throwable) : Exception(cause)
