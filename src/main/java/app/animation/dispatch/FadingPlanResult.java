package app.animation.dispatch;

/** A PlanResult that fades its view in or out (AnimatorUpdateDispatcher kind 0). */
public class FadingPlanResult extends PlanResult {
}
