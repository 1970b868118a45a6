// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.stats.StandStats, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand.stats;

public class StandStats {
    private final int tier;
    private final double power;
    private final double speed;
    private final double effectiveRange;
    private final double maxRange;
    private final double durability;
    private final double precision;

    protected StandStats(Builder builder) {
        this.tier = builder.tier;
        this.power = builder.power;
        this.speed = builder.speed;
        this.effectiveRange = builder.effectiveRange;
        this.maxRange = builder.maxRange;
        this.durability = builder.durability;
        this.precision = builder.precision;
    }

    public int getTier() { return tier; }
    public double getBasePower() { return power; }
    public double getBaseAttackSpeed() { return speed; }
    public double getEffectiveRange() { return effectiveRange; }
    public double getMaxRange() { return maxRange; }
    public double getBaseDurability() { return durability; }
    public double getBasePrecision() { return precision; }

    @Override
    public String toString() {
        return "StandStats{tier=" + tier + ", power=" + power + ", speed=" + speed + ", range=" + effectiveRange + "-" + maxRange
                + ", durability=" + durability + ", precision=" + precision + "}";
    }

    public static class Builder {
        private int tier = -1;
        private double power;
        private double speed;
        private double effectiveRange;
        private double maxRange;
        private double durability;
        private double precision;

        public Builder tier(int tier) { this.tier = tier; return this; }
        public Builder power(double power) { this.power = power; return this; }
        public Builder speed(double speed) { this.speed = speed; return this; }
        public Builder range(double effective, double max) { this.effectiveRange = effective; this.maxRange = max; return this; }
        public Builder durability(double durability) { this.durability = durability; return this; }
        public Builder precision(double precision) { this.precision = precision; return this; }

        public StandStats build() {
            if (tier < 0) {
                throw new IllegalStateException("Stand stats need a tier");
            }
            return new StandStats(this);
        }
    }
}
