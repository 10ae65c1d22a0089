/*
 * Provides a mob that takes hits without losing health and reports each one. A lowest-priority
 * LivingHurtEvent handler stores the final amount with a 60-tick timer in synched data, broadcasts
 * a DamageDisplayPacket, spawns particles, messages an attacking ServerPlayer and cancels the
 * event. Health is pinned to 100 by both the getter and the setter. m_8119_ ages the DamageRecord
 * list and counts the timer down; NBT keeps the last damage and the timer, and a sneaking user who
 * passes either of two checks turns the dummy back into an item.
 */
package com.dalravan.testdummy.entity;

import com.dalravan.testdummy.item.ModItems;
import com.dalravan.testdummy.network.PacketHandler;
import com.dalravan.testdummy.network.packets.DamageDisplayPacket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * 测试假人实体
 * 特点：
 * 1. 免疫击退 - 设置击退抗性为1.0
 * 2. 100无限血量 - 不会真正死亡
 * 3. 伤害显示 - 悬浮文字显示
 */
public class TestDummyEntity extends Mob {

    // 上次伤害值
    private static final EntityDataAccessor<Float> LAST_DAMAGE =
            SynchedEntityData.m_135353_(TestDummyEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Set to DAMAGE_RECORD_MAX_AGE on every hit and lowered by one per m_8119_ call until it
     * reaches 0; shouldShowDamage and getDamageAlpha read it.
     */
    private static final EntityDataAccessor<Integer> DAMAGE_DISPLAY_TIMER =
            SynchedEntityData.m_135353_(TestDummyEntity.class, EntityDataSerializers.f_135028_);

    // 伤害记录列表 (客户端)
    private final List<DamageRecord> damageRecords = new ArrayList<>();

    /**
     * Serves both as each DamageRecord's lifetime and as the timer's reset value, so changing it
     * changes both.
     */
    private static final int DAMAGE_RECORD_MAX_AGE = 60; // 伤害数字显示60 ticks (3秒)

    /**
     * Every instance, wherever it is constructed, registers itself on the Forge bus, so each live
     * dummy's onLivingDamage sees the hurt events of all entities until onRemovedFromWorld
     * unregisters it.
     */
    public TestDummyEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);

        // 防止自然消失
        this.m_21530_();
        // 关闭AI
        this.m_21557_(true);

