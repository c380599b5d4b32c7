/*
 * Builds ProjectionMetadata for ConfigLoader.parse. createDefault wraps ah.MODULE$.a.a(x.MODULE$),
 * which parse returns for null text or an aa.MODULE$ result. create wraps the supplied values as
 * they are.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.ab;
import scala.ah;
import scala.collection.immutable.u;
import scala.collection.immutable.x;

public final class ProjectionMetadataFactory {

    public static ProjectionMetadata createDefault() {
        return new ProjectionMetadata((u)ah.MODULE$.a.a(x.MODULE$));
    }

    public static ProjectionMetadata create(final u<String, ab<Object>> values) {
        return new ProjectionMetadata(values);
    }

    private ProjectionMetadataFactory() {
        MODULE$ = this;
    }

    public static ProjectionMetadataFactory MODULE$ = null;

    static {
        new ProjectionMetadataFactory();
    }

}
