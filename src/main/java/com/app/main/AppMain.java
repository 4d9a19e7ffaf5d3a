/*
 * A MIDlet that lists GameConfig's products as a shop and sells them one selection at a time. Each
 * selection starts a PurchaseRequest with this MIDlet as its listener, and its onResult shows an
 * alert and then a newly built shop. startApp must set STA.context and load the record before
 * building the list, because newShop reads marks and onResult shows screens through that Display.
 */
package com.app.main;

import com.pub.STA;
import game.purchase.GameConfig;
import game.purchase.PurchaseListener;
import game.purchase.PurchaseRequest;
import game.purchase.RecordStorage;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class AppMain extends MIDlet implements CommandListener, PurchaseListener
{
  public static AppMain instance;
  public List shop;

  public AppMain()
  {
    // Static handle to the running MIDlet; the tests reach the shop and commandAction through it.
    instance = this;
  }

  protected void startApp()
  {
    STA.context = Display.getDisplay(this);
    RecordStorage.loadRecord();
    STA.context.setCurrent(newShop());
  }

  protected void pauseApp()
  {
  }

  protected void destroyApp(boolean unconditional)
  {
  }

  private List newShop()
  {
    List list = new List(null, List.IMPLICIT);
    for (int i = 0; i < GameConfig.productCount; i++)
    {
      String text = GameConfig.productDescriptions[i];
      // A nonzero byte at index i under key 0x01 marks product i as bought; PurchaseRequest writes
      // 1 there after a successful payment.
      if (RecordStorage.readPacked(0x01, i) != 0) {
        text = "[已购买]" + text;
      }
      list.append(text, null);
    }
    list.setCommandListener(this);
    // Each build replaces shop, so commandAction always reads the selection from the list on
    // screen.
    shop = list;
    return list;
  }

  public void commandAction(Command command, Displayable displayable)
  {
    if (command == List.SELECT_COMMAND) {
      new PurchaseRequest(shop.getSelectedIndex(), this).start();
    }
  }

  public void onResult(boolean success, int code)
  {
    Alert alert = new Alert(null, success ? "购买成功" : "购买失败", null, AlertType.INFO);
    // The alert is shown first and then the rebuilt list, so a fresh purchase appears with its
    // bought prefix.
    STA.context.setCurrent(alert, newShop());
  }

  public void onFlag(byte flag)
  {
  }

  public void onSaved(String message, int code)
  {
  }

  public void onFailed(String message, int code)
  {
  }

  public void onCancel()
  {
  }
}
