package jp.co.ixnerex.toaster.news.feed;

import scala.ab;
import scala.ah;
import scala.ai;
import scala.ap;
import scala.collection.aw;
import scala.collection.immutable.p;
import scala.e.al;
import scala.e.am;

public final class NewsEntry implements ai, ap {

  public final long updated;

  final String id;

  public final String title;

  final long visited;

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
    m = am.a(m, am.a(this.summary));
    m = am.a(m, am.a(this.visited));
    return am.a(m ^ 6);
  }

  @Override
  public final boolean equals(Object other) {

    if (this == other) {
      return true;
    }
    if (!(other instanceof NewsEntry)) {
      return false;
    }

    final NewsEntry that = ((NewsEntry)other);

    return this.updated == that.updated
      && (this.id == null ? that.id == null : this.id.equals(that.id))
      && (this.title == null ? that.title == null : this.title.equals(that.title))
      && (this.link == null ? that.link == null : this.link.equals(that.link))
      && (this.summary == null ? that.summary == null : this.summary.equals(that.summary))
      && this.visited == that.visited;
  }

  @Override
  public final int N_() {
    return 6;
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
      return this.summary;

    case 5:
      return this.visited;

    default:
      throw new IndexOutOfBoundsException(Integer.valueOf(n).toString());
    }
  }

  @Override
  public final String P_() {
    return "NewsEntry";
  }

  @Override
  public final boolean a_(Object other) {
    return other instanceof NewsEntry;
  }

  public final boolean isUnread() {
    return this.visited < this.updated;
  }

  @Override
  public final String toString() {

    final Object[] fields = {TimeFormat.MODULE$.format(this.updated), this.id, this.title, this.link, this.summary, TimeFormat.MODULE$.format(this.visited)};

    return p.b(ah.a(fields)).a("NewsEntry(", ", ", ")");
  }

  public NewsEntry(long updated, String id, String title, String link, ab<String> summary, long visited) {
    this.updated = updated;
    this.id = id;
    this.title = title;
    this.link = link;
    this.summary = summary;
    this.visited = visited;

    ah.c(id != null);

    ah.c(title != null);

    ah.c(link != null);
  }

  public static NewsEntry of(long updated, String id, String title, String link, ab<String> summary, long visited) {
    return new NewsEntry(updated, id, title, link, summary, visited);
  }

  final String link;

  public final ab<String> summary;
}
