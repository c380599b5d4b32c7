/*
 * Defines the contracts for storing typed values in an Android Bundle under string keys, plus
 * concrete codecs built on them. Getters read and return an ab, putters write, accessors do both,
 * and composers can also turn a whole value into its own Bundle and back. ObjectCodec stores a
 * value as the id string made by an IdConverter. The primitive codecs use Bundle's typed getters
 * and setters, and their get goes through OptionalCodec.decodeOptional. That way an absent key is
 * told apart from a stored default such as 0. Each codec class keeps a static MODULE$ instance
 * that its constructor reassigns to itself.
 */
package jp.co.ixnerex.toolbox.bundle;

import android.os.Bundle;

import jp.co.ixnerex.toolbox.dialog.host.IdConverter;

import scala.ab;
import scala.ac;
import scala.ap;
import scala.e.y;

public final class BundleCodecs {

    //----------------------------------------------------------------
    //
    //  Members
    //
    //----------------------------------------------------------------

    public static interface BundleGetter<A extends Object> {

        ab<A> get(final Bundle bundle, final String key);
    }

    public static interface BundlePutter<A extends Object> {

        void put(final Bundle bundle, final String key, final A value);
    }

    public static interface BundleAccessor<A extends Object> extends BundleGetter<A>, BundlePutter<A> {
    }

    /**
     * A composer holds a value spread over several keys of its own Bundle: toBundle writes those
     * keys and compose reads them back. In CodecFactory, get and put store that Bundle nested
     * under a single key of the parent.
     */
    public static interface BundleComposer<A extends Object> extends BundleAccessor<A> {

        ab<A> compose(final Bundle bundle);
        Bundle toBundle(final A value);
    }

    /**
     * Encode/Decode object to/from {@link Bundle} object.
     */
    public interface ObjectCodecs {

        //----------------------------------------------------------------
        //
        //  Classes
        //
        //----------------------------------------------------------------

        /**
         * Stores a value in a {@link Bundle} as its id string.
         */
        public final class ObjectCodec<A extends Object> implements BundleAccessor<A> {

            public final ObjectCodecs outer;
            /**
             * Converts values to and from the id string kept in the bundle. For get to return what
             * put wrote, fromId must invert toId.
             */
            public final IdConverter<A> codec;

            public ObjectCodec(final ObjectCodecs outer, final IdConverter<A> codec) {

                this.codec = codec;
                this.outer = outer;
            }

            @Override
            public ab<A> get(final Bundle bundle, final String key) {

                /** Converts the stored id string back to a value. */
                final class FromId extends scala.e.f implements ap {

                    @Override
                    public Object apply(final Object o) {
                        return codec.fromId((String) o);
                    }
                }
                // getString gives null when the key is absent or holds no String. That result goes
                // through ac.MODULE$.a and then b with FromId, so fromId only ever sees the stored
                // id string.
                return ac.MODULE$.a(bundle.getString(key)).b(new FromId());
            }

            @Override
            public void put(final Bundle bundle, final String key, final A value) {
                // Only the id string is written, never the value itself. This is why get must
                // convert back through the same IdConverter.
                bundle.putString(key, codec.toId(value));
            }
        }
    };

    //----------------------------------------------------------------
    //
    //  Codecs.
    //
    //----------------------------------------------------------------

    /**
     * <p>Codecs for primitives.</p>
     */
    final public static class PrimitiveCodecs implements ObjectCodecs {

        //----------------------------------------------------------------
        //
        //  Implementation
        //
        //----------------------------------------------------------------

        public PrimitiveCodecs() {
            // The static initializer creates the first instance, and each later constructor call
            // replaces the shared MODULE$ reference with the newest one.
            MODULE$ = this;
        }

        //----------------------------------------------------------------
        //
        //  Traits
        //
        //----------------------------------------------------------------

        /**
         * <p>Primitive codec</p>
         */
        public interface TypedCodec<A extends Object> extends BundleAccessor<A> {

            /**
             * Returns the raw bundle value without checking whether the key exists. Each codec's
             * get adds that presence check before calling read.
             */
            public A read(final Bundle bundle, final String key);
        }

        //----------------------------------------------------------------
        //
        //  Classes
        //
        //----------------------------------------------------------------

        /**
         * <p>An {@code int} typed codec for {@link Bundle} object.</p>
         */
        @SuppressWarnings("unchecked")
        public static final class IntCodec implements TypedCodec<Object> {

            public IntCodec() {
                MODULE$ = this;
            }

            @Override
            public Object read(final Bundle bundle, final String key) {
                // getInt returns 0 for an absent key and is boxed to Integer here. A missing key
                // and a stored 0 therefore look the same to read alone.
                return bundle.getInt(key);
            }

            @Override
            public void put(final Bundle bundle, final String key, final Object value) {
                // The Object value is passed through y.e to obtain the int that putInt stores.
                bundle.putInt(key, y.e(value));
            }

            @Override
            final public ab<Object> get(final Bundle bundle, final String key) {
                // Checking containsKey first means an absent key yields aa.MODULE$, while a stored
                // 0 is still wrapped by ac.MODULE$.a.
                return OptionalCodec.decodeOptional(this, bundle, key);
            }

            public static IntCodec MODULE$ = new IntCodec();
        }

        public static final class IntArrayCodec implements TypedCodec<int[]> {

            public IntArrayCodec() {
                MODULE$ = this;
            }

            @Override
            public int[] read(final Bundle bundle, final String key) {
                // getIntArray returns null for an absent key or one that holds another type.
                return bundle.getIntArray(key);
            }

            @Override
            public void put(final Bundle bundle, final String key, final int[] value) {
                bundle.putIntArray(key, value);
            }

            @SuppressWarnings("unchecked")
            @Override
            final public ab<int[]> get(final Bundle bundle, final String key) {
                // Any present key goes through ac.MODULE$.a, even when the array stored under it
                // is null.
                return OptionalCodec.decodeOptional(this, bundle, key);
            }

            public static IntArrayCodec MODULE$ = new IntArrayCodec();
        }

        public static final class StringArrayCodec implements TypedCodec<String[]> {

            public StringArrayCodec() {
                MODULE$ = this;
            }

            @Override
            public String[] read(final Bundle bundle, final String key) {
                return bundle.getStringArray(key);
            }

            @Override
            public void put(final Bundle bundle, final String key, final String[] value) {
                bundle.putStringArray(key, value);
            }

            @SuppressWarnings("unchecked")
            @Override
            final public ab<String[]> get(final Bundle bundle, final String key) {
                return OptionalCodec.decodeOptional(this, bundle, key);
            }

            public static StringArrayCodec MODULE$ = new StringArrayCodec();
        }

        public static PrimitiveCodecs MODULE$ = new PrimitiveCodecs();
    }
}
