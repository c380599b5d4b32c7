/*
 * Runs the companion's packetSerializer over the given Bundle via compose, then passes a
 * PacketCaster to the outcome's a method.
 */
package jp.co.ixnerex.toaster.pager;

import android.os.Bundle;

import scala.ap;
import scala.e.f;

public final class PacketFromBundle extends f implements ap {
            @Override
            final public Object apply(Object b) {
                return WebMasterCompanion.
                    MODULE$.packetSerializer.compose((Bundle)b).a(new PacketCaster());
            }
        }
