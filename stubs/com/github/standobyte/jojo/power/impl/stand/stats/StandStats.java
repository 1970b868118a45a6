// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.stats.StandStats, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand.stats;

public class StandStats {
    private int tier = -1;
    private double power, speed, effectiveRange, maxRange, durability, precision;

    public int getTier() { return tier; }
    public double getBasePower() { return power; }
    public double getBaseAttackSpeed() { return speed; }
    public double getEffectiveRange() { return effectiveRange; }
    public double getMaxRange() { return maxRange; }
    public double getBaseDurability() { return durability; }
    public double getBasePrecision() { return precision; }

    public static class Builder {
        private final StandStats stats = new StandStats();

        public Builder tier(int tier) { stats.tier = tier; return this; }
        public Builder power(double power) { stats.power = power; return this; }
        public Builder speed(double speed) { stats.speed = speed; return this; }
        public Builder range(double effective, double max) { stats.effectiveRange = effective; stats.maxRange = max; return this; }
        public Builder durability(double durability) { stats.durability = durability; return this; }
        public Builder precision(double precision) { stats.precision = precision; return this; }

        public StandStats build() {
            if (stats.tier < 0) throw new IllegalStateException("Stand stats need a tier");
            return stats;
        }
    }
}
