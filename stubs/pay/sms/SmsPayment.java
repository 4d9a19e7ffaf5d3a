/*
 * Stand-in for the SMS billing service's client, which can't be had here.
 * It sends no SMS and answers unpaid, unless a test's own call set it paid.
 */
package pay.sms;

import java.util.Hashtable;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class SmsPayment
{
  public static boolean paid = false;
  // orderId -> state (Integer), as recorded
  public static Hashtable orders = new Hashtable();

  public static boolean pay(MIDlet midlet, Display display, String appId, String serviceCode, String extra, String orderId, String payCode, int price)
  {
    return paid;
  }

  public static void recordOrder(String orderId, int state)
  {
    orders.put(orderId, new Integer(state));
  }
}
