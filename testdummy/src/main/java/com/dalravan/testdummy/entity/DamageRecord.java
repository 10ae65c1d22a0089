/*
 * Holds one floating damage number's lifetime and derives its animation from age/maxAge: height
 * climbs linearly, opacity ramps in and then out, and scale grows only at the start. Callers call
 * tick once per update and drop the record once isExpired is true. The horizontal offset is fixed
 * when the record is constructed.
 */
package com.dalravan.testdummy.entity;

/**
 * 伤害记录类 - 负责记录和管理单次伤害的显示状态
 */
public class DamageRecord {

    // 伤害值
    private final float damage;

    // 已存在时间 (tick)
    private int age;

    // 最大存活时间 (tick)
    private final int maxAge;

    // 水平随机偏移
    private final float offsetX;

    public DamageRecord(float damage, int maxAge) {
        this.damage = damage;
        this.maxAge = maxAge;
        this.age = 0;
        // 随机偏移范围：左右各0.3，总共0.6
        this.offsetX = (float) (Math.random() - 0.5) * 0.6f;
    }

    /**
     * 每tick调用，增加age
     */
    public void tick() {
        age++;
    }

    /**
     * 是否已过期，应该被移除
     */
    public boolean isExpired() {
        return age >= maxAge;
    }

    /**
     * 获取伤害值
     */
    public float getDamage() {
        return damage;
    }

    /**
     * 获取当前age
     */
    public int getAge() {
        return age;
    }

    /**
     * 获取最大age
     */
    public int getMaxAge() {
        return maxAge;
    }

    /**
     * 获取水平偏移
     */
    public float getOffsetX() {
        return offsetX;
    }

    /**
     * 获取Y轴偏移 - 从0.0平滑过渡到1.5
     * 使用线性插值确保平滑
     */
    public float getOffsetY() {
        float progress = (float) age / maxAge;
        // 线性插值，从0.0到1.5
        return progress * 1.5f;
    }

    /**
     * 获取透明度 - 淡入淡出效果
     */
    public float getAlpha() {
        // With maxAge 60, age 3 gives 0.05 / 0.1 = 0.5, and age 51 gives (1 - 0.85) / 0.3 = 0.5.
        float progress = (float) age / maxAge;

        // 前10% fade in
        if (progress < 0.1f) {
            return progress / 0.1f;
        }
        // 后30% fade out
        else if (progress > 0.7f) {
            return (1.0f - progress) / 0.3f;
        }
        // 中间完全不透明
        return 1.0f;
    }

    /**
     * 获取缩放
     */
    public float getScale() {
        float progress = (float) age / maxAge;

        // 入场动画: 从0.5放大到1.0
        if (progress < 0.1f) {
            // Age 3 of 60 gives 0.5 + 0.5 * 0.5 = 0.75.
            return 0.5f + (progress / 0.1f) * 0.5f;
        }
        return 1.0f;
    }
}
