/*
 * Adds screen shake while a class_418 screen is open. After class_4184's update finishes, it
 * re-sets yaw and pitch to their current values plus two independent Screenshake.offset draws, so
 * each angle moves by up to the multiplier either way. With any other screen, or none (null fails
 * instanceof), the angles are left as update produced them.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.client.Screenshake;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_418;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow protected abstract void method_19325(float yaw, float pitch);
    @Shadow public abstract float method_19330();
    @Shadow public abstract float method_19329();

    @Inject(method = "update", at = @At("TAIL"))
    private void update(final CallbackInfo ci) {
        if (class_310.method_1551().field_1755 instanceof class_418) {
            this.method_19325(this.method_19330() + Screenshake.offset(), this.method_19329() + Screenshake.offset());
        }
    }
}
