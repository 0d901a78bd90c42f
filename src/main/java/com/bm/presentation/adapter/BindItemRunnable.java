/*
 * Defers one row bind for CheckItemAdapter: create captures the adapter, holder and position, and
 * run calls adapter.bindHolder with exactly those values. CheckItemAdapter.bindItem builds one for
 * each bind and hands it to AppUtils.runSafely.
 */
package com.bm.presentation.adapter;

final class BindItemRunnable
        implements Runnable
{
    private final CheckItemAdapter adapter;
    private final CheckItemViewHolder2 holder;
    private final int position;

    private BindItemRunnable(CheckItemAdapter paramCheckItemAdapter, CheckItemViewHolder2 paramCheckItemViewHolder, int paramInt)
    {
        this.adapter = paramCheckItemAdapter;
        this.holder = paramCheckItemViewHolder;
        this.position = paramInt;
    }

    public static Runnable create(CheckItemAdapter paramCheckItemAdapter, CheckItemViewHolder2 paramCheckItemViewHolder, int paramInt)
    {
        return new BindItemRunnable(paramCheckItemAdapter, paramCheckItemViewHolder, paramInt);
    }

    @Override
    public void run()
    {
        this.adapter.bindHolder(this.holder, this.position);
    }
}
