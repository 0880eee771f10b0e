/*
 * Calls ensureActive on the host, then adds itself to its listeners.
 */
package app.lifecycle;

import java.util.HashMap;

import core.AppHost;

public final class HostRegistrar {
    public HostRegistrar(AppHost appHost) {
        new HashMap<>();
        appHost.ensureActive();
        appHost.listeners.add(this);
    }
}
