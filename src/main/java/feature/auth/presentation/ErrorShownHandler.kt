/*
 * Reports that an error message was shown by dispatching OnErrorShown with that message to the
 * view model.
 */
package feature.auth.presentation

internal class ErrorShownHandler( private val viewModel: AuthViewModel, ) : (String) -> Unit { override fun invoke(message: String) { viewModel.dispatch(OnErrorShown(message)) } }
