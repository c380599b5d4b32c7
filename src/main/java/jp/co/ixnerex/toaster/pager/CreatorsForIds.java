/*
 * Function object that takes an int array of creator ids and returns the sections registered for
 * the WebMaster's section name. It looks up the registry group under traits().sectionName() and
 * hands an IdsToCreators built from those ids to the group's a method.
 */
package jp.co.ixnerex.toaster.pager;

import jp.co.ixnerex.toolbox.adapter.Sections.Registry;

import scala.ap;
import scala.e.f;

public final class CreatorsForIds extends f implements ap {
            public CreatorsForIds(RestoreCreators creators) {
                restoreCreators = creators;
            }
            private final RestoreCreators restoreCreators;

            @Override
            final public Object apply(Object it) {
                final int[] creatorIds = (int[])it;

                return Registry.MODULE$.
                    groupFor(restoreCreators.webMaster.traits().sectionName()).a(
                            new IdsToCreators(creatorIds));
            }
        }
