package feature.apps.data.store

/** Answer of the store look-up: [SuccessResult], [ExceptionResult] (transport failure) or [UnknownResult]. */
sealed interface StoreResult

/** The store refused the item or left out a field: the account cannot download it. */
data object UnknownResult : StoreResult
