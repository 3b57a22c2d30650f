package feature.auth.presentation

/**
 * Stateless adapter; every invocation dispatches a new dismiss intent to the model.
 */
internal class DismissHandler( private val viewModel: AuthViewModel, ) : () -> Unit { override fun invoke() { viewModel.dispatch(DismissClick) } }
