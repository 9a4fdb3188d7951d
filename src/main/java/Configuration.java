/*
 * Keeps string settings in a single record of the "Configuration" record store and caches them in
 * BallMidlet.configHashTable. Get and Set both go through load, which reads the record only while
 * that field is null. Set changes the cached table, then rewrites the whole table as a pair count
 * followed by key and value strings, and stores it as record 1.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * String settings kept in one record of a record store, so a value set in one session is read
 * in the next; BallMidlet.configHashTable holds them once loaded.
 */
public class Configuration {
    private static final String STORE_NAME = "Configuration";

    public static String Get(String key) throws IOException, RecordStoreException {
        String value = (String) load().get(key);
        // A missing key reads as the empty string and never as null.
        return value == null ? "" : value;
    }

    public static void Set(String key, String value) throws IOException, RecordStoreException {
        Hashtable values = load();
        // Hashtable throws NullPointerException on a null key or value, so Set(key, null) fails
        // here before anything is written.
        values.put(key, value);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The count comes first so load knows how many pairs to read: two settings give the int 2,
        // then four UTF strings.
        out.writeInt(values.size());
        Enumeration keys = values.keys();
        while (keys.hasMoreElements()) {
            String name = (String) keys.nextElement();
            out.writeUTF(name);
            out.writeUTF((String) values.get(name));
        }
        byte[] data = bytes.toByteArray();
        RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
        try {
            // The first record added to a new store gets ID 1, which load reads back. Later writes
            // overwrite that same record.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } finally {
            store.closeRecordStore();
        }
    }

    private static Hashtable load() throws IOException, RecordStoreException {
        // The store is read at most once per cached table; clearing configHashTable forces a fresh
        // read, as Midlets.start does for each session.
        if (BallMidlet.configHashTable == null) {
            Hashtable values = new Hashtable();
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            try {
                if (store.getNumRecords() > 0) {
                    DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                    for (int i = in.readInt(); i > 0; i--) {
                        values.put(in.readUTF(), in.readUTF());
                    }
                }
            } finally {
                store.closeRecordStore();
            }
            BallMidlet.configHashTable = values;
        }
        return BallMidlet.configHashTable;
    }
}
