/*
 * Holds a Resources instance, and its nested function turns an index into a TypedArray into the
 * resource id stored at that index.
 */
package jp.co.ixnerex.toolbox.ext.content.res;

import android.content.res.Resources;
import android.content.res.TypedArray;

import scala.ap;
import scala.e.h;
import scala.e.y;

public final class ResourceWrapper
{
    public ResourceWrapper(final Resources resources)
    {
        this.resources = resources;
    }

    public final Resources resources;

    /** Maps an index of a typed array to the resource id stored there, or 0 if there is none. */
    public static final class ResourceIdLookup extends h implements ap
    {
        @Override
        public final Object apply(final Object v1)
        {
            // Unboxes the index with y.e and delegates to the int specialization.
            return this.apply$mcII$sp(y.e(v1));
        }

        @Override
        public final int apply$mcII$sp(final int v1)
        {
            // Returns the default 0 when the entry is not a resource reference, and 0 is never a
            // valid resource id. The TypedArray must not be recycled while this function is still
            // in use.
            return ResourceIdLookup.this.typedArray.getResourceId(v1, 0);
        }

        public ResourceIdLookup(final TypedArray typedArray)
        {
            this.typedArray = typedArray;
        }

        private final TypedArray typedArray;
    }
}
