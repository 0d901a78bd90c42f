/*
 * Uploads the images listed by a PhotoSelectView and then saves an entry that refers to them.
 * buildUploadChain uploads each file, keeps one returned path per successful response and gathers
 * the paths into a list. The view formats that list into a single string, which is sent through
 * updateCircle with the publisher id and content. onSaveResult reports the outcome as a message
 * and, on success, calls the view's onFinish and onRetry.
 */
package com.bm.presentation.doctorcircle;

import com.bm.data.entity.UniResult;
import com.bm.data.remote.CircleService;
import com.bm.api.service.CircleApi;
import com.bm.callback.ProgressListener;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.doctorcircle2.PhotoSelectView;
import com.bm.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ImageSavePresenter extends BasePresenter<PhotoSelectView> 
{
    /**
     * Injected as a CircleService; ContextImageSavePresenter assigns it directly.
     */
    @Bean(CircleService.class)
    protected CircleApi repository;

    @Override
    protected void onModelChanged(PhotoSelectView model) {
        renderSaved(model);
    }

    protected void renderSaved(PhotoSelectView model) {
    }

    public void saveImages() 
    {
        // The returned chain is cold, so no upload starts until the subscribe below.
        Observable<List<String>> observable = buildUploadChain(this.model.getImagePaths());
        // formatPaths reduces the path list to one string, and flatMap then issues a single update
        // request with it.
        AppUtils.applyIoSchedulers(observable.map(this.model::formatPaths)
                        .flatMap(pathInfo -> uploadFile((String) pathInfo)))
                .doOnTerminate(this.model::showLoading)
                .doOnSubscribe(this.model::hideLoading)
                .subscribe(uniResult -> this.onSaveResult((UniResult) uniResult),
                        throwable -> {
                            ((Throwable) throwable).printStackTrace();
                            // Any upload or update error is reported through onSaveResult(null),
                            // the same as a failed code.
                            this.onSaveResult(null);
                        });
    }

    private Observable uploadFile(String pathInfo)
    {
        // Publisher id and content are read from the view only once the uploads have finished and
        // the update is built.
        return this.repository.updateCircle(this.model.getPublisherId(), this.model.getContent(), pathInfo);
    }

    final void onSaveResult(UniResult uniResult)
    {
        if(uniResult != null && 601 == uniResult.code)
        {
            this.model.showMessage("\u4fdd\u5b58\u6210\u529f");
            this.model.onFinish();
            this.model.onRetry();
        }
        else
        {
            this.model.showMessage("\u4fdd\u5b58\u5931\u8d25");
        }
    }

    // Uploads every existing file and collects the returned paths into one list
    private Observable<List<String>> buildUploadChain(List<String> paths)
    {
        // buffer gathers up to paths.size() items, so all surviving paths end up in one list.
        // Math.max keeps the count at 1 for an empty input, because buffer rejects 0. If nothing
        // is emitted, firstOrDefault supplies an empty list.
        return Observable.from(paths)
                .filter((path) -> {
                    // Null, empty and nonexistent paths are dropped before any upload is
                    // requested.
                    return isFileValid(path);
                })
                .map(path -> {
                    return this.uploadSingle(path);
                })
                .<UniResult>flatMap(o -> {
                    // flatMap merges the per-file uploads, so results may arrive in a different
                    // order than the input paths.
                    return identity(o);
                })
                .filter(uniResult -> {
                    // Failed uploads are dropped without notice, so the final list can be shorter
                    // than the input.
                    return isSuccess((UniResult) uniResult);
                })
                .map(uniResult -> {
                    // Only the first data entry of each successful response is kept as that file's
                    // stored path.
                    return extractFirstPath((UniResult) uniResult);
                })
                .buffer(Math.max(paths.size(), 1))
                .firstOrDefault(new ArrayList());
    }

    private static Boolean isFileValid(String path)
    {
        // Existence is checked on the local file system at the moment the chain runs, not when
        // saveImages is called.
        return path != null && !"".equals(path) && new File(path).exists();
    }

    private Observable uploadSingle(String path)
    {
        // Each upload sends a one-element path array and reports progress to the view's
        // setProgress.
        return this.repository.uploadCircleFiles(this.model.getPublisherId(), new String[]{path},
                new ProgressListener[]{this.model::setProgress});
    }

    /**
     * Returns its argument unchanged so that flatMap can flatten the per-file Observables.
     */
    private static Observable identity(Observable observable)
    {
        return observable;
    }

    private static Boolean isSuccess(UniResult uniResult)
    {
        return uniResult != null && 601 == uniResult.code;
    }

    private static String extractFirstPath(UniResult uniResult)
    {
        // Throws, and so errors the chain, if data is empty or its first entry is not a String.
        return (String)uniResult.getData().get(0);
    }
}
