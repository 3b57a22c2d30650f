package feature.auth.presentation

/**
 * Forwards each typed value unchanged to the view model as one intent.
 */
internal class EmailInputHandler( private val viewModel: AuthViewModel, ) : (String) -> Unit { override fun invoke(v: String) { viewModel.dispatch(EmailChange(v)) } }
