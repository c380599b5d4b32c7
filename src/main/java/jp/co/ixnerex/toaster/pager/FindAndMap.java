/*
 * Function object that takes a Section, asks the WebMaster for that section's operator, and passes
 * an OperatorMapper holding this transform and that section to the result's a method. transform is
 * public so that OperatorMapper can read it.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;
import scala.u;

public final class FindAndMap extends f implements ap {
        public FindAndMap(WebMaster m, u t) {
            webMaster = m;
            transform = t;
        }
        private final WebMaster webMaster;
        public final u transform;

        @Override
        final public Object apply(Object t) {
            final Section creator = (Section)t;
            return webMaster.findOperator(creator)
                        .a(new OperatorMapper(this, creator));
        }
    }
