/*
 * Casts its argument to BySeq and returns its sections field. CreatorsOfSection uses it after
 * casting a SectionSeq to BySeq.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.SeqFactory.BySeq;

import scala.ap;
import scala.e.f;

public final class ValueExtractor extends f implements ap {
                @Override
                final public Object apply(Object registered) {
                    return ((BySeq)registered).sections;
                }
            }
