/*
 * Function object that takes a Bundle, reads the int array keyed by the operator's describe(), and
 * passes it to CreatorsForIds through ac.a and b. getIntArray yields null if the key is missing.
 */
package jp.co.ixnerex.toaster.pager;

import android.os.Bundle;

import scala.ac;
import scala.ap;
import scala.e.f;

/**
 * Reads this operator's creator ids from a Bundle under operator.describe().
 */
public final class RestoreCreators extends f implements ap {
        public RestoreCreators(WebMaster m, Operator o) {
            webMaster = m;
            operator = o;
        }
        /**
         * Package-private so that CreatorsForIds can reach the WebMaster's traits.
         */
        final WebMaster webMaster;
        private final Operator operator;

        @Override
        final public Object apply(Object bundle) {
            return ac.a(((Bundle)bundle).getIntArray(operator.describe())).
                b(new CreatorsForIds(this));
        }
    }
