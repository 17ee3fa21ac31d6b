import javax.microedition.rms.RecordStore;

/**
 * Record-store manager: one store per name, its first record holds the value.
 */
public class Rms {

    public Rms() {
    }

    // Adds a record holding value to store name, creating the store when missing.
    public void addRms(String value, String name) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            rs.addRecord(data, 0, data.length);
            rs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Value of the first record (id 1) of store name, or null when there is none.
    public String getRms(String name) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, false);
            try {
                return new String(rs.getRecord(1));
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    // Deletes store name.
    public void delRms(String name) {
        try {
            RecordStore.deleteRecordStore(name);
        } catch (Exception e) {
        }
    }
}
