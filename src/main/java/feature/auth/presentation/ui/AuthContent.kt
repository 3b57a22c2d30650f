/*
 * Renders the sign-in screen as a stateless form: field values, the error flag, the loading flag
 * and the message all come from UiState, and each user action goes back through a callback, so
 * nothing on screen changes until the caller supplies new state. Typing flows to onEmailChange and
 * onPasswordChange, and a login starts from either the button or the keyboard Done action on the
 * password field, both calling onLoginClick. The button's enabled flag follows
 * uiState.isNotLoading() and its spinner follows uiState.loading.
 */
package feature.auth.presentation.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.AppButton
import components.AppErrorMessage
import feature.auth.compose.SafeDataCard
import feature.auth.presentation.UiState
import feature.deviceinfo.ui.components.ITunesInstallBanner
import app.theme.AppTheme
import app.system.BrowserLauncher
import app.system.OsType
import app.system.SystemInfo
import app.system.conditional

/**
 * The caller's modifier goes only to the root Column; the two end-icon callbacks default to doing
 * nothing.
 */
@Composable
fun AuthContent(
    uiState: UiState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLoginClick: () -> Unit,
    onErrorShown: (String) -> Unit,
    modifier: Modifier = Modifier,
    onEmailEndIconClick: () -> Unit = {},
    onPasswordEndIconClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // remember keeps one FocusRequester across recompositions, so the one attached to the
        // email field is the one that receives the request.
        val focusRequester = remember { FocusRequester() }
        // Keyed on Unit, this effect runs once when the screen enters composition, so focus moves
        // to the email field on first display only and not after each state change; it runs after
        // the composition that attaches the requester, so the request has a target.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // The Box stacks its children: the banner is pinned to the top centre and the page content
        // is centred, with the content drawn after the banner.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // --- Windows banner ---
            if (SystemInfo.osType == OsType.WINDOWS) {
                // Shown only when SystemInfo reports Windows; the banner hands a URL to its click
                // handler, which opens it through BrowserLauncher.
                ITunesInstallBanner(
                    onClick = { url -> BrowserLauncher.openUrl(url) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                )
            }

            // --- Page content ---
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 120.dp)
                    .align(Alignment.Center),
            ) {
                // Modifier order sets the size: the background is drawn over the whole card,
                // padding(24) sits inside it, and width(496) sets the content width, so the card
                // is 496 + 2 × 24 = 544dp wide with the rounded background covering the padding.
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(AppTheme.colors.surface, RoundedCornerShape(24.dp))
                        .padding(24.dp)
                        .width(496.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                ) {
                    Text(
                        text = "Войдите через Apple ID",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title
                    )
                    Text(
                        text = "Чтобы восстановить приложения Примеркорп, которые вы уже скачивали на свои устройства",
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                    // Email and password share uiState.error, so both fields show the error state
                    // together; Done does nothing here, while Done on the password field submits.
                    TInput(
                        text = uiState.email,
                        label = "Apple ID",
                        singleLine = true,
                        enabled = true,
                        onValueChange = onEmailChange,
                        modifier = Modifier
                            .semantics { }
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        isError = uiState.error,
                        onClearClick = onEmailEndIconClick,
                        onDone = {},
                    )
                    // This nested column keeps the error message 4dp under the password field
                    // instead of the 16dp spacing of the outer column.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        TPasswordInput(
                            onValueChange = onPasswordChange,
                            value = uiState.password,
                            placeholder = "Пароль",
                            singleLine = true,
                            modifier = Modifier
                                .semantics { }
                                .fillMaxWidth(),
                            isError = uiState.error,
                            onTrailingClick = onPasswordEndIconClick,
                            onDone = onLoginClick,
                        )
                        // Keyed on customerMessage, so a new message, or a change to or from null,
                        // fades between old and new content; for null nothing is drawn and the
                        // slot is left empty.
                        Crossfade(
                            targetState = uiState.customerMessage,
                            modifier = Modifier.conditional(
                                condition = uiState.customerMessage != null,
                            )
                        ) { message ->
                            message?.let {
                                // onErrorShown is handed through unchanged as the message's
                                // onShown callback.
                                AppErrorMessage(
                                    message = it,
                                    onShown = onErrorShown
                                )
                            }
                        }
                    }
                    // The card fills the 496dp content width at a fixed 80dp height.
                    SafeDataCard(modifier = Modifier.fillMaxWidth().height(80.dp))

                    // A fresh Modifier: what the caller passed is for the root alone.
                    AppButton(
                        text = "Войти",
                        onClick = onLoginClick,
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        enabled = uiState.isNotLoading(),
                        isLoading = uiState.loading,
                    )

                }

            }
        }
    }
}
