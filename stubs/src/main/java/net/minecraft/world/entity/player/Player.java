// Stand-in for Minecraft: a player: inventory and hands, game mode, op level, sneaking, messages, using items.
package net.minecraft.world.entity.player;

import host.Seen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name;
    private boolean creative;
    private boolean shiftKeyDown;
    private int permissionLevel;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Inventory m_150109_() { // getInventory
        return inventory;
    }

    public boolean m_7500_() { // isCreative
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public boolean m_20310_(int level) { // hasPermissions
        return permissionLevel >= level;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6144_() { // isShiftKeyDown
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.selected) : inventory.offhand.get(0);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.m_6836_(inventory.selected, stack);
        } else {
            inventory.offhand.set(0, stack);
        }
    }

    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) { // drop
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        Seen.add(actionBar ? "actionbar" : "chat", this, message);
    }

    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        return m_21120_(hand).useOn(new UseOnContext(this, hand, pos));
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        return entity.m_6096_(this, hand);
    }

    @Override
    public String toString() {
        return name;
    }
}
