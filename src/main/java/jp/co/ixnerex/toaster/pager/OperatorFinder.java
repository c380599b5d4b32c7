/*
 * Function object that casts its argument to Section and returns the result of
 * WebMaster.findOperator(Section), so a non-Section argument throws ClassCastException.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Section;

import scala.ap;
import scala.e.f;

public final class OperatorFinder extends f implements ap {
            public OperatorFinder(WebMaster m) {
                webMaster = m;
            }
            private final WebMaster webMaster;

            @Override
            final public Object apply(Object t) {
                return webMaster.findOperator((Section)t);
            }
        }
