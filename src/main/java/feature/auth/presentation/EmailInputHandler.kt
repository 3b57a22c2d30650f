/*
 * Forwards each typed email value to the model as an EmailChange intent.
 */
package feature.auth.presentation

internal class EmailInputHandler( private val viewModel: AuthViewModel, ) : (String) -> Unit { override fun invoke(value: String) { viewModel.dispatch(EmailChange(value)) } }
