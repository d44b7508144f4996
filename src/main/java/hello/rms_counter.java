package hello;

import javax.microedition.rms.RecordStore;

/**
 * One string per name, each in a record store of that name, so it outlives a restart.
 */
public class rms_counter {

    /**
     * The string stored under name, or "" when there is none.
     */
    static String Get(String name) {
        String value = "";
        try {
            // With create true, reading a name that was never set makes an empty store, and Get
            // returns "".
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() > 0) {
                // Set writes only the first record, which has id 1 in a new store.
                byte[] data = store.getRecord(1);
                if (data != null) {
                    // Decoded with the platform default encoding, the same one Set's getBytes
                    // uses.
                    value = new String(data);
                }
            }
            store.closeRecordStore();
        } catch (Exception e) {
            // Any failure is printed, and Get returns "".
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Stores value under name, replacing the one before.
     */
    static void Set(String name, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
