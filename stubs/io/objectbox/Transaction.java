// Stand-in for ObjectBox's transaction: hands out the cursor handles that the store's rows are written through.
package io.objectbox;

public class Transaction {
    /** A new cursor handle; the Cursor built with it ties it to its entity. */
    public long createCursor() {
        return ++Cursor.lastHandle;
    }
}
