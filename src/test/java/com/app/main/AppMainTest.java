/*
 * Starts the MIDlet once in a headless emulator and drives purchases through commandAction,
 * switching SmsPayment.paid on and off. The tests check marks in RecordStorage and the shop's item
 * text. They share one record, so each finally clears its marks or reloads, to keep state from
 * leaking into other tests.
 */
package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.purchase.GameConfig;
import game.purchase.PurchaseRequest;
import game.purchase.PurchaseThread;
import game.purchase.RecordStorage;
import javax.microedition.lcdui.List;
import org.junit.BeforeClass;
import org.junit.Test;
import pay.sms.SmsPayment;

public class AppMainTest
{
  private static final String BOUGHT = "[已购买]";

  @BeforeClass
  public static void startHost() throws Exception
  {
    org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "com.app.main.AppMain"});
    // Polls up to 200 times at 50 ms, which is 10 s, and carries on even if the shop never
    // appears.
    for (int i = 0; i < 200 && (AppMain.instance == null || AppMain.instance.shop == null); i++) {
      Thread.sleep(50);
    }
  }

  // selects item i in the shop and waits until the result has shown the shop again
  private static List buy(int i) throws Exception
  {
    List shop = AppMain.instance.shop;
    shop.setSelectedIndex(i, true);
    AppMain.instance.commandAction(List.SELECT_COMMAND, shop);
    // onResult puts a new list in shop, so a change of identity means the result has been shown;
    // after 10 s the old list is returned.
    for (int n = 0; n < 200 && AppMain.instance.shop == shop; n++) {
      Thread.sleep(50);
    }
    return AppMain.instance.shop;
  }

  private static void unmark(int i)
  {
    // Writes 0 and saves, which clears the mark both in memory and in storage.
    RecordStorage.writePacked(0, 0x01, i);
    RecordStorage.saveRecord();
  }

  @Test
  public void startShowsTheShop()
  {
    List shop = AppMain.instance.shop;
    // Expects GameConfig to define seven products.
    assertEquals(7, shop.size());
    for (int i = 0; i < GameConfig.productCount; i++) {
      assertTrue(shop.getString(i).endsWith(GameConfig.productDescriptions[i]));
    }
  }

  @Test
  public void buyMarksOnlyWhatWasPaid() throws Exception
  {
    try {
      SmsPayment.paid = true;
      List shop = buy(2);
      // Reloading proves the mark was saved, not just set in memory.
      RecordStorage.loadRecord();
      assertEquals(1, RecordStorage.readPacked(0x01, 2));
      assertEquals(BOUGHT + GameConfig.productDescriptions[2], shop.getString(2));

      SmsPayment.paid = false;
      shop = buy(3);
      // An unpaid purchase leaves the product's byte at 0 and its text without the prefix.
      assertEquals(0, RecordStorage.readPacked(0x01, 3));
      assertEquals(GameConfig.productDescriptions[3], shop.getString(3));
    } finally {
      SmsPayment.paid = false;
      unmark(2);
    }
  }

  @Test
  public void savedMarkSurvivesReload()
  {
    try {
      RecordStorage.writePacked(1, 0x01, 5);
      RecordStorage.saveRecord();
      // Clearing only in memory after the save, then reloading, shows that the 1 read back came
      // from storage.
      RecordStorage.writePacked(0, 0x01, 5);
      RecordStorage.loadRecord();
      assertEquals(1, RecordStorage.readPacked(0x01, 5));
    } finally {
      unmark(5);
    }
  }

  @Test
  public void packedValuesReadBackWholeSignedAndInBounds()
  {
    try {
      // Key 0x22 holds values wider than a byte: 0x1234 comes back whole.
      RecordStorage.writePacked(0x1234, 0x22, 1);
      assertEquals(0x1234, RecordStorage.readPacked(0x22, 1));
      RecordStorage.writePacked(200, 0x01, 0);
      // Key 0x01 keeps one signed byte, so 200 reads back as 200 - 256 = -56.
      assertEquals(-56, RecordStorage.readPacked(0x01, 0));
      RecordStorage.writePacked(7, 0x01, 10);
      // Index 10 lies outside what key 0x01 keeps here, so the 7 written there reads back as 0.
      assertEquals(0, RecordStorage.readPacked(0x01, 10));
    } finally {
      // Reloading drops this test's unsaved writes.
      RecordStorage.loadRecord();
    }
  }

  @Test
  public void billingOffMakesAnUnpaidPurchaseSucceed()
  {
    try {
      GameConfig.enabled = false;
      // run is called directly, so the purchase completes on the test thread before the assertion.
      new PurchaseThread(new PurchaseRequest(4, AppMain.instance), "t4", "05", "55", 20, "118", "0", 4).run();
      // With billing off the purchase counts as paid even though SmsPayment.paid is false.
      assertEquals(1, RecordStorage.readPacked(0x01, 4));
    } finally {
      GameConfig.enabled = true;
      unmark(4);
    }
  }

  @Test
  public void paidPurchaseOfDisabledProductRecordsOrderAsZero()
  {
    try {
      GameConfig.productEnabled[6] = false;
      SmsPayment.paid = true;
      new PurchaseThread(new PurchaseRequest(6, AppMain.instance), "t6", "07", "55", 40, "118", "0", 6).run();
      // A paid order for a disabled product is still recorded, with state 0.
      assertEquals(new Integer(0), SmsPayment.orders.get("t6"));
    } finally {
      GameConfig.productEnabled[6] = true;
      SmsPayment.paid = false;
      SmsPayment.orders.remove("t6");
      unmark(6);
    }
  }
}
