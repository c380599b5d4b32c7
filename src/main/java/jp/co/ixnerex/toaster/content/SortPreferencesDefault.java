/*
 * Yields SortMenu's date sort option. readSortOption passes it to a(...) after its name lookup.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

public final class SortPreferencesDefault extends scala.e.a_2 implements ap {
  
  @Override
  public final Object apply() {
    return SortMenu.MODULE$.byDate;
  }
}
