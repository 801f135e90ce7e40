// Names coil.disk.DiskLruCache (internal to Coil; only its hasJournalErrors flag is read or set by name).
package diskcache;

public class DiskCache {
    /** Set when writing the journal failed; the cache then rebuilds its journal. */
    public boolean hasJournalErrors;
}
