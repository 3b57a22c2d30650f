package feature.auth.presentation

/**
 * Stateless adapter; every invocation dispatches a new clear-email intent to the model.
 */
internal class ClearEmailClickHandler( private val viewModel: AuthViewModel, ) : () -> Unit { override fun invoke() { viewModel.dispatch(ClearEmailClick) } }
