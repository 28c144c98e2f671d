/*
 * When subtitle fade is disabled, the overlay's fade is replaced by a constant alpha of 1;
 * otherwise the game's own fade runs unchanged.
 */
package derp.fadeless.mixin;

import derp.fadeless.config.FadelessConfig;

import net.minecraft.client.gui.components.SubtitleOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SubtitleOverlay.class)
public abstract class SubtitleOverlayMixin {
    /**
     * At HEAD with cancellable set, setReturnValue skips the original method; leaving cir
     * untouched lets it run.
     */
    @Inject(method = "fade", at = @At("HEAD"), cancellable = true)
    private void keepBright(long age, CallbackInfoReturnable<Float> cir) {
        // disabled keeps each subtitle at full brightness until it is dropped
        if (FadelessConfig.subtitleFade == FadelessConfig.SubtitleFade.DISABLED) cir.setReturnValue(1.0f);
    }
}
