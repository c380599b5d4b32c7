package jp.co.ixnerex.toaster.news.feed;

import scala.c_2;

public final class EntryLabels extends c_2 {
  public static EntryLabels MODULE$;

  static {
    new EntryLabels();
  }

  private EntryLabels() {
    super((byte) 0);
    MODULE$ = this;
    this.updated = this.Value();
    this.id = this.Value();
    this.title = this.Value();
    this.link = this.Value();
    this.summary = this.Value();
    this.visited = this.Value();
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
  private final c_2.f visited;
  public final c_2.f visited() { return visited; }
}
