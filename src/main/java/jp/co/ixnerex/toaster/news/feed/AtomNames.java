package jp.co.ixnerex.toaster.news.feed;

import scala.ah;
import scala.c_2;

public final class AtomNames extends c_2 {
  public static AtomNames MODULE$;

  static {
    new AtomNames();
  }

  private AtomNames() {
    super((byte) 0);
    MODULE$ = this;
    this.updated = this.Value();
    this.id = this.Value();
    this.title = this.Value();
    this.link = this.Value();
    this.summary = this.Value();
    this.entry = this.Value();
    this.feed = this.Value();
    // value names come from the field names, so they must match the Atom element names
    ah.a("id".equals(this.id().toString()));
  }

  public static String labelName(c_2.f value) {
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
  private final c_2.f summary;
  public final c_2.f summary() { return summary; }
  private final c_2.f entry;
  public final c_2.f entry() { return entry; }
  private final c_2.f feed;
  public final c_2.f feed() { return feed; }

  final String hrefAttribute = "@href";

  final String atomNamespace = "http://www.w3.org/2005/Atom";
}
