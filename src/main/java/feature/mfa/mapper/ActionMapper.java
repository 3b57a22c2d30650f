package feature.mfa.mapper;

import feature.nav.model.ScreenState;
import feature.mfa.state.NavigationEffect;

public interface ActionMapper {

    MfaEventMapper DEFAULT = MfaEventMapper.INSTANCE;

    /**
     * Maps a screen state to the navigation effect to perform.
     */
    NavigationEffect map(ScreenState screenState);
}
