/*
 * Runs one SMS payment off the calling thread and hands the outcome back to the requesting
 * PurchaseRequest. The constructor captures every payment parameter. The run method makes the
 * blocking pay call, adjusts the result from GameConfig and reports through callback.onResult with
 * the request code it was given.
 */
package game.purchase;

import com.app.main.AppMain;
import com.pub.STA;
import pay.sms.SmsPayment;

public class PurchaseThread extends Thread
{
  private String orderId;
  private String payCode;
  private String appId;
  private String serviceCode;
  private String extra;
  private int price;
  private PurchaseRequest callback;
  private int requestCode = 0;

  public PurchaseThread(PurchaseRequest callback, String orderId, String payCode, String appId, int price, String serviceCode, String extra, int requestCode)
  {
    this.callback = callback;
    this.orderId = orderId;
    this.payCode = payCode;
    this.appId = appId;
    this.price = price;
    this.serviceCode = serviceCode;
    this.extra = extra;
    this.requestCode = requestCode;
  }

  public void run()
  {
    boolean success;
    success = SmsPayment.pay(AppMain.instance, STA.context, 
      this.appId, this.serviceCode, this.extra, 
      this.orderId, this.payCode, this.price);
    // with billing switched off every purchase counts as successful
    if (!GameConfig.enabled){
      success = true;
    }
    if (success){
      // callback.productIndex indexes productEnabled, so it must lie within the product arrays.
      // For a product marked false, a successful order is recorded with 0.
      if (!GameConfig.productEnabled[callback.productIndex]) {
        SmsPayment.recordOrder(this.orderId, 0);
      }
    }
    // Runs on this worker thread, not the starter's, whether or not payment succeeded.
    callback.onResult(success, requestCode);
  }
}
