package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.SectionSeq;
import jp.co.ixnerex.toolbox.adapter.Sections.SeqFactory.BySeq;
import jp.co.ixnerex.toolbox.dialog.host.ComponentLookup;
import jp.co.ixnerex.toolbox.dialog.host.TypedOption;
import jp.co.ixnerex.toolbox.dialog.host.DialogRegistry;

import scala.ap;
import scala.d.l;
import scala.e.f;

/**
 * Reads the sections of a registered SectionSeq when the toolbox DialogRegistry helper can cast it to
 * BySeq.
 */
public final class CreatorsOfSection extends f implements ap {
                @Override
                final public Object apply(Object f) {
                    TypedOption castable = DialogRegistry.of((SectionSeq)f);
                    scala.d.i tag = l.a(BySeq.class);
                    // ComponentLookup.lookup() is called before castTo, in the same order as in
                    // WebMasterCompanion.fromObject.
                    ComponentLookup.lookup();
                    return castable.castTo(tag).a(new ValueExtractor());
                }
            }
