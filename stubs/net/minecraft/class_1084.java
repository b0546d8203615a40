// Stand-in for TextureResourceMetadata.
package net.minecraft;

public class class_1084 { }
