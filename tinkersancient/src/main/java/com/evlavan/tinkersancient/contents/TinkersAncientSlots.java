/*
 * Declares the sparks slot type that spark level-ups add to tools.
 */
package com.evlavan.tinkersancient.contents;

import slimeknights.tconstruct.library.tools.SlotType;

public class TinkersAncientSlots {

    public static SlotType SPARKS = SlotType.getOrCreate("sparks");
}
