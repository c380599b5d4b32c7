package jp.co.ixnerex.toolbox.dialog.host;

import scala.aa;
import scala.ab;
import scala.ah;
import scala.aq;
import scala.d.i;

public final class TypedOption<A>
{
    public TypedOption(final A value)
    {
        this.value = value;
    }

    /** Returns the value as an option of the tagged type, empty if it is not an instance of it. */
    public final <B> ab<B> castTo(final i<B> tag)
    {
        // Only a Class is checked, so generic type arguments are not compared. A null value is
        // never an instance.
        final Class typeClass =
            ah.a(tag).b();
        if (typeClass.isInstance(this.value)) {
            return (ab<B>) new aq(typeClass.cast(this.value));
        } else {
            return (ab<B>) aa.MODULE$;
        }
    }

    private final A value;
}
