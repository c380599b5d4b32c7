/*
 * A ContentSource with no content: opening does nothing, and content, entity and metadata are all
 * null. Only range support is set by the constructor, and it never reports itself remote.
 */
package jp.co.ixnerex.drm.android.server;

import jp.co.ixnerex.drm.android.CacheEntry;
import jp.co.ixnerex.drm.android.stream.ContentInfoData;

import org.apache.a.j_2;

public final class StubSource implements ContentSource {

    private final boolean seekable;

    public StubSource(boolean seek) {
        this.seekable = seek;
    }

    @Override
    public final void open() {
        // nop
    }
    @Override
    public final ContentInfoData getContent() {
        return null;
    }
    @Override
    public final boolean supportsRange() {
        return seekable;
    }
    @Override
    public final boolean isRemote() {
        return false;
    }
    @Override
    public final j_2 createEntity(byte[] key, long startOffset, Long endOffset) {
        return null;
    }
    @Override
    public final CacheEntry getMetadata() {
        return null;
    }
}
