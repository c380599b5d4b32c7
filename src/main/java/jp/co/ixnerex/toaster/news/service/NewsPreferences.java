package jp.co.ixnerex.toaster.news.service;

/**
 * Names the preferences file that holds the refresh timestamps.
 */
public final class NewsPreferences
{
    public static NewsPreferences MODULE$ = null;
    final String fileName = "NewsTimestamps";

    static
    {
        new NewsPreferences();
    }

    private NewsPreferences()
    {
        MODULE$ = this;
    }
}
