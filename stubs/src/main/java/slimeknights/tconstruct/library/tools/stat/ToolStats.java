// Stand-in for Tinkers': the tool stats the mods read.
package slimeknights.tconstruct.library.tools.stat;

public class ToolStats {
    public static final FloatToolStat DURABILITY = new FloatToolStat("durability", 1);
    public static final FloatToolStat ATTACK_DAMAGE = new FloatToolStat("attack_damage", 0);
    public static final FloatToolStat ATTACK_SPEED = new FloatToolStat("attack_speed", 1);
    public static final FloatToolStat MINING_SPEED = new FloatToolStat("mining_speed", 1);
    public static final FloatToolStat PROJECTILE_DAMAGE = new FloatToolStat("projectile_damage", 0);
    public static final FloatToolStat VELOCITY = new FloatToolStat("velocity", 1);
    public static final FloatToolStat ACCURACY = new FloatToolStat("accuracy", 1);
    public static final FloatToolStat DRAW_SPEED = new FloatToolStat("draw_speed", 1);
    public static final FloatToolStat ARMOR = new FloatToolStat("armor", 0);
}
