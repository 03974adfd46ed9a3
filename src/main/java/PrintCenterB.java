/**
 * Simulates a printer: each print call starts its own thread, which locks one shared monitor,
 * picks a tray from a 20-slot table, marks it full and reports the result to the callback. A tray
 * marked full stays full.
 */
public class PrintCenterB {

  public static final int ANYTRAY = 0;

  private static boolean fulltrays[] = new boolean[20];

  static Class cachedClass;

  public static void print(final PrinterCallback callback, final String document, final boolean color,
    final int tray) {
    new Thread(new Runnable() {
      public void run() {
        // wir hecken nach einem Statischen Monitor
        Class c = cachedClass;
        if (c == null) {
          try {
            c = Class.forName("PrintCenterB");
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
          cachedClass = c;
        }
        // und das war ein Statischer Monitor
        synchronized (c) {
          // ANYTRAY (0) means the first free tray, scanning from 0.
          if (tray == ANYTRAY) {
            for (int i = 0; i < 20; i++) {
              if (!fulltrays[i]) {
                if (succeded(document)) {
                  fulltrays[i] = true;
                  callback.printingSucceeded(i, getCost(document, color));
                  return;
                } else {
                  // A failed attempt on a free tray reports failure and moves on to the next free
                  // tray.
                  callback.printingFailed(getCost(document, color));
                }
              }
            }
          } else {
            if (succeded(document)) {
              if (!fulltrays[tray]) {
                fulltrays[tray] = true;
                callback.printingSucceeded(tray, getCost(document, color));
                return;
              }
            }
          }
          // Reached when no tray was free or the requested tray is full.
          callback.printingFailed(getCost(document, color));
        }
      }
    }).start();
  }

  public static float getCost(String document, boolean color) {
    // The price is 0.01 per character, doubled for colour: "Dokument0" in colour costs 0.01*9*2 =
    // 0.18.
    return 0.01f * document.length() * (color ? 2 : 1);
  }

  public static boolean succeded(String document) {
    return true;
  }

}
