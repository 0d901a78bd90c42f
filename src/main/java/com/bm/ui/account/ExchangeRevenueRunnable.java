/*
 * Runnable that holds an activity and a fetched RevenueTotal and, when run, passes both to
 * ExchangeMoneyActivity_.callSuperShowRevenue.
 */
package com.bm.ui.account;

import com.bm.data.entity.RevenueTotal;

class ExchangeRevenueRunnable
        implements Runnable {
    final ExchangeMoneyActivity_ activity;
    final RevenueTotal revenue;

    ExchangeRevenueRunnable(ExchangeMoneyActivity_ paramExchangeMoneyActivity_, RevenueTotal paramRevenueTotal) {
        this.activity = paramExchangeMoneyActivity_;
        this.revenue = paramRevenueTotal;
    }

    public void run() {
        ExchangeMoneyActivity_.callSuperShowRevenue(this.activity, this.revenue);
    }
}
