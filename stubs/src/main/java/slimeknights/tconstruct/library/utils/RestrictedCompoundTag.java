// Stand-in for Tinkers': the part of a tool's NBT a modifier may write while the tool is built.
package slimeknights.tconstruct.library.utils;

import net.minecraft.nbt.CompoundTag;

public record RestrictedCompoundTag(CompoundTag tag) {
}
