/*
 * Registers a client-side /fadeless command tree that reads and changes the static FadelessConfig
 * fields. The bare command and "/fadeless config" open the visual editor when its library is
 * loaded, and otherwise print usage help. Each option literal reports the current value when run
 * alone. When given a value, it assigns the field and then persists it through
 * FadelessConfig.save, which decides the reply. enumOption builds the enum settings generically,
 * while the two numeric settings are built inline with bounded argument types.
 */
package derp.fadeless.command;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import derp.fadeless.config.FadelessConfig;
import derp.fadeless.config.FadelessConfigScreen;

import java.net.URI;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;

public final class FadelessCommands
{
    public static void register()
    {
        // The tree is added whenever the callback supplies a dispatcher, and both the bare command
        // and the config literal route to openConfig. Every setter below writes the static field
        // first and only then calls save, so a failed save still leaves the new value active.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, context) -> dispatcher.register(ClientCommands.literal("fadeless")
                .executes(ctx -> openConfig(ctx.getSource()))
                .then(ClientCommands.literal("config")
                        .executes(ctx -> openConfig(ctx.getSource()))
                        .then(enumOption("overlay_fade", FadelessConfig.OverlayFade.values(), () -> FadelessConfig.overlayFade, value -> FadelessConfig.overlayFade = value))
                        .then(enumOption("title_screen_fade", FadelessConfig.TitleScreenFadeEnabled.values(), () -> FadelessConfig.titleScreenFade, value -> FadelessConfig.titleScreenFade = value))
                        .then(enumOption("subtitle_fade", FadelessConfig.SubtitleFade.values(), () -> FadelessConfig.subtitleFade, value -> FadelessConfig.subtitleFade = value))
                        .then(enumOption("chat_fade", FadelessConfig.ChatFade.values(), () -> FadelessConfig.chatFade, value -> FadelessConfig.chatFade = value))
                        .then(ClientCommands.literal("title_screen_fade_time")
                                .executes(ctx -> feedback(ctx.getSource(), "title_screen_fade_time", FadelessConfig.titleScreenFadeTime + " seconds"))
                                .then(ClientCommands.argument("seconds", FloatArgumentType.floatArg(0, 200))
                                        .executes(ctx ->
                                        {
                                            // Brigadier has already rejected values outside 0 to
                                            // 200, so the field is written without further
                                            // clamping; "/fadeless config title_screen_fade_time
                                            // 12.5" stores 12.5 and replies
                                            // "title_screen_fade_time = 12.5 seconds" once saved.
                                            FadelessConfig.titleScreenFadeTime = FloatArgumentType.getFloat(ctx, "seconds");
                                            return save(ctx.getSource(), "title_screen_fade_time", FadelessConfig.titleScreenFadeTime + " seconds");
                                        })))
                        .then(ClientCommands.literal("chat_fade_time")
                                .executes(ctx -> feedback(ctx.getSource(), "chat_fade_time", FadelessConfig.customChatFadeTime + " ticks"))
                                .then(ClientCommands.argument("ticks", IntegerArgumentType.integer(0, 10_000))
                                        .executes(ctx ->
                                        {
                                            // The argument type performs the range check, so 10001
                                            // never reaches this line; the value stays in ticks,
                                            // and 200 is reported as "200 ticks".
                                            FadelessConfig.customChatFadeTime = IntegerArgumentType.getInteger(ctx, "ticks");
                                            return save(ctx.getSource(), "chat_fade_time", FadelessConfig.customChatFadeTime + " ticks");
                                        }))))));
    }

    /**
     * Builds one literal for an enum setting: run alone, it reports the supplier's current value;
     * each constant becomes a child literal that applies that constant through the consumer and
     * then saves.
     */
    private static <E extends Enum<E>> LiteralArgumentBuilder<FabricClientCommandSource> enumOption(String name, E[] values, Supplier<E> current, Consumer<E> set)
    {
        LiteralArgumentBuilder<FabricClientCommandSource> option = ClientCommands.literal(name)
                .executes(ctx -> feedback(ctx.getSource(), name, current.get().name().toLowerCase(Locale.ROOT)));

        for (E value : values)
        {
            // Locale.ROOT keeps the literal independent of the player's default locale, so
            // PERMANENT always yields the subcommand "permanent".
            String literalValue = value.name().toLowerCase(Locale.ROOT);
            option.then(ClientCommands.literal(literalValue).executes(ctx ->
            {
                // value and literalValue are fresh variables on each iteration, so each child
                // lambda applies its own constant rather than the loop's last one.
                set.accept(value);
                return save(ctx.getSource(), name, literalValue);
            }));
        }

        return option;
    }

    /**
     * Always returns 1, whether it opened the editor or only printed the fallback hint.
     */
    private static int openConfig(FabricClientCommandSource source)
    {
        // FadelessConfigScreen depends on the config library, so without that mod the player
        // instead gets usage help and a clickable, underlined download link.
        if (!FabricLoader.getInstance().isModLoaded("yet_another_config_lib_v3"))
        {
            source.sendFeedback(Component.literal("Use /fadeless config <option> [value]. Press Tab after /fadeless config to see the options, or download ")
                    .append(Component.literal("YACL").withStyle(style -> style.withColor(ChatFormatting.AQUA).withUnderlined(true).withClickEvent(new ClickEvent.OpenUrl(URI.create("https://modrinth.com/mod/yacl")))))
                    .append(" to get a visual config editor."));
            return 1;
        }

        Minecraft client = Minecraft.getInstance();
        // The screen is built and set inside a task handed to the client's executor, with no
        // parent screen.
        client.execute(() -> client.gui.setScreen(FadelessConfigScreen.create(null)));
        return 1;
    }

    /**
     * Returns 0 with an error when FadelessConfig.save reports failure; the caller has already
     * changed the in-memory field, so the change lasts only for this session.
     */
    private static int save(FabricClientCommandSource source, String name, String value)
    {
        if (!FadelessConfig.save())
        {
            source.sendError(Component.literal("Changed " + name + " for this session. Could not save fadeless.json."));
            return 0;
        }

        return feedback(source, name, value);
    }

    /**
     * Sends "name = value", for example "chat_fade = enabled", and returns 1 as the Brigadier
     * success count.
     */
    private static int feedback(FabricClientCommandSource source, String name, String value)
    {
        source.sendFeedback(Component.literal(name + " = " + value));
        return 1;
    }
}
