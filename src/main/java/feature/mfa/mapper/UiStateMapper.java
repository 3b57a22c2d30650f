/*
 * Maps a State to an MfaUiState; DEFAULT exposes the MfaUiStateMapper singleton.
 */
package feature.mfa.mapper;

import feature.nav.model.State;
import feature.mfa.state.MfaUiState;

public interface UiStateMapper {

    MfaUiStateMapper DEFAULT = MfaUiStateMapper.INSTANCE;

    MfaUiState map(State loginState);
}
