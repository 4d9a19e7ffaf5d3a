/*
 * Carries one purchase of a product index. start hands that product's code, limit and ids from
 * GameConfig to a PurchaseThread, with the current time in milliseconds as the order id.
 */
package game.purchase;

public class PurchaseRequest
{
  public int productIndex;
  private PurchaseListener listener;

  public PurchaseRequest(int productIndex, PurchaseListener listener)
  {
    this.productIndex = productIndex;
    this.listener = listener;
  }

  public void start()
  {
    new PurchaseThread(this, String.valueOf(System.currentTimeMillis()),
      GameConfig.productCodes[productIndex], GameConfig.serviceId,
      GameConfig.productLimits[productIndex], GameConfig.channelId,
      GameConfig.defaultChannel, productIndex).start();
  }

  public void onResult(boolean success, int code)
  {
    if (success) {
      // mark 0x01: one byte a product, from offset 0
      RecordStorage.writePacked(1, 0x01, productIndex);
      RecordStorage.saveRecord();
    }
    // The mark is written before the listener is told, because the listener rebuilds the shop from
    // readPacked.
    listener.onResult(success, code);
  }
}
