/*
 * Wraps the MIDP record store in static helpers that store and read single values (a byte, a byte
 * array, an int, an int array or a UTF-8 string), one value per record, keyed by record ID. Each
 * call opens the named store, does one add, get, set or delete, and closes it again, so no handle
 * is kept between calls. Apart from newRecordStore, stores are opened without creating them, so a
 * store must first be made with newRecordStore. Failures are swallowed and turned into a default
 * result instead of an exception.
 */
package com.galdanex.tools;

import javax.microedition.rms.RecordStore;

/**
 * 静态调用。读取到的字符串记录为null时返回“”；出现错误时，数值方法返回0，数组和字符串方法返回null.
 */
public class RMSDB {

    //创建一个db
    public static void newRecordStore(String db) {
        // Resets the store: an existing store of that name is deleted first, so its records are
        // lost and the new store starts empty.
        RecordStore rs = null;
        try {
            String[] name = RecordStore.listRecordStores();
            // listRecordStores gives null when the suite has no stores yet, which the null check
            // covers.
            for (int i = 0; name != null && i < name.length; i++) {
                if (name[i].equals(db)) {
                    deleteRecordStore(db);
                }
            }

            // Opening with true creates the store; it is closed at once because every other helper
            // reopens it per call.
            rs = RecordStore.openRecordStore(db, true);

            rs.closeRecordStore();
        } catch (Exception ex) {
        }
    }

