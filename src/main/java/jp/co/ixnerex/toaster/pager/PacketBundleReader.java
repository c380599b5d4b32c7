/*
 * Takes the nested Bundle stored under WebMasterCompanion's sectionKey and hands it, through ac.a
 * and b, to PacketFromBundle to rebuild a Packet. Android's getBundle gives null when the key is
 * absent.
 */
package jp.co.ixnerex.toaster.pager;

import android.os.Bundle;

import scala.ac;
import scala.ap;
import scala.e.f;

public final class PacketBundleReader extends f implements ap {
            @Override
            final public Object apply(Object bundle) {
                final Bundle sectionBundle =
                    ((Bundle)bundle).getBundle(WebMasterCompanion.MODULE$.sectionKey);
                return ac.a(sectionBundle).b(new PacketFromBundle());
            }
        }
