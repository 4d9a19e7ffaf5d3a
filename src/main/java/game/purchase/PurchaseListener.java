/*
 * Callback contract for reporting purchase results, flag bytes, saved messages, failures and
 * cancellation.
 */
package game.purchase;

public interface PurchaseListener
{
  void onResult(boolean success, int code);

  void onFlag(byte flag);

  void onSaved(String message, int code);

  void onFailed(String message, int code);

  void onCancel();
}
