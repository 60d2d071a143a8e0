// Stand-in for Minecraft's GoalSelector: starts, stops and ticks goals in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Running> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new Running(priority, goal));
        goals.sort(Comparator.comparingInt(r -> r.priority));
    }

    public void tick() {
        for (Running r : goals) {
            if (r.running && !r.goal.canContinueToUse()) {
                r.running = false;
                r.goal.stop();
            } else if (!r.running && r.goal.canUse()) {
                r.running = true;
                r.goal.start();
            }
        }
        // Every running goal ticks on each call, and goals never conflict over flags, unlike
        // Minecraft's selector.
        for (Running r : goals) if (r.running) r.goal.tick();
    }

    private static class Running {
        final int priority;
        final Goal goal;
        boolean running;

        Running(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
