/*
 * Converts dialog values to string ids and back: the default converter reads the id from field a
 * of a dialog cast to au, and builds the result of fromId by wrapping av.MODULE$.a(id) in aq.
 */
package jp.co.ixnerex.toolbox.dialog.host;

import scala.ab;
import scala.aq;
import scala.au;
import scala.av;

public interface IdConverter<A>
{
    public static final class DefaultIdConverter implements IdConverter
    {
        public DefaultIdConverter()
        {
            // The static initializer's instance stores itself here, and any later construction
            // replaces the shared instance.
            MODULE$ = this;
        }

        public static DefaultIdConverter MODULE$ = null;

        static
        {
            new DefaultIdConverter();
        }

        @Override
        public final String toId(final Object dialog)
        {
            // Throws ClassCastException if the argument is not an au.
            return ((au) dialog).a;
        }

        @Override
        public final ab fromId(final String id)
        {
            return new aq<>(av.MODULE$.a(id));
        }
    }

    String toId(final A dialog);
    ab<A> fromId(final String id);
}
