/*
 * Describes the web browser section as a singleton. It supplies the section's title and icon
 * resources and creates a TabBrowserFragment through FragmentFactory when applied. The static
 * initializer builds the only instance. Its constructor publishes itself in MODULE$, then
 * registers with ValueSupport and NamedSectionInit. Its id is whatever AutoSection reports for it
 * in seqOf.
 */
package jp.co.ixnerex.toaster.browser;

import android.support.v4.a.i;

import scala.au;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.Ranges;
import jp.co.ixnerex.toolbox.adapter.FragmentFactory;
import jp.co.ixnerex.toolbox.scala.adapter.NamedSectionInit;
import jp.co.ixnerex.toolbox.adapter.Sections;
import jp.co.ixnerex.toolbox.scala.utility.AutoEntry;
import jp.co.ixnerex.toolbox.scala.utility.ValueSupport;

/**
 * 「Webブラウザー」のセクション定義を表すクラスです。
 * セクション名、タイトル、アイコンおよび表示するフラグメントを提供します。
 */
final public class BrowserSection implements Ranges.IndexRange, Sections.NamedSection {
  /**
   * Null until the static initializer has run the constructor.
   */
  public static BrowserSection MODULE$ = null;
  private final int titleRes;
  private final int iconRes;
  /**
   * Null until setName is called; sectionName returns it as-is.
   */
  private au section;

  /**
   * クラスの読み込み時に唯一のインスタンスを生成します。
   */
  static {
    new BrowserSection();
  }

  /**
   * コンストラクター
   *
   * セクションレジストリにこのインスタンスを登録します。
   */
  private BrowserSection() {
    // Assigned first, so MODULE$ already points to this instance while register and init run.
    MODULE$ = this;
    ValueSupport.register(this);
    NamedSectionInit.init(this);
    // These final fields are assigned after register and init, so any getFirst or count call made
    // during those two calls sees 0.
    titleRes = ResourceIds.string.tab_website;
    iconRes = ResourceIds.drawable.ic_tab_browser;
  }

  @Override
  final public int getFirst() {
    // Returns the title string resource id, tab_website.
    return titleRes;
  }

  @Override
  final public void setName(au value) {
    section = value;
  }

  @Override
  final public i apply() {
    return FragmentFactory.createFragment(this);
  }

  @Override
  final public int count() {
    // Returns the icon drawable resource id.
    return iconRes;
  }

  @Override
  final public Class<TabBrowserFragment> fragment() {
    return TabBrowserFragment.class;
  }

  @Override
  final public int id() {
    return Sections.AutoSection.MODULE$.seqOf(this);
  }

  @Override
  final public AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
    return Sections.AutoSection.MODULE$;
  }

  @Override
  final public au sectionName() {
    return section;
  }
}
