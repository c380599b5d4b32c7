/*
 * Describes one library tab over a source value: title and icon resource ids, a section name, an
 * id from AutoSection, and ContentFragment as the fragment built through FragmentFactory.
 * AllLibraryTab is a single shared instance created at class load with scala.aa.MODULE$ as its
 * source.
 */
package jp.co.ixnerex.toaster.content;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.Source;
import jp.co.ixnerex.toaster.model.Ranges.IndexRange;
import jp.co.ixnerex.toolbox.adapter.FragmentFactory;
import jp.co.ixnerex.toolbox.scala.adapter.NamedSectionInit;
import jp.co.ixnerex.toolbox.adapter.Sections.AutoSection;
import jp.co.ixnerex.toolbox.adapter.Sections.NamedSection;
import jp.co.ixnerex.toolbox.scala.utility.AutoEntry;
import jp.co.ixnerex.toolbox.scala.utility.ValueSupport;

import scala.au;

public class LibraryTab implements IndexRange,NamedSection {
final scala.ab<Source> source;
public final int iconResId;
private au sectionTitle;

public LibraryTab(scala.ab<Source> source) {
  this.source = source;
  // Both registration calls run before titleResId and iconResId are assigned, so anything they
  // read from those fields sees 0.
  ValueSupport.register(this);
  NamedSectionInit.init(this);
  this.titleResId = ResourceIds.string.tab_library;
  iconResId = ResourceIds.drawable.ic_tab_library;
}

@Override
public final int id() {
  return AutoSection.MODULE$.seqOf(this);
}

@Override
public au sectionName() {
  // Stays null until setName runs.
  return sectionTitle;
}

@Override
public final void setName(au s) {
  sectionTitle = s;
}

@Override
public Class<ContentFragment> fragment() {
  return ContentFragment.class;
}

@Override
public android.support.v4.a.i apply() {
  return FragmentFactory.createFragment(this);
}

@Override
public AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer() {
  return AutoSection.MODULE$;
}

@Override
public final int getFirst() {
  // Returns the title string resource id, not a position.
  return titleResId;
}

@Override
public final int count() {
  // Returns the icon drawable id, not a size.
  return iconResId;
}

public final int titleResId;

public static final class AllLibraryTab extends LibraryTab {

public static AllLibraryTab MODULE$ = null;

public final int allTitleResId;

static{
  // Runs once when the class loads; the constructor stores the instance in MODULE$, which is null
  // before that.
  new AllLibraryTab();
}

public  AllLibraryTab(){
  super((scala.ab) scala.aa.MODULE$);
  MODULE$ = this;
  this.allTitleResId = ResourceIds.string.navi_library_all;
}
}


}
