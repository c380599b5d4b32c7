/*
 * Moves bytes from one writer to one reader through a pool of 32 KiB ByteBuffers. sliceInto fills
 * the free queue. PipeWriter copies data into a free buffer and queues it on the filled queue once
 * it is full or the writer closes. PipeReader copies out of filled buffers and hands each emptied
 * one back to the free queue. Both queues block on take, so a writer waits when the pool is used
 * up and a reader waits for data, and the number of slices supplied bounds the amount buffered.
 * The zero-capacity eofMarker travels through the filled queue to signal the end of the data.
 */
package jp.co.ixnerex.drm.android.server;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jp.co.ixnerex.drm.android.io.PipeInterruptedException;
import jp.co.ixnerex.toolbox.log.Logger;

/**
 * 単一スレッドからNIOチャンネルインターフェースを取得して使用する単純なノンブロッキングパイプ。
 * バッファリングされる量は有限で、一定量のデータをキューの待ち行列に格納して処理を行う。
 */
final class BufferPipe {

	/** 未使用バッファのキュー */
	private final BlockingQueue<ByteBuffer> freeBuffers = new LinkedBlockingQueue<ByteBuffer>();

	/** 詰まったバッファのキュー */
	private final BlockingQueue<ByteBuffer> filledBuffers = new LinkedBlockingQueue<ByteBuffer>();

	/** パイプの終端を検出するためのマーカーをつくる */
	final ByteBuffer eofMarker = ByteBuffer.allocate(0);

	/** 入出力用のチャンネルインターフェース */
	final PipeReader reader = new PipeReader();
	final PipeWriter writer = new PipeWriter();

	private final int bufferSize = 32 * 1024;

	private final Logger log = Logger.of(this);

	/**
	 * 単一のByteBuffer（切り出し元）を指定してそれを複数に分割して未使用バッファにエンキューします。
	 * 分割しきれなかった残りの範囲はソースバッファの position 以降に残されます。
	 * @param src 切り出し元となるバッファ。
	 * @return エンキューしたバッファの数
	 */
	final public int sliceInto(ByteBuffer src) {
		// Example: position 0 and limit 100000 give slices at 0, 32768 and 65536, return 3, and
		// leave position at 98304 with 1696 bytes unused; a source smaller than 32768 yields none.
		// Slices share the source's content.
		final int limit = src.limit();
		int beg = src.position();
		int end = beg;
		while (end + bufferSize <= limit) {
			src.limit(end + bufferSize).position(end);
			freeBuffers.add(src.slice());
			end += bufferSize;
		}
		// fix source buffer position.
		src.limit(limit).position(end);
		log.info("sliced buffer count: " + ((end - beg) / bufferSize));
		return (end - beg) / bufferSize;
	}

	/**
	 * 未使用のバッファを一つ取り出す。
	 * 読み取り側が閉じている場合は詰まったバッファを先に回収する。
	 * @throws PipeInterruptedException 待機中に割り込まれた場合
	 */
	final ByteBuffer takeFreeBuffer() throws PipeInterruptedException {
		// A closed reader will never take the queued filled buffers, so they are recycled first;
		// otherwise the writer could wait on an empty free queue forever.
		if (!reader.isOpen()) {
			drainFilled();
		}
		try {
			return freeBuffers.take();
		} catch (InterruptedException ex) {
			throw new PipeInterruptedException();
		}
	}

	/**
	 * 終端を検出してもwriterが書き込み中のためEOFにせず待機が必要な場合があるため仕様に注意
	 */
	final ByteBuffer takeFilledBuffer() throws PipeInterruptedException  {

		// EOF returned only if possible. to detect EOF writer have to be closed or eof buffer lined up to filled queue aside.
		if (!writer.isOpen() && filledBuffers.peek() == null)
			return eofMarker;

		// Reached while the writer is open or data is still queued; blocks until a buffer or the
		// eofMarker added on close arrives.
		try {
			return filledBuffers.take();
		} catch (InterruptedException ex) {
			throw new PipeInterruptedException();
		}
	}

	/**
	 * バッファを不要な状態で明示的に残置したいときはこのメソッドを呼ぶ必要がある。
	 */
	final void releaseBuffer(ByteBuffer buffer) {
		// TODO: バッファの容量をチェックしてもいいかもしれない
		if (buffer != null && buffer != eofMarker) {
			// The eofMarker has no room for data, so it never joins the pool; buffers are not
			// cleared here, and the writer clears each one it takes.
			freeBuffers.add(buffer);
		}
	}

	/**
	 * Drains filled buffers back to the free queue.
	 */
	final void drainFilled() {
		ByteBuffer buffer;
		// A non-blocking poll, so this stops as soon as the queue is empty; a queued eofMarker is
		// dropped.
		while ((buffer = filledBuffers.poll()) != null) {
			releaseBuffer(buffer);
		}
	}