    /**
     * Stores the byte as a one-element record, e.g. 5 becomes [5], and returns the new record ID,
     * or 0 when the store is missing or the add fails; MIDP record IDs start at 1, so 0 never
     * names a real record.
     */
    public static int newRecord(String db, byte data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            byte[] d = new byte[1];
            d[0] = data;
            int n = rs.addRecord(d, 0, d.length);
            rs.closeRecordStore();
            return n;
        } catch (Exception ex) {
            // Closing after a failure keeps the open count balanced, since MIDP keeps a store open
            // until each open has a matching close, and an open store cannot be deleted.
            closeRecordStore(rs);
        }
        return 0;
    }

    public static int newRecord(String db, byte[] data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);

            // The whole array becomes one record; a null array throws, so the method returns 0.
            int n = rs.addRecord(data, 0, data.length);

            rs.closeRecordStore();
            return n;
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
        return 0;
    }

    public static int newRecord(String db, int data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);

            // The byte layout is whatever PublicTools.intToBytes produces; getIntRecord reads it
            // back with bytesToInt, so the two must stay paired.
            byte[] d = PublicTools.intToBytes(data);
            int n = rs.addRecord(d, 0, d.length);
            rs.closeRecordStore();
            return n;
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
        return 0;
    }

    public static int newRecord(String db, int[] data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            // Paired with PublicTools.bytesToInts in getIntsRecord, which must read the same
            // layout.
            byte[] d = PublicTools.intsToBytes(data);

            int n = rs.addRecord(d, 0, d.length);
            rs.closeRecordStore();
            return n;
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
        return 0;
    }

    public static int newRecord(String db, String data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            // Stored as UTF-8, so the record length counts bytes, not chars: "中文" takes 6 bytes.
            // getStringRecord decodes with the same charset.
            byte[] d = data.getBytes("UTF-8");
            int n = rs.addRecord(d, 0, d.length);
            rs.closeRecordStore();
            return n;
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
        return 0;
    }


    //通过id获取值
    public static byte getByteRecord(String db, int index) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);

            // getRecord throws for an ID that does not exist or was deleted, which makes the
            // method return 0.
            byte[] data = rs.getRecord(index);
            rs.closeRecordStore();
            // Only the first byte is read; an empty record throws here after the store is closed,
            // the close in the catch then fails quietly, and 0 is returned.
            return data[0];

        } catch (Exception ex) {
            closeRecordStore(rs);

        }
        return 0;
    }

    public static byte[] getBytesRecord(String db, int index) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);

            byte[] data = rs.getRecord(index);
            rs.closeRecordStore();

            // Null comes back both on failure and, per MIDP, for a zero-length record.
            return data;

        } catch (Exception ex) {
            closeRecordStore(rs);

        }
        return null;
    }

    public static int getIntRecord(String db, int index) {
        int record = 0;
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            byte[] data = rs.getRecord(index);
            // Any failure, including a missing record, yields 0, so a stored 0 cannot be told
            // apart from an error.
            record = PublicTools.bytesToInt(data);
            rs.closeRecordStore();
        } catch (Exception ex) {
            closeRecordStore(rs);
            record = 0;
        }
        return record;

    }

    public static int[] getIntsRecord(String db, int index) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            byte[] data = rs.getRecord(index);
            int[] tmp_an = PublicTools.bytesToInts(data);
            rs.closeRecordStore();
            return tmp_an;
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
        return null;
    }

    public static String getStringRecord(String db, int index) {
        String record = null;
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            byte[] data = rs.getRecord(index);
            rs.closeRecordStore();
            // MIDP returns null for a record with no data, so an empty string written by newRecord
            // comes back as ""; null is returned only on failure.
            if (data == null) {
                record = "";
            } else {
                record = new String(data, "UTF-8");
            }
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
        return record;
    }

    /**
     * Deletes the store only when its name is listed, so a missing store is a no-op; any
     * exception, such as the store still being open, is swallowed.
     */
    public static void deleteRecordStore(String db) {
        try {
            String[] name = RecordStore.listRecordStores();
            // With no stores the list is null, and the exception this raises ends the call without
            // effect.
            for (int i = 0; i < name.length; i++) {
                if (name[i].equals(db)) {
                    RecordStore.deleteRecordStore(db);
                    break;
                }
            }
        } catch (Exception ex) {
        }
    }

    public static void deleteRecord(String db, int index) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            // MIDP does not reuse deleted IDs, so after a delete the record count and the highest
            // ID no longer match.
            rs.deleteRecord(index);

            rs.closeRecordStore();
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
    }

    public static void updateRecord(String db, int index, byte data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            byte[] d = new byte[1];
            d[0] = data;
            // setRecord replaces the whole content of an existing record and may change its
            // length; an unknown ID throws and the update is dropped.
            rs.setRecord(index, d, 0, d.length);
            rs.closeRecordStore();
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
    }

    public static void updateRecord(String db, int index, byte[] data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            rs.setRecord(index, data, 0, data.length);
            rs.closeRecordStore();
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
    }

    public static void updateRecord(String db, int index, int data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            byte[] d = PublicTools.intToBytes(data);
            rs.setRecord(index, d, 0, d.length);
            rs.closeRecordStore();
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
    }

    public static void updateRecord(String db, int index, int[] data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            byte[] d = PublicTools.intsToBytes(data);
            rs.setRecord(index, d, 0, d.length);
            rs.closeRecordStore();
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
    }

    public static void updateRecord(String db, int index, String data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            byte[] d = data.getBytes("UTF-8");
            rs.setRecord(index, d, 0, d.length);
            rs.closeRecordStore();
        } catch (Exception ex) {
            closeRecordStore(rs);
        }
    }

    public static boolean existRecordStore(String RecordStoreName) {
        boolean have = false;
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(RecordStoreName, false);
            // Reaching here means the store exists, since opening without create throws when it is
            // missing.
            if (rs != null) {
                have = true;
            }
            rs.closeRecordStore();
        } catch (Exception ex) {
        }
        return have;
    }

    public static int getRecordNum(String db) {
        int num = 0;
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            // This counts live records, not the highest ID, which differ once records are deleted.
            num = rs.getNumRecords();
            rs.closeRecordStore();
            return num;
        } catch (Exception ex) {
            // A missing store gives 0, the same as an empty one.
            return num;
        }
    }

    public static int getIntegerRecord(String db, int index) {
        int record = 0;
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(db, false);
            byte[] data = rs.getRecord(index);
            // Uses PublicTools.changeInteger instead of bytesToInt, so it must read records in the
            // layout that method expects; unlike the other readers it also prints the failure.
            record = PublicTools.changeInteger(data);
            rs.closeRecordStore();
        } catch (Exception ex) {
            closeRecordStore(rs);
            ex.printStackTrace();
            record = 0;
        }
        return record;

    }

    /**
     * Closes a store that a failed call above left open, so that it can be deleted later. A store
     * that was never opened or is closed already is left as it is.
     */
    private static void closeRecordStore(RecordStore rs) {
        try {
            // A null handle or an already closed store makes this throw, and the exception is
            // dropped.
            rs.closeRecordStore();
        } catch (Exception ex) {
        }
    }
}
