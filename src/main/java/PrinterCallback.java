/**
 * Receives a job's outcome: the tray and price on success, the price alone on failure.
 */
public interface PrinterCallback {
  public void printingSucceeded(int tray, float price);
  public void printingFailed(float price);  
}
