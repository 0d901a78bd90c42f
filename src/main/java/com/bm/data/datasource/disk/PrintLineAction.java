/*
 * Success action for DiskCache.write that prints each emitted result to the given PrintStream; any
 * item that is not a String fails the cast.
 */
package com.bm.data.datasource.disk;

import java.io.PrintStream;

import rx.functions.Action1;

final class PrintLineAction implements Action1 {
    private final PrintStream stream;

    private PrintLineAction(PrintStream stream) {
        this.stream = stream;
    }

    public static Action1 of(PrintStream stream) {
        return new PrintLineAction(stream);
    }

    @Override
    public void call(Object s) {
        stream.println((String) s);
    }
}
