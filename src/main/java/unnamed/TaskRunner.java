/*
 * Starts each task on a new thread and returns without waiting for it.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Runs tasks off the calling thread.
 */
public final class TaskRunner {

  /**
   * Starts the task on a background thread of the given kind (0: plain background work) and
   * returns at once.
   */
  public static void execute(int type, @NonNull Runnable task) {
    // Every call makes a fresh thread; nothing limits how many run at once.
    new Thread(task).start();
  }
}
