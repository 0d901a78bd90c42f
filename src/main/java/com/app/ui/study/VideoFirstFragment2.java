/*
 * Extends VideoListFragment2 with the runtime plumbing its annotations need. onCreate installs
 * this fragment's own OnViewChangedNotifier while initServices registers the listener and fetches
 * the WindowManager. onCreateView goes through a timing trace that stores the root view, and
 * onViewCreated fires the notifier, whose onViewChanged binds the list and progress bar and then
 * calls initLayout. Base methods marked @UiThread are re-posted to a main-looper Handler,
 * loadItems runs on BackgroundExecutor, and contentView_ backs findViewById between onCreateView
 * and onDestroyView.
 */
package com.app.ui.study;

import com.app.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.bm.common.Debugger;
import com.bm.data.entity.StudyViewpagerHeader;
import com.bm.data.entity.VideoItem;
import com.bm.presentation.aspect2.CreateTrackAspect;
import com.bm.util.DateUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoFirstFragment2 extends VideoListFragment2
  implements HasViews, OnViewChangedListener
{
  /**
   * Describes onCreateView for the trace join point; set once by the static initializer when the
   * class loads.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart onCreateViewStaticPart = null;
  /**
   * Swapped in during onCreate so this fragment's listener registration lands here rather than on
   * another component's notifier.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  /**
   * Bound to the main looper, so every Runnable posted here runs on the UI thread whatever thread
   * calls the wrapper.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  static
  {
    initStaticParts();
  }

  private static void initStaticParts()
  {
    org.aspectj.runtime.reflect.Factory localAspectFactory = new org.aspectj.runtime.reflect.Factory("VideoFirstFragment_.java", VideoFirstFragment2.class);
    onCreateViewStaticPart = localAspectFactory.makeSJP("method-execution", localAspectFactory.makeMethodSig("1", "onCreateView", "com.bm.ui.study.VideoFirstFragment_", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 55);
  }

  public static VideoFirstFragmentBuilder2 builder()
  {
    return new VideoFirstFragmentBuilder2();
  }

  /**
   * Runs the real onCreateView and keeps the root so findViewById can search it.
   */
  private View createAndStoreView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle, JoinPoint paramJoinPoint)
  {
    this.contentView_ = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return this.contentView_;
  }

  // 记录 onCreateView 的调用时间和耗时
  private static final Object createViewTraced(VideoFirstFragment2 paramVideoFirstFragment2, LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle, JoinPoint paramJoinPoint, CreateTrackAspect paramCreateTrackAspect, org.aspectj.lang.ProceedingJoinPoint paramProceedingJoinPoint)
  {
    String str = paramProceedingJoinPoint.getSignature().getDeclaringTypeName();
    // indentOf turns the nesting depth into an indent so traces of nested calls line up; depth
    // rises before the call and falls after it.
    String localString = CreateTrackAspect.indentOf(paramCreateTrackAspect, CreateTrackAspect.depth);
    CreateTrackAspect.depth = 1 + CreateTrackAspect.depth;
    Date localDate1 = new Date();
    Object[] arrayOfObject1 = new Object[3];
    arrayOfObject1[0] = localString;
    arrayOfObject1[1] = str;
    arrayOfObject1[2] = DateUtils2.formatMillis(localDate1);
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate before call@%s", arrayOfObject1), 6);
    // The view is built between the two log lines, so the reported time covers only
    // super.onCreateView.
    View localView = paramVideoFirstFragment2.createAndStoreView(paramLayoutInflater, paramViewGroup, paramBundle, paramProceedingJoinPoint);
    Date localDate2 = new Date();
    Object[] arrayOfObject2 = new Object[4];
    arrayOfObject2[0] = localString;
    arrayOfObject2[1] = str;
    arrayOfObject2[2] = DateUtils2.formatMillis(localDate2);
    // Elapsed time is the difference of the two Date readings in milliseconds: readings of 1000
    // and 1045 log 45.
    arrayOfObject2[3] = Long.valueOf(localDate2.getTime() - localDate1.getTime());
    Debugger.print("CreateTrackAspect", String.format("%s%s onCreate called@%s, 耗时:%d毫秒", arrayOfObject2), 6);
    CreateTrackAspect.depth = -1 + CreateTrackAspect.depth;
    return localView;
  }

  private void initServices(Bundle paramBundle)
  {
    // Runs while onCreate has the private notifier installed, so this registration attaches to
    // viewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The "window" name is Context.WINDOW_SERVICE; the base class's @SystemService field is filled
    // here, before initLayout reads it through bannerHeight.
    this.windowManager = ((WindowManager)getActivity().getSystemService("window"));
  }

  public void bannerHeight()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        VideoFirstFragment2.super.bannerHeight();
      }
    });
  }

  public void buildDots()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        VideoFirstFragment2.super.buildDots();
      }
    });
  }

  public View findViewById(int paramInt)
  {
    // Before onCreateView and after onDestroyView there is no root, so lookups return null.
    if (this.contentView_ == null)
      return null;
    return this.contentView_.findViewById(paramInt);
  }

  /**
   * Each wrapper like this one captures its arguments and posts the base implementation to
   * handler_, so the UI work runs on the main thread after anything already queued.
   */
  public void hideLoading()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        VideoFirstFragment2.super.hideLoading();
      }
    });
  }

  public void loadItems(final boolean paramBoolean)
  {
    // Runs the base loadItems off the UI thread; results can come back through showItems, which
    // posts to the main thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          VideoFirstFragment2.super.loadItems(paramBoolean);
          return;
        }
        catch (Throwable localThrowable)
        {
          // Hands failures to the default uncaught-exception handler so they are reported as on
          // any thread rather than swallowed by the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }

  public void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the previous notifier, which is restored after super.onCreate so
    // other components keep their own.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    initServices(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Builds the join point carrying this fragment and the three arguments; createViewTraced reads
    // its declaring type name for the log lines.
    JoinPoint localJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewStaticPart, this, this, new Object[] { paramLayoutInflater, paramViewGroup, paramBundle });
    return (View)createViewTraced(this, paramLayoutInflater, paramViewGroup, paramBundle, localJoinPoint, CreateTrackAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint)localJoinPoint);
  }

  public void onDestroyView()
  {
    // Cleared before the base teardown, so findViewById returns null from here on while
    // BaseStudyFragment stops the carousel.
    this.contentView_ = null;
    super.onDestroyView();
  }

  public void onViewChanged(HasViews paramHasViews)
  {
    // Both views are found through findViewById on the stored root.
    this.loadingBar = ((ProgressBar)paramHasViews.findViewById(R.id.mProgressbar));
    this.listView = ((PullToRefreshListView)paramHasViews.findViewById(R.id.myfriend_list));
    // initLayout must follow the bindings, since it dereferences listView at once.
    initLayout();
  }

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Fires only once the root exists, so onViewChanged can find its views.
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  public void showError(final String paramString)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        VideoFirstFragment2.super.showError(paramString);
      }
    });
  }

  public void showErrorRes(final int paramInt)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        VideoFirstFragment2.super.showErrorRes(paramInt);
      }
    });
  }

  public void showHeaders(final List<StudyViewpagerHeader> paramList)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        VideoFirstFragment2.super.showHeaders(paramList);
      }
    });
  }

  public void showHeaders2(final List<StudyViewpagerHeader> paramList)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        VideoFirstFragment2.super.showHeaders2(paramList);
      }
    });
  }

  /**
   * Both arguments are final so the posted Runnable can pass them to the base showItems later.
   */
  public void showItems(final List<VideoItem> paramList, final boolean paramBoolean)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        VideoFirstFragment2.super.showItems(paramList, paramBoolean);
      }
    });
  }

  public void showLoading()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        VideoFirstFragment2.super.showLoading();
      }
    });
  }
}
