// Stand-in for the obfuscated Universal Image Loader QueueProcessingType, written from its callers
// in this project; each value names the real one.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public enum h {
    FIFO, LIFO;

    public QueueProcessingType type() {
        return QueueProcessingType.valueOf(name());
    }
}