	/**
	 * WritableByteChannelを実装した出力用のクラス
	 * 未使用バッファを一つだけ保持してそれに書き込み、ブロック単位でキューに送る。
	 */
	final class PipeWriter implements WritableByteChannel {

		private ByteBuffer current;

		private boolean closed = false;

		private void flushCurrent() {
			ByteBuffer temp = this.current;
			this.current = null;
			if (temp != null) {
				// Flipping gives the reader position 0 and a limit equal to the bytes written.
				temp.flip();
				releaseOrFill(temp);
			}
		}

		private void releaseOrFill(ByteBuffer buffer) {
			// Once either end is closed, the data is recycled instead of queued, and an eofMarker
			// is queued only when the filled queue is empty.
			if (!reader.isOpen() || !writer.isOpen()) {
				releaseBuffer(buffer);
				buffer = filledBuffers.peek() != null ? null : eofMarker;
			}
			if (buffer != null) {
				filledBuffers.add(buffer);
			}
		}

		@Override
		final public void close() {
			if (this.closed) {
				return;
			}
			flushCurrent();
			ByteBuffer eofToken = eofMarker;
			// The writer still reports open at this point, so only a closed reader diverts the
			// marker; releasing the eofMarker itself does nothing.
			if (!reader.isOpen() || !writer.isOpen()) {
				releaseBuffer(eofToken);
				eofToken = filledBuffers.peek() != null ? null : eofMarker;
			}
			if (eofToken != null) {
				filledBuffers.add(eofToken);
			}
			this.closed = true;
		}

		@Override
		final public boolean isOpen() {
			return !this.closed;
		}

		@Override
		final public int write(final ByteBuffer src) throws IOException {
			if (this.closed) {
				throw new ClosedChannelException();
			}
			int copiedTo;
			final int copyFrom = src.position();
			while (src.hasRemaining()) {
				if (this.current == null) {
					this.current = takeFreeBuffer();
					this.current.clear();
				}
				if (this.closed) { // 待ち合わせ中にクローズが行われた
					throw new AsynchronousCloseException();
				}
				// Data written after the reader closed would never be read, so the write fails.
				if (!reader.isOpen()) {
					throw new IOException("Pipe source closed.");
				}
				// 転送先のバッファの残りに収まる場合はそのまま転送する
				if (src.remaining() <= this.current.remaining()) {
					this.current.put(src);

				} else {
					// Example: with 250 bytes left in src and 100 free in current, the limit moves
					// to position + 100, put copies exactly 100 bytes, the limit is restored, and
					// the loop continues with a new buffer.
					final int limit = src.limit();
					copiedTo = src.position() + this.current.remaining();
					src.limit(copiedTo);
					this.current.put(src);
					src.limit(limit);
				}
				if (!this.current.hasRemaining()) {
					flushCurrent();
				}
			}
			return src.position() - copyFrom;
		}

	}

	final class PipeReader implements ReadableByteChannel {

		private ByteBuffer current;

		/**
		 * Volatile because close may run on another thread while read waits; read checks it again
		 * after taking a buffer.
		 */
		private volatile boolean closed = false;

		@Override
		final public void close() {
			if (this.closed) {
				return;
			}
			this.closed = true;
			releaseCurrent();
			drainFilled();
		}

		@Override
		final public boolean isOpen() {
			return !this.closed;
		}

		@Override
		final public int read(final ByteBuffer dst) throws ClosedChannelException, PipeInterruptedException {
			if (closed) {
				throw new ClosedChannelException();
			}
			final int ofs = dst.position();
			int bytesRead;
			while (dst.hasRemaining()) {
				if (this.current == null) {
					this.current = takeFilledBuffer();
				}
				if (this.closed) { // 待ち合わせ中にクローズが行われた
					throw new AsynchronousCloseException();
				}
				// The marker stays in current, so later reads return -1 at once without taking
				// from the queue.
				if (this.current == eofMarker) {
					break;
				}
				// 転送元の残りのバッファに対し転送先のバッファの大きさを上回らないように注意しながら転送する
				if (this.current.remaining() <= dst.remaining()) {
					dst.put(this.current);
				} else {
					// Example: with 10 bytes free in dst and 30 in current, the limit is cut to
					// position + 10, 10 bytes move, and the other 20 stay for the next call.
					final int limit = this.current.limit();
					bytesRead = this.current.position() + dst.remaining();
					this.current.limit(bytesRead);
					dst.put(this.current);
					this.current.limit(limit);
				}
				if (!this.current.hasRemaining()) {
					releaseCurrent();
				}
			}
			// Returns -1 only when the end was reached before any byte was copied in this call; a
			// partial read returns its count first.
			if (this.current == eofMarker && ofs == dst.position()) {
				bytesRead = -1;
			} else {
				bytesRead = dst.position() - ofs;
			}
			return bytesRead;
		}

		private void releaseCurrent() {
			ByteBuffer temp = this.current;
			this.current = null;
			releaseBuffer(temp);
		}		

	}

}
