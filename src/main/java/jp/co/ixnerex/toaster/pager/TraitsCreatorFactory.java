/*
 * Function object that unboxes an id with y.e and returns the Section that the WebMaster's traits
 * build through newCreator for that id.
 */
package jp.co.ixnerex.toaster.pager;

import scala.ap;
import scala.e.f;
import scala.e.y;

public final class TraitsCreatorFactory extends f implements ap {
            public TraitsCreatorFactory(WebMaster m) {
                webMaster = m;
            }
            private final WebMaster webMaster;

            @Override
            final public Object apply(Object id) {
                return webMaster.traits().newCreator(y.e(id));
            }  
        }
