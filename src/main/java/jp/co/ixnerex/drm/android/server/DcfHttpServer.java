package jp.co.ixnerex.drm.android.server;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ixnerex.toolbox.log.Logger;

import org.apache.a.ad;
import org.apache.a.f.c_2;
import org.apache.a.f.e_2;
import org.apache.a.f.f_2;
import org.apache.a.j.j;
import org.apache.a.j.l;
import org.apache.a.j.r;
import org.apache.a.j.s;
import org.apache.a.j.t;
import org.apache.a.j.u;
import org.apache.a.k_2;
import org.apache.a.p;
import org.apache.a.v;
import org.apache.a.w;

/**
 * DCF コンテンツをローカルホスト上に公開する軽量 HTTP サーバー。
 */
public final class DcfHttpServer extends Thread {

	final private Logger log = Logger.of(this);

	/** 接続ごとにリクエストを処理するスレッド */
	class ConnectionWorker extends Thread {
		final f_2 connection;

		/**
		 * The worker registers and starts itself, so constructing one is all that is needed to
		 * serve a connection.
		 */
		ConnectionWorker(final f_2 con) {
			connection = con;
			setDaemon(true);
			addWorker(this);
			start();
		}

		@Override
		public void run() {
			org.apache.a.j.d context = new org.apache.a.j.a_2();
			try {
				while (!isInterrupted() && connection.g) {
					log.info("httpService.handleRequest()");
					final l service = httpService;
					final v conn = connection;
					context.a("http.connection", conn);
					org.apache.a.s response;
					try {
						final p request = conn.a();
						request.a(new org.apache.a.i.c(request.f(), service.a));
						ad version = request.g().b();
						if (!version.c(w.c)) {
							version = w.c;
						}
						org.apache.a.j.i handler = null;
						if (request instanceof k_2) {
							if (((k_2) request).a()) {
								// expectation: send an interim response first
								response = service.e.a(version, 100);
								response.a(new org.apache.a.i.c(response.f(), service.a));
								// Only an interim status below 200 is sent ahead and leaves
								// response null, so the handler still runs; any other status from
								// this step becomes the final response and the handler is skipped.
								if (response.a().b() < 200) {
									conn.a(response);
									conn.b();
									conn.a((k_2) request);
									response = null;
								}
							} else {
								conn.a((k_2) request);
								response = null;
							}
						} else {
							response = null;
						}
						if (response == null) {
							response = service.e.a(version, 200);
							response.a(new org.apache.a.i.c(response.f(), service.a));
							context.a("http.request", request);
							context.a("http.response", response);
							service.b.a(request, context);
							if (service.c_3 != null) {
								handler = service.c_3.a(request.g().c());
							}
							if (handler != null) {
								handler.a(request, response);
							} else {
								response.a(501);
							}
						}
						if (request instanceof k_2) {
							org.apache.a.k.d.a(((k_2) request).b());
						}
					} catch (org.apache.a.l ex) {
						// An org.apache.a.l thrown while reading or handling the request is
						// answered with a 500 response instead of leaving the loop.
						response = service.e.a(w.b, 500);
						response.a(new org.apache.a.i.c(response.f(), service.a));
						l.a(ex, response);
					}
					service.b.a(response, context);
					conn.a(response);
					conn.b(response);
					conn.b();
					if (!service.d.a(response, context)) {
						conn.c();
					}
				}
			} catch (org.apache.a.a_2 ex) {
				log.warn("catch: ", ex);
			} catch (IOException ex) {
				log.warn("catch: ", ex);
			} catch (org.apache.a.l ex) {
				log.warn("catch: ", ex);
			} catch (Exception ex) {
				log.warn("catch: ", ex);
			} finally {
				// However the loop ends, the connection is shut down and the worker is removed
				// from the list.
				log.info("DefaultHttpServerConnection.shutdown()");
				try {
					connection.f();
				} catch (IOException ex) {
					/** ignore IO error on connection shutdown */
				}
				removeWorker(this);
			}
		}
	}
	private ArrayList<ConnectionWorker> workers = new ArrayList<ConnectionWorker>();

	private ServerSocket serverSocket;
	private final l httpService;
	private final ContentSource source;
    private final String token;

	/**
	 * Both methods swap in a modified copy under the lock, so code iterating the old list never
	 * sees it change.
	 */
	private synchronized void addWorker(final ConnectionWorker worker) {
		ArrayList<ConnectionWorker> newList = new ArrayList<ConnectionWorker>(workers);
		newList.add(worker);
		workers = newList;
	}

	private synchronized void removeWorker(final ConnectionWorker worker) {
		ArrayList<ConnectionWorker> newList = new ArrayList<ConnectionWorker>(workers);
		final int i = newList.indexOf(worker);
		if (i < 0) {
			return;
		}
		newList.remove(i);
		workers = newList;
	}

