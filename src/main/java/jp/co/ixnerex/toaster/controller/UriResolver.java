/*
 * Resolves either a wrapped Uri or a single Uri into wrapped results typed aw<A, String>.
 */
package jp.co.ixnerex.toaster.controller;

import android.net.Uri;

import scala.ab;
import scala.aw;

public interface UriResolver<A>
{
    public ab<aw<A, String>> resolveUriStream(ab<Uri> uri);
    public ab<aw<A, String>> resolveUri(Uri uri);
}