        // 注册事件监听
        MinecraftForge.EVENT_BUS.register(this);
    }

    // 移出世界时注销事件监听
    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        MinecraftForge.EVENT_BUS.unregister(this);
    }

    /**
     * 添加伤害记录 (客户端调用)
     */
    public void addDamageRecord(float damage) {
        // Records are added only while the level's f_46443_ flag is set, the same condition under
        // which m_8119_ ages them; otherwise the call does nothing.
        if (this.m_9236_().f_46443_) {
            damageRecords.add(new DamageRecord(damage, DAMAGE_RECORD_MAX_AGE));
        }
    }

    /**
     * 获取伤害记录列表 (渲染器调用)
     */
    public List<DamageRecord> getDamageRecords() {
        // Returns the live list rather than a copy, so callers see entries disappear as m_8119_
        // removes them.
        return damageRecords;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0)  // 100血量
                .m_22268_(Attributes.f_22279_, 0.0)  // 不移动
                .m_22268_(Attributes.f_22278_, 1.0)  // 免疫击退
                .m_22268_(Attributes.f_22284_, 0.0);  // 无护甲
    }

    @Override
    protected void m_8099_() {
        // 不添加移动目标 - 假人不动
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // With these defaults, shouldShowDamage is false and getDamageAlpha returns 0 until the
        // first hit.
        this.f_19804_.m_135372_(LAST_DAMAGE, 0f);
        this.f_19804_.m_135372_(DAMAGE_DISPLAY_TIMER, 0);
    }

    // 伤害不会导致死亡，改记录伤害
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingDamage(LivingHurtEvent event) {
        // LOWEST priority lets the amount read below include changes made by other handlers. Since
        // every registered dummy handles the event for any dummy, the isCanceled check and the
        // final cancel leave each hit to whichever handler runs first.
        if (event.getEntity() instanceof TestDummyEntity dummy) {
            if (!event.isCanceled()) {
                // 最终伤害
                float finalDamage = event.getAmount();

                // 记录伤害
                dummy.f_19804_.m_135381_(LAST_DAMAGE, finalDamage);
                // Each hit overwrites LAST_DAMAGE and restarts the timer at 60, so rapid hits show
                // only the latest value and keep the display up.
                dummy.f_19804_.m_135381_(DAMAGE_DISPLAY_TIMER, DAMAGE_RECORD_MAX_AGE);

                // 向所有客户端发送伤害显示数据包
                if (dummy.m_9236_() instanceof ServerLevel serverLevel) {
                    PacketHandler.sendToAllClients(new DamageDisplayPacket(
                        dummy.m_19879_(),
                        finalDamage,
                        dummy.m_20185_(),
                        dummy.m_20186_() + 1.5, // 显示在假人上方
                        dummy.m_20189_()
                    ));

                    // 在伤害位置生成粒子效果
                    serverLevel.m_8767_(
                        ParticleTypes.f_123797_,
                        dummy.m_20185_(), dummy.m_20186_() + 1, dummy.m_20189_(),
                        5, 0.2, 0.2, 0.2, 0.1
                    );

                    // 向攻击者发送伤害数值（ActionBar显示）
                    if (event.getSource().m_7639_() instanceof ServerPlayer player) {
                        // 格式化伤害值：如果太大则缩短
                        String damageText = formatDamageForActionBar(finalDamage);
                        Component damageMessage = Component.m_237113_(damageText)
                            .m_130940_(ChatFormatting.WHITE);
                        player.m_5661_(damageMessage, true); // true = ActionBar
                    }
                }

                // 取消原版伤害
                event.setCanceled(true);
            }
        }
    }

    /**
     * 格式化伤害值用于ActionBar显示
     * 如果数值太大则缩短显示（K, M等）
     */
    private String formatDamageForActionBar(float damage) {
        // Thresholds are checked largest first: 1.5e9 gives ∞, 2,500,000 gives 2.5M, 12,345 gives
        // 12.3K, 9,999 gives 9999, 250.4 gives 250 and 4 gives 4.0. Values from 1,000 to 9,999 are
        // not abbreviated because K starts at 10,000, and String.format uses the default locale.
        if (damage >= 1_000_000_000f) {
            return "∞"; // 十亿以上显示为无穷大
        } else if (damage >= 1_000_000f) {
            return String.format("%.1fM", damage / 1_000_000f); // 百万
        } else if (damage >= 10_000f) {
            return String.format("%.1fK", damage / 1_000f); // 千
        } else if (damage >= 100f) {
            return String.format("%.0f", damage); // 百以上不保留小数
        } else {
            return String.format("%.1f", damage); // 小数保留1位
        }
    }

    @Override
    public float m_21223_() {
        return 100.0F;  // 永远100血
    }

    @Override
    public void m_21153_(float health) {
        // Whatever value is passed in, super always receives 100.
        super.m_21153_(100.0F);  // 永远保持100血
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_9236_().f_46443_) {
            // All of this runs only when f_46443_ is false. A sneaking user who passes m_7500_ or
            // m_20310_(2) gets the item back, a sneaking user who passes neither gets the
            // no_permission message and FAIL, and everyone else gets CONSUME.
            if (player.m_6144_() && (player.m_7500_() || player.m_20310_(2))) {
                // 潜行右键 + OP/创造模式：收回为物品并移除实体
                ItemStack dummyItem = new ItemStack(ModItems.TEST_DUMMY_ITEM.get());
                // If m_150109_().m_36054_ returns false, the same stack goes to m_36176_ instead,
                // before the sound plays and m_146870_ is called.
                if (!player.m_150109_().m_36054_(dummyItem)) {
                    player.m_36176_(dummyItem, false);
                }
                this.m_5496_(SoundEvents.f_12019_, 1.0F, 1.0F);
                this.m_146870_();
                return InteractionResult.SUCCESS;
            } else if (player.m_6144_()) {
                // 潜行右键但没权限：显示提示
                player.m_5661_(Component.m_237115_("message.testdummy.no_permission"), true);
                return InteractionResult.FAIL;
            }
        }
        // 普通右键：不响应玩家，阻止默认行为
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // 更新伤害记录 (客户端)
        if (this.m_9236_().f_46443_) {
            // An explicit Iterator lets expired records be removed mid-loop without a
            // ConcurrentModificationException.
            Iterator<DamageRecord> iterator = damageRecords.iterator();
            while (iterator.hasNext()) {
                DamageRecord record = iterator.next();
                record.tick();
                // A record created with max age 60 is removed on the 60th call, when its age
                // reaches 60.
                if (record.isExpired()) {
                    iterator.remove();
                }
            }
        }

        // 更新显示计时器
        if (this.f_19804_.m_135370_(DAMAGE_DISPLAY_TIMER) > 0) {
            // The timer never drops below 0: after a hit sets it to 60, it reaches 0 and
            // shouldShowDamage turns false after 60 calls.
            this.f_19804_.m_135381_(DAMAGE_DISPLAY_TIMER, this.f_19804_.m_135370_(DAMAGE_DISPLAY_TIMER) - 1);
        }
    }

    // 伤害显示相关方法
    public float getLastDamage() {
        return this.f_19804_.m_135370_(LAST_DAMAGE);
    }

    public boolean shouldShowDamage() {
        return this.f_19804_.m_135370_(DAMAGE_DISPLAY_TIMER) > 0;
    }

    public float getDamageAlpha() {
        if (this.f_19804_.m_135370_(DAMAGE_DISPLAY_TIMER) <= 0) {
            return 0f;
        }
        // Alpha stays at 1.0 from timer 60 down to 20, then falls linearly: 10 gives 0.5 and 1
        // gives 0.05.
        return Math.min(1.0f, this.f_19804_.m_135370_(DAMAGE_DISPLAY_TIMER) / 20.0f);
    }

    // 音效
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12634_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12630_;
    }

    @Override
    protected float m_6121_() {
        return 0.8f;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("LastDamage", getLastDamage());
        // Both values are saved under LastDamage and DamageDisplayTimer, and m_7378_ reads the
        // same keys back, so a reloaded dummy resumes its countdown where it stopped.
        tag.m_128405_("DamageDisplayTimer", this.f_19804_.m_135370_(DAMAGE_DISPLAY_TIMER));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(LAST_DAMAGE, tag.m_128457_("LastDamage"));
        this.f_19804_.m_135381_(DAMAGE_DISPLAY_TIMER, tag.m_128451_("DamageDisplayTimer"));
    }

    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        return false;  // 不可自然生成
    }
}
