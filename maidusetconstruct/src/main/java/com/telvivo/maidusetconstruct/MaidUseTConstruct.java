/*
 * Declares the mod with id maidusetconstruct; the constructor takes the loading context but sets
 * nothing up.
 */
package com.telvivo.maidusetconstruct;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MaidUseTConstruct.MODID)
public class MaidUseTConstruct {
    public static final String MODID = "maidusetconstruct";
    private static final Logger LOGGER = LogUtils.getLogger();

    public MaidUseTConstruct(FMLJavaModLoadingContext context) {

    }
}
