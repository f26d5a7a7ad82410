package com.bk.bkups;

import net.minecraftforge.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// The mod's entry point, constructed by the loader.
@Mod("bkups")
public class BkupsMod {
    /**
     * Shared by the mod's classes; named after the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("bkups");
}
