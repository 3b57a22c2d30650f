/*
 * Callback that dispatches a SubmitClick intent to the model on every invoke.
 */
package feature.auth.presentation

internal class SubmitClickHandler( private val viewModel: AuthViewModel, ) : () -> Unit { override fun invoke() { viewModel.dispatch(SubmitClick) } }
