// Stand-in for Touhou Little Maid: what a maid is to other mods.
package com.github.tartaricacid.touhoulittlemaid.api.entity;

public interface IMaid {
}
