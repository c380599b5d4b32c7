package jp.co.ixnerex.toolbox.tracking;

import jp.co.ixnerex.toolbox.ext.analytics.google.ActivityTrackerDispatcher;
import jp.co.ixnerex.toolbox.ext.analytics.google.AppViewReporter;
import jp.co.ixnerex.toolbox.ext.analytics.google.BaseAnalyticsTracker;

/**
 * Reports each opened link as an app view named by its URL, through the application's analytics
 * tracker. Nothing is sent while the tracker is not a BaseAnalyticsTracker.
 */
public final class LinkTracker {

    public static LinkTracker create(Object owner) {
        return new LinkTracker();
    }

    public void track(String url) {
        Object delegate = ActivityTrackerDispatcher.MODULE$.getDelegate();
        if (delegate instanceof BaseAnalyticsTracker) {
            AppViewReporter.reportTo(((BaseAnalyticsTracker) delegate).getTracker(), url);
        }
    }
}
