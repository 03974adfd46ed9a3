/*
 * Checks that Result.getStatus blocks until setReady is called and that interrupting that wait
 * throws a RuntimeException with the message "Interrupted".
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ResultTest {

  /**
   * Spins until the thread is parked in WAITING, so the next step happens only after the wait has
   * begun.
   */
  private static void awaitWaiting(Thread thread) {
    while (thread.getState() != Thread.State.WAITING) {
      Thread.yield();
    }
  }

  @Test(timeout = 10000)
  public void getStatusWakesWhenTheCallbackSetsReadyLater() {
    final Result result = new Result();
    final Thread waiter = Thread.currentThread();
    PrintCenterB.print(new PrinterCallback() {
      public void printingSucceeded(int tray, float price) {
        result.setStatus(true);
        result.setPrice(price);
        result.setTray(tray);
        // Holds back setReady until the test thread is blocked in getStatus, which proves
        // getStatus waited rather than finding the result already ready.
        awaitWaiting(waiter);
        result.setReady();
      }

      public void printingFailed(float price) {
        result.setReady();
      }
    }, "Brief", false, 3);
    assertTrue(result.getStatus());
    assertEquals(3, result.getTray());
    assertEquals(PrintCenterB.getCost("Brief", false), result.getPrice(), 1e-6f);
  }

  @Test(timeout = 10000)
  public void anInterruptEndsTheWaitWithRuntimeException() throws Exception {
    final Result result = new Result();
    // A one-element array lets the lambda hand the caught exception back to the test thread.
    final RuntimeException[] thrown = new RuntimeException[1];
    Thread waiter = new Thread(() -> {
      try {
        result.getStatus();
      } catch (RuntimeException e) {
        thrown[0] = e;
      }
    });
    waiter.start();
    awaitWaiting(waiter);
    waiter.interrupt();
    waiter.join();
    // If nothing was thrown, thrown[0] is null and this line fails the test.
    assertEquals("Interrupted", thrown[0].getMessage());
  }
}
