/*
 * Replaces the per-line chat alpha computed inside ChatComponent.forEachLine with one chosen by
 * FadelessConfig.chatFade, timed against a configurable tick lifetime; a focused chat keeps the
 * vanilla value.
 */
package derp.fadeless.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import derp.fadeless.config.FadelessConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.multiplayer.chat.GuiMessage;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ChatComponent.class)
public abstract class ChatComponentMixin {
    @Shadow
    @Final
    Minecraft minecraft;

    @Shadow
    public abstract boolean isChatFocused();

    /**
     * Runs at each store to the alpha local, so the returned value is the alpha forEachLine uses
     * for that line.
     */
    @ModifyVariable(method = "forEachLine", at = @At(value = "STORE"), name = "alpha")
    private float modifyChatFade(float original, @Local(name = "message") GuiMessage.Line line) {
        // keep the vanilla alpha while the chat is focused
        if (this.isChatFocused()) return original;
        // Kept at least 1 so a zero or negative config value cannot cause a division by zero
        // below.
        int maxTicks = Math.max(1, FadelessConfig.customChatFadeTime);
        int nowTicks = this.minecraft.gui.hud.getGuiTicks();
        int ticksElapsed = nowTicks - line.addedTime();

        return switch (FadelessConfig.chatFade) {
            case ENABLED -> {
                // Full opacity until the last tenth of the lifetime, then a quadratic drop: with
                // maxTicks 200 and 190 ticks elapsed, d goes 0.95, 0.05, 0.5, then squares to
                // 0.25; at 180 or fewer ticks it clamps to 1.
                double d = (double)ticksElapsed / maxTicks;
                d = 1.0 - d;
                d *= 10.0;
                d = Math.clamp(d, 0.0, 1.0);
                d *= d;
                yield (float)d;
            }
            // Hard cut: fully visible until the lifetime ends, then invisible.
            case DISABLED -> ticksElapsed >= maxTicks ? 0.0f : 1.0f;
            case PERMANENT -> 1.0f;
        };
    }
}
