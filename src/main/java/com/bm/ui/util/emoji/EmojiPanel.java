package com.bm.ui.util.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.app.R;
import com.bm.callback.ViewCallback;
import com.bm.common.Debugger;
import com.bm.presentation.adapter.ViewPagerAdapter;
import com.bm.util.AppUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that builds the emoji pager. Clicks from every page go through it to the
 * single registered listener.
 */
public class EmojiPanel implements EmojiClickListener {

	// Tag set on the emoji view
	public static final String VIEW_TAG = "EMOJI";

	private static final EmojiPanel instance = new EmojiPanel();

	private static LayoutInflater inflater;
	private static Context context;

	private static View cachedView;

	private ViewCallback host;
	private EmojiClickListener clickListener;

	/**
	 * The emoji pages
	 */
	private ViewPager viewPager;

	/**
	 * The indicator hold the page index
	 */
	private CirclePageIndicator pageIndicator;

	/**
	 * The adapter for the ViewPager
	 */
	private ViewPagerAdapter pagerAdapter;

	private EmojiPanel() {
	};

	/**
	 * Each call replaces the stored context, but the inflater is built only from the first one.
	 * Emoji config is loaded when the count is still 0.
	 */
	public static EmojiPanel getInstance(Context mContext) {
		context = mContext;
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
		// Load the emoji data when nothing is loaded yet
		if (ConfigLoader.getEmojiCount() == 0) {
			ConfigLoader.load();
		}
		return instance;
	}

	/**
	 * Show the emoji panel
	 */
	public void show() {
		View emojiView = getEmojiView();
		// The tag lets the host recognise the panel view by VIEW_TAG.
		emojiView.setTag(VIEW_TAG);
		if (host != null) {
			host.onView(emojiView);
		}
	}

	private View getEmojiView() {
		// A cached view that already has a parent cannot be attached again. In that case a fresh
		// view is inflated and wired, and the pager, indicator and adapter fields then refer to
		// the new view.
		if (cachedView == null || cachedView.getParent() != null) {
			// Inflate the emoji view
			cachedView = inflateEmojiView();

			// Setup UI
			setupViewPager(cachedView);
		}

		return cachedView;
	}

	/**
	 * Inflate the view layout that define the final UI
	 */
	@SuppressLint("InflateParams")
	private View inflateEmojiView() {
		return inflater.inflate(R.layout.view_emoji_panel, null);
	}

	/**
	 * Bind the resources to the UI component.
	 */
	private void setupViewPager(View contentView) {

		viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
		pageIndicator = (CirclePageIndicator) contentView
				.findViewById(R.id.circlePageIndicator);

		pagerAdapter = new ViewPagerAdapter();

		List<View> views = createEmojiPages();

		pagerAdapter.setViews(views);
		viewPager.setAdapter(pagerAdapter);

		pageIndicator.setViewPager(viewPager);

		pageIndicator.setVisibility(View.VISIBLE);
	}

	private final static int MAX_ACTION_ICON = 20;

	/**
	 * Get the pages that contains the emoji row. Each page contains only some row of emoji
	 */
	private List<View> createEmojiPages() {
		int emojiSize = ConfigLoader.getEmojiCount();
		// Round up to whole pages. For example, 45 emojis give ceil(2.25) = 3 pages, 40 emojis give
		// 2 pages; 0 emojis still give 1 page.
		int pageCount = Math.max(1, (int) Math.ceil(emojiSize / (double) MAX_ACTION_ICON));
		Debugger.verbose("emoji total pageCount :" + pageCount);
		List<View> pages = new ArrayList<View>();
		EmojiFragment fragment;
		/*
		 * Create the pages
		 */
		for (int i = 0; i < pageCount; i++) {
			fragment = new EmojiFragment(context);
			// Each page gets 20 slots, its 0-based index, the page total, its 1-based number and
			// the screen width.
			fragment.setup(MAX_ACTION_ICON, i, pageCount, i + 1, 7,
					AppUtils.getScreenWidth(context));
			
			//Set the click listener for the emoji clicking 
			fragment.setOnEmojiItemClickListener(this);
			
			pages.add(fragment);
		}
		Debugger.verbose("Emoji view count:" + pages.size());
		return pages;
	}

	/**
	 * Set who to add the emoji view
	 */
	public void setHost(ViewCallback host) {
		this.host = host;
	}

	/**
	 * Set the emoji click listener
	 */
	public void setClickListener(EmojiClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onEmojiSelected(int index, String code) {
		// Events are dropped while no listener is set.
		if (clickListener != null)
			clickListener.onEmojiSelected(index, code);
	}

	@Override
	public void onDeleteClicked() {
		if (clickListener != null)
			clickListener.onDeleteClicked();
	}

}
