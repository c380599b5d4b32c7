/*
 * Singleton section for the download tab, made in the static initializer. The constructor
 * registers the section with ValueSupport and NamedSectionInit before it sets the resource fields.
 * getFirst returns the title string resource and count returns the icon drawable resource. apply
 * builds the fragment through FragmentFactory, and id comes from Sections.AutoSection.seqOf.
 */
package jp.co.ixnerex.toaster.download.activity;

import android.support.v4.a.i;

import scala.au;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.Ranges;
import jp.co.ixnerex.toolbox.adapter.FragmentFactory;
import jp.co.ixnerex.toolbox.adapter.Sections;
import jp.co.ixnerex.toolbox.scala.adapter.NamedSectionInit;
import jp.co.ixnerex.toolbox.scala.utility.AutoEntry;
import jp.co.ixnerex.toolbox.scala.utility.ValueSupport;

/**
 * The section of the download list: title, icon and the fragment it shows.
 */
public final class DownloadSection implements Ranges.IndexRange, Sections.NamedSection {
  public static DownloadSection MODULE$ = null;
  private final int titleRes;
  private final int iconRes;
  private au section;

  static {
    new DownloadSection();
  }

  private DownloadSection() {
    MODULE$ = this;
    ValueSupport.register(this);
    NamedSectionInit.init(this);
    titleRes = ResourceIds.string.tab_download;
    iconRes = ResourceIds.drawable.ic_tab_download;
  }

  @Override
  public int getFirst() {
    return titleRes;
  }

  @Override
  public int count() {
    return iconRes;
  }

  @Override
  public void setName(au value) {
    // setName holds the only value that sectionName returns; that value is null until set.
    section = value;
  }

  @Override
  public au sectionName() {
    return section;
  }

  @Override
  public i apply() {
    return FragmentFactory.createFragment(this);
  }

  @Override
  public Class<DownloadFragment> fragment() {
    return DownloadFragment.class;
  }

  @Override
  public int id() {
    return Sections.AutoSection.MODULE$.seqOf(this);
  }

  @Override
  public AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
    return Sections.AutoSection.MODULE$;
  }
}
