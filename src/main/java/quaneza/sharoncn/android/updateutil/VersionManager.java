/*
 * Drives the update flow. Construction injects apkUrlBase, pkgName and serverUrl from
 * updateconfig.json through their setters and builds a VersionUtil for pkgName. initVersion
 * fetches server versions in the background, and onGetVersionComplated compares the first one with
 * the installed app and reports a CompareBean. update downloads apkUrlBase plus the bean's URL
 * into Global.APK_PATH. VersionManagerApplyTask reads the listeners and vUtil here directly to
 * report the result and pass the file on.
 */
package quaneza.sharoncn.android.updateutil;

import com.bm.common.Debugger;
import com.bm.util.AsyncTaskExecutor;

import android.content.Context;

import java.util.List;

import quaneza.sharoncn.android.updateutil.annotations.AutoWire;
import quaneza.sharoncn.android.updateutil.entity.CompareBean;
import quaneza.sharoncn.android.updateutil.entity.VersionBean;
import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadedLinstener;
import quaneza.sharoncn.android.updateutil.interfaces.OnDownloadingListener;
import quaneza.sharoncn.android.updateutil.interfaces.OnGetVersionComplatedListener;
import quaneza.sharoncn.android.updateutil.interfaces.OnVersionComparedListener;

/**
 * 版本更新管理器
 * 
 * 
 */
public class VersionManager extends AutoWireSupport implements
		OnGetVersionComplatedListener {
	/**
	 * Injection only works through a public setter named after the field, which is why each of
	 * these fields has one below.
	 */
	@AutoWire(field = "apkUrlBase", location = "updateconfig.json")
	protected String apkUrlBase;
	@AutoWire(field = "pkgName", location = "updateconfig.json")
	protected String pkgName;
	@AutoWire(field = "serverUrl", location = "updateconfig.json")
	protected String serverUrl;

	private Context mContext;

	OnDownloadedLinstener downloadedListener;
	OnDownloadingListener downloadingListener;
	private OnVersionComparedListener listener;

	VersionUtil vUtil;
	public VersionManager(Context context) {
		super(context);
		this.mContext = context;
		// During super(context), the injected setPkgName runs before mContext is assigned, so its
		// VersionUtil gets a null context. This line rebuilds vUtil with the real context.
		vUtil = VersionUtil.getInstance(mContext, pkgName);
	}

	public void initVersion() {
		ServerVersionUtil.getServerVersionCode(this, serverUrl);
	}

	@Override
	public void onGetVersionComplated(List<VersionBean> beans) {
		// A null or empty list is ignored and the listener is not called; only the first bean is
		// compared.
		if(beans!=null){
			if(beans.size()>0){
				Debugger.pringSimpleLog("获取Beans数量:" + beans.size());
				VersionBean bean = beans.get(0);
				CompareBean compareBean = new CompareBean(bean);
				compareBean.setVersionCodeNow(vUtil.getVerCode());
				compareBean.setVersionNameNow(vUtil.getVerName());
				try {
					// A non-numeric version code is printed and needUpdate keeps the CompareBean
					// default, yet the listener is still called.
					boolean b = vUtil.needUpdate(Integer.parseInt(bean.getVc()));
					compareBean.setNeedUpdate(b);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (listener != null) {
					listener.onVersionCompared(compareBean);
				}
			}
		}
	}

	public void setApkUrlBase(String apkUrlBase) {
		this.apkUrlBase = apkUrlBase;
	}

	public void setDownloadingListener(OnDownloadingListener downloadingListener) {
		this.downloadingListener = downloadingListener;
	}

	public void setOnDownloadedListener(OnDownloadedLinstener downloadedListener) {
		this.downloadedListener = downloadedListener;
	}

	public void setOnVersionComparedListener(OnVersionComparedListener listener) {
		this.listener = listener;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
		vUtil = VersionUtil.getInstance(mContext, pkgName);
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public void update(CompareBean b) {
		FileDownLoader fl = new FileDownLoader();
		VersionManagerApplyTask vmat = new VersionManagerApplyTask(this, fl);
		AsyncTaskExecutor.executeTask(vmat,new String[] { Global.APK_PATH, apkUrlBase + b.getUrl() });
	}
}
