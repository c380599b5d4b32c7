/*
 * Builds composer codecs that store a value split into two or four components, each under its own
 * key and written by its own accessor. toBundle uses the splitter to break a value into
 * components. compose reads them back and rebuilds the value with the combinator, but only when
 * every component read succeeds. keyNames and numberedKeys supply a key sequence of "_" plus a
 * number, counting from 1. readValue and writeValue simply forward to the given getter or putter.
 */
package jp.co.ixnerex.toolbox.bundle;

import android.os.Bundle;

import scala.aa;
import scala.ab;
import scala.ap;
import scala.aq;
import scala.aw;
import scala.ba;
import scala.collection.ah;
import scala.collection.c.bj;
import scala.collection.immutable.ag;
import scala.e.y;
import scala.l;
import scala.u;
import scala.x;

public final class CodecFactory {

    private CodecFactory() {}

    //----------------------------------------------------------------
    //
    //  Statics
    //
    //----------------------------------------------------------------

    @SuppressWarnings("unchecked")
    public static <A extends Object, T1 extends Object, T2 extends Object>
    BundleCodecs.BundleComposer<A> pairCodec(
            final u<T1, T2, A> combinator,
            final l<A, ab<aw<T1, T2>>> splitter,
            final ah<String> keyNames,
            final BundleCodecs.BundleAccessor<T1> codec1,
            final BundleCodecs.BundleAccessor<T2> codec2) {

        // The returned composer reads and writes its two components in a child bundle. The nested
        // get and put place that child under the caller's key.
        return new BundleCodecs.BundleComposer<A>() {

            // Field initializers run in declaration order, so keys.b() is called for key1 before
            // key2. keyNames must supply at least two entries.
            private final scala.collection.aw<String> keys = keyNames.e();
            private final String key1 = keys.b();
            private final String key2 = keys.b();

            @Override
            public ab<A> compose(final Bundle bundle) {

                // Both components are read before either is checked, so the second codec's get
                // runs even when the first key is missing.
                final ab<T1> value1 = CodecFactory.readValue(bundle, key1, codec1);
                final ab<T2> value2 = CodecFactory.readValue(bundle, key2, codec2);
                // The combinator runs only when both reads are aq. A bundle with one component
                // missing comes back as aa.MODULE$, never as a half-built value.
                if (value1 instanceof aq && value2 instanceof aq) {
                    return new aq<A>((A) combinator.a((T1) ((aq) value1).a, (T2) ((aq) value2).a));
                }
                return (ab<A>) aa.MODULE$;
            }

            @Override
            public Bundle toBundle(final A value) {

                Bundle bundle = new Bundle();
                // The splitter's result is unwrapped with e(), and then d() and e() supply the
                // first and second components. These are written under the same key1 and key2 that
                // compose reads, so the values round-trip.
                final aw<T1, T2> components = (aw<T1, T2>) ((ab) splitter.apply(value)).e();
                CodecFactory.writeValue(bundle, key1, (T1) components.d(), codec1);
                CodecFactory.writeValue(bundle, key2, (T2) components.e(), codec2);

                return bundle;
            }

            @Override
            final public ab<A> get(final Bundle bundle, final String key) {
                // Reading goes through BundleNestedCodec, so this value lives in a child bundle
                // under key, not in the parent's own keys.
                return BundleNestedCodec.decodeNested(this, bundle, key);
            }

            @Override
            public final void put(final Bundle bundle, final String key, final A value) {
                BundleNestedCodec.encodeNested(this, bundle, key, value);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static <A extends Object,
                    T1 extends Object, T2 extends Object, T3 extends Object, T4 extends Object>
    BundleCodecs.BundleComposer<A> quadCodec(final x<T1, T2, T3, T4, A> combinator,
                                           final l<A, ab<ba<T1, T2, T3, T4>>> splitter,
                                           final ah<String> keyNames,
                                           final BundleCodecs.BundleAccessor<T1> codec1,
                                           final BundleCodecs.BundleAccessor<T2> codec2,
                                           final BundleCodecs.BundleAccessor<T3> codec3,
                                           final BundleCodecs.BundleAccessor<T4> codec4) {

        // Same scheme as pairCodec, with four components and four keys.
        return new BundleCodecs.BundleComposer<A>() {

            // Four successive keys.b() calls in field order give key1 to key4, so keyNames must
            // supply at least four entries.
            private final scala.collection.aw<String> keys = keyNames.e();
            private final String key1 = keys.b();
            private final String key2 = keys.b();
            private final String key3 = keys.b();
            private final String key4 = keys.b();

            @Override
            public ab<A> compose(final Bundle bundle) {

                final ab<T1> value1 = CodecFactory.readValue(bundle, key1, codec1);
                final ab<T2> value2 = CodecFactory.readValue(bundle, key2, codec2);
                final ab<T3> value3 = CodecFactory.readValue(bundle, key3, codec3);
                final ab<T4> value4 = CodecFactory.readValue(bundle, key4, codec4);
                // All four reads must be aq for the combinator to run. Any missing component makes
                // the result aa.MODULE$.
                if (value1 instanceof aq && value2 instanceof aq
                        && value3 instanceof aq && value4 instanceof aq) {
                    return new aq<A>((A) combinator.a((T1) ((aq) value1).a, (T2) ((aq) value2).a,
                            (T3) ((aq) value3).a, (T4) ((aq) value4).a));
                }
                return (ab<A>) aa.MODULE$;
            }

            @Override
            public Bundle toBundle(final A value) {

                Bundle bundle = new Bundle();
                // Components a to d are written under key1 to key4, matching the order compose
                // reads them in.
                final ba<T1, T2, T3, T4> components = (ba<T1, T2, T3, T4>) ((ab) splitter.apply(value)).e();
                CodecFactory.writeValue(bundle, key1, (T1) components.a, codec1);
                CodecFactory.writeValue(bundle, key2, (T2) components.b, codec2);
                CodecFactory.writeValue(bundle, key3, (T3) components.c, codec3);
                CodecFactory.writeValue(bundle, key4, (T4) components.d, codec4);

                return bundle;
            }

            @Override
            final public ab<A> get(final Bundle bundle, final String key) {
                return BundleNestedCodec.decodeNested(this, bundle, key);
            }

            @Override
            public final void put(final Bundle bundle, final String key, final A value) {
                BundleNestedCodec.encodeNested(this, bundle, key, value);
            }
        };
    }

    public static <A extends Object> ab<A> readValue(final Bundle bundle, final String key,
                                                     final BundleCodecs.BundleGetter<A> getter) {
        return getter.get(bundle, key);
    }

    /**
     * With numberedKeys(1), the sequence starts at 1, and KeyName turns each number n into "_"
     * followed by n. For example, 1 becomes "_1" and 2 becomes "_2", the keys a pair codec would
     * use.
     */
    public static ag<String> keyNames() {

        final ag keys = numberedKeys(1);

        /** Names a key number as "_" followed by the number. */
        final class KeyName extends scala.e.f implements ap {

            @Override
            public Object apply(final Object o) {
                final int number = y.e(o);
                return new bj().f("_").f(Integer.valueOf(number)).toString();
            }
        }
        return (ag) keys.b(new KeyName(), scala.collection.immutable.ah.c());
    }

    public static ag numberedKeys(final int from) {

        /** Lazily produces the numbers that follow {@code from}. */
        final class NextKeys extends scala.e.a_2 implements ap {

            @Override
            public Object apply() {
                return numberedKeys(from + 1);
            }
        }
        // The recursive numberedKeys(from + 1) call happens only inside NextKeys.apply. Building
        // the sequence therefore does not recurse on its own, and each further number appears only
        // when apply runs.
        return scala.collection.immutable.ah.a(new NextKeys()).a(from);
    }

    public static <A extends Object> void writeValue(final Bundle bundle, final String key, final A value,
                                                     final BundleCodecs.BundlePutter<A> putter) {
        putter.put(bundle, key, value);
    }

    //----------------------------------------------------------------
    //  Singleton
    //----------------------------------------------------------------

    public static CodecFactory MODULE$ = new CodecFactory();
}
