// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.GoalSelector (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

// each tick: stop goals that can't go on, start those that can (by priority), tick the running ones
public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    private final List<Entry> entries = new ArrayList<>();

    public void func_75776_a(int priority, Goal goal) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority <= priority) i++;
        entries.add(i, new Entry(priority, goal));
    }

    public void tick() {
        List<Entry> list = new ArrayList<>(entries);
        for (Entry e : list) {
            if (e.running && !e.goal.func_75253_b()) {
                e.running = false;
                e.goal.func_75251_c();
            }
        }
        for (Entry e : list) {
            if (!e.running && e.goal.func_75250_a()) {
                e.running = true;
                e.goal.func_75249_e();
            }
        }
        for (Entry e : list) if (e.running) e.goal.func_75246_d();
    }
}
