// Stand-in for the obfuscated Glide DiskCacheStrategy, written from its callers in this project; each
// value names the real one.
package com.a.a.d.b;

public enum f {
    ALL, NONE, SOURCE, RESULT
}
