package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.SectionSeq;
import jp.co.ixnerex.toolbox.adapter.BySeq;
import jp.co.ixnerex.toolbox.core.cast.CastDefaults;
import jp.co.ixnerex.toolbox.core.cast.Castable;
import jp.co.ixnerex.toolbox.core.cast.Casts;

import scala.ap;
import scala.d.l;
import scala.e.f;

/**
 * Reads the sections of a registered SectionSeq when the toolbox Casts helper can cast it to
 * BySeq.
 */
public final class CreatorsOfSection extends f implements ap {
                @Override
                final public Object apply(Object f) {
                    Castable castable = Casts.from((SectionSeq)f);
                    scala.d.i tag = l.a(BySeq.class);
                    // CastDefaults.defaults() is called before castTo, in the same order as in
                    // WebMasterCompanion.fromObject.
                    CastDefaults.defaults();
                    return castable.castTo(tag).a(new ValueExtractor());
                }
            }
