/*
 * Client entrypoint that hands all client setup to PortalPeekMod.init.
 */
package com.rensavan.portalpeek.client;

import net.fabricmc.api.ClientModInitializer;

public class PortalPeekClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        PortalPeekMod.init();
    }
}
