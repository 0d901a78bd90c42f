/*
 * Stateless singleton combiner for combineLatest in PriceViewHolder.bindItem, turning a start and
 * end string into the two-element array {start, end} via PriceViewHolder.toStringPair.
 */
package com.bm.presentation.adapter;

import rx.functions.Func2;

final class PricePairFunc implements Func2<String, String, String[]> {

    private static final PricePairFunc INSTANCE = new PricePairFunc();

    private PricePairFunc() {
    }

    public static Func2<String, String, String[]> getInstance() {
        return INSTANCE;
    }

    @Override
    public String[] call(String start, String end) {
        return PriceViewHolder.toStringPair(start, end);
    }
}
