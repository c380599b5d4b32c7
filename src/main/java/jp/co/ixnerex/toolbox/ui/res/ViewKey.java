/*
 * Pairs an int view id with a view type A and exposes the id as its KeyedLookup key, so
 * KeyedLookups.idOf on a ViewKey gives the id. Factory.of builds one for a given type.
 */
package jp.co.ixnerex.toolbox.ui.res;

import android.view.View;

import jp.co.ixnerex.toolbox.scala.lookup.KeyedLookup;

/**
 * A view id typed with the view it finds, for ViewFinder.findViewByKey.
 */
public final class ViewKey<A extends View> implements KeyedLookup<Object, A>
{
    public final int id;

    public ViewKey(final int id)
    {
        this.id = id;
    }

    @Override
    public final Object key()
    {
        // The int is boxed to an Integer, so idOf returns it as an Object.
        return id;
    }

    public static final class Factory
    {
        public static Factory MODULE$ = null;

        static {
            new Factory();
        }

        public Factory()
        {
            MODULE$ = this;
        }

        public static <A extends View> ViewKey<A> of(final int id)
        {
            return new ViewKey<A>(id);
        }
    }
}
