/*
 * Returns a random offset, uniform in [-multiplier, multiplier); a multiplier of 0 gives no shake.
 */
package com.zalririo.playerdeathsound.client;

import java.util.Random;

public final class Screenshake {
    public static float multiplier = 0.0f;

    private static final Random RANDOM = new Random();

    public static float offset() {
        return (RANDOM.nextFloat() * 2.0f - 1.0f) * multiplier;
    }
}
