/*
 * Streams remote encrypted content over HTTP and serves decrypted byte ranges as an HTTP entity.
 * open() fetches the first 64 KiB once to parse the content header into source. For each entity
 * write, a PipeDownloader thread reads the block-aligned range through RangeReader and fills a 4
 * MiB BufferPipe. Decryptor reads that pipe and writes plaintext to the output. RangeReader
 * retries failed reads without limit and records errors in errorReminder, which isRemote reads and
 * a finished write clears.
 */
package jp.co.ixnerex.drm.android.server;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

import jp.co.ixnerex.drm.android.CacheEntry;
import jp.co.ixnerex.drm.android.rights.errors.ErrorWithCode;
import jp.co.ixnerex.drm.android.server.Decryptor.ByteRange;
import jp.co.ixnerex.drm.android.io.PipeInterruptedException;
import jp.co.ixnerex.drm.android.stream.ContentInfoData;
import jp.co.ixnerex.drm.android.stream.DcfInputStream;
import jp.co.ixnerex.toolbox.channel.StreamChannels;
import jp.co.ixnerex.toolbox.log.Logger;
import jp.co.ixnerex.toolbox.net.NetworkState;

import org.apache.a.ag;
import org.apache.a.j_2;
import org.apache.a.s;

final class HttpSource implements ContentSource {
    private final String userAgent;
    final URI uri;
    ContentInfoData source;
    final Context appContext;
    final Logger logger = Logger.of(this);

    // Bytes transferred since the last network error, and when that error happened.
    final class ErrorReminder {
        /**
         * Updated by reader threads and read by isRemote, always under this object's lock.
         */
        long bytesRead;
        /**
         * Zero means no error has been recorded since the last finished transfer.
         */
        long startTime;
        final synchronized void reset() {
            this.bytesRead = 0;
            this.startTime = System.currentTimeMillis();
        }
    }
    final ErrorReminder errorReminder = new ErrorReminder();

    HttpSource(Context appContext, URI uri, String userAgent) {
        this.logger.info("uri=" + uri);
        this.appContext = appContext.getApplicationContext();
        this.uri = uri;
        this.userAgent = userAgent;
    }

    @Override
    public final j_2 createEntity(byte[] key, long startOffset, Long endOffset) {
        return new ContentEntity(key, new Decryptor.ByteRange(startOffset, endOffset));
    }

    @Override
    public final void open() throws ErrorWithCode {
        // Opening is done once; later calls keep the parsed header.
        if (this.source != null) {
            return;
        }
        org.apache.a.b.a.b request = new org.apache.a.b.a.b(this.uri);
        // Only the head of the file is requested, enough for the header parse.
        request.a("Range", "bytes=0-65535");
        try {
            final s res;
            {
                res = this.createClient().b(request);
            }
            final ag status;
            {
                status = res.a();
            }
            final int sc;
            {
                sc = status.b();
            }
            // A server that ignores Range and answers 200 is accepted too; the stream is still
            // only read for the header.
            if (sc == 200 || sc == 206) {
                InputStream is = res.b().a();
                this.source = new ContentInfoData(new DcfInputStream(is, true));
                this.logger.info("contentUri=" + this.source.contentId);
                return;
            } else {
                throw new ErrorWithCode(sc, String.format("HTTP %s %s", sc, status.c()));
            }
        } finally {
            try {
                request.h();
            } catch (Throwable e) { /* ignore */ }
        }
    }

    @Override
    public final ContentInfoData getContent() {
        return this.source;
    }
    @Override
    public final boolean supportsRange() {
        return true;
    }

