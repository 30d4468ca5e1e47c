package app.network;

import app.callbacks.ResultSupplier;

import io.reactivex.functions.Action;

/**
 * Runs the shared stream's clean-up task; kind 0 when the upstream terminates, kind 1 when the
 * stream ends in any way (the task removes only its own entry, so running twice is harmless).
 */
public final class OptimizeCalculator implements Action {

  public final ResultSupplier task;
  public final int kind;

  public OptimizeCalculator(ResultSupplier task, int kind) {
    this.task = task;
    this.kind = kind;
  }

  @Override
  public final void run() {
    task.getResult();
  }
}
