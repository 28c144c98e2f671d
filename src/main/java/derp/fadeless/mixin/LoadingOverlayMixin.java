/*
 * When overlayFade is DISABLED, cancels three LoadingOverlay timing methods at their head with
 * fixed results so the overlay skips its fades; any other setting returns early and lets the
 * vanilla methods run.
 */
package derp.fadeless.mixin;

import derp.fadeless.config.FadelessConfig;

import net.minecraft.client.gui.screens.LoadingOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LoadingOverlay.class)
public abstract class LoadingOverlayMixin {
    @Shadow
    private long fadeOutStart;

    @Inject(method = "fadeInAnim", at = @At("HEAD"), cancellable = true)
    private void skipFadeIn(CallbackInfoReturnable<Float> cir) {
        if (FadelessConfig.overlayFade != FadelessConfig.OverlayFade.DISABLED) return;
        // Full opacity at once, so there is no fade-in.
        cir.setReturnValue(1.0f);
    }

    @Inject(method = "isReadyToFadeOut", at = @At("HEAD"), cancellable = true)
    private void skipFadeInWait(CallbackInfoReturnable<Boolean> cir) {
        if (FadelessConfig.overlayFade != FadelessConfig.OverlayFade.DISABLED) return;
        // Reports ready immediately, removing the wait for the fade-in to finish.
        cir.setReturnValue(true);
    }

    @Inject(method = "fadeOutAnim", at = @At("HEAD"), cancellable = true)
    private void skipFadeOut(CallbackInfoReturnable<Float> cir) {
        if (FadelessConfig.overlayFade != FadelessConfig.OverlayFade.DISABLED) return;
        // Only overridden once fadeOutStart has been set; while it is still -1 the vanilla method
        // runs.
        if (this.fadeOutStart == -1L) return;
        cir.setReturnValue(2.0f);
    }
}
