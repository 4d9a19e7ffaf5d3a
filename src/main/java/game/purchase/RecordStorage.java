/*
 * Keeps a 10-byte save buffer in memory and mirrors it to record 1 of a record store. loadRecord
 * must run first because it creates or reads the buffer. After that, readPacked and writePacked
 * pack little-endian integers into the buffer, and saveRecord writes it back.
 */
package game.purchase;

import javax.microedition.rms.RecordStore;

public class RecordStorage
{
  /**
   * Shared save buffer, which stays null until loadRecord runs.
   */
  private static byte[] data = null;

  public static void saveRecord()
  {
    RecordStore store = null;
    try
    {
      store = RecordStore.openRecordStore("mjasUCUCWEB", true);
      if (store == null) {
        return;
      }
      // Overwrites record 1, which loadRecord's addRecord created as the store's first record.
      store.setRecord(1, RecordStorage.data, 0, RecordStorage.data.length);
      if(store!= null) {
        store.closeRecordStore();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    store = null;
  }

  public static void loadRecord() {
    RecordStore store = null;
    try {
      store = RecordStore.openRecordStore("mjasUCUCWEB", true);
      if (store == null) {
        return;
      }
      // A new store gets a zeroed 10-byte record so that later setRecord(1, ...) calls have a
      // target.
      if (store.getNumRecords() == 0) {
        RecordStorage.data = null;
        RecordStorage.data = new byte[10];
        store.addRecord(RecordStorage.data, 0, 10);
      } else {
        RecordStorage.data = null;
        RecordStorage.data = store.getRecord(1);
      }
      if(store!= null)store.closeRecordStore();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    store = null;
  }

  // mark: low 4 bits = byte width, upper bits = start offset; sid selects the slot
  public static int readPacked(int mark, int sid)
  {
    int value = 0;
    int width = mark & 0xF;
    // Slots of equal width follow the start offset. For example, mark 0x12 with sid 3 gives width
    // 2 and offset 1 + 3*2 = 7, so bytes 7 and 8 are read.
    int offset = (mark >> 4) + sid * width;
    if (offset >= 10)
      return 0;
    // Bytes are little-endian. A field that runs past byte 9 is cut short rather than failing.
    for (int i = 0; (offset < 10) && (i < width); offset++) {
      value |= (RecordStorage.data[offset] & 0xFF) << (i << 3);
      i++;
    }
    // Narrow values are sign-extended, so a stored byte 0xFF reads back as -1.
    if (width <= 1)
      return (byte)value;
    if (width <= 2)
      return (short)value;
    return value;
  }

  public static void writePacked(int value, int mark, int sid)
  {
    int width = mark & 0xF;
    int offset = (mark >> 4) + sid * width;
    if (offset >= 10)
      return;
    // Writes the low width bytes of value, least significant first, and drops the higher bytes.
    for (int i = 0; offset < 10 && i < width; offset++) {
      RecordStorage.data[offset] = (byte)(value & 0xFF);
      value >>= 8;
      i++;
    }
  }
}
