// Stand-in for RotP's com.github.standobyte.jojo.action.ActionConditionResult, written for this add-on.
package com.github.standobyte.jojo.action;

public final class ActionConditionResult {
}
