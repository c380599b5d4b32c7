/*
 * Reads display settings from a nested map. The value under MetadataKeys2's transformKey is taken
 * as a string-keyed parameter map, and projection, stereo mode, tilt and yaw are each looked up in
 * it with fallbacks. The projection decides what the other getters consult: stereo mode is read
 * only for Equirectangular, tilt and yaw only for DomeMaster. Each getter therefore calls
 * getProjection, and through it parameters, on every call; nothing is cached. A lookup result that
 * is neither aa.MODULE$ nor an aq throws z.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.aa;
import scala.ab;
import scala.ah;
import scala.aq;
import scala.collection.c.bj;
import scala.collection.immutable.an;
import scala.collection.immutable.u;
import scala.collection.immutable.x;
import scala.e.aj;
import scala.e.y;
import scala.z;

public final class ProjectionMetadata {

    /**
     * The stored value is compared by its toString, so a non-string value counts if its text
     * passes ProjectionType.hasProjection. An unaccepted text or a missing key gives PassThrough's
     * text.
     */
    public final String getProjection() {
        final ab<Object> result = parameters().e(ModeKeys.MODULE$.methodKey);

        if (!aa.MODULE$.equals(result)) {
            if (!(result instanceof aq)) {
                throw new z(result);
            }
            final Object value = ((aq)result).a;
            if (ProjectionType.MODULE$.hasProjection(value.toString())) {
                return value.toString();
            }
        }

        return ProjectionType.MODULE$.PassThrough().toString();
    }

    /**
     * The multiplex value counts only after the projection resolves to Equirectangular. For
     * PassThrough or DomeMaster, any stored stereo value is ignored and Mono is returned.
     */
    public final String getStereoMode() {
        final String projection = getProjection();
        if (projection.equals(ProjectionType.MODULE$.Equirectangular().toString())) {
            final ab<Object> result = parameters().e(ModeKeys.MODULE$.multiplexKey);
            if (!aa.MODULE$.equals(result)) {
                if (!(result instanceof aq)) {
                    throw new z(result);
                }
                final Object value = ((aq)result).a;
                if (StereoType.MODULE$.hasStereo(value.toString())) {
                    return value.toString();
                }
            }
        }
        return StereoType.MODULE$.Mono().toString();
    }

    /**
     * Only a value equal to 90 yields 90; everything else yields 0. Examples with DomeMaster: the
     * string "90" gives 90, "45" gives 0, and "abc" gives 0 through the NumberFormatException. A
     * value that is neither Double nor String also gives 0, and so does any other projection.
     */
    public final int getTilt() {
        int tilt = 0;
        final String projection = getProjection();
        if (projection.equals(ProjectionType.MODULE$.DomeMaster().toString())) {
            final ab<Object> option = parameters().e(ModeKeys.MODULE$.elevationKey);

            if (!aa.MODULE$.equals(option)) {
                if (option instanceof aq) {
                    Object value = ((aq)option).a;
                    if (value instanceof Double) {
                        double dValue = y.h(value);
                        // The double goes through aj.b and is then cast to int, so the comparison
                        // is against that int, not the raw double.
                        if ((int)aj.b(dValue) == 90) {
                            tilt = 90;
                        }
                    }
                    else if (value instanceof String) {
                        String sValue = (String)value;
                        try {
                            if (new an(ah.a(sValue)).toInt() == 90) {
                                tilt = 90;
                            }
                        }
                        catch (NumberFormatException e) {
                            tilt = 0;
                        }
                    }
                }
                else {
                    // z is thrown carrying a lookup result that is neither aa.MODULE$ nor an aq.
                    throw new z(option);
                }
            }
        }
        return tilt;
    }

    /**
     * Unlike tilt, any value from 0 to 360 inclusive is kept. Examples with DomeMaster: "270"
     * gives 270, while "400", "-5" or "x" give 180. Any other projection returns 0, not 180.
     */
    public final int getYaw() {
        int alpha = 0;
        final String projection = getProjection();
        if (projection.equals(ProjectionType.MODULE$.DomeMaster().toString())) {
            final ab<Object> option = parameters().e(ModeKeys.MODULE$.viewKey);
            // falls back to 180 when the view value is missing or out of range
            alpha = 180;

            if (!aa.MODULE$.equals(option)) {
                if (option instanceof aq) {
                    Object viewValue = ((aq)option).a;
                    if (viewValue instanceof Double) {
                        double dValue = y.h(viewValue);
                        if ((int)aj.b(dValue) <= 360 && (int)aj.b(dValue) >= 0) {
                            alpha = (int)aj.b(dValue);
                        }
                    }
                    else if (viewValue instanceof String) {
                        final String sValue = (String)viewValue;
                        try {
                            // A string that is not an integer throws at the first toInt and is
                            // handled by the catch below.
                            if (new an(ah.a(sValue)).toInt() <= 360 && new an(ah.a(sValue)).toInt() >= 0) {
                                alpha = new an(ah.a(sValue)).toInt();
                            }
                        }
                        catch (NumberFormatException e) {
                            alpha = 180;
                        }
                    }
                }
                else {
                    throw new z(option);
                }
            }
        }
        return alpha;
    }

    @Override
    public final String toString() {
        return values.a((new bj()).f(getClass().getSimpleName()).f("(").toString(),
                ", ",
                ")");
    }

    /**
     * A missing transform entry and a value that is not a u both yield ah.MODULE$.a.a(x.MODULE$).
     * ProjectionMetadataFactory.createDefault uses the same expression.
     */
    private u<String, Object> parameters() {
        final ab<ab<Object>> result = values.e(MetadataKeys2.MODULE$.transformKey);
        Object params;

        if (!aa.MODULE$.equals(result)) {
            if (!(result instanceof aq)) {
                throw new z(result);
            }
            params = ((aq)result).a;
            if (!(params instanceof u)) {
                params = ah.MODULE$.a.a(x.MODULE$);
            }
        }
        else {
            params = ah.MODULE$.a.a(x.MODULE$);
        }

        // This cast checks only that params is a u; its key and value types are not checked,
        // because generics are erased.
        return (u<String, Object>)params;
    }

    /**
     * Only the transformKey entry is read by the getters; toString shows every entry.
     */
    private final u<String, ab<Object>> values;

    public ProjectionMetadata(final u<String, ab<Object>> values) {
        this.values = values;
    }

}
