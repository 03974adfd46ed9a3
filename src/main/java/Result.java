public class Result {

  private boolean status;

  private float price;

  private int tray;

  /**
   * Set under the monitor, with notifyAll, so that a thread waiting in getStatus wakes and sees it.
   */
  private volatile boolean ready = false;
  
  synchronized public void setReady() {
    ready = true;
    notifyAll();
  }
  
  public void setStatus(boolean status) {
    this.status = status;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  public void setTray(int tray) {
    this.tray = tray;
  }

  /**
   * Blocks until ready is true. An interrupt ends the wait with a RuntimeException.
   */
  synchronized public boolean getStatus() {
    try {
      while (!ready) {
        this.wait();
        }
      } catch (InterruptedException e) {
        throw new RuntimeException("Interrupted");
      }
    return status;    
  }
  
  public float getPrice() {
    return price;
  }
  
  public int getTray() {
    return tray;
  }

}
