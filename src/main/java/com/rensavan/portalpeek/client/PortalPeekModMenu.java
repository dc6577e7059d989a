package com.rensavan.portalpeek.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * ModMenu API integration that allows users to access the config screen
 * from the in-game Mod Menu list.
 */
public class PortalPeekModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The screen edits the live config instance, so saved changes apply immediately without a
        // reload.
        return parent -> PortalPeekMod.getConfig().createConfigScreen(parent);
    }
}
