package jp.co.ixnerex.toaster.news.feed;

import java.util.Date;

public final class TimeFormat {
  public static TimeFormat MODULE$;

  static {
    new TimeFormat();
  }

  private TimeFormat() {
    MODULE$ = this;
  }

  // epoch milliseconds as a readable date for toString
  public final String format(long millis) {
    return new Date(millis).toString();
  }
}
