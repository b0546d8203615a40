/*
 * Turns a death status received for another player into the mod's kill effects. Injected at the
 * start of class_1309's handleStatus, it passes the victim and client.field_1687 to
 * PlayerDeathSound.onKill. It does so only when the victim is a class_742 other than the local
 * player field_1724, and that player caused the victim's recent damage source.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_742;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Shadow public abstract @Nullable class_1282 method_6081();

    @Inject(method = "handleStatus", at = @At("HEAD"))
    private void handleStatus(final byte status, final CallbackInfo ci) {
        final class_310 client = class_310.method_1551();
        // The (Object) cast in the check below is needed because the compiler sees this mixin
        // type, which is unrelated to class_742; at run time this is the target entity. source may
        // be null, and the condition tests that before calling method_5529.
        final class_1282 source = this.method_6081();

        // Status 3: another player's death, the local player's kill
        if (status == 3 && (Object) this instanceof final class_742 victim && client.field_1724 != null
                && victim != client.field_1724 && source != null && source.method_5529() == client.field_1724) {
            // The comparisons use identity, so only the exact local player instance counts as the
            // killer.
            PlayerDeathSound.onKill(client, victim, client.field_1687);
        }
    }
}
