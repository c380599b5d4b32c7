/*
 * Supplies content from a local DCF file. open parses the file's header once into content.
 * createEntity returns an entity that, when written out, opens the file, moves to the requested
 * start and decrypts the range into the output stream through Decryptor. open must run first,
 * because getMetadata and the entity constructor read content. Range support and remoteness are
 * both reported as false.
 */
package jp.co.ixnerex.drm.android.server;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import jp.co.ixnerex.drm.android.CacheEntry;
import jp.co.ixnerex.drm.android.io.FileDescriptor64;
import jp.co.ixnerex.drm.android.stream.ContentInfoData;
import jp.co.ixnerex.drm.android.stream.DcfInputStream;
import jp.co.ixnerex.toolbox.channel.StreamChannels;
import jp.co.ixnerex.toolbox.log.Logger;

import org.apache.a.j_2;

final class FileContentSource implements ContentSource {

	@Override
	public final void open() throws FileNotFoundException {
		// Repeated calls reuse the header parsed the first time.
		if (content == null) {
			content = new ContentInfoData(DcfInputStream.open(file));			
		}
	}
	
	@Override
	public final boolean supportsRange() {
		return false;
	}

	@Override
	public final boolean isRemote() {
		return false;
	}

	@Override
	public final CacheEntry getMetadata() {
		// Built from the header's data offset and content length, so the entry describes where the
		// payload sits in this file.
		return new CacheEntry(file, content.dataOffset, content.contentLength);
	}

	final File file;

	ContentInfoData content;

	final class FileRangeEntity extends org.apache.a.e.a_2 {

		@Override
		final public InputStream a() {
			throw new UnsupportedOperationException(); // TODO:サポートする
		}

		@Override
		final public void a(final OutputStream output) throws IOException {
			final Decryptor.ByteRange range = this.range.getRange();
			log.debug("opening Range: " + range.toRangeHeader());
			// 2147483648 is 2^31. Starts below it, or platforms at API level 11 and above, use the
			// channel's own position; the rest use the 64-bit seek.
			if (range.start < 2147483648L || Build.VERSION.SDK_INT >= 11) {
				// A new stream is opened for each write, so every transfer starts from its own
				// file position.
				final FileInputStream instream = new FileInputStream(file);
				try {
					final FileChannel in = instream.getChannel();
					in.position(range.start);
					this.range.decryptTo(StreamChannels.wrap(output), in, buffer);
					log.debug("transfer completed.");
				} finally {
					try {
						instream.close();
					} catch (final Exception ex) {
					}
				}
			} else {
				// large offsets on old platforms need a 64-bit seek
				long url = range.start;
				FileInputStream in = new FileInputStream(file);
				try {
					long readStart = FileDescriptor64.seek64(in.getFD(), url);
					// A seek that lands anywhere else would decrypt from the wrong offset, so the
					// transfer fails.
					if (readStart != url) {
						throw new IOException("FileDescriptor64#seek64 returned " + readStart);
					}
					this.range.decryptTo(StreamChannels.wrap(output), in.getChannel(), buffer);
					log.debug("transfer completed.");
				} finally {
					try {
						in.close();
					} catch (Exception ignore) {
					}
				}
			}
		}

		@Override
		final public boolean c() {
			return true;
		}

		@Override
		final public boolean d() {
			return false;
		}

		final private byte[] buffer;
		final private Decryptor range;
		final private Logger log = Logger.of(this);

		FileRangeEntity(final byte[] iv, final Decryptor.ByteRange range) {
			this.buffer = iv;
			this.range = Decryptor.create(content, range);
		
			a(content.contentType);
		}

		@Override
		final public long b() {
			return range.getLength();
		}

	};

	
	FileContentSource(final File file) {
		this.file = file;
	}

	@Override
	final public j_2 createEntity(final byte[] iv, final long rangeStart, final Long rangeEnd) {
        return new FileRangeEntity(iv, new Decryptor.ByteRange(rangeStart, rangeEnd));
	}

	@Override
	public ContentInfoData getContent() {
		return content;
	}

}
