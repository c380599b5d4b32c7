/*
 * Function object that casts its argument to Section and returns that section's id, so a
 * non-Section argument throws ClassCastException.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;

public final class CreatorIdGetter extends f implements ap {
                @Override
                final public Object apply(Object c) {
                    return ((Section)c).id();
                }
            }
