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
  public void demoPrintsOneLineForTrayZeroAndTenForTrayFive() throws Exception {
    final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
    PrintStream out = System.out;
    System.setOut(new PrintStream(out) {
      public void println(String line) {
        lines.add(line);
      }
    });
    try {
      PrintCenterBTest.main(new String[0]);
      List<String> seen = new ArrayList<String>();
      for (int i = 0; i < 11; i++) {
        String[] words = lines.take().split(" ");
        assertEquals("succeded", words[1]);
        seen.add("tray " + words[4] + " cents " + Math.round(Float.parseFloat(words[2]) * 100));
      }
      Collections.sort(seen);
      List<String> expected = new ArrayList<String>(Collections.nCopies(5, "tray 5 cents 18"));
      expected.addAll(Collections.nCopies(5, "tray 5 cents 9"));
      expected.add(0, "tray 0 cents 15");
      assertEquals(expected, seen);
    } finally {
      System.setOut(out);
    }
  }
}
