package feature.auth.presentation

/**
 * Stateless adapter; every invocation dispatches a new forgot-click intent to the model.
 */
internal class ForgotClickHandler( private val viewModel: AuthViewModel, ) : () -> Unit { override fun invoke() { viewModel.dispatch(ForgotClick) } }
