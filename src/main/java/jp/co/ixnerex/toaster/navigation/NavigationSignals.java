/*
 * Three immutable one-field messages passed between panes: switch to a destination tag, browse a
 * url, or open a news entry. Each implements Scala's Product, so productArity, productElement and
 * the ScalaRunTime helpers give case-class style equality, hashing and printing. Navigator's
 * SignalHandler matches on the class and reads the package-private field directly.
 */
package jp.co.ixnerex.toaster.navigation;

import jp.co.ixnerex.toaster.controller.NavigationIntents;
import jp.co.ixnerex.toaster.news.ui.NewsEntryRef;

import scala.Product;
import scala.Serializable;
import scala.collection.Iterator;
import scala.runtime.ScalaRunTime$;

public final class NavigationSignals {

    /* タブ・リソースの識別に由来するシグナル。 */
    public static final class ActivateTagSignal implements Product, Serializable {
        /**
         * The only element. It may be null, and equals treats two null tags as equal.
         */
        final NavigationIntents.Destination tag;
        public ActivateTagSignal(NavigationIntents.Destination tag) {
            this.tag = tag;
        }

        @Override
        public final int productArity() {
            return 1;
        }

        @Override
        public final String productPrefix() {
            return "ActivateTagSignal";
        }

        @Override
        public final Object productElement(int index) {
            // Only index 0 exists, matching productArity 1. For example, productElement(1) throws
            // IndexOutOfBoundsException with the message "1".
            if (index != 0) {
                throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
            }
            return tag;
        }

        @Override
        public final boolean canEqual(Object other) {
            return other instanceof ActivateTagSignal;
        }

        @Override
        public final Iterator<Object> productIterator() {
            // typedProductIterator walks productElement from 0 up to productArity, so it yields
            // just the tag.
            return ScalaRunTime$.MODULE$.typedProductIterator(this);
        }

        @Override
        public final boolean equals(Object other) {
            // Equality is by class and field. A BrowseUrlSignal and an OpenNewsSignal never match
            // each other even if their values agree, because each instanceof check admits only its
            // own final class.
            if (this == other) {
                return true;
            }
            if (other instanceof ActivateTagSignal) {
                NavigationIntents.Destination otherTag = ((ActivateTagSignal) other).tag;
                // The null-aware comparison avoids calling equals on a null tag.
                return tag == null ? otherTag == null : tag.equals(otherTag);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The hash is derived from the product elements, so two signals that are equal by tag
            // hash alike.
            return ScalaRunTime$.MODULE$._hashCode(this);
        }

        @Override
        public final String toString() {
            // Prints the prefix followed by the element in parentheses.
            return ScalaRunTime$.MODULE$._toString(this);
        }
    }

    /* 指定URLに遷移するシグナル。 */
    public static final class BrowseUrlSignal implements Product, Serializable {
        /**
         * The url as the sender gave it. It is not parsed here, and null is allowed.
         */
        final String url;
        public BrowseUrlSignal(String url) {
            this.url = url;
        }

        @Override
        public final int productArity() {
            return 1;
        }

        @Override
        public final String productPrefix() {
            return "BrowseUrlSignal";
        }

        @Override
        public final Object productElement(int index) {
            if (index != 0) {
                // Index 0 is the only valid element, the same as in the other signals.
                throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
            }
            return url;
        }

        @Override
        public final boolean canEqual(Object other) {
            return other instanceof BrowseUrlSignal;
        }

        @Override
        public final Iterator<Object> productIterator() {
            return ScalaRunTime$.MODULE$.typedProductIterator(this);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof BrowseUrlSignal) {
                String otherUrl = ((BrowseUrlSignal) other).url;
                // Urls are compared as exact strings, so two spellings of the same address are
                // different signals.
                return url == null ? otherUrl == null : url.equals(otherUrl);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Stays consistent with equals because both depend only on url.
            return ScalaRunTime$.MODULE$._hashCode(this);
        }

        @Override
        public final String toString() {
            return ScalaRunTime$.MODULE$._toString(this);
        }
    }

    /* 指定ニュースエントリを開くシグナル。 */
    public static final class OpenNewsSignal implements Product, Serializable {
        /**
         * The entry reference. SignalHandler later reads its getUrl() for the fallback view, so a
         * null entry would fail there rather than here.
         */
        final NewsEntryRef entry;
        public OpenNewsSignal(NewsEntryRef entry) {
            this.entry = entry;
        }

        @Override
        public final int productArity() {
            return 1;
        }

        @Override
        public final String productPrefix() {
            return "OpenNewsSignal";
        }

        @Override
        public final Object productElement(int index) {
            if (index != 0) {
                throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
            }
            // Returns the entry itself, which productIterator, hashCode and toString also use.
            return entry;
        }

        @Override
        public final boolean canEqual(Object other) {
            return other instanceof OpenNewsSignal;
        }

        @Override
        public final Iterator<Object> productIterator() {
            return ScalaRunTime$.MODULE$.typedProductIterator(this);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof OpenNewsSignal) {
                NewsEntryRef otherEntry = ((OpenNewsSignal) other).entry;
                // Defers to NewsEntryRef.equals, so equality of entries depends on that class.
                return entry == null ? otherEntry == null : entry.equals(otherEntry);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Uses the same product hash as the other signals, over the entry alone.
            return ScalaRunTime$.MODULE$._hashCode(this);
        }

        @Override
        public final String toString() {
            return ScalaRunTime$.MODULE$._toString(this);
        }
    }
}
