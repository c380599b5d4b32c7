package jp.co.ixnerex.toaster.news.feed;

import java.net.MalformedURLException;
import java.net.URL;

import scala.ah;
import scala.ai;
import scala.ap;
import scala.collection.ab;
import scala.collection.aw;
import scala.collection.c.bj;
import scala.collection.immutable.p;
import scala.e.al;
import scala.e.am;

public final class NewsFeed implements ai, ap {
  public final long updated;
  public final String id;
  public final String title;
  public final String link;
  public final ab<NewsEntry> entries;

  @Override
  public final aw<Object> c() {
    return al.c(this);
  }

  @Override
  public final int hashCode() {

    int m = -889275714;
    m = am.a(m, am.a(this.updated));
    m = am.a(m, am.a(this.id));
    m = am.a(m, am.a(this.title));
    m = am.a(m, am.a(this.link));
    m = am.a(m, am.a(this.entries));
    return am.a(m ^ 5);
  }

  @Override
  public final boolean equals(Object other) {

    if (this == other) {
      return true;
    }
    if (!(other instanceof NewsFeed)) {
      return false;
    }

    final NewsFeed that = ((NewsFeed)other);

    return this.updated == that.updated
      && (this.id == null ? that.id == null : this.id.equals(that.id))
      && (this.title == null ? that.title == null : this.title.equals(that.title))
      && (this.link == null ? that.link == null : this.link.equals(that.link))
      && (this.entries == null ? that.entries == null : this.entries.equals(that.entries));
  }

  @Override
  public final int N_() {
    return 5;
  }

  @Override
  public final Object a(int n) {

    switch (n) {

    case 0:
      return this.updated;

    case 1:
      return this.id;

    case 2:
      return this.title;

    case 3:
      return this.link;

    case 4:
      return this.entries;

    default:
      throw new IndexOutOfBoundsException(Integer.valueOf(n).toString());
    }
  }

  @Override
  public final String P_() {
    return "NewsFeed";
  }

  @Override
  public final boolean a_(Object other) {
    return other instanceof NewsFeed;
  }

  // resolves a possibly relative link against the feed's link
  private String resolveUrl(String subPath) {
    String s;

    try {

      final URL baseURL = new URL(this.link);
      s = new URL(baseURL, subPath).toString();
    } catch (MalformedURLException m) {
      s = subPath;
    }
    return s;
  }

  public final String resolvedLinkAt(int idx) {
    return this.resolveUrl(((NewsEntry)this.entries
      .i(idx))
      .link);
  }

  @Override
  public final String toString() {

    final bj builder = new bj();

    final String[] fields = {TimeFormat.MODULE$.format(this.updated), this.id, this.title, this.link};

    return builder.f(p.b(ah.a((Object[])fields)).a("NewsFeed(", ", ", ", "))
      .f(this.entries
        .getClass()
        .getSimpleName())
      .f("(")
      .f(Integer.valueOf(this.entries
        .g()))
      .f(")")
      .f(this.entries
        .a("{\n", "\n", "\n}"))
      .f(")")
      .toString();
  }

  public NewsFeed(long updated, String id, String title, String link, ab<NewsEntry> entries) {
    this.updated = updated;
    this.id = id;
    this.title = title;
    this.link = link;
    this.entries = entries;

    ah.c(id != null);

    ah.c(title != null);

    ah.c(link != null);

    ah.c(entries != null);
  }
}
