package feature.auth.presentation

/**
 * Stateless adapter; every invocation dispatches a new clear-password intent to the model.
 */
internal class ClearPasswordClickHandler( private val viewModel: AuthViewModel, ) : () -> Unit { override fun invoke() { viewModel.dispatch(ClearPasswordClick) } }
