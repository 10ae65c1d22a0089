// Stand-in for Minecraft: a player using an item on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    public UseOnContext(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    /**
     * Read from the player, so null throws; Minecraft stores the level and allows a null player.
     */
    public Level m_43725_() { // getLevel
        return player.m_9236_();
    }

    public BlockPos m_8083_() { // getClickedPos
        return pos;
    }

    protected BlockPos clickedPos() {
        return pos;
    }

    protected InteractionHand hand() {
        return hand;
    }

    public Player m_43723_() { // getPlayer
        return player;
    }

    public ItemStack m_43722_() { // getItemInHand
        return player.m_21120_(hand);
    }
}
