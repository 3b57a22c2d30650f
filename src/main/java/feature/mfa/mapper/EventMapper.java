/*
 * Converts an MfaEvent into a NavigationEffect; DEFAULT exposes the MfaEventMapper singleton.
 */
package feature.mfa.mapper;

import feature.nav.model.MfaEvent;
import feature.mfa.state.NavigationEffect;

public interface EventMapper {

    MfaEventMapper DEFAULT = MfaEventMapper.INSTANCE;

    NavigationEffect map(MfaEvent event);
}
