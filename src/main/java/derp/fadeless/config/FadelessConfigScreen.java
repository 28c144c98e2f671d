/*
 * Builds the config library's visual editor for the same static FadelessConfig fields the commands
 * edit. Each setting becomes an Option whose binding reads and writes its static field, so the
 * screen shows the current values on opening and writes them back when the player saves;
 * FadelessConfig.save then persists them. Two numeric sliders depend on an enum option, and
 * listeners on that enum re-evaluate the slider's availability from its pending, unsaved value.
 * The options sit in a screens group and a HUD group under one category, and the generated screen
 * is tied to the given parent.
 */
package derp.fadeless.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionEventListener;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class FadelessConfigScreen
{
    /**
     * Private constructor, since the class offers only the static create factory.
     */
    private FadelessConfigScreen()
    {
    }

    /**
     * Builds a fresh option set on every call, so the bindings and initial availability reflect
     * the field values at that moment; parent may be null, as the command passes.
     */
    public static Screen create(Screen parent)
    {
        // The first binding argument is the default the screen's reset restores, here DISABLED;
        // the getter and setter go straight to the static field. Labels come from translation keys
        // built from the lowercased constant name, such as "fadeless.config.option.disabled".
        Option<FadelessConfig.OverlayFade> overlayFade = Option.<FadelessConfig.OverlayFade>createBuilder()
                .name(Component.translatable("fadeless.config.overlay_fade"))
                .description(OptionDescription.of(Component.translatable("fadeless.config.overlay_fade.desc")))
                .controller(option -> EnumControllerBuilder.create(option)
                        .enumClass(FadelessConfig.OverlayFade.class)
                        .formatValue(value -> Component.translatable("fadeless.config.option." + value.name().toLowerCase())))
                .binding(FadelessConfig.OverlayFade.DISABLED, () -> FadelessConfig.overlayFade, value -> FadelessConfig.overlayFade = value)
                .build();

        // Follows the same pattern as overlay fade and also resets to DISABLED; its value gates
        // the fade time slider below.
        Option<FadelessConfig.TitleScreenFadeEnabled> titleScreenFade = Option.<FadelessConfig.TitleScreenFadeEnabled>createBuilder()
                .name(Component.translatable("fadeless.config.title_screen_fade"))
                .description(OptionDescription.of(Component.translatable("fadeless.config.title_screen_fade.desc")))
                .controller(option -> EnumControllerBuilder.create(option)
                        .enumClass(FadelessConfig.TitleScreenFadeEnabled.class)
                        .formatValue(value -> Component.translatable("fadeless.config.option." + value.name().toLowerCase())))
                .binding(FadelessConfig.TitleScreenFadeEnabled.DISABLED, () -> FadelessConfig.titleScreenFade, value -> FadelessConfig.titleScreenFade = value)
                .build();

        // The slider runs from 0 to 200 in whole-second steps, matching the command's float range,
        // and %.0f rounds a command-set 12.5 to "13 seconds". Initial availability comes from the
        // saved field before the listener below refines it.
        Option<Float> titleScreenFadeTime = Option.<Float>createBuilder()
                .name(Component.translatable("fadeless.config.title_screen_fade_time"))
                .description(OptionDescription.of(Component.translatable("fadeless.config.title_screen_fade_time.desc")))
                .controller(option -> FloatSliderControllerBuilder.create(option)
                        .range(0F, 200F)
                        .step(1F)
                        .formatValue(value -> Component.literal(String.format("%.0f seconds", value))))
                .binding(0F, () -> FadelessConfig.titleScreenFadeTime, value -> FadelessConfig.titleScreenFadeTime = value)
                .available(FadelessConfig.titleScreenFade == FadelessConfig.TitleScreenFadeEnabled.ENABLED)
                .build();

        // The fade time slider is only usable while the title screen fade is enabled
        titleScreenFade.addEventListener((option, event) ->
        {
            // Reacting to INITIAL as well as STATE_CHANGE keeps availability in step from the
            // option's first state, not only after a toggle.
            if (event == OptionEventListener.Event.STATE_CHANGE || event == OptionEventListener.Event.INITIAL)
            {
                // pendingValue is the on-screen choice rather than the stored field, so switching
                // to ENABLED unlocks the slider without saving first.
                titleScreenFadeTime.setAvailable(option.pendingValue() == FadelessConfig.TitleScreenFadeEnabled.ENABLED);
            }
        });

        // Subtitle fade resets to ENABLED, unlike the two screen options above.
        Option<FadelessConfig.SubtitleFade> subtitleFade = Option.<FadelessConfig.SubtitleFade>createBuilder()
                .name(Component.translatable("fadeless.config.subtitle_fade"))
                .description(OptionDescription.of(Component.translatable("fadeless.config.subtitle_fade.desc")))
                .controller(option -> EnumControllerBuilder.create(option)
                        .enumClass(FadelessConfig.SubtitleFade.class)
                        .formatValue(value -> Component.translatable("fadeless.config.option." + value.name().toLowerCase())))
                .binding(FadelessConfig.SubtitleFade.ENABLED, () -> FadelessConfig.subtitleFade, value -> FadelessConfig.subtitleFade = value)
                .build();

        // Chat fade also resets to ENABLED, and its PERMANENT constant is the only value that
        // disables the chat fade time slider.
        Option<FadelessConfig.ChatFade> chatFade = Option.<FadelessConfig.ChatFade>createBuilder()
                .name(Component.translatable("fadeless.config.chat_fade"))
                .description(OptionDescription.of(Component.translatable("fadeless.config.chat_fade.desc")))
                .controller(option -> EnumControllerBuilder.create(option)
                        .enumClass(FadelessConfig.ChatFade.class)
                        .formatValue(value -> Component.translatable("fadeless.config.option." + value.name().toLowerCase())))
                .binding(FadelessConfig.ChatFade.ENABLED, () -> FadelessConfig.chatFade, value -> FadelessConfig.chatFade = value)
                .build();

        // Chat fade time is stored in ticks and shown in seconds (20 ticks per second)
        Option<Integer> chatFadeTime = Option.<Integer>createBuilder()
                .name(Component.translatable("fadeless.config.chat_fade_time"))
                .description(OptionDescription.of(Component.translatable("fadeless.config.chat_fade_time.desc")))
                .controller(option -> IntegerSliderControllerBuilder.create(option)
                        .range(0, 10_000)
                        .step(20)
                        .formatValue(value -> Component.literal(String.format("%.0f seconds", value / 20F))))
                .binding(200, () -> FadelessConfig.customChatFadeTime, value -> FadelessConfig.customChatFadeTime = value)
                .available(FadelessConfig.chatFade != FadelessConfig.ChatFade.PERMANENT)
                .build();

        // Unlike the title screen case, every chat choice except PERMANENT enables the time
        // slider. For example, its reset value of 200 ticks reads "10 seconds", each step of 20
        // moves one second, the 10_000 bound reads "500 seconds", and 30 ticks set by command
        // shows 1.5 rounded to "2 seconds".
        chatFade.addEventListener((option, event) ->
        {
            if (event == OptionEventListener.Event.STATE_CHANGE || event == OptionEventListener.Event.INITIAL)
            {
                // Compares pendingValue rather than FadelessConfig.chatFade, so the slider reacts
                // before saving.
                chatFadeTime.setAvailable(option.pendingValue() != FadelessConfig.ChatFade.PERMANENT);
            }
        });

        // Option order within each group fixes the on-screen order, keeping each slider directly
        // after the enum that gates it. The save callback runs FadelessConfig::save so that values
        // the bindings wrote to the fields reach the file.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.translatable("fadeless.config.title"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.translatable("fadeless.config.category.general"))
                        .group(OptionGroup.createBuilder()
                                .name(Component.translatable("fadeless.config.group.screens"))
                                .option(overlayFade)
                                .option(titleScreenFade)
                                .option(titleScreenFadeTime)
                                .build())
                        .group(OptionGroup.createBuilder()
                                .name(Component.translatable("fadeless.config.group.hud"))
                                .option(subtitleFade)
                                .option(chatFade)
                                .option(chatFadeTime)
                                .build())
                        .build())
                .save(FadelessConfig::save)
                .build()
                .generateScreen(parent);
    }
}
