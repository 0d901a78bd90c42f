/*
 * Shows a single one-time revenue task. initViews requires an OneTimeRevenue under
 * EXTRA_TASK_DATA, and bindRevenue fills the title, revenue, progress and action button from it.
 * loadDescription then looks up the matching entry in the bundled taskdesc.json. That entry is a
 * format string whose placeholders are filled with the img tags in imageTags, and it is rendered
 * as HTML, with TaskImageGetter loading the images from assets.
 */
package com.bm.ui.revenue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.bm.data.entity.OneTimeRevenue;
import com.bm.data.entity.ui.TaskDesc;
import com.app.ui.BaseActivity;
import com.bm.ui.docinfo.DoctorDetailActivity_;
import com.bm.util.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_revenue_task)
public class TaskRevenueDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The caller must store the task under this key, or initViews throws.
	 */
	public static final String EXTRA_TASK_DATA = "task_data";

	@ViewById(R.id.revenue_view)
	protected TextView revenueView;

	@ViewById(R.id.progress_view)
	protected TextView progressView;

	@ViewById
	protected TextView descView;

	@ViewById(R.id.action_button)
	protected Button actionButton;

	// Line number images substituted into the task description format string
	private static final Object[] imageTags = { "<img src='linenum_01.png' />",
			"<img src='linenum_02.png' />", "<img src='linenum_03.png' />",
			"<img src='linenum_04.png' />", };

	private OneTimeRevenue task;

	private Html.ImageGetter imageGetter;

	public TaskRevenueDetailActivity() {
		super();
		// The getter only reads assets when a description is formatted, which happens after the
		// views are ready, not during construction.
		imageGetter = new TaskImageGetter(this);
	}

	@AfterViews
	protected void initViews() {
		Bundle args = getIntent().getExtras();
		if (args == null || !args.containsKey(EXTRA_TASK_DATA)) {
			// A missing extra fails fast. A present extra whose value is null instead leaves the
			// screen unbound.
			throw new RuntimeException("请使用FLAG_DATA传递必要数据");
		}
		task = (OneTimeRevenue) args.get(EXTRA_TASK_DATA);
		if (null != task) {
			header.setBackOnClickLinstener(this);
			header.hideRightButton();
			actionButton.setOnClickListener(this);
			bindRevenue();

		}
	}

	private void bindRevenue() {
		if (null != task) {
			if (!AppUtils.isEmptyOrNull(task.getRevenue_name())) {
				header.setHeaderTitle(task.getRevenue_name());
			}

			// The action button shows only for the task with id "4" while its finish flag is "0".
			if ("4".equals(task.getId())
					&& "0".equals(task.getIsfinish())) {
				actionButton.setVisibility(View.VISIBLE);
			} else {
				actionButton.setVisibility(View.GONE);
			}

			Typeface face = Typeface.createFromAsset(getAssets(),
					"avenirnextregular.ttf");
			revenueView.setTypeface(face);
			progressView.setTypeface(face);

			revenueView
					.setText(AppUtils.isEmptyOrNull(task.getRevenue()) ? "0"
							: task.getRevenue());
			// Progress is the finish flag over 1, so "1" shows 1/1. A flag that is not a number is
			// caught, and the view keeps its current text.
			int process = 0;
			try {
				process = Integer.parseInt(task.getIsfinish());
				progressView.setText(process + "/1");
			} catch (Exception e) {
				e.printStackTrace();
			}

			loadDescription();
		}
	}

	private void loadDescription() {
		try {
			String json = AppUtils.readString(getAssets().open("taskdesc.json"));
			Type type = new TaskDescListTypeToken(this).getType();
			// A missing asset or malformed JSON is caught below, and descView keeps its current
			// text.
			List<TaskDesc> descs = AppUtils.getGson().fromJson(json, type);
			for (TaskDesc desc : descs) {
				// The first entry whose id equals the task's id is used, and the search stops
				// there.
				if (desc.id.equals(task.getId())) {
					Spanned src = formatDescription(desc.desc);
					descView.setText(src);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private Spanned formatDescription(String desc) {
		// The four tags are passed as format arguments, so %1$s becomes the linenum_01.png tag,
		// and a plain %s takes the next tag in order.
		desc = String.format(desc, imageTags);
		return Html.fromHtml(desc, imageGetter, null);
	}

	/**
	 * One listener serves both the header back button and the action button. The back button
	 * closes the screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_btn:
			finish();
			break;
		case R.id.int_action_button:
			launch(DoctorDetailActivity_.class);
			break;
		}

	}
}
