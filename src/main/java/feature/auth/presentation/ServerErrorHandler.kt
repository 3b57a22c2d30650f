package feature.auth.presentation

/**
 * Passes the shown message through so the tracker can record it.
 */
internal class ServerErrorHandler( private val viewModel: AuthViewModel, ) : (String) -> Unit { override fun invoke(message: String) { viewModel.dispatch(OnErrorShown(message)) } }