    // True while a network error happened less than 10 seconds ago and little data has arrived since.
    @Override
    public final boolean isRemote() {
        final ErrorReminder er = this.errorReminder;
        final long bytesRead;
        final long startTime;
        // Both fields are copied under the lock so the pair is consistent.
        synchronized (er) {
            bytesRead = er.bytesRead;
            startTime = er.startTime;
        }
        if (0 != startTime) {
            final long duration = System.currentTimeMillis() - startTime;
            logger.trace("NetErrorReminder: trans=" + bytesRead + ", span=" + (duration / 1000f));
            // With an error 3 s ago and 100 KiB read since, this returns true; after 10 s or 250
            // KiB it returns false.
            if (duration < 10*1000 && bytesRead < 250*1024) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final CacheEntry getMetadata() {
        return null;
    }

    final org.apache.a.f.b.h createClient() {
        org.apache.a.f.b.h client = new org.apache.a.f.b.h();
        final org.apache.a.i.e params = client.a();
        params.a("http.useragent", userAgent);
        this.logger.trace("user-agent: " + params.a("http.useragent"));
        org.apache.a.i.d.a(params, 3000);
        org.apache.a.i.d.b(params);
        return client;
    }

    final class RangeReader implements ReadableByteChannel {
        final Logger logger = Logger.of(this);
        private long offset;
        private final long endOffset;
        /**
         * Each reader builds its own client and connection, separate from open().
         */
        private final RangeChannel channel = new RangeChannel(createClient());

        RangeReader(ByteRange range) {
            logger.debug("opening Range: " + range.toRangeHeader());
            // The range must have an end; getRange always supplies one. The inclusive end becomes
            // exclusive.
            this.endOffset = range.end +1;
            this.offset = range.start;
        }

        @Override
        public void close() {
            logger.debug("close()");
            channel.close();
        }
        @Override
        public boolean isOpen() {
            return channel.isOpen();
        }
        @Override
        public int read(ByteBuffer buffer) throws IOException {
            if (buffer.remaining() <= 0)
                return 0;
            // A read never passes the range end; at the end it returns -1.
            final int rangeRemaining = (int) Math.min(buffer.remaining(), this.endOffset - this.offset);
            if (rangeRemaining <= 0)
                return -1;
            final int pos = buffer.position();
            // The loop only leaves by a complete read or by PipeInterruptedException; other errors
            // retry without limit.
            for (int retryDelay=0;;) {
                IOException error;
                try {
                    final RangeChannel.RangeSpec rangeSpec = new RangeChannel.RangeSpec(uri, this.offset, this.endOffset);
                    int rcnt = this.channel.readRange(buffer, rangeSpec);
                    // A short read counts as a failure and the same chunk is requested again.
                    if (rangeRemaining == rcnt) {
                        this.offset += rcnt;
                        synchronized (errorReminder) {
                            errorReminder.bytesRead += rcnt;
                        }
                        return rcnt;
                    }
                    error = new IOException("size mis-match");
                } catch (PipeInterruptedException e) {
                    throw e;
                } catch (IOException e) {
                    error = e;
                } catch (Exception e) {
                    logger.error("catch Exception: ", e);
                    error = new IOException(e.getMessage());
                }
                logger.error("catch: ", error);
                errorReminder.reset();
                if (NetworkState.isConnected(appContext)) {
                    // the wait grows with each retry, up to one second
                    final double delay;
                    {
                        // Delay is 1000 / 1.414^(20 - retries): about 1 ms on the first retry,
                        // about 31 ms after 10, and 1000 ms from 20 on.
                        delay = (1000d /
                                Math.pow(1.41421356, Math.max(0, 20 - retryDelay)));
                    }
                    logger.debug("sleeping " + delay + " msec before retry.");
                    PipeInterruptedException.sleep((int)delay);
                } else {
                    // While offline, the error time is refreshed each second so isRemote stays
                    // true until the network returns.
                    do {
                        errorReminder.reset();
                        PipeInterruptedException.sleep(1000L);
                    } while (! NetworkState.isConnected(appContext));
                }
                retryDelay++;
                // Bytes written by the failed attempt are dropped before retrying.
                buffer.position(pos);
            }
        }
    }

    final class PipeDownloader implements Runnable, ReadableByteChannel {
        private final Logger logger = Logger.of(this);

        private final BufferPipe pipe = new BufferPipe();
        private final ByteRange range;
        private final Thread thread;

        PipeDownloader(final ByteRange range) {
            this.range = range;
            // Buffers up to 4 MiB ahead of the decryptor.
            this.pipe.sliceInto(ByteBuffer.allocateDirect(4*1024*1024));
            this.thread = new Thread(this);
            // A daemon thread does not keep the process alive if a download hangs.
            this.thread.setDaemon(true);
            this.thread.start();
        }

        @Override
        public void close() throws IOException {
            // Closing the reader end first lets a writer blocked on the pipe fail, and the
            // interrupt stops sleeps and retries.
            this.pipe.reader.close();
            this.thread.interrupt();
        }
        @Override
        public boolean isOpen() {
            return this.pipe.reader.isOpen();
        }
        @Override
        public int read(ByteBuffer buffer) throws IOException {
            return this.pipe.reader.read(buffer);
        }
        @Override
        public void run() {
            logger.debug("thread start.");
            final int BUFSIZE = 32 * 1024;
            final RangeReader rangeReader = new RangeReader(this.range);
            try {
                try {
                    final ByteBuffer buf = ByteBuffer.allocate(BUFSIZE);
                    // Ends when RangeReader returns -1 at the range end; any exception only logs
                    // and ends the download.
                    while (0 <= rangeReader.read(buf)) {
                        buf.flip();
                        this.pipe.writer.write(buf);
                        PipeInterruptedException.check();
                        buf.clear();
                    }
                    rangeReader.logger.debug("download completed.");
                } catch (Exception e) {
                    rangeReader.logger.error("download escaping: ", e);
                } finally {
                    try {
                        // Closing the writer lets the decryptor see end of stream even after a
                        // failure.
                        this.pipe.writer.close();
                        rangeReader.close();
                    } catch (Exception e) { /* ignore */ }
                }
            } finally {
                logger.debug("thread finish.");
            }
        }
    }

    final class ContentEntity extends org.apache.a.e.a_2 {
        private final byte[] key;
        private final Decryptor decryptor;
        private boolean finished = false;

        ContentEntity(byte[] key, ByteRange range) {
            this.key = key;
            // open() must have succeeded first, because the header supplies content length, type
            // and offset.
            this.decryptor = Decryptor.create(HttpSource.this.source, range);
            this.a(HttpSource.this.source.contentType);
        }

        @Override
        public final InputStream a() {
            // Content can only be written out through a(OutputStream), not read as a stream.
            throw new UnsupportedOperationException();
        }
        @Override
        public final boolean c() {
            return false;
        }
        @Override
        public final long b() {
            return this.decryptor.getLength();
        }
        @Override
        public final void e() throws IOException {
            HttpSource.this.logger.trace("consumeContent called.");
            super.e();
        }
        @Override
        public final boolean d() {
            // Returns true until one write has run, successful or not.
            return ! finished;
        }
        @Override
        public final void a(OutputStream output) throws IOException {
            // The aligned, header-shifted range is fetched, not the caller's raw range.
            final PipeDownloader pipe = new PipeDownloader(this.decryptor.getRange());
            try {
                this.decryptor.decryptTo(StreamChannels.wrap(output), pipe, this.key);
                synchronized (errorReminder) {
                    // A finished transfer clears the error time, so isRemote turns false.
                    errorReminder.startTime = 0;
                }
                pipe.logger.debug("transfer completed.");
            } catch (IOException e) {
                pipe.logger.error("escaping: ", e);
                throw e;
            } finally {
                try {
                    pipe.close();
                } catch (Exception e) { /* ignore */ }
                this.finished = true;
            }
        }
    }

}
