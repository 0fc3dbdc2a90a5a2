/*
 * Keeps one instance per process that holds the Application. After init, it adds a ControlView to
 * each activity's content frame whenever that activity resumes. A label is added only while
 * ControlView.sOnClickListener is non-null. A tag lookup stops an activity from getting a second
 * label on later resumes.
 */
package com.dalmevia.debuglibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * <p>调试模块入口：设置了悬浮按钮点击监听后，在每个页面右侧显示 {@link ControlView}</p>
 */
public class DebugLib {

    /**
     * Created by the first getInstance call; later calls ignore the context they pass.
     */
    private static DebugLib sInstance;
    private final Application mApplication;

    private DebugLib(Context context) {
        // The application context is stored rather than the context passed in, so no activity is
        // held; the cast requires getApplicationContext to return an Application.
        mApplication = (Application) context.getApplicationContext();
    }

    public static synchronized DebugLib getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DebugLib(context);
        }
        return sInstance;
    }

    /**
     * Activities that resumed before this call get no label until they resume again.
     */
    public void init() {
        mApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                // The class object itself is the tag, so findViewWithTag finds an earlier label by
                // identity. A listener set later takes effect on the next resume.
                if (ControlView.sOnClickListener == null || content.findViewWithTag(ControlView.class) != null) {
                    return;
                }
                ControlView controlView = new ControlView(activity);
                controlView.setTag(ControlView.class);
                // FrameLayout params with END | CENTER_VERTICAL place the label at the right edge,
                // halfway down the content frame.
                content.addView(controlView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
