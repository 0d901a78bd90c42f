/*
 * Exercises the update library from an activity. It builds a MyVersionManager with itself and
 * implements the download-progress, download-finished and version-compared callbacks. Progress and
 * results appear in one text view, and each comparison result goes straight back to the manager's
 * update.
 */
package quaneza.sharoncn.android.updateutil.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import quaneza.sharoncn.android.updateutil.VersionManager;
import quaneza.sharoncn.android.updateutil.entity.CompareBean;
import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadedLinstener;
import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadingListener;
import quaneza.sharoncn.android.updateutil.interfaces.OnVersionComparedListener;

public class MainActivity extends Activity implements OnDownloadedLinstener, OnDownloadingListener,
		OnVersionComparedListener {
	private TextView text;
	private VersionManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		text = (TextView) findViewById(R.id.textView1);
		// Passes the activity itself, which also implements the three listener interfaces.
		manager = new MyVersionManager(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onDownloaded(String path, long delay) {
		// Appends, so this line stays below the last progress text written by onDownloading.
		text.append("\nPath:" + path + "  size:" + delay);
	}

	@Override
	public void onDownloading(int total, int current) {
		// Replaces the whole text on each progress callback.
		text.setText("current/total:" + total + "/" + current);
	}

	@Override
	public void onVersionCompared(CompareBean bean) {
		// Hands every comparison result to update without checking isNeedUpdate here.
		manager.update(bean);
	}
}
