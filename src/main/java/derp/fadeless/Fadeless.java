/*
 * Mod entry point that logs a startup message, then loads the saved configuration before
 * registering the client commands that read and change it.
 */
package derp.fadeless;

import derp.fadeless.command.FadelessCommands;
import derp.fadeless.config.FadelessConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Fadeless implements ModInitializer
{
    public static final String MOD_ID = "fadeless";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize()
    {
        LOGGER.info("Loading Fadeless Fabric");

        FadelessConfig.load();
        FadelessCommands.register();
    }
}
