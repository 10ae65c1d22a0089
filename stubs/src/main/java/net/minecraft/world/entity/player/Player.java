// Stand-in for Minecraft: a player: inventory and hands, food, game mode, op level, sneaking, messages, using items,
// attack strength and attacking (AttackEntityEvent first; an item may take the attack over), item cooldowns.
package net.minecraft.world.entity.player;

import host.Seen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    protected Inventory inventory = new Inventory(this);
    protected FoodData foodData = new FoodData();
    public AbstractContainerMenu containerMenu;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final String name;
    private boolean creative;
    private boolean shiftKeyDown;
    private int permissionLevel;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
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
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : inventory.offhand.get(0);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.m_6836_(inventory.f_35977_, stack);
        } else {
            inventory.offhand.set(0, stack);
        }
    }

    public float m_36333_() { // getCurrentItemAttackStrengthDelay
        return (float) (1.0 / getAttributeValue(Attributes.f_22283_) * 20.0);
    }

    public float m_36403_(float partialTick) { // getAttackStrengthScale
        return Math.max(0f, Math.min(1f, (f_20922_ + partialTick) / m_36333_()));
    }

    public void m_36334_() { // resetAttackStrengthTicker
        f_20922_ = 0;
    }

    public ItemCooldowns m_36335_() { // getCooldowns
        return cooldowns;
    }

    public void m_36399_(float exhaustion) { // causeFoodExhaustion
        foodData.m_38703_(exhaustion);
    }

    public void m_36384_(boolean sprinting) { // disableShield
        // Always disables, ignoring sprinting; Minecraft does so only on a chance raised by
        // sprinting.
        cooldowns.m_41524_(net.minecraft.world.item.Items.SHIELD, 100);
        stopUsingItem();
    }

    @Override
    protected void blockUsingShield(LivingEntity attacker) {
        super.blockUsingShield(attacker);
    }

    public void m_5704_(Entity target) { // crit
        Seen.add("crit", this, target);
    }

    /** Attacks an entity: AttackEntityEvent may cancel; a held item may take the attack over; else the plain hit. */
    public void m_5706_(Entity target) { // attack
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
            return;
        }
        ItemStack held = m_21205_();
        if (held.m_41720_().onLeftClickEntity(held, this, target)) {
            return;
        }
        // Only the strength scaling is kept: no enchantment bonus, critical hit, knockback or
        // sweep. E.g. base 1 and strength 1 give 1; strength 0 gives 0.2.
        float strength = m_36403_(0.5f);
        float damage = (float) getAttributeValue(Attributes.f_22281_) * (0.2f + strength * strength * 0.8f);
        m_36334_();
        target.m_6469_(m_269291_().playerAttack(this), damage);
    }

    @Override
    public ItemStack m_6298_(ItemStack weapon) {
        if (weapon.m_41720_() instanceof net.minecraft.world.item.ProjectileWeaponItem launcher) {
            // Scans only the main items; Minecraft checks held projectiles first and gives
            // creative players an arrow.
            for (ItemStack stack : inventory.items) {
                if (launcher.m_6442_().test(stack)) {
                    return stack;
                }
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }

    public FoodData m_36324_() { // getFoodData
        return foodData;
    }

    public boolean m_36391_(boolean ignoreHunger) { // canEat
        return ignoreHunger || creative || foodData.needsFood();
    }

    public boolean m_36341_() { // isSecondaryUseActive
        return shiftKeyDown;
    }

    @Override
    public ItemStack eat(Level level, ItemStack food) {
        foodData.eat(food.m_41720_(), food, this);
        return super.eat(level, food);
    }

    /** Uses the item in a hand; an item that starts being used is held until it is done, or until let go for one used 72000 ticks or more. */
    public InteractionResult useItem(InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = m_21120_(hand).use(m_9236_(), this, hand);
        m_21008_(hand, result.object());
        // Finishes short uses at once; Minecraft counts the use down tick by tick.
        if (isUsingItem() && getUseItem().m_41720_().m_8105_(getUseItem()) < 72000) {
            completeUsingItem();
        }
        return result.result();
    }

    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) { // drop
        // Drops from y + 1.3 with no throw motion; Minecraft drops from eye height minus 0.3 and
        // throws.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        Seen.add(actionBar ? "actionbar" : "chat", this, message);
    }

    /** Uses the held item on a block: RightClickBlock first (cancelling stops the use), then the block, then the item. */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, pos))) {
            return InteractionResult.PASS;
        }
        // Always asks the block first; Minecraft skips it when sneaking with an item in either
        // hand.
        InteractionResult used = m_9236_().m_8055_(pos).m_60734_().use(m_9236_(), pos, this, hand);
        if (used != InteractionResult.PASS) {
            return used;
        }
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
