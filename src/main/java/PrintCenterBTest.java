/**
 * Prints each callback result. main sends one job to any tray, then ten jobs to tray 5. Only the
 * first tray-5 job to get the lock succeeds.
 */
public class PrintCenterBTest implements PrinterCallback {

  public void printingSucceeded(int tray, float price) {
    System.out.println("Printing succeded " +price+" tray: "+tray);
  }

  public void printingFailed(float price) {
    System.out.println("Printing failed " +price);
  }
  
  public static void main(String[] args) {
    PrintCenterBTest t = new PrintCenterBTest();
    PrintCenterB.print(t,"Erstes Dokument",false,PrintCenterB.ANYTRAY);    
    Result[] r = new Result[10];
    for (int i = 0; i < 10; i++) {
      // Even i requests colour, which doubles the cost.
      PrintCenterB.print(t,"Dokument"+i,i%2==0,5);
      }
    }
  }
