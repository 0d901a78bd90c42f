// Stand-in for the Umeng update SDK's download listener, written from its callers in this project.
// OnDownloadEnd's result is 1 when the file was saved, 0 when the download failed.
package com.umeng.update;

public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String file);
}
