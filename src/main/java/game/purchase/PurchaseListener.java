package game.purchase;

public abstract interface PurchaseListener
{
  public abstract void onResult(boolean success, int code);

  public abstract void onFlag(byte flag);

  public abstract void onSaved(String message, int code);

  public abstract void onFailed(String message, int code);

  public abstract void onCancel();
}
