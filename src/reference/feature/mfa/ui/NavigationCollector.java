/*
 * Flow collector that turns each emitted NavigationEffect into a call on a Voyager Navigator. A
 * NavigateToDevicesEffect leads to navigator.b with a new DeviceScreen built from the effect's
 * content, and a NavigateUpEffect leads to navigator.i. emit returns Unit directly and never
 * suspends.
 */
package feature.mfa.ui;

import feature.mfa.state.NavigateToDevicesEffect;
import feature.mfa.state.NavigateUpEffect;
import feature.mfa.state.NavigationEffect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import navigation.DeviceScreen;

final class NavigationCollector implements FlowCollector {

    private cafe.adriel.voyager.navigator.Navigator navigator;

    NavigationCollector(cafe.adriel.voyager.navigator.Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast requires the upstream to emit only NavigationEffect values; any other value
        // throws ClassCastException before either branch runs.
        NavigationEffect params = (NavigationEffect) value;
        if (params instanceof NavigateToDevicesEffect) {
            this.navigator.b((cafe.adriel.voyager.core.screen.Screen) new DeviceScreen(((NavigateToDevicesEffect) params).getContent()));
        } else if (params instanceof NavigateUpEffect) {
            this.navigator.i();
        }
        return Unit.INSTANCE;
    }
}
