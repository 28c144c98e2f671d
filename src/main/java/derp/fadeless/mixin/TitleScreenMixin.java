/*
 * Replaces the title screen's fade-in with a linear ramp over the configured seconds, or with full
 * alpha at once.
 */
package derp.fadeless.mixin;

import derp.fadeless.config.FadelessConfig;

import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin {
    @Inject(method = "fadeIn", at = @At("HEAD"), cancellable = true)
    private void customFadeIn(long elapsed, CallbackInfoReturnable<Float> cir) {
        // full alpha from the first frame when disabled or set to 0 seconds
        float millis = FadelessConfig.titleScreenFade == FadelessConfig.TitleScreenFadeEnabled.DISABLED ? 0 : FadelessConfig.titleScreenFadeTime * 1000;
        // The return value is always set, so the game's fade never runs; with 5 seconds, millis is
        // 5000 and 2500 ms elapsed gives 0.50, while millis 0 sends any non-negative elapsed to
        // 1.0 without dividing.
        cir.setReturnValue(elapsed >= millis ? 1.0f : elapsed / millis);
    }
}
