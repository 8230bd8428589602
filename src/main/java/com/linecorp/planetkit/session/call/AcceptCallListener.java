/*
 * Narrows CallListener's connect and disconnect callbacks for accepted calls, and @Keep retains it
 * during code shrinking.
 */
package com.linecorp.planetkit.session.call;

import androidx.annotation.Keep;


@Keep
public interface AcceptCallListener extends CallListener {
    @Override
    void onConnected(PlanetKitCall planetKitCall, ConnectedParam param);

    @Override
    void onDisconnected(PlanetKitCall planetKitCall, DisconnectedParam param);
}
