/*
 * Runs the game through start.sh as a child process in a new temporary folder, types console lines
 * into its standard input and checks the merged output for expected fragments. Tests write
 * fadeless.json before play to set the starting settings, and read it afterwards to see what was
 * saved. Closing the input ends the game's read loop, so readAllBytes returns the whole output.
 */
package derp.fadeless;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

// Each test starts the game as the README does, in a folder of its own
class GameTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own folder; only the config
     * directory is created, not the file.
     */
    final Path config = Files.createDirectories(Files.createTempDirectory("game").resolve("config")).resolve("fadeless.json");

    /**
     * Needed because the field initialiser throws a checked IOException, which every constructor
     * must declare.
     */
    GameTest() throws Exception {}

    // Types the lines, "yacl" first to add the config library, and looks for each "|"-separated part
    void play(String expected, String lines) throws Exception {
        // The script path is made absolute because the process runs in the temporary folder, whose
        // config subfolder is where getConfigDir points.
        Process game = new ProcessBuilder("sh", Path.of("start.sh").toAbsolutePath().toString(), lines.startsWith("yacl\n") ? "" : "--no-yacl")
                .directory(config.getParent().getParent().toFile()).redirectErrorStream(true).start();
        game.getOutputStream().write(lines.replace("yacl\n", "").getBytes());
        game.getOutputStream().close();
        has(new String(game.getInputStream().readAllBytes()), expected);
    }

    static void has(String text, String expected) {
        // split takes a regex, hence the escaped bar; fragments need not appear in order and may
        // span lines.
        for (String part : expected.split("\\|")) assertTrue(text.contains(part), part + " not in:\n" + text);
    }

    @Test
    void startLoadsTheConfigAndCommandsReplyRefuseAndSave() throws Exception {
        // Set in the file so that the first reply shows a loaded value; later, 10001 is refused by
        // the 0 to 10000 range, and the time stays 30.
        Files.writeString(config, "{\"chat_fade\": \"permanent\"}");
        play("Loading Fadeless Fabric|YACL <https://modrinth.com/mod/yacl> to get a visual config editor.\nchat 1.00 chat_fade = permanent|time = 12.5 seconds"
                + "|= 30 ticks\nchat 1.00 Number must be from 0 to 10000, found 10001\nchat 1.00 chat_fade_time = 30 ticks", "/fadeless\n/fadeless config chat_fade\n"
                + "/fadeless config title_screen_fade_time 12.5\n/fadeless config chat_fade_time 30\n/fadeless config chat_fade_time 10001\n/fadeless config chat_fade_time");
        has(Files.readString(config), "\"title_screen_fade_time\": 12.5|\"chat_fade_time\": 30");
    }

    @Test
    void badFilesChangeNothing() throws Exception {
        Files.writeString(config, "{\"chat_fade\": \"sometimes\", \"chat_fade_time\": 60}");
        play("chat_fade = enabled|time = 60 ticks", "/fadeless config chat_fade\n/fadeless config chat_fade_time");
        // Each play is a new process, so the defaults return; unreadable JSON keeps chat_fade_time
        // at 200.
        Files.writeString(config, "{not json");
        play("time = 200 ticks", "/fadeless config chat_fade_time");
        Files.delete(config);
        Files.createDirectories(config);
        play("session. Could not save fadeless.json.\nchat 1.00 overlay_fade = enabled", "/fadeless config overlay_fade enabled\n/fadeless config overlay_fade");
    }

    @Test
    void chatFadesByItsModeUnlessTheChatIsOpen() throws Exception {
        // The expected 0.25 equals the chat formula with a 100-tick span at 95 ticks: (1 - 95/100)
        // * 10 = 0.5, squared 0.25; opening the chat then shows 1.00.
        play("1.00\nchat 0.25 chat_fade_time|1.00\nchat 1.00 chat_fade_time|5000 ms\ntitle screen 1.00\nchat 1.00 chat_fade = disabled\n="
                + "|ticks\nchat 1.00 chat_fade = disabled\nchat 1.00 chat_fade = perm", "/fadeless config chat_fade_time 100\nwait 95\nchat\n"
                + "/fadeless config chat_fade disabled\nwait 5\n/fadeless config chat_fade permanent\nwait 999");
    }

    @Test
    void overlayAndTitleScreenFadeAsSet() throws Exception {
        play("0 ms\nloading overlay 1.00|950 ms\nloading overlay 1.00|1000 ms\ntitle screen 1.00", "wait 19\nwait 1");
        Files.writeString(config, "{\"overlay_fade\": \"enabled\", \"title_screen_fade\": \"enabled\", \"title_screen_fade_time\": 5}");
        // Frames come at 0, 250, 1250, 1750, 2250 and 4750 ms: the overlay is 250/500 = 0.50,
        // starts fading out at 1250, is 0.50 at 1750 and gone at 2250, when the 5 second title
        // fade starts at 0.00 and reaches 2500/5000 = 0.50.
        play("0 ms\nloading overlay 0.00|250 ms\nloading overlay 0.50|1750 ms\nloading overlay 0.50|2250 ms\ntitle screen 0.00"
                + "|4750 ms\ntitle screen 0.50", "wait 5\nwait 20\nwait 10\nwait 10\nwait 50");
        // Enabled with no time key keeps 0 seconds, so the title screen is fully shown at once.
        Files.writeString(config, "{\"title_screen_fade\": \"enabled\"}");
        play("1000 ms\ntitle screen 1.00", "wait 20");
    }

    @Test
    void subtitlesDimUnlessTheirFadeIsDisabled() throws Exception {
        // SubtitleOverlay dims to 1 - 0.7 * 1500 / 3000 = 0.65 after 30 ticks.
        play("subtitle 1.00 click|subtitle 0.65 click", "sound click\nwait 30");
        play("1500 ms\ntitle screen 1.00\nchat 1.00 subtitle_fade = disabled\nsubtitle 1.00 click", "/fadeless config subtitle_fade disabled\nsound click\nwait 30");
    }

    @Test
    void configScreenEditsAndSaves() throws Exception {
        play("Fadeless\n General\n  Screens\n   Overlay fade: Disabled\n   Title screen fade: Disabled\n   Title screen fade time: 0 seconds (unavailable)\n  HUD\n"
                + "   Subtitle fade: Enabled\n   Chat fade: Enabled\n   Chat fade time: 10 seconds\n|Enabled\n   Title screen fade time: 0 seconds\n"
                + "|time: 12 seconds|time: 10 seconds (unavailable)\nchat 1.00 Refused|time: 21 seconds|400\nchat 1.00 chat_fade_time = 420 ticks",
                "yacl\nwait 20\n/fadeless config\ntitle_screen_fade enabled\ntitle_screen_fade_time 12.4\nchat_fade permanent\nchat_fade_time 400\n"
                + "reset chat_fade\nchat_fade_time 417\nsave\nclose\n/fadeless config chat_fade_time");
        play("fade: Enabled\n   Title screen fade time: 12 seconds|time: 21 seconds", "yacl\nwait 20\n/fadeless");
    }
}
