/*
 * Fabric main entrypoint: the loader constructs it and calls onInitialize, which only delegates to
 * PlayerDeathSound.init.
 */
package com.zalririo.playerdeathsound.fabric;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import net.fabricmc.api.ModInitializer;

public final class PlayerDeathSoundFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        PlayerDeathSound.init();
    }
}
