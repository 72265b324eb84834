// Stand-in for DBFlow's Blob, which no registry serves: holds the bytes of a BLOB column.
package com.raizlabs.android.dbflow.data;

public class Blob {

    private final byte[] mBlob;

    public Blob(byte[] blob) {
        mBlob = blob;
    }

    public byte[] getBlob() {
        return mBlob;
    }
}
