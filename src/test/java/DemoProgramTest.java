/*
 * Swaps System.out for a stream that queues each println(String) line, runs PrintCenterBTest.main,
 * then reads eleven lines and checks that nine report failure and two report success on trays 0
 * and 5, and that the prices add up to 150 cents.
 */
import static org.junit.Assert.*;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.Test;

public class DemoProgramTest {

  @Test(timeout = 30000)
  public void demoTakesTrayZeroAndTrayFiveOnceAndFailsNineTimes() throws Exception {
    final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
    PrintStream out = System.out;
    // Only println(String) is overridden, so any other print call still goes to the real output.
    System.setOut(new PrintStream(out) {
      public void println(String line) {
        lines.add(line);
      }
    });
    try {
      PrintCenterBTest.main(new String[0]);
      List<String> seen = new ArrayList<String>();
      int cents = 0;
      for (int i = 0; i < 11; i++) {
        String[] words = lines.take().split(" ");
        // Lines longer than four words carry a tray as their fifth word.
        seen.add(words.length > 3 ? words[1] + " tray " + words[4] : words[1]);
        // Each price is summed in rounded cents, so float error cannot break the total check.
        cents += Math.round(Float.parseFloat(words[2]) * 100);
      }
      Collections.sort(seen);
      List<String> expected = new ArrayList<String>(Collections.nCopies(9, "failed"));
      expected.add("succeded tray 0");
      expected.add("succeded tray 5");
      assertEquals(expected, seen);
      assertEquals(15 + 5 * 18 + 5 * 9, cents);
    } finally {
      // Restores the real output even when an assertion fails.
      System.setOut(out);
    }
  }
}
