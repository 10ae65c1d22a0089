/*
 * Forge entry class that names the mod through MODID; its constructor takes the loading context
 * and does no setup of its own.
 */
package com.telvivo.tconstructkubejs;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(TconstructKubeJS.MODID)
public class TconstructKubeJS {
    public static final String MODID = "tconstructkubejs";
    private static final Logger LOGGER = LogUtils.getLogger();

    public TconstructKubeJS(FMLJavaModLoadingContext context) {

    }
}
