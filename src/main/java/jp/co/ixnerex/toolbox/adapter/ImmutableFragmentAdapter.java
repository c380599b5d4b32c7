/*
 * Declares the adapter contract that AdapterUtil's static methods work on: an entries() sequence
 * of Sections, pager-adapter callbacks, and a stored current primary item reached through
 * generated getter and setter names. Adapter adds nothing to AdapterBase.
 */
package jp.co.ixnerex.toolbox.adapter;

import android.support.v4.view.v;
import android.view.ViewGroup;

import scala.collection.ab;

final public class ImmutableFragmentAdapter {

    public interface Adapter<A extends Sections.Section> extends ImmutableFragmentAdapter.AdapterBase<A> {}


    public interface AdapterBase<A extends Sections.Section> {

        ab<A> entries();

        /**
         * Reaches the superclass setPrimaryItem. AdapterUtil.setPrimaryItem calls it before
         * recording the new primary item.
         */
        void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(
                ViewGroup p1, int p2, Object p3);

        int getCount();

        long getItemId(int p1);

        scala.ab<android.support.v4.a.i> jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem();
        /**
         * AdapterUtil.setPrimaryItem writes the primary item here, and clearPrimary resets it to
         * aa.MODULE$.
         */
        void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(scala.ab<android.support.v4.a.i> p1);

        scala.ab<android.support.v4.a.i> getCurrentPrimaryItem();
        <B> boolean setCurrentEntry(v _pager, B entry);
        <B> scala.ab<Object> optIndexOf(B entry);
    }
}
