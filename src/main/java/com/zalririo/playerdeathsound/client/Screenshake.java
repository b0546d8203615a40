package com.zalririo.playerdeathsound.client;

public final class Screenshake {
    public static float multiplier = 0.0f;
}
