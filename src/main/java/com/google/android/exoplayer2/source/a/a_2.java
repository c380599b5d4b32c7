package com.google.android.exoplayer2.source.a;

import android.net.Uri;

import java.util.Arrays;

/**
 * Represents ad group times and information on the state and URIs of ads within each ad group.
 */
public final class a_2 {

  /**
   * Arguments are not kept: c and d always start empty, so a(long) and b(long) on instances built
   * here always return -1.
   */
  public static final a_2 a = new a_2();

  public final int b;
  public final long[] c;
  public final a_3[] d;
  public final long e;
  public final long f;

  private a_2(long... adGroupTimesUs) {
    this.b = 0;
    this.c = Arrays.copyOf(adGroupTimesUs, 0);
    this.d = new a_3[0];
    this.e = 0;
    this.f = -9223372036854775807L;
  }

  /**
   * Returns the index of the last ad group whose time is set and less than or equal to
   * {@code positionUs}, provided that it has at least one ad that has not yet been played.
   *
   * @param positionUs The period position at which to get the ad group index, in microseconds.
   * @return The index of that ad group, or -1.
   */
  public final int a(long positionUs) {
    // Ad group times of Long.MIN_VALUE are skipped.
    for (int i = c.length - 1; i >= 0; i--) {
      // Scans from the end, so only the last group at or before the position is checked; if it has
      // nothing left to play, -1 is returned without looking at earlier groups.
      if (c[i] != Long.MIN_VALUE && c[i] <= positionUs) {
        return d[i].a() ? i : -1;
      }
    }
    return -1;
  }

  /**
   * Returns the index of the first ad group that either has a time of {@link Long#MIN_VALUE}, or
   * has a time after {@code fromPositionUs} and at least one ad that has not yet been played.
   *
   * @param fromPositionUs The position from which to find ad groups, in microseconds.
   * @return The index of that ad group, or -1.
   */
  public final int b(long fromPositionUs) {
    for (int i = 0; i < c.length; i++) {
      // A Long.MIN_VALUE group is returned even with nothing left to play, and a group exactly at
      // fromPositionUs is skipped because the comparison is strict.
      if (c[i] == Long.MIN_VALUE
          || (fromPositionUs < c[i]
          && d[i].a())) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Represents an ad group.
   */
  public static final class a_3 {

    /**
     * The number of ads in the ad group, or -1 if the number of ads is not yet known.
     */
    public final int a;
    /** The state of each ad in the ad group. */
    public final int[] c;
    /** The URI of each ad in the ad group. */
    public final Uri[] b;
    /** The durations of each ad in the group. */
    public final long[] d;

    public a_3() {
      this(new int[0], new Uri[0], new long[0]);
    }

    private a_3(int[] states, Uri[] uris, long[] durationsUs) {
      com.google.android.exoplayer2.k.a_2.a(true);
      this.a = -1;
      this.c = states;
      this.b = uris;
      this.d = durationsUs;
    }

    /**
     * Returns the index of the next ad after {@code adIndex} whose state is 0 or 1, or the number
     * of states if no such ad exists.
     *
     * @param adIndex The index to search after.
     */
    public final int a(int adIndex) {
      for (int j = adIndex + 1; j < c.length; j++) {
        if (c[j] == 0
            || c[j] == 1) {
          return j;
        }
      }
      return c.length;
    }

    /**
     * Returns whether the ad group has an unknown number of ads, or at least one ad still to play.
     */
    public final boolean a() {
      // a(-1) starts the scan at index 0. Since a is set to -1 in the constructor, this is always
      // true for instances built here.
      return a == -1 || a(-1) < a;
    }
  }
}
