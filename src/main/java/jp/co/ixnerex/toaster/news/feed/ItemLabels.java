package jp.co.ixnerex.toaster.news.feed;

import scala.c_2;
import scala.collection.c.bj;

public final class ItemLabels extends c_2 {
  public static ItemLabels MODULE$;

  public static String entryKey(int i) {
    return new bj().f("e.").f(Integer.valueOf(i)).f(".").toString();
  }

  static {
    new ItemLabels();
  }

  private ItemLabels() {
    super((byte) 0);
    MODULE$ = this;
    this.updated = this.Value();
    this.id = this.Value();
    this.title = this.Value();
    this.link = this.Value();
    this.sizeKey = "e.size";
  }

  public static String keyName(c_2.f value) {
    return value.toString();
  }
  private final c_2.f updated;
  public final c_2.f updated() { return updated; }
  private final c_2.f id;
  public final c_2.f id() { return id; }
  private final c_2.f title;
  public final c_2.f title() { return title; }
  private final c_2.f link;
  public final c_2.f link() { return link; }

  public final String sizeKey;
}