	public String getUrl() {
		return "http://" + serverSocket.getInetAddress().getHostAddress() + ":"
				+ Integer.toString(serverSocket.getLocalPort()) + '/' + token;
	}

	/**
	 * コンストラクタ。
	 * ContentSource を元にサーバーを生成します。
	 * サーバーはランダムなトークンのパスにアクセスしたときだけデータを返す。
	 */
	public DcfHttpServer(final ContentSource source, final byte[] iv) {
		super("DcfHttpServer");
		setDaemon(true);

		this.source = source;

		// Sixteen hex digits from a random long; zero padding keeps the length fixed even for
		// small values.
		this.token = String.format("%016x", new SecureRandom().nextLong());
		
		try {
			serverSocket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		} catch (IOException ex) {
			throw new RuntimeException("Could't open a server port.", ex);
		}

		org.apache.a.j.b b = new org.apache.a.j.b();
		b.a(new t());
		b.a(new u());
		b.a(new s());
		b.a(new r());

		j registry = new j();

		org.apache.a.j.i handler = new org.apache.a.j.i() {
			@Override
			@SuppressLint("DefaultLocale")
			final public void a(final p request, final org.apache.a.s response) {
				final String url = request.g().c();
				// Any other path gets 404, so only a caller holding the URL from getUrl receives
				// data.
				if (!url.equals("/" + token)) {
					response.a(404);
					return;
				}
				final long length = source.getContent().contentLength;
				long begin = 0;
				long end = length - 1;

				// A missing last number keeps its default: with length 1000, "bytes=100-" serves
				// 100-999. A missing first number asks for the last N bytes: "bytes=-100" serves
				// 900-999. A header that does not match the pattern is ignored, and the whole
				// content is served.
				if (request.c("Range") != null) {
					final Matcher m = RANGE_PATTERN.matcher(request.c("Range").d());
					if (m.find()) {
						if (m.group(1) != null) {
							begin = Long.parseLong(m.group(1));
							if (m.group(2) != null)
								end = Long.parseLong(m.group(2));
						} else if (m.group(2) != null)
							begin = Math.max(0, length - Long.parseLong(m.group(2)));
					}
				}

				if (end > length - 1) {
					end = length - 1;
				}
				if (begin < 0 || begin > end) {
					response.a(416);
					response.a("Content-Range", "bytes */" + length);
					return;
				}

				final ad requestVersion = request.c();
				// Status 206 and Accept-Ranges are set only when both checks against HTTP_1_1
				// pass; Content-Range is added in every case that reaches this point.
				if (requestVersion.a(HTTP_1_1) && requestVersion.b(HTTP_1_1) >= 0) {
					response.a(206);
					response.a("Accept-Ranges", "bytes");
				}

				final String contentRange = String.format("bytes %d-%d/%d", begin, end, length);
				log.info("Content-Range: " + contentRange);
				response.a("Content-Range", contentRange);

				response.a(source.createEntity(iv, begin, end));

			}
		};

		registry.a.a("*", handler);

		httpService = new l(b,
				new c_2(),
				new e_2()
				);

		httpService.c_3 = registry;

	}

	/**
	 * Both numbers are optional. "bytes=-" matches with both groups null and keeps the defaults,
	 * while lists of several ranges do not match.
	 */
	static final Pattern RANGE_PATTERN =
		Pattern.compile("^bytes=(\\d+)?-(\\d+)?$");
	static final ad HTTP_1_1 = new ad("HTTP", 1, 1);

	@Override
	public final void run() {
		org.apache.a.i.b params = new org.apache.a.i.b();

		for (; !isInterrupted();) {
			try {
				// A one-second accept timeout makes accept return regularly, so the interrupt
				// check runs even with no clients.
				serverSocket.setSoTimeout(1000);
				Socket socket = this.serverSocket.accept();
				f_2 conn = new f_2();
				conn.a(socket, params);
				new ConnectionWorker(conn);
			} catch (InterruptedIOException ex) {
				// accept timed out; check for interruption again.
			} catch (Exception ex) {
				log.info("catch: ", ex);
			}
		}

		try {
			this.serverSocket.close();
			log.info("close listening socket.");
			try {
				// Clearing the flag first lets the sleep actually wait, which gives workers a
				// second before they are interrupted.
				Thread.interrupted(); // clear interrupted flag.
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
			}
			log.info("shutdownWorkers():");
			// This iterates the list held at this moment; workers that remove themselves meanwhile
			// replace the field, not this list.
			for (ConnectionWorker worker : workers) {
				worker.interrupt();
			}
		} catch (IOException ex) {
		}
	}

}
