package com.bm.ui.util.emoji;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoji panel: a grid of the page's emojis with the delete cell last.
 */
public class EmojiFragment extends GridView implements AdapterView.OnItemClickListener {

    private final EmojiAdapter adapter;
    private EmojiClickListener listener;
    private int firstIndex;

    public EmojiFragment(Context context) {
        super(context);
        adapter = new EmojiAdapter(context);
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    /**
     * @param pageSize emojis on a page
     * @param pageIndex 0-based index of this page
     * @param columns cells in a row
     * @param screenWidth width the columns share
     */
    public void setup(int pageSize, int pageIndex, int pageCount, int pageNumber, int columns, int screenWidth) {
        setNumColumns(columns);
        setColumnWidth(screenWidth / columns);
        firstIndex = pageIndex * pageSize;
        List<EmojiItem> all = ConfigLoader.getEmojis();
        ArrayList<EmojiItem> page = new ArrayList<EmojiItem>();
        for (int i = firstIndex; i < Math.min(firstIndex + pageSize, all.size()); i++) {
            EmojiItem item = all.get(i);
            item.iconRes = getResources().getIdentifier(item.text, "drawable", getContext().getPackageName());
            page.add(item);
        }
        adapter.setEmojis(page);
    }

    public void setOnEmojiItemClickListener(EmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener == null) {
            return;
        }
        if (position == adapter.getCount() - 1) {
            listener.onDeleteClicked();
        } else {
            EmojiItem item = (EmojiItem) adapter.getItem(position);
            listener.onEmojiSelected(firstIndex + position, item.code);
        }
    }
}
