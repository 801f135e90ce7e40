package app.functions;

import Y0.h_2;

import Y4.C_2;
import Y4.D_2;
import Y4.E_2;
import Y4.G_2;
import Y4.s_2;
import Y4.z_2;

import android.os.SystemClock;

import c5.k_2;

import d5.e_2;

import app.catalog.AppUtils;

import g5.d_2;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Date;

import l5.H_2;

import z3.Intrinsics;

/**
 * Kind 0 passes the request on and records the server's Date. Any other kind writes the request
 * and reads the response on the chain's exchange, which must be non-null.
 */
public final class RetryFollowUpInterceptor implements s_2 {
	@Override public final E_2 a(final e_2 _it) {
		try {
			if (this.kind != 0) {
				h_2 exchange = _it.d;
				Intrinsics.checkNotNull(exchange);
				c5.i call = (c5.i)exchange.b;
				d5.c_2 codec = (d5.c_2)exchange.d;
				k_2 connection = (k_2)exchange.e;
				z_2 request = _it.e;
				C_2 requestBody = request.d;
				// Taken before the headers are written and stored as the response's sent time.
				long sentRequestMillis = System.currentTimeMillis();
				boolean invokeStartEvent = true;
				D_2 response = null;
				IOException firstFailure = null;
				try {
					try {
						Intrinsics.checkNotNullParameter(call, "call");
						codec.e(request);
					} catch (IOException connectionFailure) {
						exchange.g(connectionFailure);
						throw connectionFailure;
					}
					// With Expect: 100-continue, a response is read before the body. If one
					// arrives, the body is never written.
					if (g5.l_2.V(request.b) && requestBody != null) {
						if ("100-continue".equalsIgnoreCase(request.c.c("Expect"))) {
							try {
								codec.d();
							} catch (IOException connectionFailure) {
								exchange.g(connectionFailure);
								throw connectionFailure;
							}
							response = exchange.f(true);
							Intrinsics.checkNotNullParameter(call, "call");
							invokeStartEvent = false;
						}
						if (response == null) {
							long contentLength = requestBody.a();
							H_2 finishRequest = codec.a(request, contentLength);
							l5.C_2 countingSink = F3.D_2.e(new c5.c_2(exchange, finishRequest, contentLength));
							requestBody.c(countingSink);
							countingSink.close();
						}
						else {
							call.i(exchange, true, false, null);
							// Only a non-multiplexed connection stops taking new exchanges
							if (connection.g == null) {
								codec.h().l();
							}
						}
					}
					else {
						call.i(exchange, true, false, null);
					}
					try {
						codec.c();
					} catch (IOException connectionFailure) {
						exchange.g(connectionFailure);
						throw connectionFailure;
					}
				} catch (IOException connectionFailure) {
					if (connectionFailure instanceof f5.a_2) {
						throw connectionFailure;
					}
					if (!exchange.a) {
						throw connectionFailure;
					}
					firstFailure = connectionFailure;
				}
				try {
					if (response == null) {
						response = exchange.f(false);
						Intrinsics.checkNotNull(response);
						if (invokeStartEvent) {
							Intrinsics.checkNotNullParameter(call, "call");
							invokeStartEvent = false;
						}
					}
					response.a = request;
					response.e = connection.e;
					response.k = sentRequestMillis;
					response.l = System.currentTimeMillis();
					E_2 response2 = response.a();
					// Code 101 is not skipped, and only one informational response is read past.
					int code = response2.g;
					// An informational response is skipped and the real one read
					if (code == 100 || 102 <= code && code < 200) {
						response = exchange.f(false);
						Intrinsics.checkNotNull(response);
						if (invokeStartEvent) {
							Intrinsics.checkNotNullParameter(call, "call");
						}
						response.a = request;
						response.e = connection.e;
						response.k = sentRequestMillis;
						response.l = System.currentTimeMillis();
						response2 = response.a();
						code = response2.g;
					}
					Intrinsics.checkNotNullParameter(call, "call");
					response = response2.e();
					response.g = exchange.e(response2);
					E_2 response3 = response.a();
					// A close asked for by either the request or the response is matched
					// case-insensitively.
					if ("close".equalsIgnoreCase(response3.d.c.c("Connection")) || "close".equalsIgnoreCase(E_2.c(response3, "Connection"))) {
						codec.h().l();
					}
					// 204 and 205 must carry no body. A length of -1 or 0 passes, while 204 with
					// length 5 throws "HTTP 204 had non-zero Content-Length: 5".
					if (code != 204 && code != 205) {
						return response3;
					}
					G_2 responseBody = response3.j;
					long contentLength2 = -1L;
					if (responseBody != null) {
						contentLength2 = responseBody.c();
					}
					if (contentLength2 <= 0L) {
						return response3;
					}
					StringBuilder sb = new StringBuilder();
					sb.append("HTTP ");
					sb.append(code);
					sb.append(" had non-zero Content-Length: ");
					sb.append(responseBody != null ? Long.valueOf(responseBody.c()) : null);
					throw new ProtocolException(sb.toString());
				} catch (IOException finishRequest) {
					if (firstFailure != null) {
						d_2.d(firstFailure, finishRequest);
						throw firstFailure;
					}
					throw finishRequest;
				}
			}
			// Records the server's Date header together with the elapsed realtime
			E_2 networkResponse = _it.b(_it.e);
			Date date = networkResponse.i_2.h("Date");
			if (date != null) {
				long time = date.getTime();
				// Non-positive times are ignored. The sync time is kept paired with the elapsed
				// realtime at which it was seen.
				if (time > 0L) {
					AppUtils.lastSyncMillis = time;
					AppUtils.sessionMillis = SystemClock.elapsedRealtime();
				}
			}
			return networkResponse;
		} catch (Throwable thrown) {
			// Every throwable, including checked IOException, leaves unchanged.
			throw sneakyThrow(thrown);
		}
	}
	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	public RetryFollowUpInterceptor(final int n) {
		kind = n;
	}
	public final int kind;
}
