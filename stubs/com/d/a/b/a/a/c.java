// Stand-in for the obfuscated Universal Image Loader LIFOLinkedBlockingDeque, written from its callers
// in this project; it is the real deque.
package com.d.a.b.a.a;

import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;

public class c<T> extends LIFOLinkedBlockingDeque<T> {
}
