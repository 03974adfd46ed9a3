/*
 * Drives PrintCenterB.print through a recording callback and checks how trays are given out.
 * ANYTRAY takes the lowest free tray, a named tray succeeds once and then fails, and once trays 0
 * to 19 are taken ANYTRAY fails. The callback runs on another thread, so its calls travel through
 * a blocking queue. getCost is checked separately.
 */
import static org.junit.Assert.*;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class PrintTest {

  /** Each call as {tray, or null for a failure; price; the thread it ran on}. */
  private final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<Object[]>();

  /**
   * Records the calling thread so the test can show the callback does not run on the caller's
   * thread.
   */
  private final PrinterCallback recorder = new PrinterCallback() {
    public void printingSucceeded(int tray, float price) {
      calls.add(new Object[] {tray, price, Thread.currentThread()});
    }

    public void printingFailed(float price) {
      calls.add(new Object[] {null, price, Thread.currentThread()});
    }
  };

  /** Prints and waits for the callback, which must carry the price from getCost. */
  private Object[] print(int tray) throws InterruptedException {
    PrintCenterB.print(recorder, "Brief", true, tray);
    // A null from poll means no callback arrived within ten seconds.
    Object[] call = calls.poll(10, TimeUnit.SECONDS);
    assertNotNull("no callback", call);
    assertEquals(PrintCenterB.getCost("Brief", true), (Float) call[1], 1e-6f);
    return call;
  }

  @Test(timeout = 60000)
  public void printTakesTheLowestFreeTrayOrTheOneAskedForAndFailsWhenTaken() throws Exception {
    Object[] first = print(PrintCenterB.ANYTRAY);
    assertEquals(0, first[0]);
    assertNotSame(Thread.currentThread(), first[2]);
    assertEquals(7, print(7)[0]);
    assertNull(print(7)[0]);
    // Tray 7 is skipped because the earlier print already took it.
    for (int tray = 1; tray < 20; tray++) {
      if (tray != 7) {
        assertEquals(tray, print(PrintCenterB.ANYTRAY)[0]);
      }
    }
    // Trays 0 to 19 are all taken by now, so this request must fail.
    assertNull(print(PrintCenterB.ANYTRAY)[0]);
  }

  @Test
  public void getCostIsOneCentACharacterDoubledForColor() {
    // "Erstes Dokument" has 15 characters, giving 0.15 in black and white and 0.30 in color.
    assertEquals(0.15f, PrintCenterB.getCost("Erstes Dokument", false), 1e-6f);
    assertEquals(0.30f, PrintCenterB.getCost("Erstes Dokument", true), 1e-6f);
  }
}
