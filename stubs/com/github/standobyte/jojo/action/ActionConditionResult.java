// Stand-in for RotP's com.github.standobyte.jojo.action.ActionConditionResult, written for this add-on.
package com.github.standobyte.jojo.action;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;

/** Result of an action's condition check. */
public final class ActionConditionResult {
    public static final ActionConditionResult POSITIVE = new ActionConditionResult(true, null);
    public static final ActionConditionResult NEGATIVE = new ActionConditionResult(false, null);

    private final boolean positive;
    private final ITextComponent warning;

    private ActionConditionResult(boolean positive, @Nullable ITextComponent warning) {
        this.positive = positive;
        this.warning = warning;
    }

    public static ActionConditionResult createNegative(ITextComponent warning) {
        return new ActionConditionResult(false, warning);
    }

    public boolean isPositive() { return positive; }

    @Nullable
    public ITextComponent getWarning() { return warning; }
}
