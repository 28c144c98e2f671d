/*
 * The settings that the mixins read and the commands and config screen change, kept in fadeless.json.
 */
package derp.fadeless.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import derp.fadeless.Fadeless;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings live in static fields shared by all readers; load overwrites only the fields it can
 * read, and save writes all six under the same keys that load reads.
 */
public final class FadelessConfig
{
    public enum OverlayFade { ENABLED, DISABLED }

    public enum TitleScreenFadeEnabled { ENABLED, DISABLED }

    public enum SubtitleFade { ENABLED, DISABLED }

    public enum ChatFade { ENABLED, DISABLED, PERMANENT }

    // Defaults, as the config screen's reset restores them
    public static OverlayFade overlayFade = OverlayFade.DISABLED;
    public static TitleScreenFadeEnabled titleScreenFade = TitleScreenFadeEnabled.DISABLED;
    /**
     * In seconds: TitleScreenMixin multiplies it by 1000, and 0 gives full alpha at once even with
     * the fade enabled.
     */
    public static float titleScreenFadeTime = 0F;
    public static SubtitleFade subtitleFade = SubtitleFade.ENABLED;
    public static ChatFade chatFade = ChatFade.ENABLED;
    public static int customChatFadeTime = 200;

    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("fadeless.json");

    // No file, or a file or value that can't be read, keeps the current settings
    public static void load()
    {
        JsonObject json;
        // A missing file throws NoSuchFileException here, and the catch below turns it into a
        // quiet return.
        try (Reader reader = Files.newBufferedReader(FILE))
        {
            // Malformed JSON such as "{not json", or a top-level value that is not an object, also
            // throws here, so no setting changes.
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        catch (Exception e)
        {
            if (Files.exists(FILE))
            {
                Fadeless.LOGGER.error("Could not read fadeless.json: {}", e.toString());
            }
            return;
        }

        // Keys are applied one by one, so one bad value spares the rest; keys that match no case
        // are skipped without a warning.
        for (String name : json.keySet())
        {
            try
            {
                // A JSON number comes back as text, so {"chat_fade_time": 60} gives "60" and
                // parses below.
                String value = json.get(name).getAsString();
                switch (name)
                {
                    // valueOf needs the exact constant name, hence the Locale.ROOT upper-casing;
                    // an unknown word such as "sometimes" throws, and the field keeps its value.
                    case "overlay_fade" -> overlayFade = OverlayFade.valueOf(value.toUpperCase(Locale.ROOT));
                    case "title_screen_fade" -> titleScreenFade = TitleScreenFadeEnabled.valueOf(value.toUpperCase(Locale.ROOT));
                    case "title_screen_fade_time" -> titleScreenFadeTime = Float.parseFloat(value);
                    case "subtitle_fade" -> subtitleFade = SubtitleFade.valueOf(value.toUpperCase(Locale.ROOT));
                    case "chat_fade" -> chatFade = ChatFade.valueOf(value.toUpperCase(Locale.ROOT));
                    // parseInt takes whole numbers only, so a stored 30.0 is refused and the old
                    // time stays.
                    case "chat_fade_time" -> customChatFadeTime = Integer.parseInt(value);
                }
            }
            catch (RuntimeException e)
            {
                Fadeless.LOGGER.warn("Ignoring {} in fadeless.json: {}", name, json.get(name));
            }
        }
    }

    // False, after logging why, when the file can't be written
    public static boolean save()
    {
        // Enum names go in lower-cased, the form that load upper-cases again; both times go in as
        // JSON numbers, for example 12.5.
        JsonObject json = new JsonObject();
        json.addProperty("overlay_fade", overlayFade.name().toLowerCase(Locale.ROOT));
        json.addProperty("title_screen_fade", titleScreenFade.name().toLowerCase(Locale.ROOT));
        json.addProperty("title_screen_fade_time", titleScreenFadeTime);
        json.addProperty("subtitle_fade", subtitleFade.name().toLowerCase(Locale.ROOT));
        json.addProperty("chat_fade", chatFade.name().toLowerCase(Locale.ROOT));
        json.addProperty("chat_fade_time", customChatFadeTime);
        try
        {
            // If fadeless.json is itself a directory, the write below throws and save returns
            // false.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new GsonBuilder().setPrettyPrinting().create().toJson(json));
            return true;
        }
        catch (Exception e)
        {
            Fadeless.LOGGER.error("Could not save fadeless.json: {}", e.toString());
            return false;
        }
    }
}
