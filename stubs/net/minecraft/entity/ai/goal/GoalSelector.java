// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.GoalSelector (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// each tick: stop goals that can't go on; by priority, start those that can and whose flags are free or held by a
// lower-priority goal (which is stopped); tick the running ones
public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> holders = new EnumMap<>(Goal.Flag.class);

    public void func_75776_a(int priority, Goal goal) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority <= priority) i++;
        entries.add(i, new Entry(priority, goal));
    }

    public void tick() {
        List<Entry> list = new ArrayList<>(entries);
        for (Entry e : list) if (e.running && !e.goal.func_75253_b()) stop(e);
        for (Entry e : list) {
            if (e.running || !e.goal.flags.stream().allMatch(f -> holders.get(f) == null || holders.get(f).priority > e.priority)) continue;
            if (!e.goal.func_75250_a()) continue;
            // Any lower-priority holder is stopped; vanilla stops it only if that goal is
            // preemptible.
            for (Goal.Flag f : e.goal.flags) if (holders.get(f) != null) stop(holders.get(f));
            for (Goal.Flag f : e.goal.flags) holders.put(f, e);
            e.running = true;
            e.goal.func_75249_e();
        }
        for (Entry e : list) if (e.running) e.goal.func_75246_d();
    }

    private void stop(Entry e) {
        e.running = false;
        holders.values().removeIf(h -> h == e);
        e.goal.func_75251_c();
    }
}
